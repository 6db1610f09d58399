/*
 * Carries the argument record for the LoadLogicalToken command: a module ID, two hashes and a
 * token-parameters value. The record is read from an UnmarshallContext and written to a
 * MarshallContext in the same fixed order. printout shows each field under its own indented label.
 * When marshalling, module alone may be null; the other three must be set or marshall throws.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) LoadLogicalToken

 */
public class M_Cmd_Args_LoadLogicalToken extends M_Cmd_Args implements Marshallable {

    /**
     * Reads in wire order module, hkt, hkm, params; any UnmarshallNoDataLeft or MarshallTypeError
     * from the field constructors propagates unchanged.
     */
    public M_Cmd_Args_LoadLogicalToken(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field module
        this.module = new M_ModuleID (uctx);
        // field hkt
        this.hkt = new M_TokenHash (uctx);
        // field hkm
        this.hkm = new M_KMHash (uctx);
        // field params
        this.params = new M_TokenParams (uctx);
    }

    public M_Cmd_Args_LoadLogicalToken ()
    {}

    public M_Cmd_Args_LoadLogicalToken (M_ModuleID module, M_TokenHash hkt, M_KMHash hkm, M_TokenParams params)
    {
        this();
        this.module = module;
        this.hkt = hkt;
        this.hkm = hkm;
        this.params = params;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    /**
     * __last_tag is -1 when this record is marshalled on its own; when it is the value of an
     * enclosing variadic field, the caller passes its tag, and only 0x22 is accepted.
     */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        if (__last_tag != -1 && __last_tag != 0x22)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_LoadLogicalToken, tag not legal value (got "+__last_tag+")");
        // A null module is still encoded through M_ModuleID.marshallNull, so the field still takes
        // its place on the wire.
        if (this.module == null)
            M_ModuleID.marshallNull (mctx);
        else
            this.module.marshall (mctx);
        // hkt, hkm and params have no null encoding; a null one aborts with MarshallTypeError
        // after module, and any earlier required field, has already been written to mctx.
        if (null == this.hkt)
            throw new MarshallTypeError ("Field hkt of M_Cmd_Args_LoadLogicalToken must not be null");
        this.hkt.marshall (mctx);
        if (null == this.hkm)
            throw new MarshallTypeError ("Field hkm of M_Cmd_Args_LoadLogicalToken must not be null");
        this.hkm.marshall (mctx);
        if (null == this.params)
            throw new MarshallTypeError ("Field params of M_Cmd_Args_LoadLogicalToken must not be null");
        this.params.marshall (mctx);
    }

    /**
     * This record has no null form, so marshalling a null reference to it throws
     * NullPointerException.
     */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (this.module == null)
            M_ModuleID.printoutNull (pctx);
        else
            this.module.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".hkt");
        this.hkt.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".hkm");
        this.hkm.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".params");
        this.params.printout (pctx);
        pctx.popIndent ();
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    public M_ModuleID module;

    public M_TokenHash hkt;

    public M_KMHash hkm;

    public M_TokenParams params;

    /**
     * Equality, hashing and copying are delegated to MarshallContext helpers instead of being
     * written out field by field here.
     */
    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}

/*
 * Wraps a single permission identifier as an M_Word and marshals, unmarshals and prints it. With
 * only one field, marshall's output is exactly what that M_Word writes.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemoveRemoteServerPermission
    extends M_Cmd_Args
    
    implements Marshallable             
{

    public M_Word permid;


    // -------------------- Constructors --------------------

    public M_Cmd_Args_RemoveRemoteServerPermission ()
    {
    }

    public M_Cmd_Args_RemoveRemoteServerPermission (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.permid = new M_Word(uctx);
    }

    
    /**
     * Takes a raw long and wraps it, so callers never build the M_Word themselves; no range check
     * happens in this constructor.
     */
    public M_Cmd_Args_RemoveRemoteServerPermission (long permid)
    {
        this();
        this.permid = new M_Word(permid);
    }

    // -------------------- Marshalling/printout --------------------

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Besides the -1 sentinel from the one-argument overload, only tag 135 is accepted.
        if (__last_tag != -1 && __last_tag != 135)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemoveRemoteServerPermission, tag not legal value (got "+__last_tag+")");

        // A null permid is passed to M_Word.marshallNull instead of being rejected in this class.
        if (permid == null)
            M_Word.marshallNull(mctx);
        else
            permid.marshall(mctx);
    }

    public void printout (PrintoutContext pctx)
    {
        // Each pushIndent is matched by a popIndent after the nested printout.
        pctx.pushIndent (".permid");
        if (permid == null)
            M_Word.printoutNull(pctx);
        else
            permid.printout(pctx);
        pctx.popIndent();
    }




    // -------------------- Object overrides --------------------

    public boolean equals (Object o)
    {
	// Equality, hashing and cloning are delegated to MarshallContext's shared helpers rather than
	// written per field.
	return MarshallContext.equals (this, o);
    }

    public int hashCode ()
    {
	return MarshallContext.hashCode (this);
    }

    public Object clone ()
    {
	return MarshallContext.clone (this);
    }

    // -------------------- Static Methods --------------------

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException();
    }

}

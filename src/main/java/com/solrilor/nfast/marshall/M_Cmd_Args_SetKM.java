/*
 * Holds the arguments of one command as three fields (a module ID, a flag word and a key ID) and
 * converts them to and from the marshalled wire form. The UnmarshallContext constructor reads the
 * fields in the same order that marshall writes them, so the two must change together or round
 * trips break. Both directions reject a flag word with any bit outside bits 16 to 31. printout
 * writes an indented, readable dump of the fields.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetKM extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_SetKM() {}

    public M_Cmd_Args_SetKM(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = (new M_ModuleID(__uctx));
        flags = (__uctx.pullWord());
        // Accepts only values whose set bits all lie in bits 16–31. 0x00010000 passes, while 0x1
        // or 0x100000000 leaves a nonzero result after the mask and throws.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetKM contains unrecognized flags");
        }
        idka = (new M_KeyID(__uctx));
    }

    public M_Cmd_Args_SetKM(M_ModuleID __module, long __flags, 
                            M_KeyID __idka)
    {
        this();
        module = __module;
        flags = __flags;
        idka = __idka;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // The one-argument marshall passes -1, which skips this check; any other tag must equal
        // 0x2f.
        if (__last_tag != -1 && __last_tag != 0x2f)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetKM, tag not legal value (got "+__last_tag+")");
        if (null == module) {M_ModuleID.marshallNull(__mctx);} else {module.marshall(__mctx);}
        // Checked again on write because flags is public and may have been set to anything since
        // construction.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetKM contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        if (null == idka) {M_KeyID.marshallNull(__mctx);} else {idka.marshall(__mctx);}
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(__pctx);
        } else {
            module.printout(__pctx);
        }
        __pctx.popIndent();
        __pctx.print(".flags= "); 
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".idka");
        if (null == idka) {
            M_KeyID.printoutNull(__pctx);
        } else {
            idka.printout(__pctx);
        }
        __pctx.popIndent();
    }

    public boolean equals(Object rhs)
    {
        return MarshallContext.equals(this, rhs);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public M_ModuleID module;
    public long flags;
    public M_KeyID idka;

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}

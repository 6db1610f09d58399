/*
 * Models a reply carrying one key ID, idka. The unmarshalling constructor reads it from the
 * context. marshall writes it after checking the enclosing tag, and printout shows it under
 * ".idka". equals, hashCode and clone defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetKLF2 extends M_Cmd_Reply implements Marshallable
{
    public M_Cmd_Reply_GetKLF2()
    {
    }

    public M_Cmd_Reply_GetKLF2(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.idka = new M_KeyID(uctx);
    }

    public M_Cmd_Reply_GetKLF2(M_KeyID idka)
    {
        this();
        this.idka = idka;
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // The single-argument overload passes -1, which skips this check; otherwise only 238 is
        // accepted.
        if(__last_tag != -1 && __last_tag != 238)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetKLF2, tag not legal value (got " + __last_tag + ")");
        }
        // A null idka is handed to M_KeyID.marshallNull instead of throwing here.
        if(null == this.idka) M_KeyID.marshallNull(mctx);
        else this.idka.marshall(mctx);
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".idka");
        // A null idka is printed through M_KeyID.printoutNull.
        if(null == this.idka) M_KeyID.printoutNull(pctx);
        else this.idka.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public M_KeyID idka;
}

/*
 * Models a reply with a flags word, two key IDs and up to two module certificates. Flag bit 0
 * controls whether certpriv is present and bit 1 controls certpub. The unmarshalling constructor
 * reads flags, keypriv and keypub, then certpriv if bit 0 is set and certpub if bit 1 is set.
 * marshall writes the fields in that same order, so each certificate is on the wire exactly when
 * its bit is set. The set_certpriv and set_certpub setters keep those bits in step with the
 * fields.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GenerateKeyPair extends M_Cmd_Reply implements Marshallable
{
    public M_Cmd_Reply_GenerateKeyPair()
    {
    }

    public M_Cmd_Reply_GenerateKeyPair(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // The mask allows only bits 0, 1 and 16 to 31; for example 0x10003 passes, while 0x4 fails
        // because bit 2 lies outside the mask.
        if(!(this.flags >= 0 && (this.flags & (~0xffff0003L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GenerateKeyPair contains unrecognized flags");
        this.keypriv = new M_KeyID(uctx);
        this.keypub = new M_KeyID(uctx);
        // Each certificate is read only when its bit is set, so a clear bit means its bytes are
        // absent from the stream.
        if((this.flags & (1 << 0)) != 0)
            this.certpriv = new M_ModuleCert(uctx);
        if((this.flags & (1 << 1)) != 0)
            this.certpub = new M_ModuleCert(uctx);
    }

    /**
     * This leaves certpriv and certpub null, so flags given here must have bits 0 and 1 clear
     * unless the matching setter is called afterwards.
     */
    public M_Cmd_Reply_GenerateKeyPair(long flags, M_KeyID keypriv, M_KeyID keypub)
    {
        this();
        this.flags = flags;
        this.keypriv = keypriv;
        this.keypub = keypub;
    }

    /**
     * Sets the field and keeps bit 0 matching it; for example, flags 3 with a null argument
     * becomes 2. It returns this so calls can be chained.
     */
    public M_Cmd_Reply_GenerateKeyPair set_certpriv(M_ModuleCert newval)
    {
        this.certpriv = newval;
        if(newval == null) this.flags &= ~(1 << 0);
        else this.flags |= (1 << 0);
        return this;
    }

    public M_Cmd_Reply_GenerateKeyPair set_certpub(M_ModuleCert newval)
    {
        this.certpub = newval;
        if(newval == null) this.flags &= ~(1 << 1);
        else this.flags |= (1 << 1);
        return this;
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
        // Only -1 or 10 is accepted as the enclosing tag.
        if(__last_tag != -1 && __last_tag != 10)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GenerateKeyPair, tag not legal value (got " + __last_tag + ")");
        }
        if(!(this.flags >= 0 && (this.flags & (~0xffff0003L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GenerateKeyPair contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // A null key ID is handed to M_KeyID.marshallNull instead of being rejected here.
        if(null == this.keypriv) M_KeyID.marshallNull(mctx);
        else this.keypriv.marshall(mctx);
        if(null == this.keypub) M_KeyID.marshallNull(mctx);
        else this.keypub.marshall(mctx);
        // The certificates are written after the key IDs and only when their bits are set,
        // matching the read order in the constructor.
        if((this.flags & (1 << 0)) != 0)
            this.certpriv.marshall(mctx);
        if((this.flags & (1 << 1)) != 0)
            this.certpub.marshall(mctx);
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // With flags 3 this prints "certpriv certpub 3".
        if((this.flags & (1 << 0)) != 0) pctx.print("certpriv ");
        if((this.flags & (1 << 1)) != 0) pctx.print("certpub ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".keypriv");
        if(null == this.keypriv) M_KeyID.printoutNull(pctx);
        else this.keypriv.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".keypub");
        if(null == this.keypub) M_KeyID.printoutNull(pctx);
        else this.keypub.printout(pctx);
        pctx.popIndent();
        if((this.flags & (1 << 0)) != 0)
        {
            pctx.pushIndent(".certpriv");
            this.certpriv.printout(pctx);
            pctx.popIndent();
        }
        if((this.flags & (1 << 1)) != 0)
        {
            pctx.pushIndent(".certpub");
            this.certpub.printout(pctx);
            pctx.popIndent();
        }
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

    public long flags;
    public M_KeyID keypriv;
    public M_KeyID keypub;
    public M_ModuleCert certpriv;
    public M_ModuleCert certpub;

    /**
     * These constants equal the masks 1 << 0 and 1 << 1 that the code tests.
     */
    public static final int flags_certpriv = 1;
    public static final int flags_certpub = 2;
}

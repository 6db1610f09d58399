/*
 * Holds the Sign reply, one ciphertext signature, and marshalls, unmarshalls and prints it. A null
 * sig is refused with a MarshallTypeError rather than being written as a null value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_Sign extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x37 */
    /* M_Cmd message name: Sign */

    public M_CipherText sig; 

    // constructors
    public M_Cmd_Reply_Sign()
    {
    }

    public M_Cmd_Reply_Sign(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole reply body is this one ciphertext, read from the current position of the
        // context.
        this.sig = new M_CipherText(uctx);
    }

    public M_Cmd_Reply_Sign(M_CipherText sig)
    {
        this();
        this.sig = sig;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 55, which is 0x37.
        if (__last_tag != -1 && __last_tag != 55)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_Sign, tag not legal value (got " + __last_tag + ")");

        // Checked before anything is written, so a null sig leaves the context untouched.
        if (null == this.sig)
            throw new MarshallTypeError("Field sig of M_Cmd_Reply_Sign must not be null");
        this.sig.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".sig");
        // sig must be non-null here, since printout is called on it directly.
        this.sig.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    // Class methods
 
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // Always throws, so a null reply of this type cannot be marshalled through this method.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}

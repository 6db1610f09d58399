/*
 * Holds the SignModuleState reply, one module certificate, and moves it to and from the marshalled
 * stream and into indented printouts. marshall rejects a null cert with a MarshallTypeError
 * instead of writing any null form.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SignModuleState extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x83 */
    /* M_Cmd message name: SignModuleState */

    public M_ModuleCert cert; 

    // constructors
    public M_Cmd_Reply_SignModuleState()
    {
    }

    public M_Cmd_Reply_SignModuleState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole reply body is this one certificate, read from the current position of the
        // context.
        this.cert = new M_ModuleCert(uctx);
    }

    public M_Cmd_Reply_SignModuleState(M_ModuleCert cert)
    {
        this();
        this.cert = cert;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 131, which is 0x83.
        if (__last_tag != -1 && __last_tag != 131)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SignModuleState, tag not legal value (got " + __last_tag + ")");

        // Checked before writing, so a null cert stops marshalling with nothing written.
        if (null == this.cert)
            throw new MarshallTypeError("Field cert of M_Cmd_Reply_SignModuleState must not be null");
        this.cert.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".cert");
        // cert must be non-null here, because printout is called on it without a check.
        this.cert.printout(pctx);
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

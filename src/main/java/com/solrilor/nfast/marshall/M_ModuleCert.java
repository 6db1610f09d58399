/*
 * Pairs a signature with a byte-block message, which are read and written in that order, signature
 * first.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleCert implements Marshallable
{
    public M_CipherText signature;
    public M_ByteBlock modcertmsg;

public M_ModuleCert()
{
         	}

public M_ModuleCert(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    signature = new M_CipherText(uctx) ;
  modcertmsg = new M_ByteBlock(uctx) ;
}

public M_ModuleCert(M_CipherText a_signature, M_ByteBlock a_modcertmsg)
{
    // Both fields are stored without null checks; the signature rule is enforced only when
    // marshalling.
    this();
    signature=a_signature;
 modcertmsg=a_modcertmsg;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError
{
// The signature is mandatory and a null one fails with MarshallTypeError, while a null modcertmsg
// is handed to M_ByteBlock.marshallNull.
if (null==signature)
        throw new MarshallTypeError
            ("Field signature of M_ModuleCert must not be null");
    signature.marshall(mctx);
    if (modcertmsg == null)
      M_ByteBlock.marshallNull(mctx) ;
    else
      modcertmsg.marshall(mctx);
}

public void printout(PrintoutContext pctx)
{
pctx.pushIndent(".signature");
// The signature is printed unguarded, so printout expects the same non-null signature that
// marshall demands.
signature.printout(pctx);
pctx.popIndent();
pctx.pushIndent(".modcertmsg");
if (modcertmsg == null)
        M_ByteBlock.printoutNull(pctx);
    else
        modcertmsg.printout(pctx);
pctx.popIndent();

}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    throw new NullPointerException();
}

public static void printoutNull(PrintoutContext p)
{
    throw new NullPointerException();
}
}

/*
 * Carries a key hash, public key data, a ciphertext signature and a byte block, decoded and
 * marshalled in that order. hash, pubkey and signature must be non-null to marshall. signmsg may
 * be null and is then written through M_ByteBlock's static null form. printout walks the same
 * order and nests each field under its name by pushing and popping an indent.
 */
package com.solrilor.nfast.marshall;

public class M_SEECertData
extends Object
implements Marshallable
{

   /* Constructors */
   public M_SEECertData() {}
   public M_SEECertData(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      // The field order here must match marshall so that data written by marshall decodes back
      // into the same fields.
      this.hash=new M_KeyHash(uctx);
      this.pubkey=new M_KeyData(uctx);
      this.signature=new M_CipherText(uctx);
      this.signmsg=new M_ByteBlock(uctx);
   }
   public M_SEECertData(M_KeyHash hash, M_KeyData pubkey, M_CipherText signature, M_ByteBlock signmsg)
   {
      this();
      this.hash=hash;
      this.pubkey=pubkey;
      this.signature=signature;
      this.signmsg=signmsg;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      if (null==hash) throw new MarshallTypeError("Field hash of M_SEECertData must not be null");
      hash.marshall(mctx);
      if (null==pubkey) throw new MarshallTypeError("Field pubkey of M_SEECertData must not be null");
      pubkey.marshall(mctx);
      if (null==signature) throw new MarshallTypeError("Field signature of M_SEECertData must not be null");
      signature.marshall(mctx);
      // signmsg is the only optional field, and its null is encoded instead of rejected.
      if (signmsg==null)
         M_ByteBlock.marshallNull(mctx);
      else
         signmsg.marshall(mctx);
   }

   public void printout(PrintoutContext pctx)
   {
      // Only signmsg has a null branch, so a null hash, pubkey or signature throws
      // NullPointerException here.
      pctx.pushIndent(".hash");
      hash.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".pubkey");
      pubkey.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".signature");
      signature.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".signmsg");
      if (signmsg==null)
         M_ByteBlock.printoutNull(pctx);
      else
         signmsg.printout(pctx);
      pctx.popIndent();
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      return MarshallContext.equals(this,obj);
   }

   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }

   public Object clone()
   {
      return MarshallContext.clone(this);
   }

   /**
    * Encoding or printing a null M_SEECertData through these static forms raises
    * NullPointerException.
    */
   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public M_KeyHash hash;
   public M_KeyData pubkey;
   public M_CipherText signature;
   public M_ByteBlock signmsg;
}

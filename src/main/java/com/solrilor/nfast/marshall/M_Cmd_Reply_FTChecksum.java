/*
 * Holds a ciphertext followed by a flags word, and both encoding and decoding take them in that
 * order. Flag validation allows only bits 16 to 31, so no lower bit is accepted. Decoding reads
 * the whole ciphertext before checking the flags, and encoding writes it before checking them. A
 * bad flags value therefore fails after the ciphertext has already been processed.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTChecksum extends M_Cmd_Reply implements Marshallable {
 public M_CipherText checksum;
 public long flags;

 public M_Cmd_Reply_FTChecksum () {
 }

 public M_Cmd_Reply_FTChecksum (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  checksum = new M_CipherText(uctx);
  flags = uctx.pullWord();
  // ~0xffff0000L clears only bits 16 to 31, so 0x30000 passes, while 0x1 survives the mask and is
  // rejected. Negative values are refused as well.
  if (!(flags>=0 && (flags&~0xffff0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTChecksum contains unrecognized flags");
 }

 public M_Cmd_Reply_FTChecksum (M_CipherText checksum, long flags) {
  this();
  this.checksum=checksum;
  this.flags=flags;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 185 passes.
  if (!(__last_tag==-1 || __last_tag==185)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_FTChecksum, tag not legal value (got "+__last_tag+")");
  if(null==checksum) throw new MarshallTypeError("Field checksum of M_Cmd_Reply_FTChecksum must not be null");
  checksum.marshall(mctx);
  // Runs after the ciphertext is written, so a rejected flags value leaves that ciphertext in the
  // context.
  if(!(flags>=0 && (flags&~0xffff0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTChecksum contains unrecognized flags");
  mctx.stuffWord(flags);
 }

 public void printout (PrintoutContext pctx) {
  pctx.pushIndent(".checksum");checksum.printout(pctx);pctx.popIndent();
  pctx.print(".flags= ");
  pctx.print(flags);pctx.println("");
 }

 public boolean equals(Object obj) {
   return MarshallContext.equals(this, obj);
	}

 public int hashCode() {
   return MarshallContext.hashCode(this);
	}

 public Object clone() {
   return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}

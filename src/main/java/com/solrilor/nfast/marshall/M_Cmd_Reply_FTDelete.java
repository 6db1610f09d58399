/*
 * Carries just a flags word for a reply, limited to bits 16 to 31. Decoding checks the word after
 * reading it, and encoding checks it before writing it.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTDelete extends M_Cmd_Reply implements Marshallable {
 public long flags;

 public M_Cmd_Reply_FTDelete () {
 }

 public M_Cmd_Reply_FTDelete (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  flags = uctx.pullWord();
  // For 0x10000 the masked value is 0 and the word is kept; for 0x8 the masked value is 8 and the
  // constructor throws.
  if (!(flags>=0 && (flags&~0xffff0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTDelete contains unrecognized flags");
 }

 public M_Cmd_Reply_FTDelete (long flags) {
  this();
  this.flags=flags;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 184 passes.
  if (!(__last_tag==-1 || __last_tag==184)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_FTDelete, tag not legal value (got "+__last_tag+")");
  // Checked before stuffWord, so a rejected value writes nothing.
  if(!(flags>=0 && (flags&~0xffff0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTDelete contains unrecognized flags");
  mctx.stuffWord(flags);
 }

 public void printout (PrintoutContext pctx) {
  pctx.print(".flags= ");
  // Prints the raw number only, because none of the allowed bits has a name here.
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

/*
 * Carries only a flags word for a reply, and that word must be zero. Decoding validates the word
 * after pulling it, and encoding validates it before writing. A non-zero value set through the
 * constructor therefore fails only when marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ExistingClient extends M_Cmd_Reply implements Marshallable {
 public long flags;

 public M_Cmd_Reply_ExistingClient () {
 }

 public M_Cmd_Reply_ExistingClient (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  flags = uctx.pullWord();
  // flags&~0 equals flags itself, so for 4 the test sees 4 and throws, and only 0 passes.
  if (!(flags>=0 && (flags&~0)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ExistingClient contains unrecognized flags");
 }

 public M_Cmd_Reply_ExistingClient (long flags) {
  this();
  this.flags=flags;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 22 passes.
  if (!(__last_tag==-1 || __last_tag==22)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ExistingClient, tag not legal value (got "+__last_tag+")");
  // Same test as decoding, run before stuffWord so that a bad value writes nothing.
  if(!(flags>=0 && (flags&~0)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ExistingClient contains unrecognized flags");
  mctx.stuffWord(flags);
 }

 public void printout (PrintoutContext pctx) {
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

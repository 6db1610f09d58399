/*
 * Wraps one M_PollSlotData as a reply body. Encoding and decoding are delegated to it after a tag
 * check and a null check.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ExportSlot extends M_Cmd_Reply implements Marshallable {
 public M_PollSlotData psd;

 public M_Cmd_Reply_ExportSlot () {
 }

 public M_Cmd_Reply_ExportSlot (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  psd = new M_PollSlotData(uctx);
 }

 public M_Cmd_Reply_ExportSlot (M_PollSlotData psd) {
  this();
  this.psd=psd;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 121 passes.
  if (!(__last_tag==-1 || __last_tag==121)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ExportSlot, tag not legal value (got "+__last_tag+")");
  // Checked before writing, so a null psd leaves the context as it was.
  if(null==psd) throw new MarshallTypeError("Field psd of M_Cmd_Reply_ExportSlot must not be null");
  psd.marshall(mctx);
 }

 public void printout (PrintoutContext pctx) {
  // The nested output is indented under the ".psd" label.
  pctx.pushIndent(".psd");psd.printout(pctx);pctx.popIndent();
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

/*
 * Wraps one M_KeyData as a reply body. After a tag check and a null check, encoding and decoding
 * are delegated to that type.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_Export extends M_Cmd_Reply implements Marshallable {
 public M_KeyData data;

 public M_Cmd_Reply_Export () {
 }

 public M_Cmd_Reply_Export (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  data = new M_KeyData(uctx);
 }

 public M_Cmd_Reply_Export (M_KeyData data) {
  this();
  this.data=data;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 18 passes.
  if (!(__last_tag==-1 || __last_tag==18)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_Export, tag not legal value (got "+__last_tag+")");
  // Checked before writing, so a null field leaves the context untouched.
  if(null==data) throw new MarshallTypeError("Field data of M_Cmd_Reply_Export must not be null");
  data.marshall(mctx);
 }

 public void printout (PrintoutContext pctx) {
  pctx.pushIndent(".data");data.printout(pctx);pctx.popIndent();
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

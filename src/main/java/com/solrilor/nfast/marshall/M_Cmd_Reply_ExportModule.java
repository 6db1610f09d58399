/*
 * Combines two other reply bodies, an M_Cmd_Reply_GetSlotList and an M_Cmd_Reply_NewEnquiry,
 * written and read back to back in that order. Each nested object handles its own encoding, so
 * this class only fixes the order and refuses null parts. The decoding constructor must pull the
 * two in the same order that marshall writes them.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ExportModule extends M_Cmd_Reply implements Marshallable {
 public M_Cmd_Reply_GetSlotList getslotlist;
 public M_Cmd_Reply_NewEnquiry newenquiry;

 public M_Cmd_Reply_ExportModule () {
 }

 public M_Cmd_Reply_ExportModule (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  getslotlist = new M_Cmd_Reply_GetSlotList(uctx);
  // Reads from where the first body stopped, so this line must stay second.
  newenquiry = new M_Cmd_Reply_NewEnquiry(uctx);
 }

 public M_Cmd_Reply_ExportModule (M_Cmd_Reply_GetSlotList getslotlist, M_Cmd_Reply_NewEnquiry newenquiry) {
  this();
  this.getslotlist=getslotlist;
  this.newenquiry=newenquiry;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 150 passes.
  if (!(__last_tag==-1 || __last_tag==150)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ExportModule, tag not legal value (got "+__last_tag+")");
  // If getslotlist is null, nothing is written. If only newenquiry is null, the first body is
  // already in the context when the error is thrown.
  if(null==getslotlist) throw new MarshallTypeError("Field getslotlist of M_Cmd_Reply_ExportModule must not be null");
  getslotlist.marshall(mctx);
  if(null==newenquiry) throw new MarshallTypeError("Field newenquiry of M_Cmd_Reply_ExportModule must not be null");
  newenquiry.marshall(mctx);
 }

 public void printout (PrintoutContext pctx) {
  pctx.pushIndent(".getslotlist");getslotlist.printout(pctx);pctx.popIndent();
  pctx.pushIndent(".newenquiry");newenquiry.printout(pctx);pctx.popIndent();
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

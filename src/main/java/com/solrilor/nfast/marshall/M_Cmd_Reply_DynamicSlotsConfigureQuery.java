/*
 * Carries two word values and writes and reads them in a fixed order, maxcardidle then
 * maxroundtrip, with no flags or optional parts. The decoding constructor pulls them in that same
 * order, so the two must match for a round trip to work. The long constructor wraps each raw
 * number in a new M_Word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_DynamicSlotsConfigureQuery extends M_Cmd_Reply implements Marshallable {
 public M_Word maxcardidle;
 public M_Word maxroundtrip;

 public M_Cmd_Reply_DynamicSlotsConfigureQuery () {
 }

 public M_Cmd_Reply_DynamicSlotsConfigureQuery (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  maxcardidle = new M_Word(uctx);
  maxroundtrip = new M_Word(uctx);
 }

 public M_Cmd_Reply_DynamicSlotsConfigureQuery (long maxcardidle, long maxroundtrip) {
  this();
  this.maxcardidle=new M_Word(maxcardidle);
  this.maxroundtrip=new M_Word(maxroundtrip);
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 212 passes.
  if (!(__last_tag==-1 || __last_tag==212)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_DynamicSlotsConfigureQuery, tag not legal value (got "+__last_tag+")");
  // A null field is handed to M_Word.marshallNull rather than skipped, so that class decides what
  // a null word does.
  if(null==maxcardidle) M_Word.marshallNull(mctx);else maxcardidle.marshall(mctx);
  if(null==maxroundtrip) M_Word.marshallNull(mctx);else maxroundtrip.marshall(mctx);
 }

 public void printout (PrintoutContext pctx) {
  // Printing follows the same rule, sending a null field to M_Word.printoutNull under its label.
  pctx.pushIndent(".maxcardidle");if(null==maxcardidle) M_Word.printoutNull(pctx);else maxcardidle.printout(pctx);pctx.popIndent();
  pctx.pushIndent(".maxroundtrip");if(null==maxroundtrip) M_Word.printoutNull(pctx);else maxroundtrip.printout(pctx);pctx.popIndent();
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

/*
 * Holds a reply whose only optional part is a byte block, plus a flags word whose bit 0 says
 * whether that block is present. Decoding reads the flags word first and then reads the block only
 * when bit 0 is set. Encoding writes them in the same order, so the two paths must stay mirrored.
 * set_payload keeps bit 0 and the payload field in step, but the flags constructor sets only the
 * word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_DynamicSlotExchangeAPDUs extends M_Cmd_Reply implements Marshallable {
 /**
  * Bit value that the 0x1 tests below check.
  */
 public static final int flags_payload=1;

 public M_ByteBlock payload;
 public long flags;

 public M_Cmd_Reply_DynamicSlotExchangeAPDUs () {
 }

 public M_Cmd_Reply_DynamicSlotExchangeAPDUs (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  flags = uctx.pullWord();
  // Only bit 0 and bits 16 to 31 may be set: 0x10001 passes, while 0x2 survives the mask and is
  // rejected.
  if (!(flags>=0 && (flags&~0xffff0001L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_DynamicSlotExchangeAPDUs contains unrecognized flags");
  if((flags & 0x1) != 0)
  payload = new M_ByteBlock(uctx);
 }

 public M_Cmd_Reply_DynamicSlotExchangeAPDUs (long flags) {
  this();
  this.flags=flags;
 }

 public M_Cmd_Reply_DynamicSlotExchangeAPDUs set_payload (M_ByteBlock newValue) {
  // Passing null clears bit 0 so that marshall writes no block, and any other value sets bit 0.
  payload=newValue; if(newValue==null){flags&=~0x1;} else {flags|=0x1;};
  return this;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1, which the one-argument form passes, or tag 202 is allowed.
  if (!(__last_tag==-1 || __last_tag==202)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_DynamicSlotExchangeAPDUs, tag not legal value (got "+__last_tag+")");
  if(!(flags>=0 && (flags&~0xffff0001L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_DynamicSlotExchangeAPDUs contains unrecognized flags");
  mctx.stuffWord(flags);
  if((flags & 0x1) != 0){
  payload.marshall(mctx);
  }
 }

 public void printout (PrintoutContext pctx) {
  pctx.print(".flags= ");
  // Names the set bit before the raw number, so flags 1 prints as "payload 1".
  if((flags & 0x1)!=0)pctx.print("payload ");
  pctx.print(flags);pctx.println("");
  if((flags & 0x1)!=0){pctx.pushIndent(".payload="); payload.printout(pctx); pctx.popIndent();}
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

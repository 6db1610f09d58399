/*
 * Holds a reply that pairs a flags word with a module identifier. Unmarshalling reads the flags
 * word, rejects it if any bit lies outside the top byte, then reads the module. marshall performs
 * the same flags check and writes the two fields in that same order, so the encoding round-trips.
 * printout names each recognised flag bit, prints the raw number, then prints the module inside an
 * indented ".module" block.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ANModuleChangeEvent extends M_Cmd_Reply implements Marshallable {
  public long flags;
  public M_ModuleID module;

  /**
   * The six named bits sit in the top byte, from 0x1000000 up to 0x20000000. Bits 0x40000000 and
   * 0x80000000 also pass the 0xff000000 mask but have no name here.
   */
  public static final int
 flags_NVKeys=0x1000000,
 flags_NVMem=0x2000000,
 flags_RTC=0x4000000,
 flags_State=0x8000000,
 flags_Slots=0x10000000,
 flags_Invalidate=0x20000000;

  public M_Cmd_Reply_ANModuleChangeEvent() {}
  
  public M_Cmd_Reply_ANModuleChangeEvent(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
      flags=uctx.pullWord();
      // Only bits within 0xff000000 are allowed. For example, flags 0x1 fails because 0x1 &
      // ~0xff000000 = 0x1, and a negative word fails the first test.
      if (flags < 0 || (flags & ~0xff000000L)!=0)
        throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANModuleChangeEvent contains unrecognized flags");
      module=new com.solrilor.nfast.marshall.M_ModuleID(uctx);
}

  /**
   * Stores flags without checking, so an out-of-range value is only rejected later when marshall
   * runs.
   */
  public M_Cmd_Reply_ANModuleChangeEvent(long flags,M_ModuleID module) {
    this();
    this.flags=flags;
    this.module=module;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }
  /**
   * A __last_tag of -1 means no tag was supplied. Any other tag must equal 0x69, or marshalling
   * fails before anything is written.
   */
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    if (__last_tag != -1 && __last_tag != 0x69)
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ANModuleChangeEvent, tag not legal value (got " + __last_tag + ")");
    if (flags < 0 || (flags & ~0xff000000L)!=0)
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANModuleChangeEvent contains unrecognized flags");
    mctx.stuffWord(flags);
    // A null module is passed to M_ModuleID.marshallNull rather than dereferenced.
    if (module==null) M_ModuleID.marshallNull(mctx); else module.marshall(mctx);
  }


  public void printout(PrintoutContext pctx) {
  
    // The name of each set bit is printed first, then the whole number. For example, flags
    // 0x3000000 prints "NVKeys NVMem " followed by its numeric value.
    pctx.print(".flags= ");
    if ((flags&flags_NVKeys)!=0) pctx.print("NVKeys ");
    if ((flags&flags_NVMem)!=0) pctx.print("NVMem ");
    if ((flags&flags_RTC)!=0) pctx.print("RTC ");
    if ((flags&flags_State)!=0) pctx.print("State ");
    if ((flags&flags_Slots)!=0) pctx.print("Slots ");
    if ((flags&flags_Invalidate)!=0) pctx.print("Invalidate ");
    pctx.print(flags);
    pctx.println("");

      pctx.pushIndent(".module");
      if (module==null) M_ModuleID.printoutNull(pctx); else module.printout(pctx);
      pctx.popIndent();
    
  }
  
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }  
  public Object clone() { return MarshallContext.clone(this); }
  
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new java.lang.NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new java.lang.NullPointerException();
  }

}

/*
 * Holds the error detail for a failed remote server: a flags word, an optional nested
 * M_StatusErrorInfo, and a network address present only when flag bit 1 is set. The unmarshalling
 * constructor and marshall walk the same order: flags, then a presence word and stinfo, then addr.
 * Both reject flags outside the allowed mask. set_addr keeps the address and its flag in step.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_RemoteServerFailed extends M_Status_ErrorInfo implements Marshallable {
  // 'static' values

  public static final int flags_addr = 1;


  // main fields

  public long flags;
  /**
   * Null means absent; on the wire it is preceded by a word that marshall sets to 0 when absent
   * and 1 when present.
   */
  public M_StatusErrorInfo stinfo;
  public M_NetworkAddress addr;

  // constructors

  public M_Status_ErrorInfo_RemoteServerFailed()
     {}

  public M_Status_ErrorInfo_RemoteServerFailed(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();

      flags = uctx.pullWord();
      // Only bit 0 and the upper half of a 32-bit word are allowed. For example, flags 2 gives 2 &
      // ~0xffff0001 = 2 and is rejected, while 0x10001 passes. Negative values and values wider
      // than 32 bits also fail.
      if (flags < 0 || (flags & ~0xffff0001L) != 0)
	    {
	      throw new MarshallTypeError("Field flags of M_Status_ErrorInfo_RemoteServerFailed contains unrecognized flags");
	    }
      // Any nonzero presence word counts as present, though marshall only ever writes 1.
      stinfo = (uctx.pullWord() == 0) ? null : new M_StatusErrorInfo(uctx);
      // addr is read only when bit 1 is set, so flags must be decoded before this point.
      if ((flags & 1) != 0)
	        {
	   addr = new M_NetworkAddress(uctx);
	        }
    } 

  /**
   * Stores flags unchecked; the mask test runs later, in marshall.
   */
  public M_Status_ErrorInfo_RemoteServerFailed(final long l_flags) {
     this();
     flags = l_flags;
  }


  // setters; set_addr also keeps the addr flag in step with the field

  public M_Status_ErrorInfo_RemoteServerFailed set_stinfo(final M_StatusErrorInfo newValue) 
  {
    this.stinfo = newValue;
    return this;
  }
  /**
   * Clearing or setting bit 1 here keeps the flag consistent with addr, which matters because
   * marshall and printout test only the flag.
   */
  public M_Status_ErrorInfo_RemoteServerFailed set_addr(final M_NetworkAddress newValue) 
  {
    this.addr = newValue;
    if (newValue == null) {
     this.flags &= ~1;
    }
    else {
     this.flags |= 1;
    }
    return this;
  }



  // Marshall and printout

  public void marshall(final MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx,-1);
  }

  public void marshall(final MarshallContext mctx, final int __last_tag)
    throws MarshallTypeError
    {
      // -1 comes from the one-argument marshall; otherwise only tag 90 is accepted, so writing
      // this detail under any other tag throws.
      if (__last_tag != -1 && __last_tag != 90)
	    {
	      throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_RemoteServerFailed, tag not legal value " + "(got " + __last_tag + ")");
	    }
      if (flags < 0 || (flags & ~0xffff0001L) != 0)
	    {
	      throw new MarshallTypeError("Field flags of M_Status_ErrorInfo_RemoteServerFailed contains unrecognized flags");
	    }
      mctx.stuffWord(flags);
      if (stinfo == null) {
	    mctx.stuffWord(0);
      } else {
                    mctx.stuffWord(1);
	stinfo.marshall(mctx);
      }
      // addr is written without a null test, so it must be non-null whenever bit 1 is set;
      // set_addr keeps that true.
      if ((flags & 1) != 0)
	        {
	   addr.marshall(mctx);
	        }
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.print(".flags= ");
    // With bit 1 set the line reads ".flags= addr 1", the flag name followed by the raw number.
    if ((flags & 1) != 0) pctx.print("addr ");
    pctx.print(flags);
    pctx.println("");
    // The .stinfo indent is pushed and popped even when stinfo is null, with nothing printed
    // between.
    pctx.pushIndent(".stinfo");
    if (stinfo != null) stinfo.printout(pctx);
    pctx.popIndent();
    if ((flags & 1) != 0)
	    {
	pctx.pushIndent(".addr");
	addr.printout(pctx);
	pctx.popIndent();
	    }
  }



  public boolean equals(final Object obj) {
                                    return MarshallContext.equals(this,obj);
                                    }

    public int hashCode() {
                                    return MarshallContext.hashCode(this);
                                    }

    public Object clone() {
                                    return MarshallContext.clone(this);
                                    }
                                    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

    public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}

/*
 * Carries a reply made of one array of slot records. The wire form is a count word followed by
 * each record in order: the unmarshalling constructor reads exactly that and marshall writes it.
 * printout lists the count and then each element under an indexed label, and equality, hashing and
 * cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetSlotList
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_SlotListData[]</i></dt> <dd><code>slots </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetSlotList
extends M_Cmd_Reply
implements Marshallable {

	public M_SlotListData[] slots;

  // Constructors //
    public M_Cmd_Reply_GetSlotList()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetSlotList(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
    {
      // Reads the count, narrows it to int and builds one M_SlotListData per entry; a zero count
      // gives an empty array, never null.
      int __l = (int)uctx.pullWord();
      slots = new M_SlotListData[__l];
      for(int __i=0;  __i<__l;  __i++)
        slots[__i] = new M_SlotListData(uctx);
    }
  }

  public M_Cmd_Reply_GetSlotList(M_SlotListData[] slots)
  {
    this();  // Initialise the defaults
		this.slots = slots;
  }

  // Marshalling methods //
  public void marshall(MarshallContext mctx)
  throws MarshallTypeError
  {
    marshall(mctx,-1);  // Marshall with no tag
  }

  public void marshall(MarshallContext mctx,int __last_tag)
  throws MarshallTypeError
  {
      // Accepts only -1 from the untagged overload or tag 28.
      if(__last_tag!=-1 && __last_tag!=28 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetSlotList, tag "+
            "not legal value (got "+__last_tag+")");
      }

    { int __l=(slots==null?0:slots.length);
      // A null slots array is marshalled as count 0, the same bytes as an empty array. Null
      // entries are refused one at a time as the loop reaches them, after earlier entries have
      // been written.
      mctx.stuffWord(__l);
      for(int __i=0;  __i<__l;  __i++)
        if(slots[__i]==null)
          throw new MarshallTypeError("Member "+__i+" of field slots of M_Cmd_Reply_GetSlotList must not be null");
				else
				{ slots[__i].marshall(mctx); }
    }
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    { int __l=(slots==null?0:slots.length);
      // The count is taken as 0 for a null array, so a reply built with the no-argument
      // constructor prints .n_slots= 0.
      pctx.println(".n_slots= "+__l);
      for(int __i=0;  __i<__l;  __i++)
      {
        pctx.pushIndent(".slots["+__i+"]");
        slots[__i].printout(pctx);
        pctx.popIndent();
      }
    }
  }

  public static void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }

  // Utility methods //
  public boolean equals(Object obj)
  { return MarshallContext.equals(this,obj); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }
}

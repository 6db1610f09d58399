/*
 * Groups a change-events word with slot list data, read and written as changeevents then sld. The
 * two fields handle null differently. A null changeevents goes to M_Word.marshallNull. A null sld
 * stops marshall with MarshallTypeError after changeevents has already been written to mctx.
 */
package com.solrilor.nfast.marshall;

public class M_PollSlotData implements Marshallable
{

    public M_Word changeevents;
    public M_SlotListData sld;

    public M_PollSlotData() {}

    // Constructor to set all fields
    public M_PollSlotData(long changeevents, M_SlotListData sld) {
        this();
        // changeevents is taken as a long and wrapped in M_Word.
        this.changeevents = new M_Word(changeevents);
        this.sld = sld;
    }

    // Constructor to unmarshall all fields
    public M_PollSlotData(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        changeevents = new M_Word(uctx);
        sld = new M_SlotListData(uctx);
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {

        if(changeevents == null) {
            M_Word.marshallNull(mctx);
        } else {
            changeevents.marshall(mctx);
        }

        if (null == sld)
            throw new MarshallTypeError("Field sld of M_PollSlotData must not be null");
        sld.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {

        pctx.pushIndent(".changeevents");
        if(changeevents == null) {
            M_Word.printoutNull(pctx);
        } else {
            changeevents.printout(pctx);
        }
        pctx.popIndent();
        // sld is printed without a null branch, so it must be set before printing as well.
        pctx.pushIndent(".sld");
        sld.printout(pctx);
        pctx.popIndent();
    }


  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
      throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
      throw new NullPointerException();
  }

  public boolean equals(Object obj)
  {
      return MarshallContext.equals(this, obj);
  }

  public int hashCode()
  {
      return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
      return MarshallContext.clone(this);
  }

}

/*
 * Carries the ISO7816 arguments as a header word, a datain byte block and an le word, read and
 * written in that order. As a variant of M_PhysTokenType_Args it has a tagged marshall: a caller
 * that knows the variant tag passes it in, and the method checks it before writing. The
 * one-argument marshall passes -1, which skips that check.
 */
package com.solrilor.nfast.marshall;

public class M_PhysTokenType_Args_ISO7816 extends M_PhysTokenType_Args implements Marshallable
{

    public M_Word header;
    public M_ByteBlock datain;
    public M_Word le;

    public M_PhysTokenType_Args_ISO7816() {}

    // Constructor to set all fields
    public M_PhysTokenType_Args_ISO7816(long header, M_ByteBlock datain, long le) {
        this();
        // header and le are taken as longs and wrapped in M_Word; datain is stored as given.
        this.header = new M_Word(header);
        this.datain = datain;
        this.le = new M_Word(le);
    }

    // Constructor to unmarshall all fields
    public M_PhysTokenType_Args_ISO7816(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        header = new M_Word(uctx);
        datain = new M_ByteBlock(uctx);
        le = new M_Word(uctx);
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // -1 means no tag is checked; otherwise only 1 is allowed, which equals
        // M_PhysTokenType.ISO7816. For example, a tag of 2 throws before any field is written.
        if (__last_tag != -1 &&  __last_tag != 1) {
            throw new MarshallTypeError("While marshaling variadic field M_PhysTokenType_Args_ISO7816, tag not legal value (got " + __last_tag + ")");
        };

        // A null field goes to its type's static marshallNull rather than being skipped, keeping
        // the stream order header, datain, le.
        if(header == null) {
            M_Word.marshallNull(mctx);
        } else {
            header.marshall(mctx);
        }

        if(datain == null) {
            M_ByteBlock.marshallNull(mctx);
        } else {
            datain.marshall(mctx);
        }

        if(le == null) {
            M_Word.marshallNull(mctx);
        } else {
            le.marshall(mctx);
        }

    }

    /**
     * Each field is printed under its own indent label, and the indent is popped afterwards
     * whether or not the field is null.
     */
    public void printout(PrintoutContext pctx) {

        pctx.pushIndent(".header");
        if(header == null) {
            M_Word.printoutNull(pctx);
        } else {
            header.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".datain");
        if(datain == null) {
            M_ByteBlock.printoutNull(pctx);
        } else {
            datain.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".le");
        if(le == null) {
            M_Word.printoutNull(pctx);
        } else {
            le.printout(pctx);
        }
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

package com.solrilor.nfast.marshall;

/**
 * Wire form is the tag word, then hk, then c, in that order; the unmarshall constructor and
 * marshall must keep the same sequence or peers will misread the stream.
 */
public class M_ModuleAttribSig implements Marshallable
{
  public long	       	    tag;
  public M_KeyHash		    hk;
  public M_CipherText	    c;

  /* Null constructor given that we have a hand-coded one */
  public M_ModuleAttribSig() { }

  /* Create an M_ModuleAttribSig from the unmarshall context given */
  public M_ModuleAttribSig(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The tag is read as a raw word with no range check, so any value, including one outside
    // M_ModuleAttribTag, is accepted here.
    tag = uctx.pullWord();
    hk = new M_KeyHash(uctx);
    c = new M_CipherText(uctx);
  }

  /* Construct an M_ModuleAttribSig specifying all fields */
  public M_ModuleAttribSig(long vtag, M_KeyHash vhk, 
   M_CipherText vc)
  {
      this();
      tag = vtag;
      hk = vhk;
      c = vc;
  }

  /* Marshall an M_ModuleAttribSig */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    // The tag is written before the null checks, so a MarshallTypeError can leave the tag word
    // already in the context.
    mctx.stuffWord(tag);
    if (null == hk) {
      throw new MarshallTypeError("Field hk of M_ModuleAttribSig must"+
"" +
" not be null");
    }
    hk.marshall(mctx);
    if (null == c) {
      throw new MarshallTypeError("Field c of M_ModuleAttribSig must n"+
"ot be null");
    }
    c.marshall(mctx);
  }
 
  /* Printout an M_ModuleAttribSig */
  public void printout(PrintoutContext pctx)
  {
    // Unknown tags print as "???" followed by the number, so out-of-range values still show their
    // raw value.
    pctx.println(".tag= " + M_ModuleAttribTag.toString(tag) + " " + 
     (long)(tag));
    pctx.pushIndent(".hk");
    // No null check here; printing an instance with a null hk or c throws NullPointerException.
    hk.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".c");
    c.printout(pctx);
    pctx.popIndent();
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

  /** This method always throws a NullPointerException. */
  public static void marshallNull(MarshallContext m) throws 
   MarshallTypeError  { throw new NullPointerException(); }
  /**
   * This method always throws a NullPointerException.
   */
  public static void printoutNull(PrintoutContext p) { 
    throw new NullPointerException(); 
  }
}

package com.solrilor.nfast.marshall;

/**
 * This is a piece of M_ModuleAttribTag_Value.
 * This is the piece of class M_ModuleAttribTag_Value that 
 * understands datum KLF2
 * This is a subclass of M_ModuleAttribTag_Value.
 */
public class M_ModuleAttribTag_Value_KLF2
 extends M_ModuleAttribTag_Value implements Marshallable
{
  /**
   * Wire order is hklf2, klf2pub, then the mech_i word; the decoder reads the same order.
   */
  public M_KeyHash	        hklf2;
  public M_KeyData	        klf2pub;
  public long		        mech_i;

  /** Null constructor given that we have a hand-coded one */
  public M_ModuleAttribTag_Value_KLF2() { }

  /** Create an M_ModuleAttribTag_Value_KLF2 from the unmarshall context 
   * given 
   */
  public M_ModuleAttribTag_Value_KLF2(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    hklf2 = new M_KeyHash(uctx);
    klf2pub = new M_KeyData(uctx);
    mech_i = uctx.pullWord();
    // mech_i must lie in 0..232; negative values and 233 or more are rejected before the object is
    // returned.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF2 must be >= 0 and < 233");
    }
   
  }

  /**	Construct an M_ModuleAttribTag_Value_KLF2 specifying all fields */
  public M_ModuleAttribTag_Value_KLF2(M_KeyHash valhklf2, 
   M_KeyData valklf2pub, long valmech_i)
  {
    // The field constructor does not validate; a null field or an out-of-range mech_i is caught
    // only when marshalling.
    this();
    hklf2 = valhklf2;
    klf2pub = valklf2pub;
    mech_i = valmech_i;
  }

  /* Marshall an M_ModuleAttribTag_Value_KLF2. */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx, -1);
  }
  
  /**	Marshaller method for M_ModuleAttribTag_Value_KLF2 */
  public void marshall(MarshallContext mctx, int __last_tag)
   throws MarshallTypeError
  {
    // A tag of -1 skips this check; otherwise the enclosing tag must be KLF2 for this body to
    // match its decoder.
    if (__last_tag != -1 && __last_tag != M_ModuleAttribTag.KLF2) {
      throw new MarshallTypeError("While marshaling variadic field M_Modu"+
"leAttribTag_Value_KLF2, tag not legal value (got " + __last_tag +
")");
    }
    if (null == hklf2) {
      throw new MarshallTypeError("Field hklf2 of M_ModuleAttribTag_Val"+
"ue_KLF2 must not be null");
    }
    hklf2.marshall(mctx);
    if (null == klf2pub) {
      throw new MarshallTypeError("Field klf2pub of M_ModuleAttribTag_V"+
"alue_KLF2 must not be null");
    }
    klf2pub.marshall(mctx);
    // The range check follows the key fields, so on failure hklf2 and klf2pub are already written
    // to mctx.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF2 must be >= 0 and < 233");
    }
    mctx.stuffWord(mech_i);
  }

  /**	Printout method for M_ModuleAttribTag_Value_KLF2 */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".hklf2");
    // No null check; a null hklf2 or klf2pub throws NullPointerException when printed.
    hklf2.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".klf2pub");
    klf2pub.printout(pctx);
    pctx.popIndent();
    pctx.println(".mech_i= " + M_Mech.toString(mech_i) + " " + 
     (long)(mech_i));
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

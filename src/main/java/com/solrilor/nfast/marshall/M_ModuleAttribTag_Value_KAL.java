package com.solrilor.nfast.marshall;

/**
 * This is a piece of M_ModuleAttribTag_Value.
 * 
 * This is the piece of class M_ModuleAttribTag_Value that understands 
 * datum KAL
 * 
 * This is a subclass of M_ModuleAttribTag_Value.
 */
public class M_ModuleAttribTag_Value_KAL
 extends M_ModuleAttribTag_Value implements Marshallable
{
  /**
   * Wire order is hkal, kalpub, then the mech_i word.
   */
  public M_KeyHash	        hkal;
  public M_KeyData	        kalpub;
  public long		        mech_i;

  /** Null constructor given that we have a hand-coded one */
  public M_ModuleAttribTag_Value_KAL() { }

  /**
   * Create an M_ModuleAttribTag_Value_KAL from the
   * unmarshall context given
   */
  public M_ModuleAttribTag_Value_KAL(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    hkal = new M_KeyHash(uctx);
    kalpub = new M_KeyData(uctx);
    mech_i = uctx.pullWord();
    // mech_i must lie in 0..232; the same bound is enforced again in marshall, so a value built
    // with the field constructor is checked only there.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KAL must be >= 0 and < 233");
    }
    
  }

  /** Construct an M_ModuleAttribTag_Value_KAL specifying all fields */
  public M_ModuleAttribTag_Value_KAL(M_KeyHash valhkal, 
   M_KeyData valkalpub, long valmech_i)
  {
    // The field constructor does not check mech_i; an out-of-range value is rejected only at
    // marshall time.
    this();
    hkal = valhkal;
    kalpub = valkalpub;
    mech_i = valmech_i;
  }

  /* Marshall an M_ModuleAttribTag_Value_KAL. */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx, -1);
  }
  
  /**	Marshaller method for M_ModuleAttribTag_Value_KAL. */
  public void marshall(MarshallContext mctx, int __last_tag)
   throws MarshallTypeError
  {
    // A tag of -1 skips this check; otherwise the enclosing tag must be KAL.
    if (__last_tag != -1 && __last_tag != M_ModuleAttribTag.KAL) {
      throw new MarshallTypeError("While marshaling variadic field M_Modu"+
"leAttribTag_Value_KAL, tag not legal value (got " + __last_tag +
")");
    }
    if (null == hkal) {
      throw new MarshallTypeError("Field hkal of M_ModuleAttribTag_Valu"+
"e_KAL must not be null");
    }
    hkal.marshall(mctx);
    if (null == kalpub) {
      throw new MarshallTypeError("Field kalpub of M_ModuleAttribTag_Va"+
"lue_KAL must not be null");
    }
    kalpub.marshall(mctx);
    // The range check comes after hkal and kalpub are written, so a bad mech_i leaves partial
    // output in mctx.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KAL must be >= 0 and < 233");
    }
    mctx.stuffWord(mech_i);
  }

  /**	Printout method for M_ModuleAttribTag_Value_KAL */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".hkal");
    // No null check; printing with a null hkal or kalpub throws NullPointerException.
    hkal.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".kalpub");
    kalpub.printout(pctx);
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

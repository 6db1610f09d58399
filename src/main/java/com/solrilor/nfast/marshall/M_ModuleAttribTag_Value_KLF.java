package com.solrilor.nfast.marshall;

/**
 * This is a piece of M_ModuleAttribTag_Value.
 * 
 * This is the piece of class M_ModuleAttribTag_Value that understands 
 * datum KLF
 * This is a subclass of M_ModuleAttribTag_Value.
 */
public class M_ModuleAttribTag_Value_KLF
 extends M_ModuleAttribTag_Value implements Marshallable
{
  /**
   * Wire order is hklf, klfpub, then the mech_i word, matching the KAL layout.
   */
  public M_KeyHash	        hklf;
  public M_KeyData	        klfpub;
  public long		        mech_i;

  /** Null constructor given that we have a hand-coded one */
  public M_ModuleAttribTag_Value_KLF() { }

  /** Create an M_ModuleAttribTag_Value_KLF from the unmarshall context given */
  public M_ModuleAttribTag_Value_KLF(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    hklf = new M_KeyHash(uctx);
    klfpub = new M_KeyData(uctx);
    mech_i = uctx.pullWord();
    // mech_i must lie in 0..232, for example 232 is accepted and 233 is rejected; marshall repeats
    // the check.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF must be >= 0 and < 233");
    }
   
  }

  /** Construct an M_ModuleAttribTag_Value_KLF specifying all fields */
  public M_ModuleAttribTag_Value_KLF(M_KeyHash valhklf, 
   M_KeyData valklfpub, long valmech_i)
  {
    // The field constructor does not validate; a null field or an out-of-range mech_i fails only
    // in marshall.
    this();
    hklf = valhklf;
    klfpub = valklfpub;
    mech_i = valmech_i;
  }

  /* Marshall an M_ModuleAttribTag_Value_KLF. */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx, -1);
  }
  
  /**	Marshaller method for M_ModuleAttribTag_Value_KLF. */
  public void marshall(MarshallContext mctx, int __last_tag)
   throws MarshallTypeError
  {
    // A tag of -1 means standalone use; any other tag must equal KLF.
    if (__last_tag != -1 && __last_tag != M_ModuleAttribTag.KLF) {
      throw new MarshallTypeError("While marshaling variadic field M_Modu"+
"leAttribTag_Value_KLF, tag not legal value (got " + __last_tag +
")");
    }
    if (null == hklf) {
      throw new MarshallTypeError("Field hklf of M_ModuleAttribTag_Valu"+
"e_KLF must not be null");
    }
    hklf.marshall(mctx);
    if (null == klfpub) {
      throw new MarshallTypeError("Field klfpub of M_ModuleAttribTag_Va"+
"lue_KLF must not be null");
    }
    klfpub.marshall(mctx);
    // Checked after the key fields are written, so a failure here leaves partial output in mctx.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF must be >= 0 and < 233");
    }
    mctx.stuffWord(mech_i);
  }

  /**	Printout method for M_ModuleAttribTag_Value_KLF */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".hklf");
    // No null check; a null hklf or klfpub throws NullPointerException when printed.
    hklf.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".klfpub");
    klfpub.printout(pctx);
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

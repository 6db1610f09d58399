package com.solrilor.nfast.marshall;

/**
 * This is a piece of M_ModuleAttribTag_Value.
 * 
 * This is the piece of class M_ModuleAttribTag_Value that understands 
 * datum KLF3
 * 
 * This is a subclass of M_ModuleAttribTag_Value.
 */
public class M_ModuleAttribTag_Value_KLF3
 extends M_ModuleAttribTag_Value implements Marshallable
{
  /**
   * Unlike KLF and KLF2, the hash field is an M_KeyHashEx, so the wire layout differs from those
   * bodies even though the field order is the same.
   */
  public M_KeyHashEx	    hklf3;
  public M_KeyData	        klf3pub;
  public long		        mech_i;

  /** Null constructor given that we have a hand-coded one */
  public M_ModuleAttribTag_Value_KLF3() { }

  /** Create an M_ModuleAttribTag_Value_KLF3 from the unmarshall context 
   * given 
   */
  public M_ModuleAttribTag_Value_KLF3(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    hklf3 = new M_KeyHashEx(uctx);
    klf3pub = new M_KeyData(uctx);
    mech_i = uctx.pullWord();
    // mech_i must lie in 0..232; the same bound is checked again in marshall.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF3 must be >= 0 and < 233");
    }
    
  }

  /** Construct an M_ModuleAttribTag_Value_KLF3 specifying all fields */
  public M_ModuleAttribTag_Value_KLF3(M_KeyHashEx valhklf3, 
   M_KeyData valklf3pub, long valmech_i)
  {
    // The field constructor does not validate; a null field or an out-of-range mech_i fails only
    // in marshall.
    this();
    hklf3 = valhklf3;
    klf3pub = valklf3pub;
    mech_i = valmech_i;
  }

  /* Marshall an M_ModuleAttribTag_Value_KLF3. */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx, -1);
  }
  
  /**	Marshaller method for M_ModuleAttribTag_Value_KLF3. */
  public void marshall(MarshallContext mctx, int __last_tag)
   throws MarshallTypeError
  {
    // A tag of -1 skips this check; otherwise only KLF3 is accepted, since other tags expect a
    // different hash type.
    if (__last_tag != -1 && __last_tag != M_ModuleAttribTag.KLF3) {
      throw new MarshallTypeError("While marshaling variadic field M_Modu"+
"leAttribTag_Value_KLF3, tag not legal value (got " + __last_tag +
")");
    }
    if (null == hklf3) {
      throw new MarshallTypeError("Field hklf3 of M_ModuleAttribTag_Val"+
"ue_KLF3 must not be null");
    }
    hklf3.marshall(mctx);
    if (null == klf3pub) {
      throw new MarshallTypeError("Field klf3pub of M_ModuleAttribTag_V"+
"alue_KLF3 must not be null");
    }
    klf3pub.marshall(mctx);
    // The range check follows the key fields, so on failure hklf3 and klf3pub are already written
    // to mctx.
    if (!(mech_i >= 0 && mech_i < 233L)) {
      throw new MarshallTypeError("Field mech_i of M_ModuleAttribTag_V"+
"alue_KLF3 must be >= 0 and < 233");
    }
    mctx.stuffWord(mech_i);
  }

  /**	Printout method for M_ModuleAttribTag_Value_KLF3 */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".hklf3");
    // No null check; a null hklf3 or klf3pub throws NullPointerException when printed.
    hklf3.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".klf3pub");
    klf3pub.printout(pctx);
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

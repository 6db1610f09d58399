/*
 * Holds a word of command flag bits and checks it against the FLAGS mask when it is built from a
 * number or read from an UnmarshallContext. It is written back as one word and printed by flag
 * name. Equality, hashing and cloning go through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/** Flags which control marshalling. */
public class M_Command_flags implements Marshallable
{
  public static final int f_BignumMSBitFirst   = 0x0001 ;
  public static final int f_BignumMSWordFirst  = 0x0002 ;
  public static final int f_certs              = 0x0004 ;
  public static final int f_services           = 0x0008 ;
  /**
   * FLAGS is the union of the four single-bit flags, 0x1|0x2|0x4|0x8 = 0xF.
   */
  public static final long FLAGS                = 0x000F ;
  public static final long RESERVED             = 0xFFFF0000l ;
  public static final long PRESENT              = 0x000C ;  
  
  long value ;  
  
  /**
   * Rejects negative values and any bit outside FLAGS: 0x10 & ~0xF = 0x10 throws, while 0x5
   * passes.
   */
  private static final void check(long _x) throws MarshallTypeError
  { if( _x<0 || (_x & ~FLAGS) != 0 ) throw new MarshallTypeError( "M_Command_flags contains unrecognized flags" ) ; }
  
 public void marshall( MarshallContext _c ) throws MarshallTypeError
  { _c.stuffWord( value ) ;  }
  
 public void printout( PrintoutContext _p )
  { _p.println( toString(value) ) ;  }
  
  /**
   * Only single-flag values have names; a combination such as 0x3 matches no case and prints
   * "???".
   */
  static public String toString(long _x)
  { switch((int) _x) {
      case f_BignumMSBitFirst:         return "BignumMSBitFirst" ;
      case f_BignumMSWordFirst:        return "BignumMSWordFirst" ;
      case f_certs:                    return "certs" ;
      case f_services:                 return "services" ;         
      default: return "???" ; } }
  
  /**
   * Matching is exact and case-sensitive; an unknown name gives -1.
   */
  static public int toInt(String _x)
  { if(_x.compareTo("BignumMSBitFirst")==0)         return f_BignumMSBitFirst ;
  else if(_x.compareTo("BignumMSWordFirst")==0)        return f_BignumMSWordFirst ;
  else if(_x.compareTo("certs")==0)                    return f_certs ;
  else if(_x.compareTo("services")==0)                 return f_services ;    
  else {return -1 ;} }
  
    public boolean equals(Object _o)
    { return MarshallContext.equals(this,_o) ; }
  
    public int hashCode()
    { return MarshallContext.hashCode(this) ; }
  
  public Object clone() 
  { return MarshallContext.clone(this) ; }
  
  /**
   * A null flags value can't be marshalled; this always throws.
   */
  static public void marshallNull( MarshallContext _c ) throws MarshallTypeError
  { throw new NullPointerException() ; }
  
  static public void printoutNull( PrintoutContext _p )
  { throw new NullPointerException() ; }
  
  public M_Command_flags( long _value ) throws MarshallTypeError
  { super() ;
  check(_value) ;
  value=_value ;
  }
  
  /**
   * Leaves value at 0, meaning no flags set.
   */
  public M_Command_flags( )
  { super() ; }
  
  public M_Command_flags( UnmarshallContext _c ) throws UnmarshallNoDataLeft, MarshallTypeError
  { this() ; long _value = _c.pullWord() ;
  check(_value) ;
  value = _value ;
  }
} /* M_Command_flags */

/*
 * Wraps a permission-group flags word as its own marshallable value. The constructors validate the
 * word with check, marshall writes it as one word, and printout writes the name that toString
 * gives. The bit constants match those in M_PermissionGroup, but the check here is stricter.
 */
package com.solrilor.nfast.marshall;

public class M_PermissionGroup_flags implements Marshallable
{
    public static final int 
        f_certifier =        ( 1 << 0 ),
        f_FreshCerts =       ( 1 << 1 ),
        f_certmech =         ( 1 << 2 ),
        f_moduleserial =     ( 1 << 3 ),
        f_NSOCertified =     ( 1 << 4 ),
        f_LogKeyUsage =      ( 1 << 5 );
    /**
     * FLAGS covers the six known bits (0x3f) and RESERVED covers the upper sixteen bits. PRESENT
     * is 0xd, the certifier, certmech and moduleserial bits (1 + 4 + 8).
     */
    public static final long
        FLAGS =              0x3fL,
        RESERVED =           0xffff0000L,
        PRESENT =            0xdL;

    long value;

    private static void
    check(long f) throws MarshallTypeError
    {
        // Only bits in FLAGS pass. For example, 0x21 is accepted, but 0x10000 is rejected here
        // even though M_PermissionGroup's own check lets it through.
        if (f < 0 || ( f & ~(FLAGS) ) != 0)
            throw new MarshallTypeError("M_PermissionGroup_flags contains unrecognized flags");
    }

    public M_PermissionGroup_flags(long f) throws MarshallTypeError
        { check(f); value = f; }
    /**
     * Skips check and leaves value at 0.
     */
    public M_PermissionGroup_flags() {}
    public M_PermissionGroup_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
        { mctx.stuffWord(value); }

    public void printout(PrintoutContext pctx)
        { pctx.println( toString(value) ); }

    /**
     * Compares the whole value against single bits, so only a value with exactly one known bit
     * gets a name. A value such as 0x5 or 0 returns "???", and printout then shows that.
     */
    public static String
    toString(long val)
    {
        switch ((int)val)
        {
    case f_certifier:       return "certifier";
    case f_FreshCerts:      return "FreshCerts";
    case f_certmech:        return "certmech";
    case f_moduleserial:    return "moduleserial";
    case f_NSOCertified:    return "NSOCertified";
    case f_LogKeyUsage:     return "LogKeyUsage";
        }
        return "???";
    }

    /**
     * The comparison is exact and case-sensitive. An unknown name gives -1, and a null str throws
     * NullPointerException.
     */
    public static int
    toInt(String str)
    {
        if (str.compareTo("certifier") == 0)
            return (int) f_certifier;
        if (str.compareTo("FreshCerts") == 0)
            return (int) f_FreshCerts;
        if (str.compareTo("certmech") == 0)
            return (int) f_certmech;
        if (str.compareTo("moduleserial") == 0)
            return (int) f_moduleserial;
        if (str.compareTo("NSOCertified") == 0)
            return (int) f_NSOCertified;
        if (str.compareTo("LogKeyUsage") == 0)
            return (int) f_LogKeyUsage;
        return -1;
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

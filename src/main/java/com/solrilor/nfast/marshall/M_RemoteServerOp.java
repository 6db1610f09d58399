/*
 * Wraps a small integer operation code that is range-checked, written and read as a single word
 * through the marshalling contexts, and printed by name. The long and UnmarshallContext
 * constructors run check before storing the value; equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerOp implements Marshallable{
    
// integer

    public static final int All=1;
    public static final int ExportSlot=2;
    public static final int ExportModule=3;
    public static final int AccessFiles=4;
    public static final int LIMIT=5;
    private static final void check(long value)
            throws MarshallTypeError
        {
            // Accepts 0 through 4, so for example -1 or 5 (LIMIT) throws MarshallTypeError.
            if(value < (long)0 || value >= (long)LIMIT)
                throw new MarshallTypeError("M_RemoteServerOp must be >= 0 and < 5");
        }
    int value;
// container

    public void
    marshall(MarshallContext mc)
            throws MarshallTypeError
    {
        mc.stuffWord(value);
    }

    public void
    printout(PrintoutContext pc)
    { 
        pc.println(toString(value));
    }

    public static String
    toString(long p) { 
      // A value in range that has no name, such as 0, falls through to "???".
      switch ((int)p) {
	case All: return "All";
	case ExportSlot: return "ExportSlot";
	case ExportModule: return "ExportModule";
	case AccessFiles: return "AccessFiles";
      } 
      return "???";
    }

    public static int
    toInt(String name) {
      // Matching is exact and case-sensitive; any other name yields -1.
      if (name.compareTo("All") == 0) return 1;
      if (name.compareTo("ExportSlot") == 0) return 2;
      if (name.compareTo("ExportModule") == 0) return 3;
      if (name.compareTo("AccessFiles") == 0) return 4;
      return (-1);
    }

    public boolean
    equals(Object obj)
    { return MarshallContext.equals(this, obj); }

    public int
    hashCode()
    { return MarshallContext.hashCode(this); }

    public Object
    clone()
    { return MarshallContext.clone(this); }

    /**
     * A null value of this type can be neither marshalled nor printed, so both of these methods
     * always throw.
     */
    public static void
    marshallNull(MarshallContext mc)
	    throws MarshallTypeError
    { throw new NullPointerException(); }

    public static void
    printoutNull(PrintoutContext pc)
    { throw new NullPointerException(); }

    public M_RemoteServerOp(long value)
            throws MarshallTypeError
    { check(value); this.value=(int)value; }
    /**
     * Leaves value at 0 without calling check.
     */
    public M_RemoteServerOp() { }
    public M_RemoteServerOp(UnmarshallContext unmc)
            throws UnmarshallNoDataLeft, MarshallTypeError
    { long tmpint; tmpint = unmc.pullWord(); check(tmpint); this.value=(int)tmpint; }
}

/* eof m_remoteserverop.java */

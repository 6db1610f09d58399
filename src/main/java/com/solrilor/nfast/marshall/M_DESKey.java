package com.solrilor.nfast.marshall;

/**
 * Wire form of a single DES key: exactly 8 bytes, followed by padding to an 8-byte boundary when
 * read back.
 */
public class M_DESKey implements Marshallable {
  public byte [] value;

  public M_DESKey() { }
  public M_DESKey(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    value = uctx.pullBytes(8);
    // Consumes any padding after the 8 key bytes so the next field starts at the correct offset.
    uctx.skipPad(8);
  }

  public M_DESKey(byte [] value) {
    this.value = value;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    if (value == null)
      throw new MarshallTypeError("M_DESKey.value must not be null (expected a byte["+8+"])");
    // Only an 8-byte array can be written; any other length fails here, before any bytes are
    // added.
    if (value.length != 8)
      throw new MarshallTypeError("M_DESKey.value is wrong length (expected "+8+", got "+value.length+")");
    mctx.addBytes(value);
  }


  public void printout(PrintoutContext pctx) {
    pctx.print("= ");
    pctx.print(value);
  }


    /**
     * Used in combination with <i>equals()</i>, if two objects are equal the same integer
     * will be returned.
     * @return The hash code for this instance.
     */
    public int hashCode()
    {
        if (null == value)
            return 0;

        // Null hashes to 0. For a single key byte 5, the hash is 31*271828182+5, computed with int
        // overflow.
        int hh = 271828182;
        for (int __n = 0; __n < value.length; ++__n)
            hh = 31 * hh + value [__n] ;

        return hh;
    }

    /**
     * Creates a copy of this instance with its own copy of the key bytes.
     */
    public Object clone() {
        if (null == value)
            return new M_DESKey();
        // Copies the bytes so the clone and the original never share one array.
        int l = value.length;
        byte[] dupe = new byte[l];
        System.arraycopy(value, 0, dupe, 0, l);
        return new M_DESKey(dupe);
    }



  public boolean equals(Object obj) {
    if (!(obj instanceof M_DESKey))
      return false;
    M_DESKey eobj = (M_DESKey)obj;
    return (
      java.util.Arrays.equals(value, eobj.value)
    );
  }

  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */

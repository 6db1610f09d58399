package com.solrilor.nfast.marshall;

/**
 * Bitfield - array of flags (bits) named by the table of defined.
 */
public class M_HostVolumeDesc_flags implements Marshallable {

  /**
   * Single-bit flags. A volume descriptor may combine several of them, for example 0x0D for
   * IsDirectory, AllowRead and AllowWrite.
   */
  public static final int f_IsDirectory    =0x00000001;

  /**
   * The file/directory is to be treated as a
   * text file rather than a binary file.
   *
   * On file systems where such distinctions apply, you may prefer to translate
   * 0x0A to the native line terminator, etc.
   */
  public static final int f_IsText         =0x00000002;

  /** The caller may read from the volume */
  public static final int f_AllowRead      =0x00000004;

  /** The caller may write to the volume */
  public static final int f_AllowWrite     =0x00000008;

  /** The caller may list the contents of the volume */
  public static final int f_AllowList      =0x00000010;

  /** Mask for all allowed flags */
  public static final long FLAGS = 0x0000001f;
  /**
   * Mask for all reserved flags.
   *
   * If any of these are set in a variable of type flags_M_HostVolumeDesc,
   * then the value is deemed invalid.
   * New flags may be allocated from the "reserved" area - you should check that
   * any telemetry you have seen has none of the bits set that you do not know
   * about.
   */
  public static final long RESERVED = 0xffff0000L;
  /** Mask for flags that should be always present */
  public static final long PRESENT = 0;

  /** Raw flags value */
  long value;

  /**
   * Rejects negative values and values with any bit set outside FLAGS.
   * Called by the constructors that take a raw value.
   *
   * @param flagval The flags value to check
   * @throws MarshallTypeError Does not pass range check
   */
  private static final void check(long flagval) throws MarshallTypeError {
    // Accepts only 0 to 0x1F. For example, 0x20 or 0x10000 throws. This is narrower than the
    // inline flags check in M_HostVolumeDesc, which also accepts the upper 16 bits.
    if ((flagval < 0) || (flagval & ~FLAGS)!=0) throw new MarshallTypeError("M_HostVolumeDesc_flags contains unrecognized flags");
  }

  /**
   * Marshall into the supplied MarshallContext
   *
   * @param ctx Marshall context to marshall into
   * @see Marshallable#marshall(MarshallContext)
   */
  public void marshall(MarshallContext ctx) throws MarshallTypeError {
    // Writes the stored value without re-checking it.
    ctx.stuffWord(value);
  }

  /**
   * Print out information on this element
   *
   * @param ctx Context to print to
   * @see Marshallable#printout(PrintoutContext)
   */
  public void printout(PrintoutContext ctx) {
    ctx.println(toString(value));
  }

  /**
   * Transforms a value of this type into a string.
   *
   * @param value Value
   * @return String representation
   */
  public static String toString(long value) {
    // Only a single flag maps to a name. Combinations such as 0x0C, and 0 itself, give "???". The
    // int cast truncates to the low 32 bits.
    switch((int)value) {
    case f_IsDirectory: return "IsDirectory";
    case f_IsText: return "IsText";
    case f_AllowRead: return "AllowRead";
    case f_AllowWrite: return "AllowWrite";
    case f_AllowList: return "AllowList";
    default: return "???";
    }
  }

  /**
   * Transforms a string into a value of this type.
   *
   * @param name String representation
   * @return Value
   */
  public static int toInt(String name) {
    // Exact, case-sensitive match. An unknown name gives -1, and passing -1 to the long
    // constructor would fail check().
    if (name.compareTo("IsDirectory")==0) return f_IsDirectory;
    if (name.compareTo("IsText")==0) return f_IsText;
    if (name.compareTo("AllowRead")==0) return f_AllowRead;
    if (name.compareTo("AllowWrite")==0) return f_AllowWrite;
    if (name.compareTo("AllowList")==0) return f_AllowList;
    return -1;
  }

  /**
   * Return true if this object is equal to other
   * Don't redefine or you'll break the auto-marshall functionality.
   * See MarshallContext.equals
   */
  public boolean equals(Object other) {
    return MarshallContext.equals(this, other);
  }

  /**
   * Return hashCode of this object
   * Don't redefine or you'll break the auto-marshall functionality.
   * See MarshallContext.hashCode
   */
  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  /**
   * Return clone of this object
   * Don't redefine or you'll break the auto-marshall functionality.
   * See MarshallContext.clone
   */
  public Object clone() {
    return MarshallContext.clone(this);
  }


  /** Static Marshall method that marshalls a null object
    * @param ctx Marshall context to marshall into.
    * @exception NullPointerException null is not allowed for this data type (even if all the fields are optional or conditional)
    */
  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError {
    throw new NullPointerException();
  }
  /** Static printout method to print out null
    * @param ctx Print context to put value.
    * @exception NullPointerException null is not allowed for this data type (even if all the fields are optional or conditional)
    */
  public static void printoutNull(PrintoutContext ctx) {
    throw new NullPointerException();
  }

  /**
   * Constructs a flags value from the given raw bits.
   * @param raw_bits Raw bitfield to wrap.
   * @throws MarshallTypeError Not a valid form of flag
   */
  public M_HostVolumeDesc_flags(long raw_bits) throws MarshallTypeError
    { check(raw_bits);
      // The value is assigned only after check() succeeds.
      value=raw_bits; }

  public M_HostVolumeDesc_flags() {

  }

  /**
   * Unmarshall a M_HostVolumeDesc_flags from a MarshallContext
   * Don't redefine unless you know what you're doing
   *
   * @param ctx Marshall context to unmarshall from
   * @throws UnmarshallNoDataLeft Insufficient data in unmarshall context
   * @throws MarshallTypeError not a recognised flags value
   */
  public M_HostVolumeDesc_flags(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    // The word is consumed before validation, so the context has advanced even if check() throws.
    long tempval = ctx.pullWord();
    check(tempval);
    value=tempval;
  }

}

/* eof M_HostVolumeDesc_flags.java */

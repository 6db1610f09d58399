/*
 * Represents one permission group as a structure that is read from an UnmarshallContext, written
 * to a MarshallContext and printed through a PrintoutContext. The flags word decides which
 * optional trailing fields exist. The unmarshalling constructor reads flags, then the limits and
 * actions lists, then certifier, certmech and moduleserial only when their bits are set. marshall
 * writes in the same order, so the two must change together. The set_ methods keep each optional
 * field and its flag bit in step; assigning the public fields directly leaves that to the caller.
 */
package com.solrilor.nfast.marshall;

public class M_PermissionGroup implements Marshallable {

  public long flags;
  public M_UseLimit[] limits;
  public M_Action[] actions;
  public M_KeyHash certifier;
  public M_KeyHashAndMech certmech;
  public M_ASCIIString moduleserial;

  /**
   * Single-bit masks for the flags word. The certifier, certmech and moduleserial bits control
   * whether optional fields are present, while FreshCerts, NSOCertified and LogKeyUsage only
   * travel in the word and are named by printout.
   */
  public static final int 
      flags_certifier =             ( 1 << 0 ),
      flags_FreshCerts =            ( 1 << 1 ),
      flags_certmech =              ( 1 << 2 ),
      flags_moduleserial =          ( 1 << 3 ),
      flags_NSOCertified =          ( 1 << 4 ),
      flags_LogKeyUsage =           ( 1 << 5 );

  public M_PermissionGroup() {}

  // Constructor to set all fields
  public M_PermissionGroup(long flags, M_UseLimit[] limits, M_Action[] actions) {
    this();
    // The optional fields stay null here. The flags passed in should therefore not include the
    // certifier, certmech or moduleserial bits unless the matching set_ method is called
    // afterwards, because marshall reads a field whenever its bit is set.
    this.flags = flags;
    this.limits = limits;
    this.actions = actions;
  }

  // Constructor to unmarshall all fields
  public M_PermissionGroup(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError {
    int __l, __i;

    flags = uctx.pullWord();

    // Bits 0 to 5 and 16 to 31 are accepted and negative values are rejected. For example, 0x5
    // passes, but 0x40 fails because 0x40 & ~0xffff003f is 0x40.
    if (flags < 0 || ( flags & ~0xffff003fL ) != 0)
      throw new MarshallTypeError("Field flags of M_PermissionGroup contains unrecognized flags");

    // Each list is a word count followed by that many elements, and each element is read by its
    // own unmarshalling constructor.
    __l = (int) uctx.pullWord();
    limits = new M_UseLimit[__l];
    for (__i = 0; __i < __l; __i++)
      limits[__i] = new M_UseLimit(uctx);

    __l = (int) uctx.pullWord();
    actions = new M_Action[__l];
    for (__i = 0; __i < __l; __i++)
      actions[__i] = new M_Action(uctx);

    // Optional fields are read only when their flag bit is set, in the fixed order certifier,
    // certmech, moduleserial; fields whose bits are clear stay null.
    if ((flags & flags_certifier) != 0)
      certifier = new M_KeyHash(uctx);

    if ((flags & flags_certmech) != 0)
      certmech = new M_KeyHashAndMech(uctx);

    if ((flags & flags_moduleserial) != 0)
      moduleserial = new M_ASCIIString(uctx);

  }

  /**
   * Passing null clears the flag bit so marshall skips the field, and any other value sets the
   * bit. For example, with flags 0x5, set_certifier(null) leaves 0x4. Returns this so calls can be
   * chained.
   */
  public M_PermissionGroup set_certifier(M_KeyHash newValue) {
    certifier = newValue;
    if (newValue == null)
      flags &= ~(flags_certifier);
    else
      flags |= flags_certifier;

    return this;
  }

  public M_PermissionGroup set_certmech(M_KeyHashAndMech newValue) {
    certmech = newValue;
    if (newValue == null)
      flags &= ~(flags_certmech);
    else
      flags |= flags_certmech;

    return this;
  }

  public M_PermissionGroup set_moduleserial(M_ASCIIString newValue) {
    moduleserial = newValue;
    if (newValue == null)
      flags &= ~(flags_moduleserial);
    else
      flags |= flags_moduleserial;

    return this;
  }


  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    int __l, __i;

    // The same mask check as in unmarshalling runs before anything is written, so a rejected flags
    // word puts nothing from this object into mctx.
    if (flags < 0 || ( flags & ~0xffff003fL ) != 0)
      throw new MarshallTypeError("Field flags of M_PermissionGroup contains unrecognized flags");

    mctx.stuffWord(flags);

    // A null list is written as a count of zero, so it reads back as an empty array rather than
    // null. A null element is refused with MarshallTypeError naming its index.
    __l = (limits == null) ? 0 : limits.length;
    mctx.stuffWord(__l);
    for (__i = 0; __i < __l; __i++)
    {
      if (null == limits[__i])
        throw new MarshallTypeError("Member " + __i + " of field limits of M_PermissionGroup must not be null");
      limits[__i].marshall(mctx);
    }

    __l = (actions == null) ? 0 : actions.length;
    mctx.stuffWord(__l);
    for (__i = 0; __i < __l; __i++)
    {
      if (null == actions[__i])
        throw new MarshallTypeError("Member " + __i + " of field actions of M_PermissionGroup must not be null");
      actions[__i].marshall(mctx);
    }

    // Each optional field is written only when its bit is set, mirroring the unmarshalling order.
    if ((flags & flags_certifier) != 0) {
      certifier.marshall(mctx);
    }

    if ((flags & flags_certmech) != 0) {
      certmech.marshall(mctx);
    }

    if ((flags & flags_moduleserial) != 0) {
      moduleserial.marshall(mctx);
    }

  }

  public void printout(PrintoutContext pctx) {
    int __l, __i;

    // Names every set bit among the six known flags and then appends the raw numeric value, so
    // bits without a name, such as those from 16 up, still show.
    pctx.print(".flags= ");
    if ((flags & flags_certifier) != 0) 
      pctx.print("certifier ");
    if ((flags & flags_FreshCerts) != 0) 
      pctx.print("FreshCerts ");
    if ((flags & flags_certmech) != 0) 
      pctx.print("certmech ");
    if ((flags & flags_moduleserial) != 0) 
      pctx.print("moduleserial ");
    if ((flags & flags_NSOCertified) != 0) 
      pctx.print("NSOCertified ");
    if ((flags & flags_LogKeyUsage) != 0) 
      pctx.print("LogKeyUsage ");
    pctx.print(flags);
    pctx.println("");


    // The count line is printed even when the list is null, as n_limits= 0.
    __l = (limits == null) ? 0 : limits.length;
    pctx.println( ".n_limits= " + __l );
    for (__i = 0; __i < __l; __i++) {
      pctx.pushIndent( ".limits[" + __i + "]" );
      limits[__i].printout(pctx);
      pctx.popIndent();
    }

    __l = (actions == null) ? 0 : actions.length;
    pctx.println( ".n_actions= " + __l );
    for (__i = 0; __i < __l; __i++) {
      pctx.pushIndent( ".actions[" + __i + "]" );
      actions[__i].printout(pctx);
      pctx.popIndent();
    }

    if ((flags & flags_certifier) != 0) {
      pctx.pushIndent(".certifier");
      certifier.printout(pctx);
      pctx.popIndent();
    }

    if ((flags & flags_certmech) != 0) {
      pctx.pushIndent(".certmech");
      certmech.printout(pctx);
      pctx.popIndent();
    }

    if ((flags & flags_moduleserial) != 0) {
      pctx.pushIndent(".moduleserial=");
      moduleserial.printout(pctx);
      pctx.popIndent();
    }

  }


  /**
   * No null form of this type can be marshalled or printed; both static helpers throw
   * NullPointerException.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
      throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
      throw new NullPointerException();
  }

  /**
   * Equality, hashing and copying all go through MarshallContext helpers rather than comparing
   * fields here.
   */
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

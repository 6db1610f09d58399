/*
 * Reads and writes a message made of a header word, a flags word, a counted array of key hashes,
 * an optional nonce and an optional ACL, and a footer word. The flag bits select the optional
 * parts. The unmarshalling constructor, marshall and printout all walk the fields in this same
 * order, so a change to one must be matched in the others. set_nonce and set_acl keep the flag
 * bits in line with the optional fields, but assigning those fields directly does not. equals,
 * hashCode and clone are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_CertSignMessage implements Marshallable {
  public M_CertSignMessage(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    header = context.pullWord();
    if (!(header >= 0 && header < 2058481416))
      throw new MarshallTypeError("Field header of M_CertSignMessage must be >= 0 and < 2058481416");
    flags = context.pullWord();
    // Only bits 0 and 1 and the upper sixteen bits of the low word may be set. For example,
    // 0x00010001 passes and 0x4 fails. Because the mask is a long, any bit above bit 31 is also
    // rejected.
    if (!(flags >= 0 && (flags & ~0xffff0003L) == 0))
      throw new MarshallTypeError("Field flags of M_CertSignMessage contains unrecognized flags");
    {
      // The count arrives as a word and is bounded to Integer.MAX_VALUE so the int cast below
      // cannot wrap.
      long n_hks_word = context.pullWord();
      if (!(n_hks_word >= 0 && n_hks_word <= Integer.MAX_VALUE))
        throw new MarshallTypeError("Field n_hks of M_CertSignMessage must be >= 0 and <= " + Integer.MAX_VALUE);
      int n_hks = (int) n_hks_word;
      java.util.ArrayList<M_KeyHash> hks_list = new java.util.ArrayList<M_KeyHash>();
      for (int i = 0; i < n_hks; i++)
        hks_list.add(new M_KeyHash(context));
      hks = hks_list.toArray(new M_KeyHash[hks_list.size()]);
    }
    // The nonce and ACL are read only when their flag bit is set; otherwise they stay null.
    if ((flags & 1) != 0)
      nonce = new M_Nonce(context);
    if ((flags & 2) != 0)
      acl = new M_ACL(context);
    footer = context.pullWord();
    if (!(footer >= 0 && footer < 2058481416))
      throw new MarshallTypeError("Field footer of M_CertSignMessage must be >= 0 and < 2058481416");
  }

  /**
   * This leaves nonce and acl null, so if flags has bit 0 or 1 set, the matching field must be
   * assigned before marshall, which reads it whenever the bit is set.
   */
  public M_CertSignMessage(long header, long flags, M_KeyHash[] hks, long footer) { 
    this();
    this.header = header;
    this.flags = flags;
    this.hks = hks;
    this.footer = footer;
  }

  public M_CertSignMessage() { }

  public long header;

  public static final int flags_nonce = 0x00000001;
  public static final int flags_acl = 0x00000002;
  public static final int flags_DoNotCache = 0x00010000;
  public long flags;

  public M_KeyHash[] hks;

  public M_Nonce nonce;

  public M_ACL acl;

  public long footer;

  /**
   * A null value clears bit 0 and any other value sets it, so marshall writes the nonce exactly
   * when one is held. It returns this so calls can be chained.
   */
  public M_CertSignMessage set_nonce(M_Nonce val_nonce) {
    this.nonce = val_nonce;
    if (val_nonce == null)
      flags &= 0xfffffffe;
    else
      flags |= 0x00000001;
    return this;
  }

  /**
   * Same pattern as set_nonce, for bit 1 and the ACL.
   */
  public M_CertSignMessage set_acl(M_ACL val_acl) {
    this.acl = val_acl;
    if (val_acl == null)
      flags &= 0xfffffffd;
    else
      flags |= 0x00000002;
    return this;
  }

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    if (!(header >= 0 && header < 2058481416))
      throw new MarshallTypeError("Field header of M_CertSignMessage must be >= 0 and < 2058481416");
    context.stuffWord(header);
    if (!(flags >= 0 && (flags & ~0xffff0003L) == 0))
      throw new MarshallTypeError("Field flags of M_CertSignMessage contains unrecognized flags");
    context.stuffWord(flags);
    {
      // A null array is written as a count of 0, so reading it back gives an empty array rather
      // than null.
      int n_hks = hks == null ? 0 : hks.length;
      context.stuffWord(n_hks);
      for (int i = 0; i < n_hks; i++)
      { if (null == hks[i])
          throw new MarshallTypeError("Member " + i + " of field hks of M_CertSignMessage must not be null");
        hks[i].marshall(context);
      }
    }
    // Whether the optional fields are written depends on the flag bits alone, not on whether the
    // fields are null.
    if ((flags & 1) != 0)
      nonce.marshall(context);
    if ((flags & 2) != 0)
      acl.marshall(context);
    if (!(footer >= 0 && footer < 2058481416))
      throw new MarshallTypeError("Field footer of M_CertSignMessage must be >= 0 and < 2058481416");
    context.stuffWord(footer);
  }

  public void printout(final PrintoutContext context) {
    context.println(".header= " + M_MagicValue.toString(header) + " " + header);
    context.print(".flags= ");
    if ((flags & 1) != 0)
      context.print("nonce ");
    if ((flags & 2) != 0)
      context.print("acl ");
    // 65536 is the flags_DoNotCache bit. It is only printed, since it selects no field.
    if ((flags & 65536) != 0)
      context.print("DoNotCache ");
    context.print(flags);
    context.println("");
    {
      int n_hks = hks == null ? 0 : hks.length;
      context.println(".n_hks= " + n_hks);
      for (int i = 0; i < n_hks; i++)
      { context.pushIndent(".hks[" + i + "]");
        hks[i].printout(context);
        context.popIndent();
      }
    }
    if ((flags & 1) != 0)
    { context.pushIndent(".nonce");
      nonce.printout(context);
      context.popIndent();
    }
    if ((flags & 2) != 0)
    { context.pushIndent(".acl");
      acl.printout(context);
      context.popIndent();
    }
    context.println(".footer= " + M_MagicValue.toString(footer) + " " + footer);
  }

  /**
   * A null message has no encoding, so this always throws.
   */
  public static void marshallNull(final MarshallContext context) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(final PrintoutContext context) {
    throw new NullPointerException();
  }

  public boolean equals(Object other) { return MarshallContext.equals(this, other); }

  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }
}

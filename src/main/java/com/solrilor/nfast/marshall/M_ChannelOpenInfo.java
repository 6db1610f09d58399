/*
 * Encodes channel-open information as a type word followed by info that depends on the type.
 * Reading accepts only type 1, which carries no info. marshall accepts type 0 or 1; for type 0 it
 * requires info and writes it through info.marshall with tag 0, so the two directions accept
 * different sets of types.
 */
package com.solrilor.nfast.marshall;

public class M_ChannelOpenInfo implements Marshallable {
  public M_ChannelOpenInfo(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    type = context.pullWord();
    if (!(type >= 0 && type < 2))
      throw new MarshallTypeError("Field type of M_ChannelOpenInfo must be >= 0 and < 2");
    // Type 0 passes the range check but falls to default and throws, so only type 1 can be read.
    switch((int) type) {
    case 1:	{ break; }
    default:
      throw new MarshallTypeError("Unrecognised tag " + type +
			" while unmarshaling variadic type");
    }
  }

  public M_ChannelOpenInfo(long type, M_ChannelType_ExtraCOI info) { 
    this();
    this.type = type;
    this.info = info;
  }

  public M_ChannelOpenInfo() { }

  public long type;

  public M_ChannelType_ExtraCOI info;

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    if (!(type >= 0 && type < 2))
      throw new MarshallTypeError("Field type of M_ChannelOpenInfo must be >= 0 and < 2");
    context.stuffWord(type);
    // Type 1 needs info to be null. The only other type in range, 0, needs non-null info.
    if (type == 1) {
      if (info != null)
	throw new MarshallTypeError("Field info was expected to be null for the variadic type tag " + type);
    } else { 
      if (null == info)
	throw new MarshallTypeError("Field info of M_ChannelOpenInfo must not be null for the variadic type tag " + type);
      info.marshall(context, (int) type);
    }
  }

  public void printout(final PrintoutContext context) {
    context.println(".type= " + M_ChannelType.toString(type) + " " + type);
    context.pushIndent(".info");
    // Only type 1 prints anything under .info.
    switch((int) type) {
    case 1: { context.println(" empty"); break; }
    }
    context.popIndent();
  }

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

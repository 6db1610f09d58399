/*
 * Holds a dynamic-slot message type as a checked number from 0 to 19, written and read as a single
 * word. Named constants run from ErrorReturn at 1 and GetModuleListReply at 5 up to
 * ModuleRestoredReply at 19. From 6 onward, each name at an even number has its Reply at the next
 * odd number, such as CardInserted 6 and CardInsertedReply 7. toString and toInt translate between
 * numbers and names, falling back to "???" and -1 for anything unnamed.
 */
package com.solrilor.nfast.marshall;

/**
 * Type of a dynamic-slot message; 0 and 2 to 4 have no name here and print as "???".
 */
public class M_DSMsgType implements Marshallable {
  public M_DSMsgType(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  private static void check(long val)
   throws MarshallTypeError {
    // Values 0, 2, 3 and 4 pass this check even though none has a name. Such a type can be built
    // and marshalled, but it prints as "???".
    if (!(val >= 0 && val < 20))
      throw new MarshallTypeError("M_DSMsgType must be >= 0 and < 20");
  }

  public static final int ErrorReturn = 1;
  public static final int GetModuleListReply = 5;
  public static final int CardInserted = 6;
  public static final int CardInsertedReply = 7;
  public static final int CardRemoved = 8;
  public static final int CardRemovedReply = 9;
  public static final int APDUCmd = 10;
  public static final int APDUCmdReply = 11;
  public static final int CreateAssociation = 12;
  public static final int CreateAssociationReply = 13;
  public static final int DestroyAssociation = 14;
  public static final int DestroyAssociationReply = 15;
  public static final int ModuleReset = 16;
  public static final int ModuleResetReply = 17;
  public static final int ModuleRestored = 18;
  public static final int ModuleRestoredReply = 19;
  public static final int LIMIT = 20;

  public M_DSMsgType() { }

  /**
   * The word is read first and then checked by the long constructor. An out-of-range word such as
   * 20 therefore throws MarshallTypeError.
   */
  public M_DSMsgType(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    this(context.pullWord());
  }

  int value;

  /**
   * Writes the stored number as it is, with no second range check. The range was enforced when the
   * value was constructed, and the no-argument constructor leaves 0, which is in range.
   */
  public void marshall(final MarshallContext context) throws MarshallTypeError {
    context.stuffWord(value);
  }

  public void printout(final PrintoutContext context) {
    context.println(toString(value));
  }

  public static String toString(long val) {
    // Example: toString(13) gives "CreateAssociationReply". toString(3), a number that check
    // accepts but no case names, gives "???".
    switch((int)val) {
    case ErrorReturn:	return "ErrorReturn";
    case GetModuleListReply:	return "GetModuleListReply";
    case CardInserted:	return "CardInserted";
    case CardInsertedReply:	return "CardInsertedReply";
    case CardRemoved:	return "CardRemoved";
    case CardRemovedReply:	return "CardRemovedReply";
    case APDUCmd:	return "APDUCmd";
    case APDUCmdReply:	return "APDUCmdReply";
    case CreateAssociation:	return "CreateAssociation";
    case CreateAssociationReply:	return "CreateAssociationReply";
    case DestroyAssociation:	return "DestroyAssociation";
    case DestroyAssociationReply:	return "DestroyAssociationReply";
    case ModuleReset:	return "ModuleReset";
    case ModuleResetReply:	return "ModuleResetReply";
    case ModuleRestored:	return "ModuleRestored";
    case ModuleRestoredReply:	return "ModuleRestoredReply";
    }
    return "???";
  }

  public static int toInt(String str) {
    // Names are matched exactly and case-sensitively, one comparison at a time. For example,
    // "APDUCmd" gives 10, while "apducmd" or any unlisted name gives -1, which check would never
    // accept as a value.
    if (str.compareTo("ErrorReturn") == 0)
      return ErrorReturn;
    if (str.compareTo("GetModuleListReply") == 0)
      return GetModuleListReply;
    if (str.compareTo("CardInserted") == 0)
      return CardInserted;
    if (str.compareTo("CardInsertedReply") == 0)
      return CardInsertedReply;
    if (str.compareTo("CardRemoved") == 0)
      return CardRemoved;
    if (str.compareTo("CardRemovedReply") == 0)
      return CardRemovedReply;
    if (str.compareTo("APDUCmd") == 0)
      return APDUCmd;
    if (str.compareTo("APDUCmdReply") == 0)
      return APDUCmdReply;
    if (str.compareTo("CreateAssociation") == 0)
      return CreateAssociation;
    if (str.compareTo("CreateAssociationReply") == 0)
      return CreateAssociationReply;
    if (str.compareTo("DestroyAssociation") == 0)
      return DestroyAssociation;
    if (str.compareTo("DestroyAssociationReply") == 0)
      return DestroyAssociationReply;
    if (str.compareTo("ModuleReset") == 0)
      return ModuleReset;
    if (str.compareTo("ModuleResetReply") == 0)
      return ModuleResetReply;
    if (str.compareTo("ModuleRestored") == 0)
      return ModuleRestored;
    if (str.compareTo("ModuleRestoredReply") == 0)
      return ModuleRestoredReply;
    return -1;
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

/*
 * Holds an id, a permission word and a restriction block, which are read and written in the fixed
 * order id, perms, restriction. Only id is required by marshall. A null perms or restriction is
 * handed to the marshallNull of its own type, and printout likewise uses printoutNull for those
 * two.
 */
package com.solrilor.nfast.marshall;

public class M_UserActionInfo implements Marshallable {
  public M_UserActionID id;
  public M_Word perms;
  public M_ByteBlock restriction;

  public M_UserActionInfo() { }

  public M_UserActionInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    id = new M_UserActionID(uctx);
    perms = new M_Word(uctx);
    restriction = new M_ByteBlock(uctx);
  }

  /**
   * perms is taken as a raw long and wrapped in a new M_Word here.
   */
  public M_UserActionInfo(M_UserActionID id, long perms, M_ByteBlock restriction) {
    this();
    this.id = id;
    this.perms = new M_Word(perms);
    this.restriction = restriction;
  }

  public void marshall(MarshallContext mctx)
      throws MarshallTypeError {
        if ( null == id ) throw new MarshallTypeError("Field id of M_UserActionInfo must not be null");
        id.marshall(mctx);
        if ( perms == null )
          M_Word.marshallNull(mctx);
        else
          perms.marshall(mctx);
        if ( restriction == null )
          M_ByteBlock.marshallNull(mctx);
        else
          restriction.marshall(mctx);
      }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".id");
        // Unlike marshall, printout does not check id, so a null id throws NullPointerException at
        // this call instead of a MarshallTypeError.
        id.printout(pctx);
        pctx.popIndent();
    pctx.pushIndent(".perms");
        if ( perms == null )
          M_Word.printoutNull(pctx);
        else
          perms.printout(pctx);
        pctx.popIndent();
    pctx.pushIndent(".restriction");
        if ( restriction == null )
          M_ByteBlock.printoutNull(pctx);
        else
          restriction.printout(pctx);
        pctx.popIndent();
  }

  public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}

/*
 * Holds the one argument of the add-remote-server-permission command and converts it to and from
 * marshalled form. Unmarshalling builds the permission from the context; marshalling checks the
 * tag and hands off to the permission's own marshall; equality, hashing and cloning all go through
 * MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/**
  Marshalling command arguments for M_Cmd_AddRemoteServerPermission.
 */
public class M_Cmd_Args_AddRemoteServerPermission extends M_Cmd_Args
  implements Marshallable
{
  public M_RemoteServerPermission permission;

  public M_Cmd_Args_AddRemoteServerPermission() {
  }

  /**
   * Reads the permission directly, so the context must be positioned at its encoded data.
   */
  public M_Cmd_Args_AddRemoteServerPermission(UnmarshallContext unmarshallcontext) throws UnmarshallNoDataLeft, MarshallTypeError {
    permission = new M_RemoteServerPermission(unmarshallcontext);
  }

  public M_Cmd_Args_AddRemoteServerPermission(M_RemoteServerPermission permission
                                             ) {
    this();
    this.permission = permission;
  }

  public void marshall(MarshallContext marshallcontext) throws MarshallTypeError {
    marshall(marshallcontext, -1);
  }

  /**
   * Only tag -1, as sent by the one-argument overload, or 134 is accepted; a tag of 7 throws, as
   * does a null permission, before anything is written.
   */
  public void marshall(MarshallContext marshallcontext, int mclass) throws MarshallTypeError {
    if (mclass != -1 && mclass != 134 )
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_AddRemoteServerPermission, tag not legal value (got " + mclass + ")");
    if (null == permission)
      throw new MarshallTypeError("Field permission of M_Cmd_Args_AddRemoteServerPermission must not be null");
    permission.marshall(marshallcontext);
  }

  /**
   * The pushIndent and popIndent calls must pair so later output keeps its indentation.
   */
  public void printout(PrintoutContext printoutcontext) {
    printoutcontext.pushIndent(".permission");
    permission.printout(printoutcontext);
    printoutcontext.popIndent();
  }

  public boolean equals(Object other) {
    return MarshallContext.equals(this, other);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() {
    return MarshallContext.clone(this);
  }

  /**
   * A null value of this type can be neither marshalled nor printed; both helpers always throw.
   */
  static public void marshallNull(MarshallContext ctx) throws MarshallTypeError {
    throw new NullPointerException();
  }

  static public void printoutNull(PrintoutContext ctx) {
    throw new NullPointerException();
  }

}

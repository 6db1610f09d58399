/*
 * Holds a key identifier and its application data for the set-app-data command, and reads, writes
 * and prints them in key-then-appdata order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetAppData extends M_Cmd_Args
implements Marshallable {

  public M_KeyID key;
  public M_AppData appdata;


  // -------------------- Constructors --------------------

  public M_Cmd_Args_SetAppData () {
  }

  /**
   * Reads key first and appdata second, matching marshall's write order.
   */
  public M_Cmd_Args_SetAppData (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    this.key = new M_KeyID(uctx);
    this.appdata = new M_AppData(uctx);
  }


  /**
   * Stores both references as given, and the null check on appdata is deferred to marshall.
   */
  public M_Cmd_Args_SetAppData (M_KeyID key, M_AppData appdata) {
    this();
    this.key = key;
    this.appdata = appdata;
  }

  // -------------------- Marshalling/printout --------------------

  public void marshall (MarshallContext mctx)
    throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall (MarshallContext mctx, int __last_tag)
    throws MarshallTypeError {
    // Tag 20 is the only value accepted besides the -1 from the one-argument overload.
    if (__last_tag != -1 && __last_tag != 20)
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetAppData, tag not legal value (got "+__last_tag+")");

    // key may be null and is delegated to M_KeyID.marshallNull, whereas appdata below is
    // mandatory.
    if (key == null) {
      M_KeyID.marshallNull(mctx);
    } else {
      key.marshall(mctx);
    }

    if (null == appdata)
      throw new MarshallTypeError("Field appdata of M_Cmd_Args_SetAppData must not be null");
    appdata.marshall(mctx);
  }

  public void printout (PrintoutContext pctx) {
    pctx.pushIndent (".key");
    if (key == null) {
      M_KeyID.printoutNull(pctx);
    } else {
      key.printout(pctx);
    }
    pctx.popIndent();
    pctx.pushIndent (".appdata");
    // appdata is printed without a null check, so printout needs it to be set.
    appdata.printout(pctx);
    pctx.popIndent();
  }




  // -------------------- Object overrides --------------------

  public boolean equals (Object o) {
    // Delegates to MarshallContext, so these overrides need no per-field code.
    return MarshallContext.equals (this, o);
  }

  public int hashCode () {
    return MarshallContext.hashCode (this);
  }

  public Object clone () {
    return MarshallContext.clone (this);
  }

  // -------------------- Static Methods --------------------

  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException();
  }

}

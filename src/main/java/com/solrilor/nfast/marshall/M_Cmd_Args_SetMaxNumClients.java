/*
 * Carries one M_Word, max, as the sole argument of its command, and marshals, unmarshals and
 * prints it by delegating to M_Word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetMaxNumClients extends M_Cmd_Args
implements Marshallable {

  public M_Word max;


  // -------------------- Constructors --------------------

  public M_Cmd_Args_SetMaxNumClients () {
  }

  public M_Cmd_Args_SetMaxNumClients (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    this.max = new M_Word(uctx);
  }


  /**
   * Wraps the long in a new M_Word, and no bounds are checked in this class.
   */
  public M_Cmd_Args_SetMaxNumClients (long max) {
    this();
    this.max = new M_Word(max);
  }

  // -------------------- Marshalling/printout --------------------

  public void marshall (MarshallContext mctx)
    throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall (MarshallContext mctx, int __last_tag)
    throws MarshallTypeError {
    // Tag 149 is the only value allowed besides the -1 from the one-argument overload.
    if (__last_tag != -1 && __last_tag != 149)
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetMaxNumClients, tag not legal value (got "+__last_tag+")");

    // A null max is not rejected here but passed to M_Word.marshallNull.
    if (max == null) {
      M_Word.marshallNull(mctx);
    } else {
      max.marshall(mctx);
    }
  }

  public void printout (PrintoutContext pctx) {
    pctx.pushIndent (".max");
    if (max == null) {
      M_Word.printoutNull(pctx);
    } else {
      max.printout(pctx);
    }
    pctx.popIndent();
  }




  // -------------------- Object overrides --------------------

  public boolean equals (Object o) {
    // Equality, hashing and cloning all go through MarshallContext helpers.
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
    // Always throws NullPointerException, regardless of the context given.
    throw new NullPointerException();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException();
  }

}

/*
 * Carries an upgrade-status report for a module: an error code, a stage number and a flags word,
 * each a wire Word. Reading and writing both go module, error, stage, flags, and each numeric
 * field is range-checked on both paths. Values set directly or through the four-argument
 * constructor are therefore validated only when marshalled. printout renders error and stage by
 * name via M_Status and M_UpgradeState, followed by the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetApplianceUpgradeStatus extends M_Cmd_Args
implements Marshallable {

  public M_ModuleID module;
  /**
   * The valid range is 0 to 322 inclusive.
   */
  public long error;                  // Word
  /**
   * The valid range is 0 to 4 inclusive, so 5 is rejected.
   */
  public long stage;                  // Word
  /**
   * Only bits 16 to 31 may be set, so 0x00040000 passes and 0x2 fails.
   */
  public long flags;                  // Word


  // -------------------- Constructors --------------------

  public M_Cmd_Args_SetApplianceUpgradeStatus () {
  }

  public M_Cmd_Args_SetApplianceUpgradeStatus (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    this.module = new M_ModuleID(uctx);
    error = uctx.pullWord();
    // Checked right after reading, so a bad error value stops decoding before stage and flags are
    // pulled.
    if ((error < 0) || (error >= 323)) {
      throw new MarshallTypeError("Field error of M_Cmd_Args_SetApplianceUpgradeStatus must be >= 0 and < 323");
    }
    stage = uctx.pullWord();
    if ((stage < 0) || (stage >= 5)) {
      throw new MarshallTypeError("Field stage of M_Cmd_Args_SetApplianceUpgradeStatus must be >= 0 and < 5");
    }
    flags = uctx.pullWord();
    if ((flags < 0) || (0 != (flags & ~0xffff0000L))) {
      throw new MarshallTypeError("Field flags of M_Cmd_Args_SetApplianceUpgradeStatus contains unrecognized flags");
    }
  }


  /**
   * No checks happen here, so an out-of-range error or stage throws only when marshall runs.
   */
  public M_Cmd_Args_SetApplianceUpgradeStatus (M_ModuleID module, long error, long stage, long flags) {
    this();
    this.module = module;
    this.error = error;
    this.stage = stage;
    this.flags = flags;
  }

  // -------------------- Marshalling/printout --------------------

  public void marshall (MarshallContext mctx)
    throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall (MarshallContext mctx, int __last_tag)
    throws MarshallTypeError {
    // Accepts -1 from the one-argument overload or exactly tag 218.
    if (__last_tag != -1 && __last_tag != 218)
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetApplianceUpgradeStatus, tag not legal value (got "+__last_tag+")");

    if (module == null) {
      M_ModuleID.marshallNull(mctx);
    } else {
      module.marshall(mctx);
    }

    // Uses the same bounds as the stream constructor, so any error value that marshals also passes
    // the read-side check.
    if ((error < 0) || (error >= 323)) {
      throw new MarshallTypeError("Field error of M_Cmd_Args_SetApplianceUpgradeStatus must be >= 0 and < 323");
    }
    mctx.stuffWord(error);

    if ((stage < 0) || (stage >= 5)) {
      throw new MarshallTypeError("Field stage of M_Cmd_Args_SetApplianceUpgradeStatus must be >= 0 and < 5");
    }
    mctx.stuffWord(stage);

    if ((flags < 0) || (0 != (flags & ~0xffff0000L))) {
      throw new MarshallTypeError("Field flags of M_Cmd_Args_SetApplianceUpgradeStatus contains unrecognized flags");
    }
    mctx.stuffWord(flags);
  }

  public void printout (PrintoutContext pctx) {
    pctx.pushIndent (".module");
    if (module == null) {
      M_ModuleID.printoutNull(pctx);
    } else {
      module.printout(pctx);
    }
    pctx.popIndent();
    // Prints the symbolic name and then the number; for example, stage 2 appears as its
    // M_UpgradeState name followed by 2.
    pctx.println(".error= " + M_Status.toString(error) + " " + error);
    pctx.println(".stage= " + M_UpgradeState.toString(stage) + " " + stage);
    pctx.print   (".flags= ");
    pctx.print(flags);
    pctx.println("");
  }




  // -------------------- Object overrides --------------------

  public boolean equals (Object o) {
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

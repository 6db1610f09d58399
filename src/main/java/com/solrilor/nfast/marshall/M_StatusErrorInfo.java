/*
 * Reads and writes a status code followed by that status's error details: nine specific codes
 * carry a typed error-info record, and every other code carries nothing. The static helpers take
 * the status as a separate tag, so a caller can write other fields between the status word and its
 * error info. The constructor and marshall both check the range 0 to 322 before they dispatch.
 * Equality, hashing and cloning all go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * A status word followed by the error information that status carries, if any. The status-keyed
 * union is shared with M_Reply, whose header puts the flags word between the two.
 */
public class M_StatusErrorInfo implements Marshallable {
  /**
     one of the M_Status values
     */
  public long st;
  /**
   * Null for any status outside the nine tagged codes; marshallEinfo rejects a status and einfo
   * pairing that breaks this rule.
   */
  public M_Status_ErrorInfo einfo;

  public M_StatusErrorInfo() { }
  public M_StatusErrorInfo(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    st = uctx.pullWord();
    // A negative word or any value of 323 or more fails here, before any error info is read from
    // the stream.
    if ((st < 0) || (st >= 323))
 {
      throw new MarshallTypeError("Field st of M_StatusErrorInfo must be >= 0 and < 323");
    }
    // For example, st 91 reads a SlotUnconnected record from the stream, while st 0 returns null
    // and reads nothing more.
    einfo = unmarshallEinfo(uctx, st);
  }

  /**
   * No range or pairing check is made here; problems only surface when marshall is called.
   */
  public M_StatusErrorInfo(long st, M_Status_ErrorInfo einfo) {
    this();
    this.st = st;
    this.einfo = einfo;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // The fields are public and the value constructor does not validate, so the range is checked
    // again before writing.
    if ((st < 0) || (st >= 323))
 {
      throw new MarshallTypeError("Field st of M_StatusErrorInfo must be >= 0 and < 323");
    }
    mctx.stuffWord(st);
    // The status word goes before einfo, in the same order the unmarshalling constructor reads
    // them.
    marshallEinfo(mctx, st, einfo);
  }

  public void printout(PrintoutContext pctx) {
    pctx.println(".st= "+(M_Status.toString(st))+" "+st);
    pctx.pushIndent(".einfo");
    printoutEinfo(pctx, st, einfo);
    pctx.popIndent();
  }

  /**
   * Reads the error information for status st; statuses that carry none give null.
   */
  static M_Status_ErrorInfo unmarshallEinfo(UnmarshallContext uctx, long st)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The callers here have already limited st to 0 through 322, so the int cast keeps the exact
    // value.
    switch ((int)(st)) {
    case 23:
      return new M_Status_ErrorInfo_CrossModule(uctx);
    case 37:
      return new M_Status_ErrorInfo_UnknownKeyHash(uctx);
    case 50:
      return new M_Status_ErrorInfo_AttemptedDowngrade(uctx);
    case 90:
      return new M_Status_ErrorInfo_RemoteServerFailed(uctx);
    case 91:
      return new M_Status_ErrorInfo_SlotUnconnected(uctx);
    case 93:
      return new M_Status_ErrorInfo_nCErrno(uctx);
    case 273:
      return new M_Status_ErrorInfo_UnknownKPSName(uctx);
    case 315:
      return new M_Status_ErrorInfo_TokenTransactionRolledBack(uctx);
    case 316:
      return new M_Status_ErrorInfo_TokenTransactionCorrupted(uctx);
    default:
      return null;
    }
  }

  static void marshallEinfo(MarshallContext mctx, long st, M_Status_ErrorInfo einfo)
    throws MarshallTypeError
  {
    // This tag list must match the cases in unmarshallEinfo and printoutEinfo, so a new status
    // needs all three updated.
    if (st == 23 || st == 37 || st == 50 || st == 90 || st == 91 || st == 93 || st == 273 || st == 315 || st == 316) {
      if (null == einfo)
        throw new MarshallTypeError("Field einfo of M_StatusErrorInfo must not be null for the variadic type tag "+st);
      // The tag is passed on so einfo can write the body of its variant.
      einfo.marshall(mctx, (int)st);
    } else {
      // einfo should be null and will not be marshalled.
      if (einfo != null)
        throw new MarshallTypeError("Field einfo was expected to be null for the variadic type tag "+st);
    }
  }

  static void printoutEinfo(PrintoutContext pctx, long st, M_Status_ErrorInfo einfo) {
    switch ((int)(st)) {
    case (int)(23):
      pctx.pushIndent(".crossmodule");
      // einfo must be non-null for tagged statuses, or this call throws a NullPointerException.
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(37):
      pctx.pushIndent(".unknownkeyhash");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(50):
      pctx.pushIndent(".attempteddowngrade");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(90):
      pctx.pushIndent(".remoteserverfailed");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(91):
      pctx.pushIndent(".slotunconnected");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(93):
      pctx.pushIndent(".ncerrno");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(273):
      pctx.pushIndent(".unknownkpsname");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(315):
      pctx.pushIndent(".tokentransactionrolledback");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(316):
      pctx.pushIndent(".tokentransactioncorrupted");
      einfo.printout(pctx);
      pctx.popIndent();
      break;
    default:
      // Statuses without error info print only this marker under the .einfo indent.
      pctx.println(" empty");
      break;
    }
  }

  public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
    // There is no encoding for an absent value, so a null M_StatusErrorInfo cannot be written.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext pctx) {
    throw new NullPointerException();
  }

  public boolean equals(Object obj) {
    return MarshallContext.equals(this, obj);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() {
    return MarshallContext.clone(this);
  }
}

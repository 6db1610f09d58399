/*
 * Holds one key-derivation mechanism tag and the parameter block that goes with it, as a tagged
 * union whose variant is chosen by mech. Reading pulls the tag word, checks it is below 60, then
 * picks the parameter class from the tag. Writing emits the tag and then lets the parameter object
 * write itself with that tag. Printing names the tag and prints the variant under an indent. Tags
 * in a fixed set carry no parameters and must leave params null, while the rest need it set, and
 * on the stream the tag word always comes before the body.
 */
package com.solrilor.nfast.marshall;

public class M_DKMechParams implements Marshallable {
  /**
     one of the M_DeriveMech values
     */
    public long mech;
  /**
   * Variant body for mech, whose class depends on the tag. Several tags share a class (13 and 14,
   * 15 and 16, 52 and 53, and 46, 56 and 57), so only mech can tell them apart. It is null for the
   * parameterless tags.
   */
  public M_DeriveMech_DKParams params;

  public M_DKMechParams() { }
  /**
   * Reads in order: first the tag word, then the variant body the tag selects, which consumes
   * further bytes from uctx. Throws MarshallTypeError for a tag that is out of range or has no
   * case.
   */
  public M_DKMechParams(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    mech = uctx.pullWord();
    // The range check admits 0 to 59, but a tag that passes it can still be rejected below: 0, 42,
    // 44 and 45 have no case and reach default.
    if ((mech < 0) || (mech >= 60))
 {
      throw new MarshallTypeError("Field mech of M_DKMechParams must be >= 0 and < 60");
    }
    switch ((int)(mech)) {
    // The break-only cases are the parameterless tags. They read nothing more and leave params
    // null, and they are the same set that marshall requires to be null.
    case 1:
      break;
    case 2:
      break;
    case 3:
      break;
    case 4:
      break;
    case 5:
      break;
    case 6:
      break;
    case 7:
      break;
    case 8:
      break;
    case 9:
      break;
    case 10:
      break;
    case 11:
      break;
    case 12:
      break;
    case 13:
      // Example: a stream holding tag 13 yields mech 13 and an M_DeriveMech_DKParams_SSL3withRSA
      // read from the bytes that follow. Tag 14 builds the same class.
      params = new M_DeriveMech_DKParams_SSL3withRSA(uctx);      break;
    case 14:
      params = new M_DeriveMech_DKParams_SSL3withRSA(uctx);      break;
    case 15:
      params = new M_DeriveMech_DKParams_SSL3withDH(uctx);      break;
    case 16:
      params = new M_DeriveMech_DKParams_SSL3withDH(uctx);      break;
    case 17:
      params = new M_DeriveMech_DKParams_RawEncrypt(uctx);      break;
    case 18:
      params = new M_DeriveMech_DKParams_RawDecrypt(uctx);      break;
    case 19:
      break;
    case 20:
      break;
    case 21:
      break;
    case 22:
      params = new M_DeriveMech_DKParams_PKCS8Encrypt(uctx);      break;
    case 23:
      params = new M_DeriveMech_DKParams_PKCS8Decrypt(uctx);      break;
    case 24:
      params = new M_DeriveMech_DKParams_RSAComponents(uctx);      break;
    case 25:
      params = new M_DeriveMech_DKParams_KDPKeyWrapDES3(uctx);      break;
    case 26:
      break;
    case 27:
      break;
    case 28:
      params = new M_DeriveMech_DKParams_SignedKDPKeyWrapDES3(uctx);      break;
    case 29:
      break;
    case 30:
      params = new M_DeriveMech_DKParams_ECCMQV(uctx);      break;
    case 31:
      params = new M_DeriveMech_DKParams_ConcatenateBytes(uctx);      break;
    case 32:
      params = new M_DeriveMech_DKParams_ConcatenationKDF(uctx);      break;
    case 33:
      params = new M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32(uctx);      break;
    case 34:
      params = new M_DeriveMech_DKParams_RawEncryptZeroPad(uctx);      break;
    case 35:
      params = new M_DeriveMech_DKParams_RawDecryptZeroPad(uctx);      break;
    case 36:
      params = new M_DeriveMech_DKParams_AESKeyWrap(uctx);      break;
    case 37:
      params = new M_DeriveMech_DKParams_AESKeyUnwrap(uctx);      break;
    case 38:
      params = new M_DeriveMech_DKParams_PKCS8DecryptEx(uctx);      break;
    case 39:
      params = new M_DeriveMech_DKParams_CompositeWatchWordVerify(uctx);      break;
    case 40:
      params = new M_DeriveMech_DKParams_CompositeWatchWordSign(uctx);      break;
    case 41:
      params = new M_DeriveMech_DKParams_CompositeARQCVerify(uctx);      break;
    case 43:
      params = new M_DeriveMech_DKParams_HyperledgerClient(uctx);      break;
    case 46:
      params = new M_DeriveMech_DKParams_ECDHKA(uctx);      break;
    case 47:
      params = new M_DeriveMech_DKParams_ECIESKeyWrap(uctx);      break;
    case 48:
      params = new M_DeriveMech_DKParams_ECIESKeyUnwrap(uctx);      break;
    case 49:
      params = new M_DeriveMech_DKParams_NISTKDFmCTRr8(uctx);      break;
    case 50:
      params = new M_DeriveMech_DKParams_ECCMQVdNISTCKDF(uctx);      break;
    case 51:
      params = new M_DeriveMech_DKParams_TUAKTOPC(uctx);      break;
    case 52:
      params = new M_DeriveMech_DKParams_TUAKf1(uctx);      break;
    case 53:
      params = new M_DeriveMech_DKParams_TUAKf1(uctx);      break;
    case 54:
      params = new M_DeriveMech_DKParams_TUAKf2345(uctx);      break;
    case 55:
      params = new M_DeriveMech_DKParams_TUAKf5s(uctx);      break;
    case 56:
      params = new M_DeriveMech_DKParams_ECDHKA(uctx);      break;
    case 57:
      params = new M_DeriveMech_DKParams_ECDHKA(uctx);      break;
    case 58:
      params = new M_DeriveMech_DKParams_TestKX(uctx);      break;
    case 59:
      params = new M_DeriveMech_DKParams_GenerateRSAB36(uctx);      break;
    // Reached for 0, 42, 44 and 45, the in-range tags that have no case.
    default:
      throw new MarshallTypeError("Unrecognised tag "+(mech)+" while unmarshaling variadic type");
    }
  }

  /**
   * Stores both values without checking them; the range and null rules apply only when marshall
   * runs.
   */
  public M_DKMechParams(long mech, M_DeriveMech_DKParams params) {
    this();
    this.mech = mech;
    this.params = params;
  }

  /**
   * Writes the tag, then the body. Example: mech 17 with a RawEncrypt params writes word 17 and
   * then calls params.marshall(mctx, 17), while mech 3 writes only word 3 and requires params to
   * be null.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // Same bound as the reading constructor, checked before this method writes anything.
    if ((mech < 0) || (mech >= 60))
 {
      throw new MarshallTypeError("Field mech of M_DKMechParams must be >= 0 and < 60");
    }
    mctx.stuffWord(mech);
    // This set matches the break-only cases of the reading constructor, so the parameterless tags
    // are treated alike on read and write; change both together when tags change.
    if (mech == 27 || mech == 26 || mech == 10 || mech == 9 || mech == 20 || mech == 21 || mech == 19 || mech == 4 || mech == 6 || mech == 3 || mech == 2 || mech == 5 || mech == 1 || mech == 12 || mech == 11 || mech == 29 || mech == 8 || mech == 7) {
      // params should be null and will not be marshalled.
      if (params != null)
        throw new MarshallTypeError("Field params was expected to be null for the variadic type tag "+mech);
    } else {
      // Every other tag needs a body here, including 0, 42, 44 and 45.
      if (null == params)
        throw new MarshallTypeError("Field params of M_DKMechParams must not be null for the variadic type tag "+mech);
      // The tag is passed along with the context, since one params class can stand for several
      // tags.
      params.marshall(mctx, (int)mech);
    }
  }

  /**
   * Prints the tag by name and number, then the body under a .params indent, nested again under a
   * per-variant label; parameterless tags print " empty".
   */
  public void printout(PrintoutContext pctx) {
    pctx.println(".mech= "+(M_DeriveMech.toString(mech))+" "+mech);
    // Popped after the switch at the end of the method, so every path, including unmatched tags,
    // pops what it pushed.
    pctx.pushIndent(".params");
    switch ((int)(mech)) {
    case (int)(1):
      pctx.println(" empty");
      break;
    case (int)(2):
      pctx.println(" empty");
      break;
    case (int)(3):
      pctx.println(" empty");
      break;
    case (int)(4):
      pctx.println(" empty");
      break;
    case (int)(5):
      pctx.println(" empty");
      break;
    case (int)(6):
      pctx.println(" empty");
      break;
    case (int)(7):
      pctx.println(" empty");
      break;
    case (int)(8):
      pctx.println(" empty");
      break;
    case (int)(9):
      pctx.println(" empty");
      break;
    case (int)(10):
      pctx.println(" empty");
      break;
    case (int)(11):
      pctx.println(" empty");
      break;
    case (int)(12):
      pctx.println(" empty");
      break;
    case (int)(13):
      // Variant cases call params.printout directly, so params must be set for these tags. The
      // label follows the class, so tags 13 and 14 print the same label.
      pctx.pushIndent(".ssl3withrsa");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(14):
      pctx.pushIndent(".ssl3withrsa");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(15):
      pctx.pushIndent(".ssl3withdh");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(16):
      pctx.pushIndent(".ssl3withdh");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(17):
      pctx.pushIndent(".rawencrypt");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(18):
      pctx.pushIndent(".rawdecrypt");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(19):
      pctx.println(" empty");
      break;
    case (int)(20):
      pctx.println(" empty");
      break;
    case (int)(21):
      pctx.println(" empty");
      break;
    case (int)(22):
      pctx.pushIndent(".pkcs8encrypt");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(23):
      pctx.pushIndent(".pkcs8decrypt");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(24):
      pctx.pushIndent(".rsacomponents");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(25):
      pctx.pushIndent(".kdpkeywrapdes3");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(26):
      pctx.println(" empty");
      break;
    case (int)(27):
      pctx.println(" empty");
      break;
    case (int)(28):
      pctx.pushIndent(".signedkdpkeywrapdes3");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(29):
      pctx.println(" empty");
      break;
    case (int)(30):
      pctx.pushIndent(".eccmqv");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(31):
      pctx.pushIndent(".concatenatebytes");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(32):
      pctx.pushIndent(".concatenationkdf");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(33):
      pctx.pushIndent(".nistkdfmctrprijndaelcmacr32");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(34):
      pctx.pushIndent(".rawencryptzeropad");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(35):
      pctx.pushIndent(".rawdecryptzeropad");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(36):
      pctx.pushIndent(".aeskeywrap");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(37):
      pctx.pushIndent(".aeskeyunwrap");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(38):
      pctx.pushIndent(".pkcs8decryptex");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(39):
      pctx.pushIndent(".compositewatchwordverify");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(40):
      pctx.pushIndent(".compositewatchwordsign");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(41):
      pctx.pushIndent(".compositearqcverify");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(43):
      pctx.pushIndent(".hyperledgerclient");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(46):
      pctx.pushIndent(".ecdhka");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(47):
      pctx.pushIndent(".ecieskeywrap");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(48):
      pctx.pushIndent(".ecieskeyunwrap");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(49):
      pctx.pushIndent(".nistkdfmctrr8");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(50):
      pctx.pushIndent(".eccmqvdnistckdf");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(51):
      pctx.pushIndent(".tuaktopc");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(52):
      pctx.pushIndent(".tuakf1");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(53):
      pctx.pushIndent(".tuakf1");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(54):
      pctx.pushIndent(".tuakf2345");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(55):
      pctx.pushIndent(".tuakf5s");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(56):
      pctx.pushIndent(".ecdhka");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(57):
      pctx.pushIndent(".ecdhka");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(58):
      pctx.pushIndent(".testkx");
      params.printout(pctx);
      pctx.popIndent();
      break;
    case (int)(59):
      pctx.pushIndent(".generatersab36");
      params.printout(pctx);
      pctx.popIndent();
      break;
    }
    // Tags with no case, such as 0 or 42, skip the switch and print nothing for the body.
    pctx.popIndent();
  }


   /**
    * Equality, hashing and copying go through MarshallContext helpers rather than comparing fields
    * here.
    */
   public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }

  /**
   * This type has no absent form: asking to write or print a null one throws NullPointerException.
   */
  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */

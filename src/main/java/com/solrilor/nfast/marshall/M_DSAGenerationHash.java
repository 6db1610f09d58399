/*
 * Wraps a single hash-mechanism number and checks that it lies in 0 to 232, both when it is read
 * and when it is written; printing shows its name from M_Mech.
 */
package com.solrilor.nfast.marshall;

/**
     Specifies the hash mechanism used when generating DSA parameters.
*/

public class M_DSAGenerationHash implements Marshallable {
  public long hash;

  public M_DSAGenerationHash() { }
  public M_DSAGenerationHash(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // An out-of-range word is rejected right after it is pulled, so reading never yields an object
    // with a bad value.
    hash = uctx.pullWord();
    if ((hash < 0) || (hash >= 233))
 {
      throw new MarshallTypeError("Field hash of M_DSAGenerationHash must be >= 0 and < 233");
    }
  }

  public M_DSAGenerationHash(long hash) {
    this();
    this.hash = hash;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // The constructor taking a long stores any value, so this check is what stops a value such as
    // 233 or -1 from being written.
    if ((hash < 0) || (hash >= 233))
 {
      throw new MarshallTypeError("Field hash of M_DSAGenerationHash must be >= 0 and < 233");
    }
    mctx.stuffWord(hash);
  }

  public void printout(PrintoutContext pctx) {
    pctx.println(".hash= "+(M_Mech.toString(hash))+" "+hash);
  }


   public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */

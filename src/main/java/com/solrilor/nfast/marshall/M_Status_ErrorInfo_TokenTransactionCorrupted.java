/*
 * Carries one token status word as error detail, accepted only in the range 0 to 322, both when
 * read from an UnmarshallContext and when marshalled. marshall writes that single word and may be
 * given the tag it is written under, which must then be 316. printout shows the status name from
 * M_Status next to its number.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_TokenTransactionCorrupted extends M_Status_ErrorInfo implements Marshallable {

  // main fields

  public long tokenstatus;



  // constructors

  public M_Status_ErrorInfo_TokenTransactionCorrupted()
     {}

  public M_Status_ErrorInfo_TokenTransactionCorrupted(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      super();

      tokenstatus = uctx.pullWord();
      // Valid statuses are 0 through 322: 322 is stored, while 323 or any negative word throws.
      if (tokenstatus < 0 || tokenstatus >= 323)
	        {
	  throw new MarshallTypeError("Field tokenstatus of M_Status_ErrorInfo_TokenTransactionCorrupted must be >= 0 and < 323");
	        }
    } 

  /**
   * No range check here; an out-of-range status is caught only when marshall runs.
   */
  public M_Status_ErrorInfo_TokenTransactionCorrupted(final long l_tokenstatus) {
     this();
     tokenstatus = l_tokenstatus;
  }



  // Marshall and printout

  public void marshall(final MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx,-1);
  }

  public void marshall(final MarshallContext mctx, final int __last_tag)
    throws MarshallTypeError
    {
      // -1 means no tag was supplied, as from the one-argument marshall; any tag other than 316
      // throws.
      if (__last_tag != -1 && __last_tag != 316)
	    {
	      throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_TokenTransactionCorrupted, tag not legal value " + "(got " + __last_tag + ")");
	    }
      if (tokenstatus < 0 || tokenstatus >= 323)
	        {
	  throw new MarshallTypeError("Field tokenstatus of M_Status_ErrorInfo_TokenTransactionCorrupted must be >= 0 and < 323");
	        }
      mctx.stuffWord(tokenstatus);
    }

  public void printout(final PrintoutContext pctx)
  {
    // Prints ".tokenstatus= ", then the M_Status name, a space and the raw number, so an unnamed
    // status still shows its value.
    pctx.println(".tokenstatus= " + M_Status.toString(tokenstatus) + " " + tokenstatus);
  }



  /**
   * Equality, hashing and cloning go through MarshallContext.
   */
  public boolean equals(final Object obj) {
                                    return MarshallContext.equals(this,obj);
                                    }

    public int hashCode() {
                                    return MarshallContext.hashCode(this);
                                    }

    public Object clone() {
                                    return MarshallContext.clone(this);
                                    }
                                    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

    public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}

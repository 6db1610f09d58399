/*
 * Holds a single flag word for module initialisation and encodes it as one word. Both decoding and
 * marshall accept only bits 0 to 2, which are the three f_ constants, and reject anything else
 * with MarshallTypeError. The constructors store f without checking it.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_InitModuleParams implements Marshallable {
    public long f;
    public static final int f_ShareTarget = 1<<0;
    public static final int f_StrictKeyAgreement = 1<<1;
    public static final int f_LooseKeyAgreement = 1<<2;
// Construct NFKM_InitModuleParams(v=0)
    public NFKM_InitModuleParams()
    {

    }


// Unmarshalling constructor
    public NFKM_InitModuleParams(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        f = uctx.pullWord();
        { long f_flags;
          // 0x7 is the union of the three flag bits, so f 3 passes while f 8 or a negative value
          // fails.
          f_flags = 0x7l;
          if (f<0 || (f&~f_flags) != 0) {    throw new MarshallTypeError("Field f of NFKM_InitModuleParams contains unrecognized flags");
          }
      }


    }

// Construct full NFKM_InitModuleParams(v=0)
    public NFKM_InitModuleParams(long f)
    {
        this();

        // Not validated here; an invalid f is reported only when marshall runs.
        this.f = f;
    }


// Marshall
    public void marshall(MarshallContext mctx) 
        throws MarshallTypeError
    {
        { long f_flags;
          f_flags = 0x7l;
          // Checked again before writing, so this object never emits a word its own decoder would
          // refuse.
          if (f<0 || (f&~f_flags) != 0) {    throw new MarshallTypeError("Field f of NFKM_InitModuleParams contains unrecognized flags");
          }
      }    mctx.stuffWord(f);


    }

    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {    throw new NullPointerException();
    }

// Print(out) functionality
    public void printout(PrintoutContext pctx) 
    {
      // Prints the names of the set bits, then the number; for example, f 3 gives ShareTarget
      // StrictKeyAgreement 3.
      pctx.print(".f= "); 
      if ((f&1l<<0) != 0) pctx.print("ShareTarget ");
      if ((f&1l<<1) != 0) pctx.print("StrictKeyAgreement ");
      if ((f&1l<<2) != 0) pctx.print("LooseKeyAgreement ");
      pctx.print(f);
      pctx.println("");



    }

    public static void printoutNull(PrintoutContext p)
    {    throw new NullPointerException();
    }

// Generic marshalling support methods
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

/*
 * Carries a key ID and a mechanism number as one variant of M_SignerType_SignerInfo, decoded and
 * marshalled as the key followed by one word. mech must lie in 0..232 both when decoded and when
 * marshalled. The two-argument constructor does not check it, so a bad value is caught only at
 * marshall. The tagged marshall accepts only tag 3 or -1, and the one-argument form passes -1.
 */
package com.solrilor.nfast.marshall;

public class M_SignerType_SignerInfo_AppKey
extends M_SignerType_SignerInfo
implements Marshallable
{

   /* Constructors */
   public M_SignerType_SignerInfo_AppKey() {}
   public M_SignerType_SignerInfo_AppKey(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      this.key=new M_KeyID(uctx);
      this.mech=uctx.pullWord();
      // A decoded mech of 233 or more, or a negative one, throws MarshallTypeError after the key
      // has already been pulled.
      if (this.mech<0 || this.mech>=233)
         throw new MarshallTypeError("Field mech of M_SignerType_SignerInfo_AppKey must be >= 0 and < 233");
   }
   public M_SignerType_SignerInfo_AppKey(M_KeyID key, long mech)
   {
      this();
      this.key=key;
      this.mech=mech;
   }
   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      marshall(mctx, -1);
   }

   public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
   {
      // A lastTag of -1 skips the tag test. Any value other than 3, for example 2, throws before
      // anything is written.
      if (lastTag != -1 && lastTag != 3)
         throw new MarshallTypeError("While marshaling variadic field M_SignerType_SignerInfo_AppKey, tag not legal value (got "+lastTag+")");
      // A null key is encoded through M_KeyID's static null form rather than rejected.
      if (key==null)
         M_KeyID.marshallNull(mctx);
      else
         key.marshall(mctx);
      // The range is rechecked here because the public field and the two-argument constructor can
      // set any long.
      if (mech<0 || mech>=233)
         throw new MarshallTypeError("Field mech of M_SignerType_SignerInfo_AppKey must be >= 0 and < 233");
      mctx.stuffWord(mech);
   }

   public void printout(PrintoutContext pctx)
   {
      pctx.pushIndent(".key");
      if (key==null)
         M_KeyID.printoutNull(pctx);
      else
         key.printout(pctx);
      pctx.popIndent();
      // Prints the mechanism name from M_Mech.toString followed by the raw number on one line.
      pctx.println(".mech"+"= "+M_Mech.toString(mech)+" "+(mech));
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      return MarshallContext.equals(this,obj);
   }

   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }

   public Object clone()
   {
      return MarshallContext.clone(this);
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public M_KeyID key;
   public long mech;
}

/*
 * Carries six big-number arguments between object form and the marshalling stream. The stream
 * constructor reads m, k_p, k_q, k_dmp1, k_dmq1 and k_iqmp in that order, and marshall writes them
 * in the same order, so the two lists must stay aligned. No field is checked for null here; each
 * null is passed to M_Bignum.marshallNull or M_Bignum.printoutNull. equals, hashCode and clone
 * defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RSAImmedSignDecrypt extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_RSAImmedSignDecrypt () {}

   
   
    
   /**
    * Each M_Bignum consumes its own part of uctx, so the order of these six reads defines the wire
    * layout.
    */
   public M_Cmd_Args_RSAImmedSignDecrypt (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      this.m = new M_Bignum (uctx);
      this.k_p = new M_Bignum (uctx);
      this.k_q = new M_Bignum (uctx);
      this.k_dmp1 = new M_Bignum (uctx);
      this.k_dmq1 = new M_Bignum (uctx);
      this.k_iqmp = new M_Bignum (uctx);
      }
   
   
   /**
    * Arguments are stored by reference as given, in the same order as the stream layout.
    */
   public M_Cmd_Args_RSAImmedSignDecrypt (M_Bignum m, M_Bignum k_p, M_Bignum k_q, M_Bignum k_dmp1, M_Bignum k_dmq1, M_Bignum k_iqmp)
      {
      this ();
      this.m = m;
      this.k_p = k_p;
      this.k_q = k_q;
      this.k_dmp1 = k_dmp1;
      this.k_dmq1 = k_dmq1;
      this.k_iqmp = k_iqmp;
      }
   
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      marshall (mctx, -1);
      }
   
   
   /**
    * The enclosing tag must be -1 or 78; any other value throws MarshallTypeError before any field
    * is written.
    */
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 78) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_RSAImmedSignDecrypt, tag not legal value (got " + __last_tag + ")");
      // Every field takes the same path: a null one goes to M_Bignum.marshallNull, any other value
      // marshals itself into mctx.
      if (this.m == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.m.marshall (mctx);
      if (this.k_p == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.k_p.marshall (mctx);
      if (this.k_q == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.k_q.marshall (mctx);
      if (this.k_dmp1 == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.k_dmp1.marshall (mctx);
      if (this.k_dmq1 == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.k_dmq1.marshall (mctx);
      if (this.k_iqmp == null)
         M_Bignum.marshallNull (mctx);
      else    
         this.k_iqmp.marshall (mctx);
      }
   
   
   /**
    * Each field prints under its own indented label, with pushIndent and popIndent kept in pairs
    * so later fields print at the right depth.
    */
   public void printout (PrintoutContext pctx)
      {pctx.pushIndent (".m");
      if (this.m == null)
         M_Bignum.printoutNull (pctx);
      else
         this.m.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".k_p");
      if (this.k_p == null)
         M_Bignum.printoutNull (pctx);
      else
         this.k_p.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".k_q");
      if (this.k_q == null)
         M_Bignum.printoutNull (pctx);
      else
         this.k_q.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".k_dmp1");
      if (this.k_dmp1 == null)
         M_Bignum.printoutNull (pctx);
      else
         this.k_dmp1.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".k_dmq1");
      if (this.k_dmq1 == null)
         M_Bignum.printoutNull (pctx);
      else
         this.k_dmq1.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".k_iqmp");
      if (this.k_iqmp == null)
         M_Bignum.printoutNull (pctx);
      else
         this.k_iqmp.printout (pctx);
      pctx.popIndent ();
      }
   
   
   public M_Bignum m;
   
   public M_Bignum k_p;
   
   public M_Bignum k_q;
   
   public M_Bignum k_dmp1;
   
   public M_Bignum k_dmq1;
   
   public M_Bignum k_iqmp;
   
   /*
    * Typesafe null pointer. Do not modify.
    */
   public static void marshallNull (MarshallContext m) throws MarshallTypeError
   { throw new NullPointerException(); }
   public static void printoutNull (PrintoutContext p)
   { throw new NullPointerException(); }
   public boolean equals (Object obj) { return MarshallContext.equals (this, obj); }
   public int hashCode () { return MarshallContext.hashCode (this); }
   public Object clone () { return MarshallContext.clone (this); }

   }

/* END OBJECT M_Cmd_Args_RSAImmedSignDecrypt */

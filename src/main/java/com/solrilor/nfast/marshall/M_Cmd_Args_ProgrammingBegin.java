/*
 * Holds the six arguments of one command and moves them between object form and a marshalling
 * stream. The stream constructor reads module, hkfi, hkfc, sdhash, sd and sig in that fixed order,
 * and marshall writes them in the same order, so any change to one must be matched in the other.
 * printout walks the same fields under indented labels for a readable dump. equals, hashCode and
 * clone are handed to MarshallContext helpers that take the whole object.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ProgrammingBegin extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_ProgrammingBegin () {}

   
   
    
   /**
    * Each field constructor consumes its part of uctx in turn; if the stream runs short, the
    * UnmarshallNoDataLeft from that field propagates and no object is returned.
    */
   public M_Cmd_Args_ProgrammingBegin (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      this.module = new M_ModuleID (uctx);
      this.hkfi = new M_KeyHash (uctx);
      this.hkfc = new M_KeyHash (uctx);
      this.sdhash = new M_Hash (uctx);
      this.sd = new M_ByteBlock (uctx);
      this.sig = new M_CipherText (uctx);
      }
   
   
   /**
    * References are stored exactly as passed with no checks, so a missing required field is only
    * reported when marshall runs.
    */
   public M_Cmd_Args_ProgrammingBegin (M_ModuleID module, M_KeyHash hkfi, M_KeyHash hkfc, M_Hash sdhash, M_ByteBlock sd, M_CipherText sig)
      {
      this ();
      this.module = module;
      this.hkfi = hkfi;
      this.hkfc = hkfc;
      this.sdhash = sdhash;
      this.sd = sd;
      this.sig = sig;
      }
   
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      // Passing -1 means there is no enclosing tag, which skips the tag check in the two-argument
      // form.
      marshall (mctx, -1);
      }
   
   
   /**
    * Only -1 or 40 is accepted as __last_tag; any other value throws before anything is written to
    * mctx.
    */
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 40) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ProgrammingBegin, tag not legal value (got " + __last_tag + ")");
      if (this.module == null)
         M_ModuleID.marshallNull (mctx);
      else    
         this.module.marshall (mctx);
      // hkfi, hkfc, sdhash and sig are required and throw MarshallTypeError when null, but fields
      // written before the failing one are already in mctx.
      if (null == this.hkfi) throw new MarshallTypeError ("Field hkfi of M_Cmd_Args_ProgrammingBegin must not be null");
      this.hkfi.marshall (mctx);
      if (null == this.hkfc) throw new MarshallTypeError ("Field hkfc of M_Cmd_Args_ProgrammingBegin must not be null");
      this.hkfc.marshall (mctx);
      if (null == this.sdhash) throw new MarshallTypeError ("Field sdhash of M_Cmd_Args_ProgrammingBegin must not be null");
      this.sdhash.marshall (mctx);
      if (this.sd == null)
         M_ByteBlock.marshallNull (mctx);
      else    
         this.sd.marshall (mctx);
      if (null == this.sig) throw new MarshallTypeError ("Field sig of M_Cmd_Args_ProgrammingBegin must not be null");
      this.sig.marshall (mctx);
      }
   
   
   public void printout (PrintoutContext pctx)
      {pctx.pushIndent (".module");
      if (this.module == null)
         M_ModuleID.printoutNull (pctx);
      else
         this.module.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".hkfi");
      this.hkfi.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".hkfc");
      this.hkfc.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".sdhash");
      this.sdhash.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".sd");
      if (this.sd == null)
         M_ByteBlock.printoutNull (pctx);
      else
         this.sd.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".sig");
      this.sig.printout (pctx);
      pctx.popIndent ();
      }
   
   
   public M_ModuleID module;
   
   public M_KeyHash hkfi;
   
   public M_KeyHash hkfc;
   
   public M_Hash sdhash;
   
   public M_ByteBlock sd;
   
   public M_CipherText sig;
   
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

/* END OBJECT M_Cmd_Args_ProgrammingBegin */

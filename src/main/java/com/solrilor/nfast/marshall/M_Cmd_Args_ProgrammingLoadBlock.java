/*
 * Packs a module, a word-sized offset and a byte block into the marshalling stream and back. The
 * stream constructor reads module, offsetincipher and data in that order, marshall writes them in
 * the same order, and printout lists them under indented labels. No field here is rejected for
 * being null; each null is handed to its type's marshallNull.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ProgrammingLoadBlock extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_ProgrammingLoadBlock () {}

   
   
    
   /**
    * The read order here must stay identical to the write order in marshall, or the fields will be
    * decoded from the wrong bytes.
    */
   public M_Cmd_Args_ProgrammingLoadBlock (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      this.module = new M_ModuleID (uctx);
      this.offsetincipher = new M_Word (uctx);
      this.data = new M_ByteBlock (uctx);
      }
   
   
   /**
    * offsetincipher arrives as a plain long and is wrapped in a new M_Word, so callers need not
    * build one; module and data are kept as passed.
    */
   public M_Cmd_Args_ProgrammingLoadBlock (M_ModuleID module, long offsetincipher, M_ByteBlock data)
      {
      this ();
      this.module = module;
      this.offsetincipher = new M_Word (offsetincipher);
      this.data = data;
      }
   
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      marshall (mctx, -1);
      }
   
   
   /**
    * Accepts -1 or 42 as __last_tag and throws MarshallTypeError for any other value before
    * writing.
    */
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 42) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ProgrammingLoadBlock, tag not legal value (got " + __last_tag + ")");
      if (this.module == null)
         M_ModuleID.marshallNull (mctx);
      else    
         this.module.marshall (mctx);
      // Null fields are passed to the static marshallNull of their type rather than checked in
      // this method.
      if (this.offsetincipher == null)
         M_Word.marshallNull (mctx);
      else    
         this.offsetincipher.marshall (mctx);
      if (this.data == null)
         M_ByteBlock.marshallNull (mctx);
      else    
         this.data.marshall (mctx);
      }
   
   
   public void printout (PrintoutContext pctx)
      {pctx.pushIndent (".module");
      if (this.module == null)
         M_ModuleID.printoutNull (pctx);
      else
         this.module.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".offsetincipher");
      if (this.offsetincipher == null)
         M_Word.printoutNull (pctx);
      else
         this.offsetincipher.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".data");
      if (this.data == null)
         M_ByteBlock.printoutNull (pctx);
      else
         this.data.printout (pctx);
      pctx.popIndent ();
      }
   
   
   public M_ModuleID module;
   
   public M_Word offsetincipher;
   
   public M_ByteBlock data;
   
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

/* END OBJECT M_Cmd_Args_ProgrammingLoadBlock */

/*
 * Wraps one module field for the marshalling stream. It is read by the stream constructor, written
 * by marshall as the only content, and printed by printout as .module. equals, hashCode and clone
 * defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ProgrammingEndChunk extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_ProgrammingEndChunk () {}

   
   
    
   public M_Cmd_Args_ProgrammingEndChunk (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      this.module = new M_ModuleID (uctx);
      }
   
   
   /**
    * Stores the module reference as passed, without validation.
    */
   public M_Cmd_Args_ProgrammingEndChunk (M_ModuleID module)
      {
      this ();
      this.module = module;
      }
   
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      marshall (mctx, -1);
      }
   
   
   /**
    * The accepted tags are -1, which skips the check, and 43; anything else raises
    * MarshallTypeError with nothing written.
    */
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 43) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ProgrammingEndChunk, tag not legal value (got " + __last_tag + ")");
      if (this.module == null)
         M_ModuleID.marshallNull (mctx);
      else    
         this.module.marshall (mctx);
      }
   
   
   public void printout (PrintoutContext pctx)
      {pctx.pushIndent (".module");
      if (this.module == null)
         M_ModuleID.printoutNull (pctx);
      else
         this.module.printout (pctx);
      pctx.popIndent ();
      }
   
   
   public M_ModuleID module;
   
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

/* END OBJECT M_Cmd_Args_ProgrammingEndChunk */

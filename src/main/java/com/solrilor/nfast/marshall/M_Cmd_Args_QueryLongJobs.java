/*
 * Marshals a module plus a flags word. On both reading and writing, flags must have only bits 16
 * to 31 set, so a value with any low bit set fails the same way in either direction. The stream
 * constructor reads module then flags, marshall writes them in that order, and printout shows
 * flags as a bare number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_QueryLongJobs extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_QueryLongJobs () {}

   
   
    
   public M_Cmd_Args_QueryLongJobs (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      this.module = new M_ModuleID (uctx);
      // flags is read as a raw word and checked at once: 0x00010000 passes, while 0x00000001 fails
      // because bit 0 is outside the allowed 16 to 31 range.
      this.flags = uctx.pullWord ();
      if (!(this.flags >= 0 && (this.flags & ~ (0xffffL << 16)) == 0)) throw new MarshallTypeError ("Field flags of M_Cmd_Args_QueryLongJobs contains unrecognized flags");
      }
   
   
   /**
    * flags is stored unchecked here; a bad value is caught only when marshall runs.
    */
   public M_Cmd_Args_QueryLongJobs (M_ModuleID module, long flags)
      {
      this ();
      this.module = module;
      this.flags = flags;
      }
   
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      marshall (mctx, -1);
      }
   
   
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 182) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_QueryLongJobs, tag not legal value (got " + __last_tag + ")");
      if (this.module == null)
         M_ModuleID.marshallNull (mctx);
      else    
         this.module.marshall (mctx);
      // The check is done before stuffWord, so a rejected flags value never reaches mctx, though
      // the module is already written.
      if (!(this.flags >= 0 && (this.flags & ~ (0xffffL << 16)) == 0)) throw new MarshallTypeError ("Field flags of M_Cmd_Args_QueryLongJobs contains unrecognized flags");
      mctx.stuffWord (this.flags);
      }
   
   
   public void printout (PrintoutContext pctx)
      {pctx.pushIndent (".module");
      if (this.module == null)
         M_ModuleID.printoutNull (pctx);
      else
         this.module.printout (pctx);
      pctx.popIndent ();
      // flags is printed as a plain number with no bit names, as this class defines no flag
      // constants.
      pctx.print (".flags= ");
      pctx.print (this.flags);
      pctx.println ("");
      }
   
   
   public M_ModuleID module;
   
   public long flags;
   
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

/* END OBJECT M_Cmd_Args_QueryLongJobs */

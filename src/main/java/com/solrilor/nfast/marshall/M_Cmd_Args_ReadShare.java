/*
 * Marshals a flags word, a token, a key ID, a word and an optional pin. The pin is present on the
 * wire only when the flags_pin bit is set in flags, so that bit decides whether the stream
 * constructor reads a pin, whether marshall writes one and whether printout shows it. set_pin is
 * the way to keep the bit and the pin field in step. flags is checked on read and write: only bits
 * 0, 1 and 16 to 31 may be set.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ReadShare extends M_Cmd_Args implements Marshallable
   {
   public M_Cmd_Args_ReadShare () {}

   
   
    
   public M_Cmd_Args_ReadShare (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
      {
      // The mask allows flags_pin (1), flags_UseLimitsUnwanted (2) and bits 16 to 31: flags 3
      // passes, while flags 4 throws MarshallTypeError.
      this.flags = uctx.pullWord ();
      if (!(this.flags >= 0 && (this.flags & ~ (0xffffL << 16 | 1 | 2)) == 0)) throw new MarshallTypeError ("Field flags of M_Cmd_Args_ReadShare contains unrecognized flags");
      this.token = new M_PhysToken (uctx);
      this.idkt = new M_KeyID (uctx);
      this.i = new M_Word (uctx);
      // With flags 0 nothing follows i in the stream and pin stays null; with flags 1 a pin is
      // read last.
      if ((this.flags & ((int)flags_pin)) != 0)
         {this.pin = new M_PIN (uctx);}
      }
   
   
   /**
    * Takes no pin; any flags_pin bit passed in flags is kept as given. Use set_pin to attach a pin
    * and update the bit together.
    */
   public M_Cmd_Args_ReadShare (long flags, M_PhysToken token, M_KeyID idkt, long i)
      {
      this ();
      this.flags = flags;
      this.token = token;
      this.idkt = idkt;
      this.i = new M_Word (i);
      }
   
   /* Setters return this, so they can be chained */
   public M_Cmd_Args_ReadShare set_pin (M_PIN newValue)
      {
      // Keeps flags_pin matching pin: null clears bit 0 by ANDing with flags_pin ^ -1, which is
      // ~1, so flags 3 becomes 2; a non-null value ORs the bit in.
      this.pin = newValue;
      if (newValue == null)
         this.flags = this.flags & (flags_pin ^ (long)-1);
      else
         this.flags = this.flags | flags_pin;
      return this;
      }
   
   public void marshall (MarshallContext mctx) throws MarshallTypeError
      {
      marshall (mctx, -1);
      }
   
   
   public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
      {if (__last_tag != -1 && __last_tag != 30) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_ReadShare, tag not legal value (got " + __last_tag + ")");
      // flags goes first on the wire and is checked before stuffWord, so a rejected value writes
      // nothing.
      if (!(this.flags >= 0 && (this.flags & ~ (0xffffL << 16 | 1 | 2)) == 0)) throw new MarshallTypeError ("Field flags of M_Cmd_Args_ReadShare contains unrecognized flags");
      mctx.stuffWord (this.flags);
      // token is required and throws MarshallTypeError when null; idkt and i instead go to their
      // types' marshallNull.
      if (null == this.token) throw new MarshallTypeError ("Field token of M_Cmd_Args_ReadShare must not be null");
      this.token.marshall (mctx);
      if (this.idkt == null)
         M_KeyID.marshallNull (mctx);
      else    
         this.idkt.marshall (mctx);
      if (this.i == null)
         M_Word.marshallNull (mctx);
      else    
         this.i.marshall (mctx);
      // pin is written last and only under flags_pin, matching where the stream constructor reads
      // it.
      if ((this.flags & ((int)flags_pin)) != 0)
         {this.pin.marshall (mctx);}
      }
   
   
   public void printout (PrintoutContext pctx)
      {pctx.print (".flags= ");
      // Names of set bits print before the number, so flags 3 prints as pin UseLimitsUnwanted 3.
      if ((this.flags & ((int)flags_pin)) != 0)
         pctx.print ("pin ");
      if ((this.flags & ((int)flags_UseLimitsUnwanted)) != 0)
         pctx.print ("UseLimitsUnwanted ");
      pctx.print (this.flags);
      pctx.println ("");
      pctx.pushIndent (".token");
      this.token.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".idkt");
      if (this.idkt == null)
         M_KeyID.printoutNull (pctx);
      else
         this.idkt.printout (pctx);
      pctx.popIndent ();
      pctx.pushIndent (".i");
      if (this.i == null)
         M_Word.printoutNull (pctx);
      else
         this.i.printout (pctx);
      pctx.popIndent ();
      if ((this.flags & ((int)flags_pin)) != 0)
         {pctx.pushIndent (".pin");
         this.pin.printout (pctx);
         pctx.popIndent ();
         }
      }
   
   
   public long flags;
   
   /**
    * Bit values within flags; both lie inside the low bits that the flags check allows.
    */
   public static final int flags_pin = 1;
   
   public static final int flags_UseLimitsUnwanted = 2;
   
   public M_PhysToken token;
   
   public M_KeyID idkt;
   
   public M_Word i;
   
   /**
    * Read, written and printed only when flags_pin is set in flags.
    */
   public M_PIN pin;
   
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

/* END OBJECT M_Cmd_Args_ReadShare */

/*
 * A word-valued slot identifier that takes its decoding, encoding and value handling from M_Word,
 * and passes its static null marshalling and printout on to M_Word.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteSlotID extends M_Word implements Marshallable
{
   /* Constructors */
   public M_RemoteSlotID() { super(); }
   public M_RemoteSlotID(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { super(uctx); }
   public M_RemoteSlotID(long i) { super(i); }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_Word.marshallNull(m); }
   public static void printoutNull(PrintoutContext p) { M_Word.printoutNull(p); }
}

/*
 * Extends M_Hash without adding fields. The decoding constructor and both static null helpers
 * forward to M_Hash, so the value is read, written and printed exactly as M_Hash does it.
 */
package com.solrilor.nfast.marshall;

public class M_HostService extends M_Hash implements Marshallable {
   public M_HostService() {
   }

   public M_HostService(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      super(context);
   }

   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      M_Hash.marshallNull(context);
   }

   public static void printoutNull(PrintoutContext context) {
      M_Hash.printoutNull(context);
   }
}

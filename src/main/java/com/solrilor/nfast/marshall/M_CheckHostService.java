/*
 * Marks a host service value as a check variant: decoding and both static null helpers forward to
 * M_HostService, so the value reads, writes and prints exactly as M_HostService does.
 */
package com.solrilor.nfast.marshall;

public class M_CheckHostService extends M_HostService implements Marshallable {
   public M_CheckHostService() {
   }

   public M_CheckHostService(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      super(context);
   }

   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      M_HostService.marshallNull(context);
   }

   public static void printoutNull(PrintoutContext context) {
      M_HostService.printoutNull(context);
   }
}

/*
 * Holds a module type code and two ASCII strings, and converts them to and from a word stream
 * through the marshalling contexts. The marshall method and the unmarshalling constructor handle
 * the fields in the same order (moduletype, productname, devicename), so the two must stay
 * matched. Both reject a moduletype outside 0 to 999, and printout writes the same fields as
 * indented text.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataFive implements Marshallable
{
 
     
     
     public long moduletype;
     
     public M_ASCIIString productname;
     
     public M_ASCIIString devicename;
     
     
     public void marshall(MarshallContext ctx)
      throws MarshallTypeError
     {
         
         // A value of 999 is written, while 1000 or -1 throws MarshallTypeError before either
         // string is written.
         if (moduletype >= 0 && moduletype < 1000) {
        	 ctx.stuffWord(moduletype);
         } else {
             throw new MarshallTypeError
                 ("Field moduletype of M_EnquiryDataFive must be >= 0 and < 1000");
         }
         
         if (productname == null) {
             productname.marshallNull(ctx);
         } else {
             productname.marshall(ctx);
         }
         
         if (devicename == null) {
             devicename.marshallNull(ctx);
         } else {
             devicename.marshall(ctx);
         }
         
     }
    
     
     public void printout(PrintoutContext ctx)
     {
         
         // Prints the name from M_ModuleType followed by the raw number.
         ctx.println(".moduletype= " + M_ModuleType.toString(moduletype) + " " + (moduletype));
         
         // Each pushIndent is paired with a popIndent so the nested string's lines carry this
         // label and indent.
         ctx.pushIndent(".productname");
         if (productname == null) {
             productname.printoutNull(ctx);
         } else {
             productname.printout(ctx);
         }
         ctx.popIndent();
         
         ctx.pushIndent(".devicename");
         if (devicename == null) {
             devicename.printoutNull(ctx);
         } else {
             devicename.printout(ctx);
         }
         ctx.popIndent();
         
     }
 
     
     /**
      * Equality, hashing and copying are delegated to MarshallContext helpers instead of comparing
      * fields here.
      */
     public boolean equals(Object other)
     {
         return MarshallContext.equals(this, other);
     }
     
     public int hashCode()
     {
         return MarshallContext.hashCode(this);
     }
     
     public Object clone()
     {
         return MarshallContext.clone(this);
     }
       
     
     /**
      * Both static null handlers always throw NullPointerException, so a null instance can be
      * neither marshalled nor printed.
      */
     public static void marshallNull(MarshallContext ctx) 
      throws MarshallTypeError
     {
         throw new NullPointerException();
     }
     
     public static void printoutNull(PrintoutContext ctx)
     {
         throw new NullPointerException();
     }
     
     
     public M_EnquiryDataFive() {}
     
    
     public M_EnquiryDataFive(UnmarshallContext ctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
     {
         
         // The word is read first and then checked against the same bounds that marshall uses.
         moduletype = ctx.pullWord();
         if (moduletype >= 0 && moduletype < 1000) {
         } else {
        	 throw new MarshallTypeError
                 ("Field moduletype of M_EnquiryDataFive must be >= 0 and < 1000");
         }
         
         // Reads must follow marshall's write order, or the strings would be read from the wrong
         // positions.
         productname = new M_ASCIIString(ctx);
         
         devicename = new M_ASCIIString(ctx);
         
     }
     
         
     /**
      * No range check here, so an out-of-range moduletype only fails when marshall is called.
      */
     public M_EnquiryDataFive(long moduletype, M_ASCIIString productname, M_ASCIIString devicename) 
     {
         this();
         this.moduletype = moduletype;
         this.productname = productname;
         this.devicename = devicename;
     }
 }

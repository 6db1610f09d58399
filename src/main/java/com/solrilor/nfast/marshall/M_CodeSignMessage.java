/*
 * Encodes a SEE code-signing message as a header word, a codehash ciphertext, a counted list of
 * code attributes and a footer word, in that order. The unmarshalling constructor and marshall
 * walk the fields in the same sequence and apply the same range check to header and footer, so
 * each reverses the other. printout follows the same order to produce an indented dump of every
 * field.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_CodeSignMessage implements Marshallable { 
    /**
     * Header magic value
     */
    public /*M_MagicValue*/ long header;
    /**
     * the hash value of SEE Application and its associated code-attribute values
     */
    public M_CipherText codehash;
    /**
     * SEE Code attributes for this code.
     */
    public M_CodeAttributes[] attributes;
    /**
     * Footer magic value
     */
    public /*M_MagicValue*/ long footer; 
    public M_CodeSignMessage() {
         
    } 
    public M_CodeSignMessage(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
        super();
         
        header = context.pullWord();
        // Header and footer share one bound: each must be at least 0 and below 2058481416, and a
        // value outside that throws before the next field is read.
        if (!(header >= 0 && header < 2058481416L)) throw new MarshallTypeError("Field header of M_CodeSignMessage must be >= 0 and < 2058481416");
         
        codehash = new M_CipherText(context);
         
        long attributes_count = context.pullWord();
        // The count is checked against Integer.MAX_VALUE before the cast, so the int conversion
        // cannot wrap; a count of 3 reads three M_CodeAttributes back to back, each consuming its
        // own tag and value.
        if (attributes_count < 0 || attributes_count > Integer.MAX_VALUE) throw new MarshallTypeError("Length of field attributes of M_CodeSignMessage out of range (got "+attributes_count+")");
        int attributes_length = (int)attributes_count;
        ArrayList<M_CodeAttributes> attributes_list = new ArrayList<M_CodeAttributes>();
        for (int f=0;f<attributes_length;f++) {
            attributes_list.add(new M_CodeAttributes(context));
        };
        // A count of 0 yields an empty array here, not null.
        attributes = attributes_list.toArray(new M_CodeAttributes[attributes_list.size()]);
         
        footer = context.pullWord();
        if (!(footer >= 0 && footer < 2058481416L)) throw new MarshallTypeError("Field footer of M_CodeSignMessage must be >= 0 and < 2058481416");
         
    } 
    public M_CodeSignMessage(
            /*M_MagicValue*/
            long header, 
            M_CipherText codehash, 
            M_CodeAttributes[] attributes, 
            /*M_MagicValue*/
            long footer
    ) {
        this();
        this.header = header;
        this.codehash = codehash;
        this.attributes = attributes;
        this.footer = footer;
        
    }
    
    public void marshall(MarshallContext context) throws MarshallTypeError {
		if (!(header >= 0 && header < 2058481416L)) throw new MarshallTypeError("Field header of M_CodeSignMessage must be >= 0 and < 2058481416");
         
        context.stuffWord(header);
		if (null == codehash) throw new MarshallTypeError("Field codehash of M_CodeSignMessage must not be null");
         
        codehash.marshall(context);
        // A null attributes array is written as a count of 0, so after a round trip it comes back
        // as an empty array rather than null.
        int attributes_length = attributes == null ? 0 : attributes.length;
        context.stuffWord(attributes_length);
        for (int f=0; f<attributes_length; f++) {
			if (null == attributes[f]) throw new MarshallTypeError("Member "+f+" of field attributes of M_CodeSignMessage must not be null");
             
            attributes[f].marshall(context);
        };
		// The footer is only checked here, after header, codehash and all attributes have been
		// written, so an out-of-range footer throws with the context already partly filled.
		if (!(footer >= 0 && footer < 2058481416L)) throw new MarshallTypeError("Field footer of M_CodeSignMessage must be >= 0 and < 2058481416");
         
        context.stuffWord(footer);
    }
    
    public void printout(PrintoutContext context) {
        context.println(".header= "+M_MagicValue.toString(header) + " " + header );
         
        context.pushIndent(".codehash");
        codehash.printout(context);
        context.popIndent();
        // Uses the same null-as-zero rule as marshall, so .n_attributes shows 0 for a null array.
        int attributes_length = attributes == null ? 0 : attributes.length;
        context.println(".n_attributes= "+attributes_length);
        for (int f=0; f<attributes_length; f++) {
                context.pushIndent(".attributes["+f+"]");
                 
                attributes[f].printout(context);
                context.popIndent();
        };
        context.println(".footer= "+M_MagicValue.toString(footer) + " " + footer );
         
    } 
    
    public boolean equals(Object obj) {
        return (MarshallContext.equals(this, obj));
    }
    
    public int hashCode() {
        return (MarshallContext.hashCode(this));
    }
    
    public Object clone() {
        return (MarshallContext.clone(this));
    }
    
    public static void marshallNull(MarshallContext context) throws MarshallTypeError {
        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }
}

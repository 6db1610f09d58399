/*
 * Holds one feature-info value as the variant of the action details type chosen by tag 11.
 * Unmarshalling reads that value straight from the context. Marshalling checks the tag, rejects a
 * null field and then writes the value, so encoding and decoding use the same single-field layout.
 * Equality, hashing and cloning are passed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_StaticFeatureEnable extends M_Act_Details implements Marshallable
{
    public M_FeatureInfo info;

    public M_Act_Details_StaticFeatureEnable() {}

    public M_Act_Details_StaticFeatureEnable(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {        
        info = new M_FeatureInfo(ctx);
    }

    public M_Act_Details_StaticFeatureEnable(M_FeatureInfo info) 
    {
        this();        
        this.info = info;
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
        // Passing -1 means there is no enclosing tag, which the tagged method accepts without
        // comparing.
        marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError {
    
        if (tag != -1 && tag != 11) 
	        throw new MarshallTypeError("While marshaling variadic field M_Act_Details_StaticFeatureEnable, tag not legal value (got " + tag + ")");

        // A null field is reported as a MarshallTypeError rather than a NullPointerException.
        if (null == info) {
	        throw new MarshallTypeError("Field info of M_Act_Details_StaticFeatureEnable must not be null");
	    }
        info.marshall(ctx);
    }

    public void printout(PrintoutContext pctx)    
    {
        pctx.pushIndent(".info");
        info.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object other) {
        return MarshallContext.equals(this,other);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ctx ) 
            throws MarshallTypeError {
            throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx ) {
            throw new NullPointerException();
    }

}

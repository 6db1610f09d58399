/*
 * Holds a key hash as the blob extra-data variant for format 7. It is built either from an
 * unmarshall context, which decodes the hash, or from a given hash. Marshalling writes just that
 * hash after checking the tag and the null case. M_BlobData passes its format as the tag, which
 * ties this class to format 7.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_BlobExData_Direct extends M_BlobFormat_BlobExData implements Marshallable
{
    public M_KeyHash hki;

    public M_BlobFormat_BlobExData_Direct() {}

    public M_BlobFormat_BlobExData_Direct(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError  
    {       
        hki = new M_KeyHash(ctx);
    }

    public M_BlobFormat_BlobExData_Direct(M_KeyHash hki) 
    {
        this();        
        this.hki = hki;
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
        marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError {
    
        // Accepts -1 from the untagged overload, or 7; an M_BlobData with format 8 holding this
        // variant fails here.
        if (tag != -1 && tag != 7) 
	        throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_BlobExData_Direct, tag not legal value (got " + tag + ")");

        if (null == hki) {
	        throw new MarshallTypeError("Field hki of M_BlobFormat_BlobExData_Direct must not be null");
	    }
        hki.marshall(ctx);
        
    }

    public void printout(PrintoutContext pctx)    
    {
        pctx.pushIndent(".hki");
        hki.printout(pctx);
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

    /**
     * Always throws NullPointerException, so a null direct variant has no encoding.
     */
    public static void marshallNull(MarshallContext ctx ) 
            throws MarshallTypeError {
            throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx ) {
            throw new NullPointerException();
    }
}

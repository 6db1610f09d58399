/*
 * Variant payload holding a single M_EnquiryDataTwo. Marshalling writes no tag word of its own;
 * the tag argument only confirms that the caller picked this variant.
 */
package com.solrilor.nfast.marshall;

public class M_OldExtEnqVer_Data_One extends M_OldExtEnqVer_Data implements Marshallable
{
    public M_EnquiryDataTwo two;
    
    public void marshall(MarshallContext ctx)  throws MarshallTypeError { marshall(ctx,-1); }
    public void marshall(MarshallContext cxt, int tag) throws MarshallTypeError 
    {
        // -1 means untagged use through marshall(ctx); otherwise only tag 1 is accepted, so tag 0
        // throws before anything is written.
        if(tag!=-1 && tag!=1)
            throw new MarshallTypeError(new StringBuffer()
                          .append("While marshalling varadic field M_OldExtEnqVer_Data_One, tag not legal value (got ")
                          .append(tag).append(")").toString());
    // The null check precedes any output, so this method writes nothing when two is missing.
    if(two==null)
       throw new MarshallTypeError("Field two of M_OldExtEnqVer_Data_One must not be null");
    two.marshall(cxt);
    }
    public void printout(PrintoutContext ctx) 
    {
        ctx.pushIndent(".two");
        two.printout(ctx);
        ctx.popIndent();
    }
    public boolean equals(Object other) { return MarshallContext.equals(this,other); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext cxt) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
    public M_OldExtEnqVer_Data_One() {}

    public M_OldExtEnqVer_Data_One(UnmarshallContext cxt)  throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        this();
        // Reads the payload directly from the stream with no tag word, mirroring marshall.
        two=new M_EnquiryDataTwo(cxt);
    }
    public M_OldExtEnqVer_Data_One(M_EnquiryDataTwo two) 
    {
        this();
        this.two=two;
    }
};

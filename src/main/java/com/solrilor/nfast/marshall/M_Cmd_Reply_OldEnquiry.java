/*
 * Wraps one enquiry-data payload as a command reply: marshalling checks the optional tag and then
 * writes the single field, unmarshalling builds that field from the context, and equality, hashing
 * and cloning go to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_OldEnquiry extends M_Cmd_Reply implements Marshallable {
    public M_EnquiryDataOne one;

    public void marshall(MarshallContext cx) throws MarshallTypeError { marshall(cx,-1); }
    public void marshall(MarshallContext cx, int tag) throws MarshallTypeError {
        // Tag -1 means untagged, and the only other tag accepted is 6, so tag 3 throws before
        // anything is written.
        if (tag != -1 && tag != 6) {
            throw new MarshallTypeError("While marshalling varadic field M_Cmd_Reply_OldEnquiry, tag not legal value (got "+tag+")");
        }
        // A null one is a type error rather than being written as absent.
        if (one == null) { throw new MarshallTypeError("Field one of M_Cmd_Reply_OldEnquiry must not be null"); }
        else { one.marshall(cx); }
    }

    public void printout(PrintoutContext cx) {
        // The .one label frames the nested printout, and one must be set here.
        cx.pushIndent(".one"); one.printout(cx); cx.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext cx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext cx) { throw new NullPointerException(); }
    public M_Cmd_Reply_OldEnquiry() { }

    public M_Cmd_Reply_OldEnquiry(UnmarshallContext cx) throws UnmarshallNoDataLeft, MarshallTypeError {
        super();
        // Reads exactly one M_EnquiryDataOne from cx, so running short of data throws
        // UnmarshallNoDataLeft.
        one = new M_EnquiryDataOne(cx);
    }

    public M_Cmd_Reply_OldEnquiry(M_EnquiryDataOne one) {
        this();
        this.one = one;
    }

}

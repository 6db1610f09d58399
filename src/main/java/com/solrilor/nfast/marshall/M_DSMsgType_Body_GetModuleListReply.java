/*
 * Encodes and decodes the reply body for tag 5: a count word followed by that many module-info
 * records. Decoding reads the count, bounds it, then decodes the entries one by one into a growing
 * list. marshall derives the count from the array length, so no separate count field is kept. A
 * null array is sent as a count of 0 and decodes back as an empty array, not null.
 */
package com.solrilor.nfast.marshall;

/**
GetModuleListReply (5) = class  {
    -- number of modules in the list
    n_modules: UInt32;
    -- the list of modules
    modules[n_modules]: DSModuleInfo;
}
**/

public class M_DSMsgType_Body_GetModuleListReply extends M_DSMsgType_Body implements Marshallable {
    public M_DSMsgType_Body_GetModuleListReply() {
    }
    public M_DSMsgType_Body_GetModuleListReply(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long n_modules = uctx.pullWord();
        // The count must fit an int so the entries can be held in a Java array; a negative word or
        // a value of 2^31 or more is rejected.
        if (n_modules < 0 || n_modules > Integer.MAX_VALUE)
            throw new MarshallTypeError("Field n_modules of M_DSMsgType_Body_GetModuleListReply out of range (got " + n_modules + ")");
        // The list grows with each decoded entry instead of being sized from the count. A large
        // count on short input therefore fails while entries are being read, not by reserving
        // space up front.
        java.util.ArrayList<M_DSModuleInfo> list = new java.util.ArrayList<M_DSModuleInfo>();
        for (long i=0; i<n_modules; i++)
            list.add(new M_DSModuleInfo(uctx));
        modules = list.toArray(new M_DSModuleInfo[list.size()]);
    }
    public M_DSMsgType_Body_GetModuleListReply(com.solrilor.nfast.marshall.M_DSModuleInfo[] modules0) {
        this();
        modules = modules0;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        if (lastTag != -1 && lastTag != 5)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_GetModuleListReply, tag not legal value (got " + lastTag + ")");
        int n_modules = (modules==null ? 0 : modules.length);
        mctx.stuffWord(n_modules);
        for (int i=0; i<n_modules; i++) {
            // Every element must be non-null. The count word has already been written by this
            // point, so a failure here leaves the context partly filled.
            if (modules[i]==null)
                throw new MarshallTypeError("Member " + i + " of field modules of M_DSMsgType_Body_GetModuleListReply must not be null");
            modules[i].marshall(mctx);
        }
    }
    public void printout(PrintoutContext pctx) {
        int n_modules = (modules==null ? 0 : modules.length);
        pctx.println(".n_modules= " + n_modules);
        for (int i=0; i<n_modules; i++) {
            pctx.pushIndent(".modules[" + i + "]");
            modules[i].printout(pctx);
            pctx.popIndent();
        }
    }
    // Overridden since object equality does not imply deep equality
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    public com.solrilor.nfast.marshall.M_DSModuleInfo[] modules;
}

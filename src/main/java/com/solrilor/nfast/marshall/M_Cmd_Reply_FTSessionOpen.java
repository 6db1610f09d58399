/*
 * Carries one session identifier as a reply body and moves it between an object and a marshalling
 * stream. The UnmarshallContext constructor reads the identifier, marshall writes it back in the
 * same position, and printout shows it under an ".id" heading.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTSessionOpen extends M_Cmd_Reply implements Marshallable {
    public M_FTSessionID id;
    
    public M_Cmd_Reply_FTSessionOpen() {
    }
    
    /**
     * Reads exactly one M_FTSessionID from uctx, so the stream must be positioned at the start of
     * this reply's body.
     */
    public M_Cmd_Reply_FTSessionOpen(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        this.id = new M_FTSessionID(uctx);
    }
    
    public M_Cmd_Reply_FTSessionOpen(M_FTSessionID id) {
        this();
        this.id = id;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Only -1, meaning the caller supplied no tag, or exactly 154 is accepted. Any other tag
        // raises MarshallTypeError before anything is written.
        if (__last_tag != -1 &&
	    __last_tag != 154) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FTSessionOpen, tag not legal value (got "
              + __last_tag + ")");
        }
        // A null id is not rejected here; writing it is left to M_FTSessionID.marshallNull.
        if (this.id == null) {
            M_FTSessionID.marshallNull(mctx);
        } else {
            this.id.marshall(mctx);
        }
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (this.id == null) {
            M_FTSessionID.printoutNull(pctx);
        } else {
            this.id.printout(pctx);
        }
        pctx.popIndent();
    }

    public boolean equals(Object obj) 
    {
        return MarshallContext.equals(this, obj);
    }
    
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError {

        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}

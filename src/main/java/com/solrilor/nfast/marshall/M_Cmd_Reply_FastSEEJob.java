/*
 * Wraps one byte block as a reply body: the stream constructor reads it, marshall writes it, and
 * printout shows it under ".seereply".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FastSEEJob extends M_Cmd_Reply implements Marshallable {
    public M_ByteBlock seereply;
    
    public M_Cmd_Reply_FastSEEJob() {
    }
    
    public M_Cmd_Reply_FastSEEJob(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        // Reads one M_ByteBlock from uctx; no other field follows it in this body.
        this.seereply = new M_ByteBlock(uctx);
    }
    
    public M_Cmd_Reply_FastSEEJob(M_ByteBlock seereply) {
        this();
        this.seereply = seereply;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Accepts -1 or 183; any other tag throws without writing anything.
        if (__last_tag != -1 &&
	    __last_tag != 183) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FastSEEJob, tag not legal value (got "
              + __last_tag + ")");
        }
        // A null seereply is passed to M_ByteBlock.marshallNull instead of being rejected here.
        // printout mirrors this with M_ByteBlock.printoutNull.
        if (this.seereply == null) {
            M_ByteBlock.marshallNull(mctx);
        } else {
            this.seereply.marshall(mctx);
        }
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".seereply");
        if (this.seereply == null) {
            M_ByteBlock.printoutNull(pctx);
        } else {
            this.seereply.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
     * equals, hashCode and clone all delegate to MarshallContext helpers, so this class defines no
     * field-by-field comparison of its own.
     */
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

/*
 * Holds a reply whose only content is a byte block, info, and converts it to and from the wire
 * form. Reading builds info straight from the context. Writing sends it through
 * M_ByteBlock.marshall, or through M_ByteBlock.marshallNull when it is null, so a null info does
 * not stop marshall. printout nests it under the .info label.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_DevTest extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_DevTest() {
    }

    public M_Cmd_Reply_DevTest(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.info = new M_ByteBlock(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_DevTest(M_ByteBlock info) {
            this();
        this.info = info;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 241 passes.
        if (__last_tag != -1 && __last_tag != 241)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_DevTest, tag not legal value (got "+__last_tag+")");

        if (this.info == null)
                M_ByteBlock.marshallNull(mctx);
        else
                this.info.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".info");
        if (this.info == null)
                M_ByteBlock.printoutNull(pctx);
        else
                this.info.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        // A reply of this type cannot itself be written as null, so calling this always throws
        // NullPointerException.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        // Equality, hashing and cloning all go through MarshallContext helpers rather than through
        // per-field code in this class.
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }


    // Fields of this structure:

    public M_ByteBlock info;
}

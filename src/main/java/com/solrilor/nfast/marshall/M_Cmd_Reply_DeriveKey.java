/*
 * Holds a reply carrying one key ID and converts it to and from the wire form, with a printout for
 * debugging. There is no flags word and no optional field. A null key is written through
 * M_KeyID.marshallNull instead of being rejected, and printout mirrors this with
 * M_KeyID.printoutNull.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_DeriveKey extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_DeriveKey() {
    }

    public M_Cmd_Reply_DeriveKey(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        // The whole reply body is the key ID, so nothing is read after it.
        this.key = new M_KeyID(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_DeriveKey(M_KeyID key) {
            this();
        this.key = key;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 75 passes.
        if (__last_tag != -1 && __last_tag != 75)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_DeriveKey, tag not legal value (got "+__last_tag+")");

        if (this.key == null)
                M_KeyID.marshallNull(mctx);
        else
                this.key.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".key");
        if (this.key == null)
                M_KeyID.printoutNull(pctx);
        else
                this.key.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        // This structure itself has no null encoding, so asking for one always throws
        // NullPointerException.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }


    // Fields of this structure:

    public M_KeyID key;
}

/*
 * Holds a reply with an ASCII string esn followed by a key hash kneti, and converts it to and from
 * the wire form. The reading constructor and marshall both handle esn before kneti, so the field
 * order must stay in step between them. A null esn is written by M_ASCIIString.marshallNull, while
 * a null kneti makes marshall throw MarshallTypeError. There is no flags word, so the only
 * optional case is that null handling.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_AnonymousKnetiHash extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_AnonymousKnetiHash() {
    }

    public M_Cmd_Reply_AnonymousKnetiHash(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.esn = new M_ASCIIString(uctx);
        this.kneti = new M_KeyHash(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_AnonymousKnetiHash(M_ASCIIString esn, M_KeyHash kneti) {
            this();
        this.esn = esn;
        this.kneti = kneti;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 167 passes.
        if (__last_tag != -1 && __last_tag != 167)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_AnonymousKnetiHash, tag not legal value (got "+__last_tag+")");

        if (this.esn == null)
                M_ASCIIString.marshallNull(mctx);
        else
                this.esn.marshall(mctx);
        // kneti is mandatory. This check runs after esn has already gone to mctx, so a failure may
        // leave esn's bytes written.
        if (null == this.kneti)
                throw new MarshallTypeError("Field kneti of M_Cmd_Reply_AnonymousKnetiHash must not be null");
        this.kneti.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".esn");
        if (this.esn == null)
                M_ASCIIString.printoutNull(pctx);
        else
                this.esn.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".kneti");
        this.kneti.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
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

    public M_ASCIIString esn;
    public M_KeyHash kneti;
}

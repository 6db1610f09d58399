/*
 * Reads and writes a length-prefixed record holding a key hash, a key type and two mechanism
 * numbers. The reading constructor takes the length word, decodes the fields with range checks,
 * then jumps to the end the length marks and skips padding. marshall reserves a zero length word,
 * writes the fields, back-fills the true length at the reserved position and pads to a four-byte
 * boundary. The field v is printed but never read or written on the wire.
 */
package com.solrilor.nfast.marshall;

public class M_ModKeyInfo implements Marshallable {
    

    public M_ModKeyInfo() {
    }

    public M_ModKeyInfo(final M_KeyHash hk, final long type, final long mech_i, final long mech_c) {
        this();
        this.v = 0;
        this.hk = hk;
        this.type = type;
        this.mech_i = mech_i;
        this.mech_c = mech_c;
    }

    public M_ModKeyInfo(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        final int len = (int)uctx.pullWord();
        // end marks where the record stops; the position is moved there after the known fields, so
        // any bytes the length covers beyond them are skipped.
        final int end = uctx.getPos() + len;
        hk = new M_KeyHash(uctx);
        type = uctx.pullWord();
        if(type < 0 || type >= 75)
            throw new MarshallTypeError("Field type of M_ModKeyInfo must be >= 0 and < 75");
        mech_i = uctx.pullWord();
        if(mech_i < 0 || mech_i >= 233)
            throw new MarshallTypeError("Field mech_i of M_ModKeyInfo must be >= 0 and < 233");
        mech_c = uctx.pullWord();
        if(mech_c < 0 || mech_c >= 233)
            throw new MarshallTypeError("Field mech_c of M_ModKeyInfo must be >= 0 and < 233");
        uctx.setPos(end);
        uctx.skipPad(end);
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        final int start = mctx.getPos();
        // Placeholder for the length, overwritten by pushWordAtPos once the body size is known.
        mctx.stuffWord(0);
        if(null == hk)
            throw new MarshallTypeError("Field hk of M_ModKeyInfo must not be null");
        hk.marshall(mctx);
        if(type < 0 || type >= 75)
            throw new MarshallTypeError("Field type of M_ModKeyInfo must be >= 0 and < 75");
        mctx.stuffWord(type);
        if(mech_i < 0 || mech_i >= 233)
            throw new MarshallTypeError("Field mech_i of M_ModKeyInfo must be >= 0 and < 233");
        mctx.stuffWord(mech_i);
        if(mech_c < 0 || mech_c >= 233)
            throw new MarshallTypeError("Field mech_c of M_ModKeyInfo must be >= 0 and < 233");
        mctx.stuffWord(mech_c);
        // The 4 removes the length word itself: if the fields took 22 bytes, len is 22, 22 & 3 is
        // 2, and 2 padding bytes follow.
        final int len = mctx.getPos() - start - 4;
        mctx.pushWordAtPos((int)len, start);
        if((len & 0x3) != 0)
            mctx.pad(4 - (len & 0x3));
    }

    public void printout(final PrintoutContext pctx) {
        pctx.print(".v= ");
        pctx.print(v);
        pctx.println("");

        pctx.pushIndent(".hk");
        hk.printout(pctx);
        pctx.popIndent();

        pctx.println(".type= " + M_KeyType.toString(type) + " " + type);
        pctx.println(".mech_i= " + M_Mech.toString(mech_i) + " " + mech_i);
        pctx.println(".mech_c= " + M_Mech.toString(mech_c) + " " + mech_c);
    }

    public boolean equals(final Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(final MarshallContext m)
            throws MarshallTypeError {
        throw(new NullPointerException());
    }

    public static void printoutNull(final PrintoutContext p) {
        throw(new NullPointerException());
    }

        /**
         * Not part of the encoding; the UnmarshallContext constructor leaves it at 0.
         */
        public int v;
    public M_KeyHash hk;
    public long type;
    public long mech_i;
    public long mech_c;
}

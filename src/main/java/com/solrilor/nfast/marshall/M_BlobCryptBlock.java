/*
 * Groups a word, a byte block, an ACL and 64 bytes of application data, read and written in that
 * fixed field order. The unmarshalling constructor and marshall must keep the same order, because
 * each field consumes or emits its bytes in sequence with nothing marking the boundaries.
 */
package com.solrilor.nfast.marshall;

/**
 * Structure marshallable type holding a word, a key byte block, an ACL and application data.
 */
public class M_BlobCryptBlock implements Marshallable {
    public M_Word zero;
    public M_ByteBlock key;
    public M_ACL acl;
    public M_AppData appdata;

    public M_BlobCryptBlock() {
    }

    public M_BlobCryptBlock(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        zero = new M_Word(uctx);
        key = new M_ByteBlock(uctx);
        acl = new M_ACL(uctx);
        appdata = new M_AppData(uctx);
    }

    public M_BlobCryptBlock(long zero, M_ByteBlock key, M_ACL acl, M_AppData appdata) {
        this();
        // The long is wrapped in a new M_Word, while the other three arguments are stored as
        // given.
        this.zero = new M_Word(zero);
        this.key = key;
        this.acl = acl;
        this.appdata = appdata;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // A null zero or key is handed to its type's marshallNull, whereas a null acl or appdata
        // raises MarshallTypeError after the earlier fields have already been written.
        if (zero == null) M_Word.marshallNull(mctx); else zero.marshall(mctx);
        if (key == null) M_ByteBlock.marshallNull(mctx); else key.marshall(mctx);
        if (null == acl) throw new MarshallTypeError("Field acl of M_BlobCryptBlock must not be null");
        acl.marshall(mctx);
        if (null == appdata) throw new MarshallTypeError("Field appdata of M_BlobCryptBlock must not be null");
        // M_AppData.marshall further requires its array to be non-null and exactly 64 bytes long.
        appdata.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".zero");
        if (zero == null) M_Word.printoutNull(pctx); else zero.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".key");
        if (key == null) M_ByteBlock.printoutNull(pctx); else key.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".acl");
        // Unlike zero and key, acl and appdata have no null fallback here and must be set before
        // printing.
        acl.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".appdata");
        appdata.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}

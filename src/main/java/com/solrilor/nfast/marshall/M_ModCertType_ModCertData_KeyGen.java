/*
 * Carries the KeyGen variant of certificate data: a flags word, key-generation parameters, an ACL
 * and a hash. The UnmarshallContext constructor reads them in that order and delegates each nested
 * field to its own reading constructor. marshall writes the same fields in the same order after
 * checking the enclosing tag, the flags mask and that each nested object is non-null. printout
 * decodes the one named flag and then prints each nested field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_ModCertData_KeyGen extends M_ModCertType_ModCertData implements Marshallable {
    
    /**
     * Bit 0 of flags, the only low-order bit the 0xffff0001 mask admits.
     */
    public static final int flags_Public = 1;

    public M_ModCertType_ModCertData_KeyGen() {
    }

    public M_ModCertType_ModCertData_KeyGen(final long flags, final M_KeyGenParams genparams, final M_ACL acl, final M_Hash hka) {
        this();
        this.flags = flags;
        this.genparams = genparams;
        this.acl = acl;
        this.hka = hka;
    }

    public M_ModCertType_ModCertData_KeyGen(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Allows bit 0 (Public) plus the top 16 bits: 0x00010001 passes, while 0x00000002 has a
        // bit outside the mask and fails.
        if(flags < 0 || ((flags & ~(0xffff0001L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_KeyGen contains unrecognized flags");
        genparams = new M_KeyGenParams(uctx);
        acl = new M_ACL(uctx);
        hka = new M_Hash(uctx);
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(final MarshallContext mctx, final int __last_tag)
            throws MarshallTypeError {
        // -1 means marshall was called directly; an enclosing tagged type must pass 2, the value
        // of M_ModCertType.KeyGen.
        if(__last_tag != -1 && __last_tag != 0x00000002)
            throw new MarshallTypeError("While marshaling variadic field M_ModCertType_ModCertData_KeyGen, tag not legal value (got "
                        + __last_tag + ")");
        
        if(flags < 0 || ((flags & ~(0xffff0001L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_KeyGen contains unrecognized flags");
        mctx.stuffWord(flags);
        // Each null check runs just before its own field, so the words for earlier fields are
        // already in the context when a later field is found null.
        if(null == genparams)
            throw new MarshallTypeError("Field genparams of M_ModCertType_ModCertData_KeyGen must not be null");
        genparams.marshall(mctx);
        if(null == acl)
            throw new MarshallTypeError("Field acl of M_ModCertType_ModCertData_KeyGen must not be null");
        acl.marshall(mctx);
        if(null == hka)
            throw new MarshallTypeError("Field hka of M_ModCertType_ModCertData_KeyGen must not be null");
        hka.marshall(mctx);
    }

    public void printout(final PrintoutContext pctx) {
        pctx.print(".flags= ");
        // When bit 0 is set the flag name is printed first, followed by the numeric flags value.
        if(0 != (flags & 0x00000001))
            pctx.print("Public ");
        pctx.print(flags);
        pctx.println("");

        pctx.pushIndent(".genparams");
        genparams.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".acl");
        acl.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".hka");
        hka.printout(pctx);
        pctx.popIndent();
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

        public long flags;
    public M_KeyGenParams genparams;
    public M_ACL acl;
    public M_Hash hka;
}

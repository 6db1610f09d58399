/*
 * Carries the KWARv0 variant of certificate data: a flags word followed by a key hash, read in
 * that order by the UnmarshallContext constructor and written in the same order by marshall. Flags
 * may use only bits in 0xffff0000, and both paths enforce this. The two-argument marshall lets an
 * enclosing tagged type pass its tag, so a mismatch is caught before anything is written.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_ModCertData_KWARv0 extends M_ModCertType_ModCertData implements Marshallable {
    

    public M_ModCertType_ModCertData_KWARv0() {
    }

    /**
     * Stores the arguments unchecked; invalid flags or a null hkwa only surface as
     * MarshallTypeError when marshall runs.
     */
    public M_ModCertType_ModCertData_KWARv0(final long flags, final M_KeyHash hkwa) {
        this();
        this.flags = flags;
        this.hkwa = hkwa;
    }

    public M_ModCertType_ModCertData_KWARv0(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Only the top 16 bits may be set: 0x00030000 passes, while 0x00000001 leaves a bit
        // outside the mask and is rejected.
        if(flags < 0 || ((flags & ~(0xffff0000L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_KWARv0 contains unrecognized flags");
        hkwa = new M_KeyHash(uctx);
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(final MarshallContext mctx, final int __last_tag)
            throws MarshallTypeError {
        // -1 means there is no enclosing tag; otherwise it must be 5, the value of
        // M_ModCertType.KWARv0.
        if(__last_tag != -1 && __last_tag != 0x00000005)
            throw new MarshallTypeError("While marshaling variadic field M_ModCertType_ModCertData_KWARv0, tag not legal value (got "
                        + __last_tag + ")");
        
        if(flags < 0 || ((flags & ~(0xffff0000L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_KWARv0 contains unrecognized flags");
        mctx.stuffWord(flags);
        if(null == hkwa)
            throw new MarshallTypeError("Field hkwa of M_ModCertType_ModCertData_KWARv0 must not be null");
        hkwa.marshall(mctx);
    }

    public void printout(final PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");

        pctx.pushIndent(".hkwa");
        hkwa.printout(pctx);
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
    public M_KeyHash hkwa;
}

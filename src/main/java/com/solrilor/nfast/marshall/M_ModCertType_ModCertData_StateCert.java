/*
 * Carries the StateCert variant of certificate data: a flags word followed by a module attribute
 * list, read in that order by the UnmarshallContext constructor and written in the same order by
 * marshall. Flags are limited to bits within 0xffff0000 on both paths. marshall also rejects a
 * null state list and an enclosing tag other than 4.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_ModCertData_StateCert extends M_ModCertType_ModCertData implements Marshallable {
    

    public M_ModCertType_ModCertData_StateCert() {
    }

    /**
     * Stores the arguments without checks; bad flags or a null state are reported only when
     * marshall runs.
     */
    public M_ModCertType_ModCertData_StateCert(final long flags, final M_ModuleAttribList state) {
        this();
        this.flags = flags;
        this.state = state;
    }

    public M_ModCertType_ModCertData_StateCert(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // No low-order bit is allowed: 0x00020000 passes, 0x00000004 fails, and a negative word
        // fails before the mask test.
        if(flags < 0 || ((flags & ~(0xffff0000L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_StateCert contains unrecognized flags");
        state = new M_ModuleAttribList(uctx);
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(final MarshallContext mctx, final int __last_tag)
            throws MarshallTypeError {
        // -1 marks a direct call; otherwise the tag must be 4, matching M_ModCertType.StateCert.
        if(__last_tag != -1 && __last_tag != 0x00000004)
            throw new MarshallTypeError("While marshaling variadic field M_ModCertType_ModCertData_StateCert, tag not legal value (got "
                        + __last_tag + ")");
        
        if(flags < 0 || ((flags & ~(0xffff0000L)) != 0))
            throw new MarshallTypeError("Field flags of M_ModCertType_ModCertData_StateCert contains unrecognized flags");
        mctx.stuffWord(flags);
        if(null == state)
            throw new MarshallTypeError("Field state of M_ModCertType_ModCertData_StateCert must not be null");
        state.marshall(mctx);
    }

    public void printout(final PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");

        pctx.pushIndent(".state");
        state.printout(pctx);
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
    public M_ModuleAttribList state;
}

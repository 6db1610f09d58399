/*
 * Holds a flags word followed by up to seven optional fields, where each bit from 0x01 to 0x40
 * marks one field as present. The reading constructor reads flags, rejects unknown bits, then
 * reads each present field in ascending bit order. marshall writes flags and the present fields in
 * that same order, and printout lists the names of the set bits before printing each present
 * field. The set_ methods keep a field and its bit in step and return this so calls can be
 * chained. The flags-only constructor sets bits without creating fields, so callers must fill each
 * field whose bit they set.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteModule implements Marshallable {
    /**
     * Presence mask for the fields below, and valid values lie in 0 to 0x7f.
     */
    public long flags;
    public M_ModuleAttribList ma;
    public M_NetworkAddress addr;
    public M_wrap_vec_KeyHashAndMech hks;
    public M_ImpathKXGroupSelection groups;
    public M_Word agelimit;
    public M_Word datalimit;
    public M_wrap_vec_KeyHashEx warrantroots;


    /**
     * These constants equal the literal masks tested below, but the methods use the literals, so
     * renumbering a bit means changing both.
     */
    public static final int flags_ma             = 0x00000001;
    public static final int flags_addr           = 0x00000002;
    public static final int flags_hks            = 0x00000004;
    public static final int flags_groups         = 0x00000008;
    public static final int flags_agelimit       = 0x00000010;
    public static final int flags_datalimit      = 0x00000020;
    public static final int flags_warrantroots   = 0x00000040;
    public M_RemoteModule() { }
    public M_RemoteModule(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_RemoteModule contains unrecognized flags");
        }
        // 0xffffff80 is an int literal that widens to a long with every bit from 7 upward set, so
        // 0x80 or 0x100000000 throws while 0x7f passes.
        if ((flags & 0xffffff80) != 0) {
            throw new MarshallTypeError("Field flags of M_RemoteModule contains unrecognized flags");
        }

        // Fields are read in bit order; for example, flags 0x12 reads addr and then agelimit and
        // leaves the other five null.
        if ((flags & 0x00000001) != 0) {
            ma = new M_ModuleAttribList(uctx);
        }
        if ((flags & 0x00000002) != 0) {
            addr = new M_NetworkAddress(uctx);
        }
        if ((flags & 0x00000004) != 0) {
            hks = new M_wrap_vec_KeyHashAndMech(uctx);
        }
        if ((flags & 0x00000008) != 0) {
            groups = new M_ImpathKXGroupSelection(uctx);
        }
        if ((flags & 0x00000010) != 0) {
            agelimit = new M_Word(uctx);
        }
        if ((flags & 0x00000020) != 0) {
            datalimit = new M_Word(uctx);
        }
        if ((flags & 0x00000040) != 0) {
            warrantroots = new M_wrap_vec_KeyHashEx(uctx);
        }
    }
    /**
     * Creates no field, so each bit set here needs its field assigned, directly or through a
     * setter, before marshall or printout call methods on it.
     */
    public M_RemoteModule(long flags) {
        this();
        this.flags = flags;
    }

    /**
     * Each setter follows the same pattern: a non-null value sets the field's bit and null clears
     * it, so the mask mirrors which fields are filled as long as only setters change them.
     */
    public M_RemoteModule set_ma(M_ModuleAttribList newValue) {
        ma = newValue;
        if (ma == null) { flags &= (~0x00000001); } else { flags |= 0x00000001; }
        return this;
    }
    public M_RemoteModule set_addr(M_NetworkAddress newValue) {
        addr = newValue;
        if (addr == null) { flags &= (~0x00000002); } else { flags |= 0x00000002; }
        return this;
    }
    public M_RemoteModule set_hks(M_wrap_vec_KeyHashAndMech newValue) {
        hks = newValue;
        if (hks == null) { flags &= (~0x00000004); } else { flags |= 0x00000004; }
        return this;
    }
    public M_RemoteModule set_groups(M_ImpathKXGroupSelection newValue) {
        groups = newValue;
        if (groups == null) { flags &= (~0x00000008); } else { flags |= 0x00000008; }
        return this;
    }
    public M_RemoteModule set_agelimit(M_Word newValue) {
        agelimit = newValue;
        if (agelimit == null) { flags &= (~0x00000010); } else { flags |= 0x00000010; }
        return this;
    }
    public M_RemoteModule set_datalimit(M_Word newValue) {
        datalimit = newValue;
        if (datalimit == null) { flags &= (~0x00000020); } else { flags |= 0x00000020; }
        return this;
    }
    public M_RemoteModule set_warrantroots(M_wrap_vec_KeyHashEx newValue) {
        warrantroots = newValue;
        if (warrantroots == null) { flags &= (~0x00000040); } else { flags |= 0x00000040; }
        return this;
    }

    /**
     * Validation comes before stuffWord, so an invalid mask writes nothing.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_RemoteModule contains unrecognized flags");
        }
        if ((flags & 0xffffff80) != 0) {
            throw new MarshallTypeError("Field flags of M_RemoteModule contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        // The order must match the reading constructor, and a set bit needs a non-null field
        // because there is no null handling here.
        if ((flags & 0x00000001) != 0) {
            ma.marshall(mctx);
        }
        if ((flags & 0x00000002) != 0) {
            addr.marshall(mctx);
        }
        if ((flags & 0x00000004) != 0) {
            hks.marshall(mctx);
        }
        if ((flags & 0x00000008) != 0) {
            groups.marshall(mctx);
        }
        if ((flags & 0x00000010) != 0) {
            agelimit.marshall(mctx);
        }
        if ((flags & 0x00000020) != 0) {
            datalimit.marshall(mctx);
        }
        if ((flags & 0x00000040) != 0) {
            warrantroots.marshall(mctx);
        }

    }

    public void printout(PrintoutContext pctx) {
        // Example: flags 0x12 prints .flags= addr agelimit followed by the number, then the .addr
        // and .agelimit blocks.
        pctx.print(".flags= ");
        if ((flags & 0x00000001) != 0) {
            pctx.print("ma ");
        }
        if ((flags & 0x00000002) != 0) {
            pctx.print("addr ");
        }
        if ((flags & 0x00000004) != 0) {
            pctx.print("hks ");
        }
        if ((flags & 0x00000008) != 0) {
            pctx.print("groups ");
        }
        if ((flags & 0x00000010) != 0) {
            pctx.print("agelimit ");
        }
        if ((flags & 0x00000020) != 0) {
            pctx.print("datalimit ");
        }
        if ((flags & 0x00000040) != 0) {
            pctx.print("warrantroots ");
        }
        pctx.print(flags);
        pctx.println("");
        // Prints only present fields, and each set bit needs a non-null field, as in marshall.
        if ((flags & 0x00000001) != 0) {
            pctx.pushIndent(".ma");
            ma.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000002) != 0) {
            pctx.pushIndent(".addr");
            addr.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000004) != 0) {
            pctx.pushIndent(".hks");
            hks.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000008) != 0) {
            pctx.pushIndent(".groups");
            groups.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000010) != 0) {
            pctx.pushIndent(".agelimit=");
            agelimit.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000020) != 0) {
            pctx.pushIndent(".datalimit=");
            datalimit.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 0x00000040) != 0) {
            pctx.pushIndent(".warrantroots");
            warrantroots.printout(pctx);
            pctx.popIndent();
        }
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}

/*
 * Carries the inputs of a test key exchange. Three checked words (flags, group, sessionkey) are
 * followed by four byte blocks (the local and remote nonces and names) and then the remote key
 * data. The stream constructor reads them in exactly that order and marshall writes them in the
 * same order, so both must change together. The byte blocks may be null on write, but remotekey
 * may not. printout names group and sessionkey through their enum helpers and then prints the
 * nested values.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_TestKX extends M_DeriveMech_DKParams implements Marshallable {
    public long flags;
    /**
     * Valid values are 0, 1 and 2; both reading and writing enforce this.
     */
    public long group;
    /**
     * Valid values are 0 to 4. For example, 5 fails the sessionkey >= 5 test and raises
     * MarshallTypeError.
     */
    public long sessionkey;
    public M_ByteBlock localnonce;
    public M_ByteBlock localname;
    public M_ByteBlock remotenonce;
    public M_ByteBlock remotename;
    public M_KeyData remotekey;

    public M_DeriveMech_DKParams_TestKX() {
    }

    public M_DeriveMech_DKParams_TestKX(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Flags follow the same rule as the other variants: only the upper 16 bits of a 32-bit
        // word may be set.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TestKX contains unrecognized flags");
        group = uctx.pullWord();
        if(group < 0 || group >= 3)
            throw new MarshallTypeError("Field group of M_DeriveMech_DKParams_TestKX must be >= 0 and < 3");
        sessionkey = uctx.pullWord();
        if(sessionkey < 0 || sessionkey >= 5)
            throw new MarshallTypeError("Field sessionkey of M_DeriveMech_DKParams_TestKX must be >= 0 and < 5");
        // The nested readers pull from the same uctx in turn, so each block starts where the
        // previous one ended.
        localnonce = new M_ByteBlock(uctx);
        localname = new M_ByteBlock(uctx);
        remotenonce = new M_ByteBlock(uctx);
        remotename = new M_ByteBlock(uctx);
        remotekey = new M_KeyData(uctx);
    }

    /**
     * Every object argument is stored by reference, and the ranges of group and sessionkey are not
     * checked until marshall.
     */
    public M_DeriveMech_DKParams_TestKX(long flags, long group, long sessionkey, M_ByteBlock localnonce, M_ByteBlock localname, M_ByteBlock remotenonce, M_ByteBlock remotename, M_KeyData remotekey) {
        this();
        this.flags = flags;
        this.group = group;
        this.sessionkey = sessionkey;
        this.localnonce = localnonce;
        this.localname = localname;
        this.remotenonce = remotenonce;
        this.remotename = remotename;
        this.remotekey = remotekey;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // This variant accepts tag 58, or -1 when no tag is given.
        if(-1 != __last_tag && __last_tag != 58)
            throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_TestKX, tag not legal value (got " +__last_tag + ")");
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TestKX contains unrecognized flags");
        mctx.stuffWord(flags);
        if(group < 0 || group >= 3)
            throw new MarshallTypeError("Field group of M_DeriveMech_DKParams_TestKX must be >= 0 and < 3");
        mctx.stuffWord(group);
        if(sessionkey < 0 || sessionkey >= 5)
            throw new MarshallTypeError("Field sessionkey of M_DeriveMech_DKParams_TestKX must be >= 0 and < 5");
        mctx.stuffWord(sessionkey);
        // Null nonces and names are delegated to M_ByteBlock.marshallNull rather than rejected
        // here.
        if(localnonce == null)
            M_ByteBlock.marshallNull(mctx);
        else
            localnonce.marshall(mctx);
        if(localname == null)
            M_ByteBlock.marshallNull(mctx);
        else
            localname.marshall(mctx);
        if(remotenonce == null)
            M_ByteBlock.marshallNull(mctx);
        else
            remotenonce.marshall(mctx);
        if(remotename == null)
            M_ByteBlock.marshallNull(mctx);
        else
            remotename.marshall(mctx);
        // remotekey is mandatory: a null value stops marshalling after the four byte blocks have
        // already been written into mctx.
        if(null == remotekey)
            throw new MarshallTypeError("Field remotekey of M_DeriveMech_DKParams_TestKX must not be null");
        remotekey.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        // Each line shows the symbolic name followed by the raw number.
        pctx.println(".group= " + M_TestKXGroup.toString(group) + " " + group);
        pctx.println(".sessionkey= " + M_TestKXSessionKey.toString(sessionkey) + " " + sessionkey);
        pctx.pushIndent(".localnonce");
        if(localnonce == null)
            M_ByteBlock.printoutNull(pctx);
        else
            localnonce.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".localname");
        if(localname == null)
            M_ByteBlock.printoutNull(pctx);
        else
            localname.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".remotenonce");
        if(remotenonce == null)
            M_ByteBlock.printoutNull(pctx);
        else
            remotenonce.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".remotename");
        if(remotename == null)
            M_ByteBlock.printoutNull(pctx);
        else
            remotename.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".remotekey");
        // remotekey is dereferenced without a null test, so printing needs it set.
        remotekey.printout(pctx);
        pctx.popIndent();
    }

    /**
     * Equality, hashing and cloning are handed to the MarshallContext helpers, as in the other
     * classes here.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}

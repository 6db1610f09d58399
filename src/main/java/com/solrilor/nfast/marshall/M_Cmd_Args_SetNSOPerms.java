/*
 * Holds the SetNSOPerms arguments: a module identifier, a flags word, a key hash and a permissions
 * structure. The stream constructor and marshall both process module, flags, hknso and publicperms
 * in that order and apply the same flags mask. On write, hknso and publicperms are mandatory,
 * while a null module is delegated to its type. printout decodes each named flag bit into text
 * before printing the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetNSOPerms
    extends M_Cmd_Args
    
    implements Marshallable             
{

    public M_ModuleID module;
    /**
     * Accepts the six named bits below plus bits 16 to 31, and rejects any other bit or a negative
     * value.
     */
    public long flags;                  // Word
    public M_KeyHash hknso;
    public M_NSOPerms publicperms;
 
    /**
     * The six constants cover bits 0 to 5, together 0x3f, which is exactly the low part of the
     * validation mask 0xffff003f.
     */
    public static final int flags_FIPS140Level3 = 0x0001;
    public static final int flags_AlwaysUseStrongPrimes = 0x0002;
    public static final int flags_DisablePKCS1Padding = 0x0004;
    public static final int flags_FIPSLevel3Enforcedv2 = 0x0008;
    public static final int flags_CommonCriteriaCMTSRestrictions = 0x0010;
    public static final int flags_StrictSP80056Ar3 = 0x0020;
   
    // -------------------- Constructors --------------------

    public M_Cmd_Args_SetNSOPerms ()
    {
    }

    public M_Cmd_Args_SetNSOPerms (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        flags = uctx.pullWord();
        // Example: 0x21 (FIPS140Level3 with StrictSP80056Ar3) passes, while 0x40 fails because it
        // lies outside 0xffff003f.
        if ((flags < 0) || (0 != (flags & ~0xffff003fL)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetNSOPerms contains unrecognized flags");
        this.hknso = new M_KeyHash(uctx);
        this.publicperms = new M_NSOPerms(uctx);
    }

    
    /**
     * Stores values unchecked, so flags and the two mandatory fields are validated only in
     * marshall.
     */
    public M_Cmd_Args_SetNSOPerms (M_ModuleID module, long flags, M_KeyHash hknso, M_NSOPerms publicperms)
    {
        this();
        this.module = module;
        this.flags = flags;
        this.hknso = hknso;
        this.publicperms = publicperms;
    }

    // -------------------- Marshalling/printout --------------------

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only -1 from the one-argument overload or tag 102 is accepted.
        if (__last_tag != -1 && __last_tag != 102)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetNSOPerms, tag not legal value (got "+__last_tag+")");

        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);

        // Uses the same mask as the stream constructor, so a word accepted here is also accepted
        // when read back.
        if ((flags < 0) || (0 != (flags & ~0xffff003fL)))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetNSOPerms contains unrecognized flags");
        mctx.stuffWord(flags);

        // hknso and publicperms have no null handler and must be set, otherwise MarshallTypeError
        // is thrown.
        if (null == hknso)
            throw new MarshallTypeError("Field hknso of M_Cmd_Args_SetNSOPerms must not be null");
        hknso.marshall(mctx);

        if (null == publicperms)
            throw new MarshallTypeError("Field publicperms of M_Cmd_Args_SetNSOPerms must not be null");
        publicperms.marshall(mctx);
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.print   (".flags= ");
        // Each set bit adds its name, so flags 0x3 prints FIPS140Level3 and AlwaysUseStrongPrimes
        // before the raw value; bits 16 to 31 get no name and show only in the number.
        if ((flags & flags_FIPS140Level3) != 0)
            pctx.print("FIPS140Level3 ");
        if ((flags & flags_AlwaysUseStrongPrimes) != 0)
            pctx.print("AlwaysUseStrongPrimes ");
        if ((flags & flags_DisablePKCS1Padding) != 0)
            pctx.print("DisablePKCS1Padding ");
        if ((flags & flags_FIPSLevel3Enforcedv2) != 0)
            pctx.print("FIPSLevel3Enforcedv2 ");
        if ((flags & flags_CommonCriteriaCMTSRestrictions) != 0)
            pctx.print("CommonCriteriaCMTSRestrictions ");
        if ((flags & flags_StrictSP80056Ar3) != 0)
            pctx.print("StrictSP80056Ar3 ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent (".hknso");
        // hknso and publicperms are printed without null checks, so printout needs both to be set.
        hknso.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent (".publicperms");
        publicperms.printout(pctx);
        pctx.popIndent();
    }




    // -------------------- Object overrides --------------------

    public boolean equals (Object o)
    {
	return MarshallContext.equals (this, o);
    }

    public int hashCode ()
    {
	return MarshallContext.hashCode (this);
    }

    public Object clone ()
    {
	return MarshallContext.clone (this);
    }

    // -------------------- Static Methods --------------------

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException();
    }

}

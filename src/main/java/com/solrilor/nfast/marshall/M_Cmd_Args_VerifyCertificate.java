/*
 * Carries the arguments for a certificate check (a flags word, a module identifier, a type code
 * and a warrant byte block), which are written to and read from the word stream in that order.
 * Decoding and marshall enforce the same limits on flags and type, so an object that marshalls
 * will decode again. printout names the type through M_CertificateKind.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_VerifyCertificate extends M_Cmd_Args implements Marshallable
{
    /* flags compiled as long.  only lower bound 32 bits are relevant: */
    public long flags;
    public M_ModuleID module;
    public long type;
    public M_ByteBlock warrant;

    public M_Cmd_Args_VerifyCertificate() { }
    public M_Cmd_Args_VerifyCertificate(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Only bits inside 0xffff0000 may be set: the low 16 bits must be clear and the value must
        // not be negative, so 0x00020000 passes and 0x00000001 fails.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_VerifyCertificate contains unrecognized flags");
        module = new M_ModuleID(uctx);
        type = uctx.pullWord();
        // type has exactly two legal values, 0 and 1; 2 or any negative value is rejected.
        if(type < 0 || type >= 2)
            throw new MarshallTypeError(
                "Field type of M_Cmd_Args_VerifyCertificate must be >= 0 and < 2");
        warrant = new M_ByteBlock(uctx);
    }
    public M_Cmd_Args_VerifyCertificate(long x_flags,M_ModuleID x_module,long x_type,M_ByteBlock x_warrant)
    {
	this();
        flags = x_flags;
        module = x_module;
        type = x_type;
        warrant = x_warrant;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx,int __last_tag)
	throws MarshallTypeError {
        // Accepts the tag -1 from the one-argument overload or 201, and throws for anything else
        // before writing.
        if(__last_tag != -1 && __last_tag != 201)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_VerifyCertificate, tag not legal value (got " + __last_tag + ")");
        // This validation comes before any write, so a bad flags value leaves nothing from this
        // object in the context; a bad type, by contrast, is detected only after flags and module
        // have been written.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_VerifyCertificate contains unrecognized flags");
        mctx.stuffWord(flags);
        if(null==module)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
        if(type < 0 || type >= 2)
            throw new MarshallTypeError(
                "Field type of M_Cmd_Args_VerifyCertificate must be >= 0 and < 2");
        mctx.stuffWord(type);
        if(null==warrant)
            M_ByteBlock.marshallNull(mctx);
        else
            warrant.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if(null==module)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        // The type prints as its M_CertificateKind name followed by the raw number.
        pctx.println(".type= " + M_CertificateKind.toString(type) + " " + type);
        pctx.pushIndent(".warrant");
        if(null==warrant)
            M_ByteBlock.printoutNull(pctx);
        else
            warrant.printout(pctx);
        pctx.popIndent();
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}

/*
 * Holds a flags word, an optional key ID and a required file spec, and reads or writes them in
 * that order. Flags may use only bits 16 to 31. A null kacl is encoded through
 * M_KeyID.marshallNull, while a null file makes marshall fail. Equality, hashing and cloning are
 * delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_MakeBlobFile implements Marshallable {
    public long flags;
    public M_KeyID kacl;
    public M_FileSpec file;


    public M_MakeBlobFile () { }
    public M_MakeBlobFile (UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // The mask leaves only bits 16 to 31 free, so 0x10000 passes while 0x1 or 0x100000000
        // fails.
        if (flags < 0 || (flags & 0xffffffff0000ffffL) != 0) {
            throw new MarshallTypeError("Field flags of M_MakeBlobFile contains unrecognized flags");
        }
        kacl = new M_KeyID(uctx);
        file = new M_FileSpec(uctx);
    }

    /**
     * The arguments are stored as given, with no flag or null check; those checks happen only in
     * marshall.
     */
    public M_MakeBlobFile (long flags,
			   M_KeyID kacl,
			   M_FileSpec file) {
	this();
	this.flags = flags;
	this.kacl = kacl;
	this.file = file;
    }

    public void marshall(MarshallContext mctx)
         throws MarshallTypeError
    {
        // The flags are checked again here because the public field can be changed after
        // construction.
        if (flags < 0 || (flags & 0xffffffff0000ffffL) != 0) {
            throw new MarshallTypeError("Field flags of M_MakeBlobFile contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        // A null kacl is allowed and is written through M_KeyID.marshallNull.
        if (kacl == null) { M_KeyID.marshallNull(mctx); } else { kacl.marshall(mctx); }
        // file is required, so marshall throws MarshallTypeError instead of writing a null
        // placeholder; flags and kacl have already been written by then.
        if (null == file) {
            throw new MarshallTypeError("Field file of M_MakeBlobFile must not be null");
        } else {
        file.marshall(mctx);
        }
    }
    public void printout(PrintoutContext pctx)
    {
       pctx.print(".flags= ");
       pctx.print(flags);pctx.println("");
       pctx.pushIndent(".kacl");
       if (kacl == null) { M_KeyID.printoutNull(pctx); } else { kacl.printout(pctx); }
       pctx.popIndent();
       pctx.pushIndent(".file");
       file.printout(pctx);
       pctx.popIndent();
    }
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this,obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException(); }
}

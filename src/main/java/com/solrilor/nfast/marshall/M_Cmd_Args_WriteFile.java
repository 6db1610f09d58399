/*
 * Holds the arguments of a write-file command (flags, physical token, file info and data block)
 * and marshals them to, or unmarshals them from, a word stream in that fixed order. The
 * constructor that reads from an UnmarshallContext and the marshall method must keep the same
 * field sequence. The flags check is shared by both directions.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_WriteFile extends M_Cmd_Args implements Marshallable {
    /**
     * Only bits 16 to 31 are accepted; for example 0x00020000 passes, while 0x00000004 throws
     * MarshallTypeError.
     */
    public long flags;
    public M_PhysToken token;
    public M_FileInfo file;
    public M_ByteBlock data;
    
    public M_Cmd_Args_WriteFile () {
    }
    
    /**
     * Each nested constructor pulls its own fields from the context, so the order flags, token,
     * file, data is the wire layout.
     */
    public M_Cmd_Args_WriteFile (com.solrilor.nfast.marshall.UnmarshallContext __um)
	 throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft, com.solrilor.nfast.marshall.MarshallTypeError {
	    this();
	    flags = __um.pullWord ();
	    if (flags < 0 ||
		(flags & ~0xffff0000L) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_WriteFile contains unrecognized flags");
	    token = new M_PhysToken (__um);
	    file = new M_FileInfo (__um);
	    data = new M_ByteBlock (__um);
    }

    public M_Cmd_Args_WriteFile (
	final long flags,
	final M_PhysToken token,
	final M_FileInfo file,
	final M_ByteBlock data) {
	this ();
	this.flags = flags;
	this.token = token;
	this.file = file;
	this.data = data;
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    marshall (__m, -1);
    }
    
    public void marshall (com.solrilor.nfast.marshall.MarshallContext __m, int __last_tag)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    // Tag 37 is the only legal variant tag; -1 disables the check.
	    if (__last_tag != -1 && __last_tag != 37)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("While marshaling variadic field M_Cmd_Args_WriteFile, tag not legal value (got " + __last_tag + ")");
	    if (flags < 0 ||
		(flags & ~0xffff0000L) != 0)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field flags of M_Cmd_Args_WriteFile contains unrecognized flags");
	    __m.stuffWord (flags);
	    // token and file are required here, but flags has already been written when either check
	    // throws.
	    if (null == token)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field token of M_Cmd_Args_WriteFile must not be null");
	    token.marshall (__m);
	    if (null == file)
		throw new com.solrilor.nfast.marshall.MarshallTypeError ("Field file of M_Cmd_Args_WriteFile must not be null");
	    file.marshall (__m);
	    // A null data block is passed to M_ByteBlock.marshallNull instead of being rejected here.
	    if (data == null) M_ByteBlock.marshallNull (__m);
	    else {
		data.marshall (__m);
	    }
    }
    
    /**
     * token and file are printed without a null check, so they must be set; data goes through
     * M_ByteBlock.printoutNull when null.
     */
    public void printout (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    __p.print (".flags= ");
	    __p.print (flags);
	    __p.println ("");
	    __p.pushIndent (".token");
	    token.printout (__p);
	    __p.popIndent ();
	    __p.pushIndent (".file");
	    file.printout (__p);
	    __p.popIndent ();
	    __p.pushIndent (".data");
	    if (data == null) M_ByteBlock.printoutNull (__p);
	    else {
		data.printout (__p);
	    }
	    __p.popIndent ();
    }

    public boolean equals (Object o) {
	    return com.solrilor.nfast.marshall.MarshallContext.equals (this, o);
    }

    public int hashCode () {
	    return com.solrilor.nfast.marshall.MarshallContext.hashCode (this);
    }
    
    public Object clone () {
	    return com.solrilor.nfast.marshall.MarshallContext.clone (this);
    }

    public static void marshallNull (com.solrilor.nfast.marshall.MarshallContext __m)
	 throws com.solrilor.nfast.marshall.MarshallTypeError {
	    // Always throws NullPointerException, so a null M_Cmd_Args_WriteFile cannot be marshalled
	    // through this path.
	    throw new NullPointerException ();
    }

    public static void printoutNull (com.solrilor.nfast.marshall.PrintoutContext __p) {
	    throw new NullPointerException ();
    }

}

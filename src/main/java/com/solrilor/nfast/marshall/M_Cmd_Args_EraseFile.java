/*
 * Holds a flags word, a physical token and a file record as one command's arguments, and moves
 * them between objects and the wire form. The decoding constructor pulls the flags word and checks
 * it against the mask, then builds the token and file from the same UnmarshallContext. marshall
 * writes the fields back in that same order after checking the tag, the mask and that neither
 * sub-record is null, so encoding and decoding stay in step. printout renders the three fields as
 * an indented tree. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_EraseFile
public class M_Cmd_Args_EraseFile extends M_Cmd_Args implements Marshallable {

    public long flags;
    public M_PhysToken token;
    public M_FileInfo file;

    public M_Cmd_Args_EraseFile (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	// Only bits 16 to 31 may be set: 0x00010000 passes, while 0x1, 0x100000000 or any negative
	// value raises MarshallTypeError before the token is read.
	flags = uctx.pullWord();
	// only bits inside the known flag mask may be set
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0000L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_EraseFile"
		 + " contains unrecognized flags");
	token = new M_PhysToken(uctx);
	file = new M_FileInfo(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	// -1 marks an untagged call, so the tag check in the two-argument form lets it through.
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	// A tagged caller must pass exactly 0x27; any other value except -1 fails before anything is
	// written.
	if (__lt != -1 && __lt != 0x27)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_EraseFile"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	// The check runs again because flags is public and may hold any value set through the field or
	// the value constructor.
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0000L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_EraseFile"
		 + " contains unrecognized flags");
	mctx.stuffWord ( flags );
	if (null == token)
	    throw new MarshallTypeError ("Field token of M_Cmd_Args_EraseFile"
		    +" must not be null");
	token.marshall (mctx);
	if (null == file)
	    throw new MarshallTypeError ("Field file of M_Cmd_Args_EraseFile"
		    +" must not be null");
	file.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.print (".flags= "); 
	pctx.print(flags);
	pctx.println("");
	pctx.pushIndent(".token");
	token.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".file");
	file.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_EraseFile () { }
    public M_Cmd_Args_EraseFile (long flags, M_PhysToken token, M_FileInfo file) {
	this();
	this.flags = flags;
	this.token = token;
	this.file = file;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_EraseFile

/*
 * Holds a flags word, a remote module, an optional local module and a counted list of key
 * identifiers. Bit 0 of flags decides whether local is on the wire at all, so decoding, encoding
 * and printout each test it before touching local. set_local keeps that bit and the field in step.
 * The key list is written as a word count followed by each key. A null array is sent as count 0,
 * while a null element raises MarshallTypeError after the count and any earlier keys are already
 * written.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_FTSessionOpen
public class M_Cmd_Args_FTSessionOpen extends M_Cmd_Args implements Marshallable {

    /**
     * Bit 0 of flags: when set, a local module follows remote on the wire.
     */
    static public final int flags_local = 1;

    public long flags;
    public M_RemoteModule remote;
    public M_RemoteModule local;
    public M_KeyID keys[];

    public M_Cmd_Args_FTSessionOpen (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	flags = uctx.pullWord();
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTSessionOpen"
		 + " contains unrecognized flags");
	remote = new M_RemoteModule(uctx);
	// the local module is only present when the local flag is set
	if ( ( flags & flags_local ) != 0 ) {
	    local = new M_RemoteModule(uctx);
	}
	else
	    local = null;
	long n_keys_word = uctx.pullWord();
	// Counts that would not fit an int, such as 2147483648, are rejected, so the cast below cannot
	// become negative.
	if ( n_keys_word < 0 || n_keys_word > Integer.MAX_VALUE )
	    throw new MarshallTypeError
		("Field keys of M_Cmd_Args_FTSessionOpen"
		 + " has an invalid length");
	int n_keys = (int) n_keys_word;
	// elements are collected as they are read, so the array never
	// outgrows the data actually present
	java.util.ArrayList keyList = new java.util.ArrayList();
	for (int __i=0; __i<n_keys; ++__i)
	    keyList.add(new M_KeyID(uctx));
	keys = (M_KeyID[]) keyList.toArray(new M_KeyID [keyList.size()]);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	if (__lt != -1 && __lt != 0x9a)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_FTSessionOpen"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTSessionOpen"
		 + " contains unrecognized flags");
	mctx.stuffWord ( flags );
	if (null == remote)
	    throw new MarshallTypeError ("Field remote of M_Cmd_Args_FTSessionOpen"
		    +" must not be null");
	remote.marshall (mctx);
	// local is written only when bit 0 is set, matching the decoder; when the bit is clear, any
	// value held in local is ignored.
	if ( ( flags & flags_local ) != 0 ) {
	    local.marshall(mctx);
	}
	// A null keys array goes out as count 0, so decoding it back yields an empty array rather than
	// null.
	int n_keys = keys == null ? 0 : keys.length;
	mctx.stuffWord((long) n_keys);
	for (int __i=0; __i<n_keys; ++__i)
	    if (null == keys[__i])
	    throw new MarshallTypeError ("Member " + __i + " of field keys of M_Cmd_Args_FTSessionOpen"
		    +" must not be null");
	    else
		keys[__i].marshall(mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.print (".flags= "); 
	if ((flags & 1) != 0) pctx.print("local ");
	pctx.print(flags);
	pctx.println("");
	pctx.pushIndent(".remote");
	remote.printout(pctx);
	pctx.popIndent();
	if ( ( flags & flags_local ) != 0 ) {
	    pctx.pushIndent(".local");
	    local.printout(pctx);
	    pctx.popIndent();
	}
	int n_keys = keys == null ? 0 : keys.length;
	pctx.println(".n_keys= "+n_keys);
	for (int __i=0; __i<n_keys; ++__i) {
	    pctx.pushIndent(".keys[" + __i+"]");
	    keys[__i].printout (pctx);
	    pctx.popIndent();
	}
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_FTSessionOpen () { }
    /**
     * This constructor leaves local null and keeps flags exactly as passed; set_local is the
     * member that sets local and adjusts bit 0 together.
     */
    public M_Cmd_Args_FTSessionOpen (long flags, M_RemoteModule remote, M_KeyID keys[]) {
	this();
	this.flags = flags;
	this.remote = remote;
	this.keys = keys;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
    public M_Cmd_Args_FTSessionOpen set_local (M_RemoteModule newValue) {
	local = newValue;
	// Null clears bit 0 and any other value sets it, and the method returns this for chaining:
	// flags 0x10000 becomes 0x10001 after set_local(m).
	if (null == newValue) flags &= ~1; else flags |= 1; return this;
    }
}
//! endclass M_Cmd_Args_FTSessionOpen

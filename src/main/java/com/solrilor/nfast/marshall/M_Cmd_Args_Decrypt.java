/*
 * Holds the arguments of a decrypt command: a flags word, a key, a mechanism number, the
 * ciphertext and a reply type. The unmarshalling constructor reads them in that order and
 * range-checks each word as soon as it is pulled. marshall writes them in the same order with the
 * same checks, so reordering either side breaks the round trip. printout shows mech and reply_type
 * as M_Mech and M_PlainTextType names next to their numbers.
 */
package com.solrilor.nfast.marshall;

/* M_Cmd_Args_Decrypt - Decrypt data using the given key */
public class M_Cmd_Args_Decrypt extends M_Cmd_Args implements Marshallable {
	/* Only the upper 16 bits of the word are accepted */
	public long flags;
	/* Key to use */
	public M_KeyID key;
	/* Decryption mechanism */
	public long mech;
	/* Data to decrypt */
	public M_CipherText cipher;
	/* Type of output data */
	public long reply_type;

	public M_Cmd_Args_Decrypt() {}
	public M_Cmd_Args_Decrypt(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = uctx.pullWord();
		// The mask keeps only bits 16 to 31, so for example 0x00010000 passes while 0x1 or
		// 0x100000000 fails; a negative long also fails.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_Decrypt contains unrecognized flags");
		this.key = new M_KeyID(uctx);
		this.mech = uctx.pullWord();
		// mech must lie in 0 to 232 and reply_type in 0 to 10; the same bounds are checked again
		// in marshall, so a value set through the field-wise constructor is only rejected when it
		// is written.
		if (this.mech < 0 || this.mech >= 233)
			throw new MarshallTypeError("Field mech of M_Cmd_Args_Decrypt must be >= 0 and < 233");
		this.cipher = new M_CipherText(uctx);
		this.reply_type = uctx.pullWord();
		if (this.reply_type < 0 || this.reply_type >= 11)
			throw new MarshallTypeError("Field reply_type of M_Cmd_Args_Decrypt must be >= 0 and < 11");
	}
	public M_Cmd_Args_Decrypt(long flags, M_KeyID key, long mech, M_CipherText cipher, long reply_type) {
		this();
		this.flags = flags;
		this.key = key;
		this.mech = mech;
		this.cipher = cipher;
		this.reply_type = reply_type;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		if (_lastTag != -1 && _lastTag != 16) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_Decrypt, tag not legal value (got " + _lastTag + ")");
		}
		// Each check runs just before its field is written, so a failure part way through leaves
		// the earlier fields already stuffed into mctx.
		if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_Decrypt contains unrecognized flags");
		mctx.stuffWord(this.flags);
		if (null == key) M_KeyID.marshallNull(mctx); else key.marshall(mctx);
		if (this.mech < 0 || this.mech >= 233)
			throw new MarshallTypeError("Field mech of M_Cmd_Args_Decrypt must be >= 0 and < 233");
		mctx.stuffWord(this.mech);
		// Unlike key, which goes through M_KeyID.marshallNull when null, a null cipher is rejected
		// here with a MarshallTypeError.
		if (null == cipher)
			throw new MarshallTypeError("Field cipher of M_Cmd_Args_Decrypt must not be null");
		cipher.marshall(mctx);
		if (this.reply_type < 0 || this.reply_type >= 11)
			throw new MarshallTypeError("Field reply_type of M_Cmd_Args_Decrypt must be >= 0 and < 11");
		mctx.stuffWord(this.reply_type);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		pctx.print(this.flags);
		pctx.println("");
		pctx.pushIndent(".key");
		if (null == key) M_KeyID.printoutNull(pctx); else key.printout(pctx);
		pctx.popIndent();
		pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);
		pctx.pushIndent(".cipher");
		cipher.printout(pctx);
		pctx.popIndent();
		pctx.println(".reply_type= " + M_PlainTextType.toString(this.reply_type) + " " + this.reply_type);
	}
	public boolean equals(Object o) { return MarshallContext.equals(this,o); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}

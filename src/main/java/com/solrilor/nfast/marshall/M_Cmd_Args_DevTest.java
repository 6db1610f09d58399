/*
 * Holds the arguments of a development test command: an option number, a size word and a block of
 * bytes. The reading constructor pulls them in that order and marshall writes them in the same
 * order, checking option against 0 to 1 on both sides. size and data go through their own M_Word
 * and M_ByteBlock routines.
 */
package com.solrilor.nfast.marshall;

/* M_Cmd_Args_DevTest - Development test command */
public class M_Cmd_Args_DevTest extends M_Cmd_Args implements Marshallable {
	/* Operation to perform */
	public long option;
	/* Size parameter */
	public M_Word size;
	/* Data block input */
	public M_ByteBlock data;

	public M_Cmd_Args_DevTest() {}
	public M_Cmd_Args_DevTest(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.option = uctx.pullWord();
		if (this.option < 0 || this.option >= 2)
			throw new MarshallTypeError("Field option of M_Cmd_Args_DevTest must be >= 0 and < 2");
		this.size = new M_Word(uctx);
		this.data = new M_ByteBlock(uctx);
	}
	/**
	 * Takes size as a plain long and wraps it in an M_Word, so callers never build that object
	 * themselves; option is not checked until marshall.
	 */
	public M_Cmd_Args_DevTest(long option, long size, M_ByteBlock data) {
		this();
		this.option = option;
		this.size = new M_Word(size);
		this.data = data;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		// Only tag 241 is accepted besides -1, the value the one-argument marshall passes when
		// there is no enclosing tag.
		if (_lastTag != -1 && _lastTag != 241) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_DevTest, tag not legal value (got " + _lastTag + ")");
		}
		if (this.option < 0 || this.option >= 2)
			throw new MarshallTypeError("Field option of M_Cmd_Args_DevTest must be >= 0 and < 2");
		mctx.stuffWord(this.option);
		if (null == size) M_Word.marshallNull(mctx); else size.marshall(mctx);
		if (null == data) M_ByteBlock.marshallNull(mctx); else data.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		// Prints the option both as its M_DevTestOp name and as its number.
		pctx.println(".option= " + M_DevTestOp.toString(this.option) + " " + this.option);
		pctx.pushIndent(".size");
		if (null == size) M_Word.printoutNull(pctx); else size.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".data");
		if (null == data) M_ByteBlock.printoutNull(pctx); else data.printout(pctx);
		pctx.popIndent();
	}
	public boolean equals(Object o) { return MarshallContext.equals(this,o); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}

/*
 * Pairs a stack operation code with a word operand and moves the pair through a word stream. The
 * context constructor reads op, checks it against the 20 stack operations, then reads val as an
 * M_Word. marshall writes the two in the same order, and printout labels op with its M_StackOp
 * name.
 */
package com.solrilor.nfast.marshall;

public class M_StackOpVal implements Marshallable {
	public long op;
	public M_Word val;


	public M_StackOpVal() {}

	public M_StackOpVal(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		op = uctx.pullWord();
		/* check the op field */
		if (op < 0 || op >= 20)
			throw new MarshallTypeError("Field op of M_StackOpVal must be >= 0 and < 20");
		val = new M_Word(uctx);
	}

	/**
	 * val arrives as a raw long and is wrapped in a new M_Word. op is not checked here, only when
	 * marshall runs.
	 */
	public M_StackOpVal(
		long op,
		long val
	) {
		this();
		this.op = op;
		this.val = new M_Word(val);
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		/* Check the op field */
		if (op < 0 || op >= 20)
			throw new MarshallTypeError("Field op of M_StackOpVal must be >= 0 and < 20");
		/* Marshall the op field */
		mctx.stuffWord(op);
		// A null val is not an error: its encoding goes to M_Word.marshallNull, and printout
		// likewise uses M_Word.printoutNull.
		if (null == val)
			M_Word.marshallNull(mctx);
		else
			val.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(".op= " + M_StackOp.toString(op) + " " + op);
		pctx.pushIndent(".val");
		if (null == val)
			M_Word.printoutNull(pctx);
		else
			val.printout(pctx);
		pctx.popIndent();
	}

        /** Standard marshalling overridables */
        public boolean equals(Object obj)
        {
                return MarshallContext.equals(this, obj);
        }
        public int hashCode()
        {
                return MarshallContext.hashCode(this);
        }
        public Object clone()
        {
                return MarshallContext.clone(this);
        }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}

/*
 * Pairs variable-seed DSA initial values, iv, with a DSA discrete-log group, dlg, as a variant of
 * M_KeyType_Data. iv is read and written before dlg in both the unmarshalling constructor and
 * marshall, which fixes the layout. Both fields must be non-null to marshall and are printed
 * without null checks; equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DSACommVariableSeed extends M_KeyType_Data implements Marshallable {

	public M_DSAInitValuesVarSeed iv;
	public M_DSADiscreteLogGroup dlg;

	public M_KeyType_Data_DSACommVariableSeed() {
	}

	public M_KeyType_Data_DSACommVariableSeed(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		iv = new M_DSAInitValuesVarSeed (uctx);
		dlg = new M_DSADiscreteLogGroup (uctx);
	}

	public M_KeyType_Data_DSACommVariableSeed(M_DSAInitValuesVarSeed iv, M_DSADiscreteLogGroup dlg) {
		this();
		this.iv = iv;
		this.dlg = dlg;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// Two tags, 55 and 56, share this one layout, along with -1 from the untagged overload; a
		// tag of 20 would throw.
		if (__last_tag != -1 && __last_tag != 55 && __last_tag != 56) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DSACommVariableSeed, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == iv) {
			throw new MarshallTypeError ("Field iv of M_KeyType_Data_DSACommVariableSeed must not be null");
		}
		iv.marshall(mctx);
		// A null dlg is caught only after iv has already been written to mctx.
		if (null == dlg) {
			throw new MarshallTypeError ("Field dlg of M_KeyType_Data_DSACommVariableSeed must not be null");
		}
		dlg.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".iv");
		iv.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".dlg");
		dlg.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return MarshallContext.equals(this,obj); }
	public int hashCode()
	{ return MarshallContext.hashCode(this); }
	public Object clone()
	{ return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

}

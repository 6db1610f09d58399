/*
 * Holds DSA initial values, iv, and a DSA discrete-log group, dlg, as a variant of M_KeyType_Data.
 * The unmarshalling constructor reads iv then dlg, matching the order marshall writes them, so
 * both must change together. Both fields are required for marshalling and are printed without null
 * checks; equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DSAComm extends M_KeyType_Data implements Marshallable {

	public M_DSAInitValues iv;
	public M_DSADiscreteLogGroup dlg;

	public M_KeyType_Data_DSAComm() {
	}

	public M_KeyType_Data_DSAComm(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		iv = new M_DSAInitValues (uctx);
		dlg = new M_DSADiscreteLogGroup (uctx);
	}

	public M_KeyType_Data_DSAComm(M_DSAInitValues iv, M_DSADiscreteLogGroup dlg) {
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
		// Only -1 from the untagged overload or tag 20 passes; any other tag throws before output
		// starts.
		if (__last_tag != -1 && __last_tag != 20) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DSAComm, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == iv) {
			throw new MarshallTypeError ("Field iv of M_KeyType_Data_DSAComm must not be null");
		}
		iv.marshall(mctx);
		// iv is already in mctx when this check runs, so a null dlg throws after part of the
		// object has been written.
		if (null == dlg) {
			throw new MarshallTypeError ("Field dlg of M_KeyType_Data_DSAComm must not be null");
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

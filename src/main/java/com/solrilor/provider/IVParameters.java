package com.solrilor.provider;

import java.security.AlgorithmParametersSpi;

import javax.crypto.spec.IvParameterSpec;

/** A class representing a set of parameters for an IV.<br>
 *
 */
public class IVParameters extends AlgorithmParametersSpi {
	/**
	 * Set by any of the three engineInit methods; stays null until one of them succeeds.
	 */
	private byte [] fIV;


	/** Return a byte array representing the parameters.<br>
	 *
	 * This is the "raw" method, which is just the same as the IV.
	 */
	public byte[] engineGetEncoded()
	throws java.io.IOException {
		return fIV;
	}


	/** Return an encoded version of the parameters.<br>
	 * Only "RAW" is understood by this class, and is the same as calling the
	 * method which takes no arguments.  For other encodings
	 * this returns null.
	 */
	public byte[] engineGetEncoded(String fmt)
	throws java.io.IOException {
		// A null fmt throws NullPointerException here. Any name other than "RAW", in any letter
		// case, gives null rather than an exception.
		if (fmt.equalsIgnoreCase("RAW"))
			return fIV;
		else
			return null;
	}


	/**
	 * Returns null, not an exception, when asked for any spec type other than IvParameterSpec.
	 */
	public java.security.spec.AlgorithmParameterSpec engineGetParameterSpec(Class type)
	throws java.security.spec.InvalidParameterSpecException {
		// Class.equals is an exact match, so a subclass of IvParameterSpec passed as type gets
		// null.
		if (type.equals(ivParameterSpecClass == null ? (ivParameterSpecClass = classLiteral("javax.crypto.spec.IvParameterSpec")) : ivParameterSpecClass))
			return new IvParameterSpec(fIV);
		else
			return null;
	}


	/** Initialise the object from an {@link javax.crypto.spec.IvParameterSpec}.
	 * Only that exact class is accepted.
	 */
	public void engineInit(java.security.spec.AlgorithmParameterSpec spec)
	throws java.security.spec.InvalidParameterSpecException {
		// Exact class comparison: a subclass of IvParameterSpec is rejected, even though the cast
		// below would accept it.
		if (spec.getClass().equals(ivParameterSpecClass == null ? (ivParameterSpecClass = classLiteral("javax.crypto.spec.IvParameterSpec")) : ivParameterSpecClass))
			fIV = ((IvParameterSpec)spec).getIV();
		else
			throw new java.security.spec.InvalidParameterSpecException("Only IvParameterSpec parameters are supported");
	}


	/** Initialise the parameter object from a byte array.<br>
	 * This is equivalent to calling engineInit(byte[], "RAW").
	 *
	 * @param parms The parameters in "raw" format - that is just the byte array
	 *              from the IV.
	 */
	public void engineInit(byte[] parms)
	throws java.io.IOException {
		// The caller's array is copied, so later changes to parms do not alter the stored IV. An
		// empty array gives a zero-length IV.
		fIV = new byte[parms.length];
		System.arraycopy(parms, 0, fIV, 0, parms.length);
	}


	/** Initialise the parameter object from the format given in the string.<br>
	 * Only the string "RAW" is understood which is the same as the less complicated
	 * previous method.<br>
	 *
	 * @param parms The parameters in "raw" format - that is just the byte array
	 *              from the IV.
	 * @param fmt   This string specifies the encoding format of the parameters
	 *              in the byte array.  Only "RAW" is understood.
	 */
	public void engineInit(byte[] parms, String fmt)
	throws java.io.IOException {
		if (fmt.equalsIgnoreCase("RAW")) {
			fIV = new byte[parms.length];
			System.arraycopy(parms, 0, fIV, 0, parms.length);
		} else
			throw new java.io.IOException("Only RAW format parameters are supported");
	}


	/** Return a printable string representation of a Parameter object.<br>
	 */
	public String engineToString() {
		// Before any engineInit call, prints "null" instead of a bracketed list.
		if (fIV == null)
			return "null";
		String result = "RAW: [";
		for (int i=0; i<fIV.length; i++) {
			// Bytes print as signed decimals. For example, an IV of {0x01, 0xFF} prints as "RAW:
			// [1, -1]".
			result = result+fIV[i];
			if (i != fIV.length-1) result = result+", ";
		}
		return result+"]";
	}


	/** Cached class object for IvParameterSpec, resolved on first use. */
	static Class ivParameterSpecClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, keeping it as the
	 * cause, so the static lookups above need no throws clause.
	 */
	static Class classLiteral(String name) {
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
}

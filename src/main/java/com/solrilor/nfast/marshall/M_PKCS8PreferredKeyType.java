package com.solrilor.nfast.marshall;

/**
 * The key type preferred for a key decrypted from PKCS #8, carried as a plain M_KeyType word; all
 * behaviour comes from M_KeyType.
 */
public class M_PKCS8PreferredKeyType
extends M_KeyType implements Marshallable {


	public M_PKCS8PreferredKeyType() {
		super();
	}

	public M_PKCS8PreferredKeyType(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError{
		super(uctx);
	}

	public M_PKCS8PreferredKeyType(long x) throws MarshallTypeError {
		super(x);
	}
        /**
         * Static methods are hidden rather than overridden, so these forward explicitly to keep
         * null handling identical to M_KeyType.
         */
        public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_KeyType.marshallNull(m); }
        public static void printoutNull(PrintoutContext p) { M_KeyType.printoutNull(p); }
}

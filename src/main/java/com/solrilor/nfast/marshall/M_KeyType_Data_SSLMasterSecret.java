/*
 * Wraps one M_SSLMasterSecret as a key-data variant, read from an UnmarshallContext, written to a
 * MarshallContext and printed under the label .secret. The field is required: the field-setting
 * constructor accepts null, but marshall throws MarshallTypeError on a null secret.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_SSLMasterSecret extends M_KeyType_Data implements Marshallable {
	public M_KeyType_Data_SSLMasterSecret() {
	}

	public M_KeyType_Data_SSLMasterSecret(UnmarshallContext context)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.secret = new M_SSLMasterSecret(context);
	}

	public M_KeyType_Data_SSLMasterSecret(M_SSLMasterSecret secret){
		this();
		this.secret = secret;
	}

	public M_SSLMasterSecret secret;

	public void marshall(MarshallContext context) throws MarshallTypeError {
		marshall(context, -1);
	}

	/**
	 * Only tag -1, from the one-argument overload, or 38 is legal. The tag is checked before the
	 * null check, so a wrong tag is reported even when secret is also null.
	 */
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		switch (type) {
			case -1:
			case 38:
				/* legal */
				break;
			default:
				throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_SSLMasterSecret, tag not legal value (got " + type + ")");
		}
		if (null == secret) {
			throw new MarshallTypeError("Field secret of M_KeyType_Data_SSLMasterSecret must not be null");
		}
		secret.marshall(context);
	}

	public static void marshallNull(MarshallContext context) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext context) {
		context.pushIndent(".secret");
		secret.printout(context);
		context.popIndent();
	}

	public static void printoutNull(PrintoutContext context) {
		throw new NullPointerException();
	}

	public boolean equals(Object o)
		{ return MarshallContext.equals(this,o); }

	public int hashCode()
		{ return MarshallContext.hashCode(this); }

	public Object clone()
		{ return MarshallContext.clone(this); }

}

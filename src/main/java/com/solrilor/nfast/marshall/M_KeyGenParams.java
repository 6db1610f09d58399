/*
 * Holds a key-generation request as a numeric key-type tag plus a parameter object whose class
 * depends on that tag, and converts it to and from a word stream and an indented printout. The
 * unmarshalling constructor reads the tag word, range-checks it, and then lets the chosen
 * parameter class read the rest of the data. marshall writes the tag word and then hands the
 * stream and tag to params. Several tags share one parameter class, and a fixed group of tags
 * carries no parameters, so params must be null for that group and non-null for every other tag.
 */
package com.solrilor.nfast.marshall;

public class M_KeyGenParams implements Marshallable {
	public long type;
	public M_KeyType_GenParams params;

	public M_KeyGenParams() {}

	public M_KeyGenParams(UnmarshallContext um)
	throws UnmarshallNoDataLeft, MarshallTypeError {
		type = um.pullWord();
		// The range check and the switch's default both have to pass: a word such as 80 fails
		// here, while an in-range value that matches no case fails in the default branch.
		if(type < 0 || type >= 75)
			throw new MarshallTypeError
				("Field type of M_KeyGenParams must be >= 0 and < 75");
		// The cast to int cannot truncate because the check above limits type to 0..74.
		switch( (int)type ) {
		case M_KeyType.DHPrivate:
			params = new M_KeyType_GenParams_DHPrivate(um);
			break;
		case M_KeyType.RSAPrivate:
			params = new M_KeyType_GenParams_RSAPrivate(um);
			break;
		case M_KeyType.Wrapped:
			params = new M_KeyType_GenParams_Wrapped(um);
			break;
		case M_KeyType.DSAPrivate:
			params = new M_KeyType_GenParams_DSAPrivate(um);
			break;
		case M_KeyType.DSAComm:
			params = new M_KeyType_GenParams_DSAComm(um);
			break;
		case M_KeyType.Random:
			params = new M_KeyType_GenParams_Random(um);
			break;
		case M_KeyType.KCDSAPrivate:
			params = new M_KeyType_GenParams_KCDSAPrivate(um);
			break;
		case M_KeyType.KCDSAComm:
			params = new M_KeyType_GenParams_KCDSAComm(um);
			break;
		case M_KeyType.ECPrivate:
			params = new M_KeyType_GenParams_ECPrivate(um);
			break;
		case M_KeyType.DSACommVariableSeed:
			params = new M_KeyType_GenParams_DSACommVariableSeed(um);
			break;
		// These symmetric-cipher and HMAC tags read their parameters with the same class as
		// Random, and printout labels them ".random" to match.
		case M_KeyType.HMACMD5:
		case M_KeyType.HMACSHA1:
		case M_KeyType.HMACRIPEMD160:
		case M_KeyType.CAST:
		case M_KeyType.CAST256:
		case M_KeyType.Blowfish:
		case M_KeyType.Rijndael:
		case M_KeyType.Twofish:
		case M_KeyType.ArcFour:
		case M_KeyType.Serpent:
		case M_KeyType.HMACSHA256:
		case M_KeyType.HMACSHA384:
		case M_KeyType.HMACSHA512:
		case M_KeyType.HMACTiger:
		case M_KeyType.HMACSHA224:
		case M_KeyType.ARIA:
		case M_KeyType.Camellia:
			params = new M_KeyType_GenParams_Random(um);
			break;
		// The three elliptic-curve tags share the ECPrivate parameter class and its ".ecprivate"
		// printout label.
		case M_KeyType.ECDHPrivate:
		case M_KeyType.ECDHLaxPrivate:
		case M_KeyType.ECDSAPrivate:
			params = new M_KeyType_GenParams_ECPrivate(um);
			break;
		case M_KeyType.DHExPrivate:
			params = new M_KeyType_GenParams_DHExPrivate(um);
			break;
		// These tags read no further data and leave params null, which is the same set that
		// marshall requires to be null.
		case M_KeyType.DES:
		case M_KeyType.DES2:
		case M_KeyType.DES3:
		case M_KeyType.SSLMasterSecret:
		case M_KeyType.SEED:
		case M_KeyType.X25519Private:
		case M_KeyType.Ed25519Private:
			break;
		default:
			throw new MarshallTypeError("Unrecognised tag "+type
						    +" while unmarshaling variadic type");
		}
	}

	/**
	 * No validation happens here; the tag range and the null pairing of params are checked only
	 * when marshall runs.
	 */
	public M_KeyGenParams(long _type, M_KeyType_GenParams _params) {
		this();
		type = _type;
		params = _params;
	}

	/**
	 * There is no encoding for an absent value, so this always throws.
	 */
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void marshall(MarshallContext m) throws MarshallTypeError {
		// Both fields are public and may have been set directly, so the range is checked again
		// before anything is written.
		if(type < 0 || type >= 75)
			throw new MarshallTypeError
				("Field type of M_KeyGenParams must be >= 0 and < 75");
		m.stuffWord(type);
		// This list must stay identical to the parameterless case group in the unmarshalling
		// constructor, or a marshalled value would not read back.
		if( (type == M_KeyType.SSLMasterSecret) ||
		    (type == M_KeyType.SEED) ||
		    (type == M_KeyType.DES) ||
		    (type == M_KeyType.DES2) ||
		    (type == M_KeyType.DES3) ||
		    (type == M_KeyType.X25519Private) ||
		    (type == M_KeyType.Ed25519Private) ) {
			if(params != null)
				throw new MarshallTypeError
					("Field params was expected to be"
					 +" null for the variadic type tag "
					 +type);
		} else {
			if(null == params)
				throw new MarshallTypeError
					("Field params of M_KeyGenParams must"
					 +" not be null for the"
					 +" variadic type tag "+type);
			// params receives the tag as well as the stream, since one parameter class serves
			// several tags.
			params.marshall(m, (int)type);
		}
	}

	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

	/**
	 * The tag is printed as its name and number, and params is nested under ".params" with a
	 * sub-label chosen by the same grouping of tags that the unmarshalling constructor uses.
	 */
	public void printout(PrintoutContext p) {
		p.println(".type= "+M_KeyType.toString(type)+" "+type);
		p.pushIndent(".params");
		switch( (int)type ) {
		case M_KeyType.Wrapped:
			p.pushIndent(".wrapped");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DHPrivate:
			p.pushIndent(".dhprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.RSAPrivate:
			p.pushIndent(".rsaprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DSAPrivate:
			p.pushIndent(".dsaprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DSAComm:
			p.pushIndent(".dsacomm");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.Random:
			p.pushIndent(".random");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.KCDSAPrivate:
			p.pushIndent(".kcdsaprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.KCDSAComm:
			p.pushIndent(".kcdsacomm");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.ECPrivate:
			p.pushIndent(".ecprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DSACommVariableSeed:
			p.pushIndent(".dsacommvariableseed");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.HMACMD5:
		case M_KeyType.HMACSHA1:
		case M_KeyType.HMACRIPEMD160:
		case M_KeyType.CAST:
		case M_KeyType.CAST256:
		case M_KeyType.Blowfish:
		case M_KeyType.Rijndael:
		case M_KeyType.Twofish:
		case M_KeyType.ArcFour:
		case M_KeyType.Serpent:
		case M_KeyType.HMACSHA256:
		case M_KeyType.HMACSHA384:
		case M_KeyType.HMACSHA512:
		case M_KeyType.HMACTiger:
		case M_KeyType.HMACSHA224:
		case M_KeyType.ARIA:
		case M_KeyType.Camellia:
			p.pushIndent(".random");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.ECDHPrivate:
		case M_KeyType.ECDHLaxPrivate:
		case M_KeyType.ECDSAPrivate:
			p.pushIndent(".ecprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DHExPrivate:
			p.pushIndent(".dhexprivate");
			params.printout(p);
			p.popIndent();
			break;
		case M_KeyType.DES:
		case M_KeyType.DES2:
		case M_KeyType.DES3:
		case M_KeyType.SSLMasterSecret:
		case M_KeyType.SEED:
		case M_KeyType.X25519Private:
		case M_KeyType.Ed25519Private:
			// Parameterless tags print " empty" inside the ".params" indent and never touch
			// params, so a null params is fine for them.
			p.println(" empty");
			break;
		// An unrecognised tag prints nothing under ".params", and the pop below still balances the
		// push made before the switch.
		default:
			break;
		}
		// This pop closes the ".params" indent, so every branch above must leave the indent depth
		// as it found it.
		p.popIndent();
	}
	/* Identity behaviours */

	public boolean equals(Object that) { return MarshallContext.equals(this,that); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
}

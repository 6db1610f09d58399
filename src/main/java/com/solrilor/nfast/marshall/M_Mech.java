/*
 * Holds one integer code, limited to 0 through 232, as a value that can be written to and read
 * from the marshalling contexts and printed by name. Each constructor that takes a number runs
 * check before storing it, whether the number comes from a caller or from
 * UnmarshallContext.pullWord. An instance built that way therefore holds an in-range code, and
 * marshall writes the stored int back out with stuffWord. The static constants name 173 of the 233
 * accepted codes. The static toString and toInt map between a code and its constant's identifier
 * in both directions, returning ??? and -1 on a miss. Equality, hashing and cloning are passed to
 * static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * Each instance carries a single code in value. Only this class's constructors assign it, so after
 * construction nothing in the class changes it. The constants and the two static lookups can be
 * used without creating an instance.
 */
public class M_Mech implements Marshallable {
	/**
	 * Validates before the narrowing cast. check rejects anything outside 0..232, so the (int)
	 * cast only ever sees values that fit and cannot wrap. For example, new M_Mech(0x2c) stores
	 * 44, while new M_Mech(233) or new M_Mech(-1) throws MarshallTypeError and produces no
	 * instance.
	 */
	public M_Mech(long val) throws MarshallTypeError { check(val); value=(int)val; }
	/**
	 * Leaves value at Java's default of 0, which is the code of Any. No check runs here, but 0
	 * would pass check anyway, so this instance still holds an accepted code.
	 */
	public M_Mech() { }
	/**
	 * Takes one word from the context and applies the same check as the long constructor before
	 * storing it. pullWord may throw UnmarshallNoDataLeft when there is nothing left to read. A
	 * word that is read but lies outside 0..232, such as 240, raises MarshallTypeError instead, so
	 * bad input fails here rather than yielding an instance.
	 */
	public M_Mech(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { long val=uctx.pullWord(); check(val); value=(int)val; }
	/**
	 * Writes the stored int as one word and does not call check again, relying on a constructor
	 * having validated value. An instance from the no-arg constructor writes 0. Reading the word
	 * back through the UnmarshallContext constructor does run check, so a value outside 0..232
	 * placed directly in the package-visible field would be written here but rejected on the way
	 * back.
	 */
	public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }
	/**
	 * Prints the constant name for the stored code through the static toString; for example, a
	 * value of 0x2c prints SHA1Hash. A code inside the accepted range that has no constant, such
	 * as 3, prints as ???, so the printed text alone does not show the number.
	 */
	public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
	/**
	 * Accepts exactly 0 through 232 inclusive. The bound 233 equals LIMIT (0xe9), but it is
	 * written as a literal in both the test and the message, so changing LIMIT alone would not
	 * move this bound. Of the 233 accepted codes, 60 have no named constant, and check does not
	 * reject them.
	 */
	private static void check(long val) throws MarshallTypeError {
		if (val>=0 && val<233) return;
		// Building the message by string concatenation gives M_Mech must be >= 0 and < 233.
		// Throwing here stops any constructor that called check before it assigns value.
		throw new MarshallTypeError("M_Mech must be >= 0 and < "+233);
	}
	/**
	 * Package-private and without an initializer, so it starts at 0. Each constructor in this
	 * class either leaves it at 0 or assigns it only after check has passed.
	 */
	int value;
	/**
	 * Any has code 0, the same value a no-arg instance holds. The constants below are listed in
	 * increasing order but are not contiguous. Each is a compile-time constant, which lets
	 * toString use it as a case label.
	 */
	static public final int		Any                                                   =0x0;
	static public final int		DESmCBCi64pPKCS5                                      =0x1;
	static public final int		RSApPKCS1                                             =0x2;
	/**
	 * Codes 3 to 6, between RSApPKCS1 and this one, have no constant. check still admits them,
	 * toString returns ??? for them, and toInt never returns them.
	 */
	static public final int		DESmECBpPKCS5                                         =0x7;
	/**
	 * Codes 8 and 9 are unnamed. DSA is 10 and the next constant is 11.
	 */
	static public final int		DSA                                                   =0xa;
	static public final int		ArcFourpNONE                                          =0xb;
	/**
	 * Codes 12 to 16 (0xc to 0x10) are unnamed, so this constant is 17.
	 */
	static public final int		DESmCBCMACi64pPKCS5                                   =0x11;
	static public final int		CASTmCBCi64pPKCS5                                     =0x13;
	static public final int		CASTmECBpPKCS5                                        =0x14;
	static public final int		CASTmCBCMACi64pPKCS5                                  =0x15;
	static public final int		DESmECBpNONE                                          =0x16;
	static public final int		DESmCBCpNONE                                          =0x18;
	/**
	 * Codes 0x17 and 0x19 (23 and 25) are skipped on either side of DESmCBCpNONE. This constant is
	 * 26.
	 */
	static public final int		DHKeyExchange                                         =0x1a;
	static public final int		ElGamal                                               =0x1b;
	static public final int		CASTmECBpNONE                                         =0x1d;
	/**
	 * Codes 0x1c, 0x1e and 0x1f (28, 30 and 31) are unnamed, and this constant is 32.
	 */
	static public final int		CASTmCBCpNONE                                         =0x20;
	static public final int		Generic64                                             =0x22;
	static public final int		Generic64MAC                                          =0x23;
	/**
	 * Codes 0x21 and 0x24 (33 and 36) are unnamed. Both still pass check and print as ???.
	 */
	static public final int		DES3mCBCi64pPKCS5                                     =0x25;
	static public final int		DES3mECBpPKCS5                                        =0x26;
	static public final int		DES3mCBCMACi64pPKCS5                                  =0x27;
	static public final int		DES3mECBpNONE                                         =0x28;
	static public final int		DES3mCBCpNONE                                         =0x29;
	/**
	 * Codes 0x2a and 0x2b (42 and 43) are unnamed, so SHA1Hash is 44.
	 */
	static public final int		SHA1Hash                                              =0x2c;
	static public final int		MD5Hash                                               =0x2d;
	/**
	 * Codes 0x2e to 0x33 (46 to 51) are unnamed, the longest gap so far at six codes. This
	 * constant is 52.
	 */
	static public final int		RIPEMD160Hash                                         =0x34;
	static public final int		HMACMD5                                               =0x36;
	static public final int		HMACSHA1                                              =0x37;
	static public final int		HMACRIPEMD160                                         =0x38;
	/**
	 * Codes 0x35 and 0x39 (53 and 57) are unnamed. This constant is 58.
	 */
	static public final int		RSAhMD5pPKCS1                                         =0x3a;
	static public final int		RSAhSHA1pPKCS1                                        =0x3b;
	static public final int		RSAhRIPEMD160pPKCS1                                   =0x3c;
	static public final int		RSApPKCS1OAEP                                         =0x3d;
	static public final int		Generic128                                            =0x3e;
	static public final int		Generic128MAC                                         =0x3f;
	static public final int		Generic192                                            =0x40;
	/**
	 * Code 0x41 (65) is unnamed, and so is 0x43 (67) just after this constant.
	 */
	static public final int		Generic256                                            =0x42;
	/**
	 * From 0x44 through 0x67 the constants form one unbroken run of 36 codes, 68 to 103 in
	 * decimal.
	 */
	static public final int		SerpentmCBCi128pPKCS5                                 =0x44;
	static public final int		SerpentmECBpPKCS5                                     =0x45;
	static public final int		SerpentmCBCpNONE                                      =0x46;
	static public final int		SerpentmECBpNONE                                      =0x47;
	static public final int		SerpentmCBCMACi128pPKCS5                              =0x48;
	static public final int		RijndaelmCBCi128pPKCS5                                =0x49;
	static public final int		RijndaelmECBpPKCS5                                    =0x4a;
	static public final int		RijndaelmCBCpNONE                                     =0x4b;
	static public final int		RijndaelmECBpNONE                                     =0x4c;
	static public final int		RijndaelmCBCMACi128pPKCS5                             =0x4d;
	static public final int		TwofishmCBCi128pPKCS5                                 =0x4e;
	static public final int		TwofishmECBpPKCS5                                     =0x4f;
	static public final int		TwofishmCBCpNONE                                      =0x50;
	static public final int		TwofishmECBpNONE                                      =0x51;
	static public final int		TwofishmCBCMACi128pPKCS5                              =0x52;
	static public final int		CAST256mCBCi128pPKCS5                                 =0x53;
	static public final int		CAST256mECBpPKCS5                                     =0x54;
	static public final int		CAST256mCBCpNONE                                      =0x55;
	static public final int		CAST256mECBpNONE                                      =0x56;
	static public final int		CAST256mCBCMACi128pPKCS5                              =0x57;
	static public final int		BlowfishmCBCi64pPKCS5                                 =0x58;
	static public final int		BlowfishmECBpPKCS5                                    =0x59;
	static public final int		BlowfishmCBCpNONE                                     =0x5a;
	static public final int		BlowfishmECBpNONE                                     =0x5b;
	static public final int		BlowfishmCBCMACi64pPKCS5                              =0x5c;
	static public final int		SHA256Hash                                            =0x5d;
	static public final int		SHA384Hash                                            =0x5e;
	static public final int		SHA512Hash                                            =0x5f;
	static public final int		TigerHash                                             =0x60;
	static public final int		HMACSHA256                                            =0x61;
	static public final int		HMACSHA384                                            =0x62;
	static public final int		HMACSHA512                                            =0x63;
	static public final int		HMACTiger                                             =0x64;
	static public final int		Imech                                                 =0x65;
	static public final int		DES3wSHA1                                             =0x66;
	static public final int		DES3wCRC32                                            =0x67;
	/**
	 * Codes 0x68 to 0x6c (104 to 108) are unnamed. Then 0x6d through 0x7d form another unbroken
	 * run of 17.
	 */
	static public final int		HAS160Hash                                            =0x6d;
	static public final int		KCDSAHAS160                                           =0x6e;
	static public final int		KCDSASHA1                                             =0x6f;
	static public final int		KCDSARIPEMD160                                        =0x70;
	static public final int		DES2mCBCi64pPKCS5                                     =0x71;
	static public final int		DES2mCBCpNONE                                         =0x72;
	static public final int		DES2mECBpPKCS5                                        =0x73;
	static public final int		DES2mCBCMACi64pPKCS5                                  =0x74;
	static public final int		DES2mECBpNONE                                         =0x75;
	static public final int		RSApPKCS1pPKCS11                                      =0x76;
	static public final int		SEEDmECBpNONE                                         =0x77;
	static public final int		SEEDmECBpPKCS5                                        =0x78;
	static public final int		SEEDmCBCpNONE                                         =0x79;
	static public final int		SEEDmCBCi128pPKCS5                                    =0x7a;
	static public final int		SEEDmCBCMACi128pPKCS5                                 =0x7b;
	static public final int		DLIESe3DEShSHA1                                       =0x7c;
	static public final int		DLIESeAEShSHA1                                        =0x7d;
	/**
	 * Codes 0x7e to 0x81 (126 to 129) are unnamed, so this constant is 130.
	 */
	static public final int		DESmCBCMACi0pPKCS5                                    =0x82;
	static public final int		CASTmCBCMACi0pPKCS5                                   =0x83;
	static public final int		DES3mCBCMACi0pPKCS5                                   =0x84;
	/**
	 * Code 0x85 (133) is unnamed. From here 0x86 through 0xb5 run without a break for 48 codes.
	 */
	static public final int		BlowfishmCBCMACi0pPKCS5                               =0x86;
	static public final int		DES2mCBCMACi0pPKCS5                                   =0x87;
	static public final int		SerpentmCBCMACi0pPKCS5                                =0x88;
	static public final int		RijndaelmCBCMACi0pPKCS5                               =0x89;
	static public final int		TwofishmCBCMACi0pPKCS5                                =0x8a;
	static public final int		CAST256mCBCMACi0pPKCS5                                =0x8b;
	static public final int		SEEDmCBCMACi0pPKCS5                                   =0x8c;
	static public final int		BlobCryptv2kHasheRijndaelCBC0hSHA1mSHA1HMAC           =0x8d;
	static public final int		BlobCryptv2kRSAeRijndaelCBC0hSHA1mSHA1HMAC            =0x8e;
	static public final int		BlobCryptv2kDHeRijndaelCBC0hSHA1mSHA1HMAC             =0x8f;
	/**
	 * BlobCrypt is 0x90, 144, and sits inside the run. Other names begin with the same letters,
	 * but the lookups below compare whole strings, so the shared start has no effect on them.
	 */
	static public final int		BlobCrypt                                             =0x90;
	static public final int		BlobCryptv2kHasheDES3CBC0hSHA1mSHA1HMAC               =0x91;
	static public final int		BlobCryptv2kRSAeDES3CBC0hSHA1mSHA1HMAC                =0x92;
	static public final int		BlobCryptv2kDHeDES3CBC0hSHA1mSHA1HMAC                 =0x93;
	static public final int		BlobCryptv2kHasheRijndaelCBC0hSHA256mSHA256HMAC       =0x94;
	static public final int		BlobCryptv2kRSAeRijndaelCBC0hSHA256mSHA256HMAC        =0x95;
	static public final int		BlobCryptv2kDHeRijndaelCBC0hSHA256mSHA256HMAC         =0x96;
	static public final int		BlobCryptv2kHasheRijndaelCBC0hSHA512mSHA512HMAC       =0x97;
	static public final int		BlobCryptv2kRSAeRijndaelCBC0hSHA512mSHA512HMAC        =0x98;
	static public final int		BlobCryptv2kDHeRijndaelCBC0hSHA512mSHA512HMAC         =0x99;
	static public final int		ECDSA                                                 =0x9a;
	static public final int		ECDHKeyExchange                                        =0x9b;
	static public final int		DESmCBCMACi0pNONE                                     =0x9c;
	static public final int		DES2mCBCMACi0pNONE                                    =0x9d;
	static public final int		DES3mCBCMACi0pNONE                                    =0x9e;
	static public final int		RijndaelmCBCMACi0pNONE                                =0x9f;
	static public final int		RSAhSHA1pPSS                                          =0xa0;
	static public final int		RSAhSHA256pPSS                                        =0xa1;
	static public final int		RSAhSHA384pPSS                                        =0xa2;
	static public final int		RSAhSHA512pPSS                                        =0xa3;
	static public final int		RSAhSHA256pPKCS1                                      =0xa4;
	static public final int		RSAhSHA384pPKCS1                                      =0xa5;
	static public final int		RSAhSHA512pPKCS1                                      =0xa6;
	static public final int		SHA224Hash                                            =0xa7;
	static public final int		HMACSHA224                                            =0xa8;
	static public final int		DSAhSHA224                                            =0xa9;
	static public final int		DSAhSHA256                                            =0xaa;
	static public final int		DSAhSHA384                                            =0xab;
	static public final int		DSAhSHA512                                            =0xac;
	static public final int		RSAhSHA224pPSS                                        =0xad;
	static public final int		RSAhSHA224pPKCS1                                      =0xae;
	static public final int		ARIAmCBCpNONE                                         =0xaf;
	static public final int		ARIAmECBpNONE                                         =0xb0;
	static public final int		RijndaelmCMAC                                         =0xb1;
	static public final int		GenericGCM128                                         =0xb2;
	static public final int		RijndaelmGCM                                          =0xb3;
	static public final int		KCDSASHA224                                           =0xb4;
	static public final int		KCDSASHA256                                           =0xb5;
	/**
	 * Codes 0xb6 and 0xb7 (182 and 183) are unnamed. Then 0xb8 through 0xc1 run for ten codes.
	 */
	static public final int		ECDSAhSHA224                                          =0xb8;
	static public final int		ECDSAhSHA256                                          =0xb9;
	static public final int		ECDSAhSHA384                                          =0xba;
	static public final int		ECDSAhSHA512                                          =0xbb;
	static public final int		CamelliamCBCpNONE                                     =0xbc;
	static public final int		CamelliamECBpNONE                                     =0xbd;
	static public final int		ECDHLaxKeyExchange                                    =0xbe;
	static public final int		RSAhRIPEMD160pPSS                                     =0xbf;
	static public final int		ECDSAhRIPEMD160                                       =0xc0;
	static public final int		DSAhRIPEMD160                                         =0xc1;
	/**
	 * Code 0xc2 (194) is unnamed, so this constant is 195.
	 */
	static public final int		RSApPKCS1OAEPhSHA224                                  =0xc3;
	static public final int		RSApPKCS1OAEPhSHA256                                  =0xc4;
	static public final int		RSApPKCS1OAEPhSHA384                                  =0xc5;
	static public final int		RSApPKCS1OAEPhSHA512                                  =0xc6;
	/**
	 * Codes 0xc7 to 0xca (199 to 202) are unnamed, so this constant is 203.
	 */
	static public final int		SEEDmCBCMACi0pNONE                                    =0xcb;
	static public final int		ECDSAhSHA256kGBCS                                     =0xcc;
	static public final int		SHA3b224Hash                                          =0xcd;
	static public final int		SHA3b256Hash                                          =0xce;
	static public final int		SHA3b384Hash                                          =0xcf;
	static public final int		SHA3b512Hash                                          =0xd0;
	/**
	 * Codes 0xd1 to 0xd8 (209 to 216) are unnamed, the widest gap at eight codes. This constant is
	 * 217.
	 */
	static public final int		Ed25519ph                                             =0xd9;
	static public final int		X25519KeyExchange                                     =0xda;
	static public final int		Ed25519                                               =0xdb;
	/**
	 * Codes 0xdc and 0xdd (220 and 221) are unnamed. Then 0xde through 0xe5 run for eight codes.
	 */
	static public final int		BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA256HMAC           =0xde;
	static public final int		BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA256HMAC        =0xdf;
	static public final int		BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA512HMAC           =0xe0;
	static public final int		BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA512HMAC        =0xe1;
	static public final int		DHExKeyExchange                                        =0xe2;
	static public final int		DLIESeAEShSHA1DHEx                                    =0xe3;
	static public final int		AESKeyWrapPadded                                      =0xe4;
	static public final int		ECDHCKeyExchange                                      =0xe5;
	/**
	 * Codes 0xe6 and 0xe7 (230 and 231) are unnamed. AESmGCM, at 232, is the highest named code
	 * and the largest value check accepts.
	 */
	static public final int		AESmGCM                                               =0xe8;
	/**
	 * LIMIT, 0xe9 or 233, is one past AESmGCM and equals the exclusive bound in check. It has no
	 * case in toString and no test in toInt, so it prints as ??? and toInt of LIMIT gives -1.
	 * Passing LIMIT to a constructor throws MarshallTypeError.
	 */
	static public final int		LIMIT                                                 =0xe9;

	/**
	 * Maps a code to its constant's identifier, spelled exactly as declared, by switching on the
	 * int form of the argument. Every named constant except LIMIT has one case, 173 in all.
	 * Anything else falls to default, whether an unnamed code such as 3, a negative number or 233.
	 * Being static and taking a parameter, this method does not override Object.toString.
	 */
	public static String toString(long val) { 
		// The cast keeps only the low 32 bits of the long, so a value past the int range can match
		// a named code. For example, 4294967340 (2 to the 32 plus 44) becomes 44 and returns
		// SHA1Hash. Within 0..232, which check guarantees for constructed instances, the cast
		// changes nothing.
		switch ((int) val) {
		// Java requires case labels to be distinct compile-time constants. A new constant that
		// reuses an existing value cannot be given a case here without a compile error. A constant
		// added without any case prints as ???.
		case Any:                                                   return "Any";
		case DESmCBCi64pPKCS5:                                      return "DESmCBCi64pPKCS5";
		case RSApPKCS1:                                             return "RSApPKCS1";
		case DESmECBpPKCS5:                                         return "DESmECBpPKCS5";
		case DSA:                                                   return "DSA";
		case ArcFourpNONE:                                          return "ArcFourpNONE";
		case DESmCBCMACi64pPKCS5:                                   return "DESmCBCMACi64pPKCS5";
		case CASTmCBCi64pPKCS5:                                     return "CASTmCBCi64pPKCS5";
		case CASTmECBpPKCS5:                                        return "CASTmECBpPKCS5";
		case CASTmCBCMACi64pPKCS5:                                  return "CASTmCBCMACi64pPKCS5";
		case DESmECBpNONE:                                          return "DESmECBpNONE";
		case DESmCBCpNONE:                                          return "DESmCBCpNONE";
		case DHKeyExchange:                                         return "DHKeyExchange";
		case ElGamal:                                               return "ElGamal";
		case CASTmECBpNONE:                                         return "CASTmECBpNONE";
		case CASTmCBCpNONE:                                         return "CASTmCBCpNONE";
		case Generic64:                                             return "Generic64";
		case Generic64MAC:                                          return "Generic64MAC";
		case DES3mCBCi64pPKCS5:                                     return "DES3mCBCi64pPKCS5";
		case DES3mECBpPKCS5:                                        return "DES3mECBpPKCS5";
		case DES3mCBCMACi64pPKCS5:                                  return "DES3mCBCMACi64pPKCS5";
		case DES3mECBpNONE:                                         return "DES3mECBpNONE";
		case DES3mCBCpNONE:                                         return "DES3mCBCpNONE";
		// The case order follows the declaration order. A switch on int constants gives the same
		// result in any order, so reordering cases changes nothing.
		case SHA1Hash:                                              return "SHA1Hash";
		case MD5Hash:                                               return "MD5Hash";
		case RIPEMD160Hash:                                         return "RIPEMD160Hash";
		case HMACMD5:                                               return "HMACMD5";
		case HMACSHA1:                                              return "HMACSHA1";
		case HMACRIPEMD160:                                         return "HMACRIPEMD160";
		case RSAhMD5pPKCS1:                                         return "RSAhMD5pPKCS1";
		case RSAhSHA1pPKCS1:                                        return "RSAhSHA1pPKCS1";
		case RSAhRIPEMD160pPKCS1:                                   return "RSAhRIPEMD160pPKCS1";
		case RSApPKCS1OAEP:                                         return "RSApPKCS1OAEP";
		case Generic128:                                            return "Generic128";
		case Generic128MAC:                                         return "Generic128MAC";
		case Generic192:                                            return "Generic192";
		case Generic256:                                            return "Generic256";
		case SerpentmCBCi128pPKCS5:                                 return "SerpentmCBCi128pPKCS5";
		case SerpentmECBpPKCS5:                                     return "SerpentmECBpPKCS5";
		case SerpentmCBCpNONE:                                      return "SerpentmCBCpNONE";
		case SerpentmECBpNONE:                                      return "SerpentmECBpNONE";
		case SerpentmCBCMACi128pPKCS5:                              return "SerpentmCBCMACi128pPKCS5";
		case RijndaelmCBCi128pPKCS5:                                return "RijndaelmCBCi128pPKCS5";
		case RijndaelmECBpPKCS5:                                    return "RijndaelmECBpPKCS5";
		case RijndaelmCBCpNONE:                                     return "RijndaelmCBCpNONE";
		case RijndaelmECBpNONE:                                     return "RijndaelmECBpNONE";
		case RijndaelmCBCMACi128pPKCS5:                             return "RijndaelmCBCMACi128pPKCS5";
		case TwofishmCBCi128pPKCS5:                                 return "TwofishmCBCi128pPKCS5";
		case TwofishmECBpPKCS5:                                     return "TwofishmECBpPKCS5";
		case TwofishmCBCpNONE:                                      return "TwofishmCBCpNONE";
		case TwofishmECBpNONE:                                      return "TwofishmECBpNONE";
		case TwofishmCBCMACi128pPKCS5:                              return "TwofishmCBCMACi128pPKCS5";
		case CAST256mCBCi128pPKCS5:                                 return "CAST256mCBCi128pPKCS5";
		case CAST256mECBpPKCS5:                                     return "CAST256mECBpPKCS5";
		case CAST256mCBCpNONE:                                      return "CAST256mCBCpNONE";
		case CAST256mECBpNONE:                                      return "CAST256mECBpNONE";
		case CAST256mCBCMACi128pPKCS5:                              return "CAST256mCBCMACi128pPKCS5";
		case BlowfishmCBCi64pPKCS5:                                 return "BlowfishmCBCi64pPKCS5";
		case BlowfishmECBpPKCS5:                                    return "BlowfishmECBpPKCS5";
		case BlowfishmCBCpNONE:                                     return "BlowfishmCBCpNONE";
		case BlowfishmECBpNONE:                                     return "BlowfishmECBpNONE";
		case BlowfishmCBCMACi64pPKCS5:                              return "BlowfishmCBCMACi64pPKCS5";
		case SHA256Hash:                                            return "SHA256Hash";
		case SHA384Hash:                                            return "SHA384Hash";
		case SHA512Hash:                                            return "SHA512Hash";
		case TigerHash:                                             return "TigerHash";
		case HMACSHA256:                                            return "HMACSHA256";
		case HMACSHA384:                                            return "HMACSHA384";
		case HMACSHA512:                                            return "HMACSHA512";
		case HMACTiger:                                             return "HMACTiger";
		// Each returned string is the same text toInt compares against. So toInt(toString(c))
		// gives c back for each named c: 0x65 gives Imech, which gives 0x65.
		case Imech:                                                 return "Imech";
		case DES3wSHA1:                                             return "DES3wSHA1";
		case DES3wCRC32:                                            return "DES3wCRC32";
		case HAS160Hash:                                            return "HAS160Hash";
		case KCDSAHAS160:                                           return "KCDSAHAS160";
		case KCDSASHA1:                                             return "KCDSASHA1";
		case KCDSARIPEMD160:                                        return "KCDSARIPEMD160";
		case DES2mCBCi64pPKCS5:                                     return "DES2mCBCi64pPKCS5";
		case DES2mCBCpNONE:                                         return "DES2mCBCpNONE";
		case DES2mECBpPKCS5:                                        return "DES2mECBpPKCS5";
		case DES2mCBCMACi64pPKCS5:                                  return "DES2mCBCMACi64pPKCS5";
		case DES2mECBpNONE:                                         return "DES2mECBpNONE";
		case RSApPKCS1pPKCS11:                                      return "RSApPKCS1pPKCS11";
		case SEEDmECBpNONE:                                         return "SEEDmECBpNONE";
		case SEEDmECBpPKCS5:                                        return "SEEDmECBpPKCS5";
		case SEEDmCBCpNONE:                                         return "SEEDmCBCpNONE";
		case SEEDmCBCi128pPKCS5:                                    return "SEEDmCBCi128pPKCS5";
		case SEEDmCBCMACi128pPKCS5:                                 return "SEEDmCBCMACi128pPKCS5";
		case DLIESe3DEShSHA1:                                       return "DLIESe3DEShSHA1";
		case DLIESeAEShSHA1:                                        return "DLIESeAEShSHA1";
		case DESmCBCMACi0pPKCS5:                                    return "DESmCBCMACi0pPKCS5";
		case CASTmCBCMACi0pPKCS5:                                   return "CASTmCBCMACi0pPKCS5";
		case DES3mCBCMACi0pPKCS5:                                   return "DES3mCBCMACi0pPKCS5";
		case BlowfishmCBCMACi0pPKCS5:                               return "BlowfishmCBCMACi0pPKCS5";
		case DES2mCBCMACi0pPKCS5:                                   return "DES2mCBCMACi0pPKCS5";
		case SerpentmCBCMACi0pPKCS5:                                return "SerpentmCBCMACi0pPKCS5";
		case RijndaelmCBCMACi0pPKCS5:                               return "RijndaelmCBCMACi0pPKCS5";
		case TwofishmCBCMACi0pPKCS5:                                return "TwofishmCBCMACi0pPKCS5";
		case CAST256mCBCMACi0pPKCS5:                                return "CAST256mCBCMACi0pPKCS5";
		case SEEDmCBCMACi0pPKCS5:                                   return "SEEDmCBCMACi0pPKCS5";
		case BlobCryptv2kHasheRijndaelCBC0hSHA1mSHA1HMAC:           return "BlobCryptv2kHasheRijndaelCBC0hSHA1mSHA1HMAC";
		case BlobCryptv2kRSAeRijndaelCBC0hSHA1mSHA1HMAC:            return "BlobCryptv2kRSAeRijndaelCBC0hSHA1mSHA1HMAC";
		case BlobCryptv2kDHeRijndaelCBC0hSHA1mSHA1HMAC:             return "BlobCryptv2kDHeRijndaelCBC0hSHA1mSHA1HMAC";
		// BlobCrypt returns only its own short name. The neighbouring cases return the longer
		// names, so each of these codes maps to a distinct string.
		case BlobCrypt:                                             return "BlobCrypt";
		case BlobCryptv2kHasheDES3CBC0hSHA1mSHA1HMAC:               return "BlobCryptv2kHasheDES3CBC0hSHA1mSHA1HMAC";
		case BlobCryptv2kRSAeDES3CBC0hSHA1mSHA1HMAC:                return "BlobCryptv2kRSAeDES3CBC0hSHA1mSHA1HMAC";
		case BlobCryptv2kDHeDES3CBC0hSHA1mSHA1HMAC:                 return "BlobCryptv2kDHeDES3CBC0hSHA1mSHA1HMAC";
		case BlobCryptv2kHasheRijndaelCBC0hSHA256mSHA256HMAC:       return "BlobCryptv2kHasheRijndaelCBC0hSHA256mSHA256HMAC";
		case BlobCryptv2kRSAeRijndaelCBC0hSHA256mSHA256HMAC:        return "BlobCryptv2kRSAeRijndaelCBC0hSHA256mSHA256HMAC";
		case BlobCryptv2kDHeRijndaelCBC0hSHA256mSHA256HMAC:         return "BlobCryptv2kDHeRijndaelCBC0hSHA256mSHA256HMAC";
		case BlobCryptv2kHasheRijndaelCBC0hSHA512mSHA512HMAC:       return "BlobCryptv2kHasheRijndaelCBC0hSHA512mSHA512HMAC";
		case BlobCryptv2kRSAeRijndaelCBC0hSHA512mSHA512HMAC:        return "BlobCryptv2kRSAeRijndaelCBC0hSHA512mSHA512HMAC";
		case BlobCryptv2kDHeRijndaelCBC0hSHA512mSHA512HMAC:         return "BlobCryptv2kDHeRijndaelCBC0hSHA512mSHA512HMAC";
		case ECDSA:                                                 return "ECDSA";
		case ECDHKeyExchange:                                       return "ECDHKeyExchange";
		case DESmCBCMACi0pNONE:                                     return "DESmCBCMACi0pNONE";
		case DES2mCBCMACi0pNONE:                                    return "DES2mCBCMACi0pNONE";
		case DES3mCBCMACi0pNONE:                                    return "DES3mCBCMACi0pNONE";
		case RijndaelmCBCMACi0pNONE:                                return "RijndaelmCBCMACi0pNONE";
		case RSAhSHA1pPSS:                                          return "RSAhSHA1pPSS";
		case RSAhSHA256pPSS:                                        return "RSAhSHA256pPSS";
		case RSAhSHA384pPSS:                                        return "RSAhSHA384pPSS";
		case RSAhSHA512pPSS:                                        return "RSAhSHA512pPSS";
		case RSAhSHA256pPKCS1:                                      return "RSAhSHA256pPKCS1";
		case RSAhSHA384pPKCS1:                                      return "RSAhSHA384pPKCS1";
		case RSAhSHA512pPKCS1:                                      return "RSAhSHA512pPKCS1";
		case SHA224Hash:                                            return "SHA224Hash";
		case HMACSHA224:                                            return "HMACSHA224";
		case DSAhSHA224:                                            return "DSAhSHA224";
		case DSAhSHA256:                                            return "DSAhSHA256";
		case DSAhSHA384:                                            return "DSAhSHA384";
		case DSAhSHA512:                                            return "DSAhSHA512";
		case RSAhSHA224pPSS:                                        return "RSAhSHA224pPSS";
		case RSAhSHA224pPKCS1:                                      return "RSAhSHA224pPKCS1";
		case ARIAmCBCpNONE:                                         return "ARIAmCBCpNONE";
		case ARIAmECBpNONE:                                         return "ARIAmECBpNONE";
		case RijndaelmCMAC:                                         return "RijndaelmCMAC";
		case GenericGCM128:                                         return "GenericGCM128";
		case RijndaelmGCM:                                          return "RijndaelmGCM";
		case KCDSASHA224:                                           return "KCDSASHA224";
		case KCDSASHA256:                                           return "KCDSASHA256";
		case ECDSAhSHA224:                                          return "ECDSAhSHA224";
		case ECDSAhSHA256:                                          return "ECDSAhSHA256";
		case ECDSAhSHA384:                                          return "ECDSAhSHA384";
		case ECDSAhSHA512:                                          return "ECDSAhSHA512";
		case CamelliamCBCpNONE:                                     return "CamelliamCBCpNONE";
		case CamelliamECBpNONE:                                     return "CamelliamECBpNONE";
		case ECDHLaxKeyExchange:                                    return "ECDHLaxKeyExchange";
		case RSAhRIPEMD160pPSS:                                     return "RSAhRIPEMD160pPSS";
		case ECDSAhRIPEMD160:                                       return "ECDSAhRIPEMD160";
		case DSAhRIPEMD160:                                         return "DSAhRIPEMD160";
		case RSApPKCS1OAEPhSHA224:                                  return "RSApPKCS1OAEPhSHA224";
		case RSApPKCS1OAEPhSHA256:                                  return "RSApPKCS1OAEPhSHA256";
		case RSApPKCS1OAEPhSHA384:                                  return "RSApPKCS1OAEPhSHA384";
		case RSApPKCS1OAEPhSHA512:                                  return "RSApPKCS1OAEPhSHA512";
		case SEEDmCBCMACi0pNONE:                                    return "SEEDmCBCMACi0pNONE";
		case ECDSAhSHA256kGBCS:                                     return "ECDSAhSHA256kGBCS";
		case SHA3b224Hash:                                          return "SHA3b224Hash";
		case SHA3b256Hash:                                          return "SHA3b256Hash";
		case SHA3b384Hash:                                          return "SHA3b384Hash";
		case SHA3b512Hash:                                          return "SHA3b512Hash";
		case Ed25519ph:                                             return "Ed25519ph";
		case X25519KeyExchange:                                     return "X25519KeyExchange";
		case Ed25519:                                               return "Ed25519";
		// These four cases return the longest strings in the table. A maintainer editing them must
		// keep each string identical to its toInt test, or the round trip breaks for that code.
		case BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA256HMAC:           return "BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA256HMAC";
		case BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA256HMAC:        return "BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA256HMAC";
		case BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA512HMAC:           return "BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA512HMAC";
		case BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA512HMAC:        return "BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA512HMAC";
		case DHExKeyExchange:                                       return "DHExKeyExchange";
		case DLIESeAEShSHA1DHEx:                                    return "DLIESeAEShSHA1DHEx";
		case AESKeyWrapPadded:                                      return "AESKeyWrapPadded";
		case ECDHCKeyExchange:                                      return "ECDHCKeyExchange";
		case AESmGCM:                                               return "AESmGCM";
		// Also reached for LIMIT and for negative input. The -1 that toInt returns on a miss maps
		// back to ??? here, so a failed name lookup prints as ??? too.
		default: return "???";
		}
	}
	/**
	 * Reverse lookup by exact, case-sensitive comparison. compareTo returns 0 only for identical
	 * character sequences, so sha1hash or SHA1Hash with a leading space gives -1. The tests run
	 * top to bottom and return at the first match. A null name throws NullPointerException at the
	 * first compareTo. The result is not checked here; passing -1 to the long constructor throws
	 * MarshallTypeError.
	 */
	public static int toInt(String name) {
		// Any maps to 0, so 0 is a real answer here and cannot mean not found. The miss value,
		// returned at the end, is -1.
		if (name.compareTo("Any")==0) return Any;
		if (name.compareTo("DESmCBCi64pPKCS5")==0) return DESmCBCi64pPKCS5;
		if (name.compareTo("RSApPKCS1")==0) return RSApPKCS1;
		if (name.compareTo("DESmECBpPKCS5")==0) return DESmECBpPKCS5;
		if (name.compareTo("DSA")==0) return DSA;
		if (name.compareTo("ArcFourpNONE")==0) return ArcFourpNONE;
		if (name.compareTo("DESmCBCMACi64pPKCS5")==0) return DESmCBCMACi64pPKCS5;
		if (name.compareTo("CASTmCBCi64pPKCS5")==0) return CASTmCBCi64pPKCS5;
		if (name.compareTo("CASTmECBpPKCS5")==0) return CASTmECBpPKCS5;
		if (name.compareTo("CASTmCBCMACi64pPKCS5")==0) return CASTmCBCMACi64pPKCS5;
		if (name.compareTo("DESmECBpNONE")==0) return DESmECBpNONE;
		if (name.compareTo("DESmCBCpNONE")==0) return DESmCBCpNONE;
		if (name.compareTo("DHKeyExchange")==0) return DHKeyExchange;
		if (name.compareTo("ElGamal")==0) return ElGamal;
		if (name.compareTo("CASTmECBpNONE")==0) return CASTmECBpNONE;
		if (name.compareTo("CASTmCBCpNONE")==0) return CASTmCBCpNONE;
		if (name.compareTo("Generic64")==0) return Generic64;
		if (name.compareTo("Generic64MAC")==0) return Generic64MAC;
		if (name.compareTo("DES3mCBCi64pPKCS5")==0) return DES3mCBCi64pPKCS5;
		if (name.compareTo("DES3mECBpPKCS5")==0) return DES3mECBpPKCS5;
		if (name.compareTo("DES3mCBCMACi64pPKCS5")==0) return DES3mCBCMACi64pPKCS5;
		if (name.compareTo("DES3mECBpNONE")==0) return DES3mECBpNONE;
		if (name.compareTo("DES3mCBCpNONE")==0) return DES3mCBCpNONE;
		// Since no name appears twice, test order affects only how many comparisons run. SHA1Hash
		// is found after the 23 tests above and returns 0x2c, which is 44.
		if (name.compareTo("SHA1Hash")==0) return SHA1Hash;
		if (name.compareTo("MD5Hash")==0) return MD5Hash;
		if (name.compareTo("RIPEMD160Hash")==0) return RIPEMD160Hash;
		if (name.compareTo("HMACMD5")==0) return HMACMD5;
		if (name.compareTo("HMACSHA1")==0) return HMACSHA1;
		if (name.compareTo("HMACRIPEMD160")==0) return HMACRIPEMD160;
		if (name.compareTo("RSAhMD5pPKCS1")==0) return RSAhMD5pPKCS1;
		if (name.compareTo("RSAhSHA1pPKCS1")==0) return RSAhSHA1pPKCS1;
		if (name.compareTo("RSAhRIPEMD160pPKCS1")==0) return RSAhRIPEMD160pPKCS1;
		if (name.compareTo("RSApPKCS1OAEP")==0) return RSApPKCS1OAEP;
		if (name.compareTo("Generic128")==0) return Generic128;
		if (name.compareTo("Generic128MAC")==0) return Generic128MAC;
		if (name.compareTo("Generic192")==0) return Generic192;
		if (name.compareTo("Generic256")==0) return Generic256;
		if (name.compareTo("SerpentmCBCi128pPKCS5")==0) return SerpentmCBCi128pPKCS5;
		if (name.compareTo("SerpentmECBpPKCS5")==0) return SerpentmECBpPKCS5;
		if (name.compareTo("SerpentmCBCpNONE")==0) return SerpentmCBCpNONE;
		if (name.compareTo("SerpentmECBpNONE")==0) return SerpentmECBpNONE;
		if (name.compareTo("SerpentmCBCMACi128pPKCS5")==0) return SerpentmCBCMACi128pPKCS5;
		if (name.compareTo("RijndaelmCBCi128pPKCS5")==0) return RijndaelmCBCi128pPKCS5;
		if (name.compareTo("RijndaelmECBpPKCS5")==0) return RijndaelmECBpPKCS5;
		if (name.compareTo("RijndaelmCBCpNONE")==0) return RijndaelmCBCpNONE;
		if (name.compareTo("RijndaelmECBpNONE")==0) return RijndaelmECBpNONE;
		if (name.compareTo("RijndaelmCBCMACi128pPKCS5")==0) return RijndaelmCBCMACi128pPKCS5;
		if (name.compareTo("TwofishmCBCi128pPKCS5")==0) return TwofishmCBCi128pPKCS5;
		if (name.compareTo("TwofishmECBpPKCS5")==0) return TwofishmECBpPKCS5;
		if (name.compareTo("TwofishmCBCpNONE")==0) return TwofishmCBCpNONE;
		if (name.compareTo("TwofishmECBpNONE")==0) return TwofishmECBpNONE;
		if (name.compareTo("TwofishmCBCMACi128pPKCS5")==0) return TwofishmCBCMACi128pPKCS5;
		if (name.compareTo("CAST256mCBCi128pPKCS5")==0) return CAST256mCBCi128pPKCS5;
		if (name.compareTo("CAST256mECBpPKCS5")==0) return CAST256mECBpPKCS5;
		if (name.compareTo("CAST256mCBCpNONE")==0) return CAST256mCBCpNONE;
		if (name.compareTo("CAST256mECBpNONE")==0) return CAST256mECBpNONE;
		if (name.compareTo("CAST256mCBCMACi128pPKCS5")==0) return CAST256mCBCMACi128pPKCS5;
		if (name.compareTo("BlowfishmCBCi64pPKCS5")==0) return BlowfishmCBCi64pPKCS5;
		if (name.compareTo("BlowfishmECBpPKCS5")==0) return BlowfishmECBpPKCS5;
		if (name.compareTo("BlowfishmCBCpNONE")==0) return BlowfishmCBCpNONE;
		if (name.compareTo("BlowfishmECBpNONE")==0) return BlowfishmECBpNONE;
		if (name.compareTo("BlowfishmCBCMACi64pPKCS5")==0) return BlowfishmCBCMACi64pPKCS5;
		if (name.compareTo("SHA256Hash")==0) return SHA256Hash;
		if (name.compareTo("SHA384Hash")==0) return SHA384Hash;
		if (name.compareTo("SHA512Hash")==0) return SHA512Hash;
		if (name.compareTo("TigerHash")==0) return TigerHash;
		if (name.compareTo("HMACSHA256")==0) return HMACSHA256;
		if (name.compareTo("HMACSHA384")==0) return HMACSHA384;
		if (name.compareTo("HMACSHA512")==0) return HMACSHA512;
		if (name.compareTo("HMACTiger")==0) return HMACTiger;
		if (name.compareTo("Imech")==0) return Imech;
		if (name.compareTo("DES3wSHA1")==0) return DES3wSHA1;
		if (name.compareTo("DES3wCRC32")==0) return DES3wCRC32;
		if (name.compareTo("HAS160Hash")==0) return HAS160Hash;
		if (name.compareTo("KCDSAHAS160")==0) return KCDSAHAS160;
		if (name.compareTo("KCDSASHA1")==0) return KCDSASHA1;
		if (name.compareTo("KCDSARIPEMD160")==0) return KCDSARIPEMD160;
		if (name.compareTo("DES2mCBCi64pPKCS5")==0) return DES2mCBCi64pPKCS5;
		if (name.compareTo("DES2mCBCpNONE")==0) return DES2mCBCpNONE;
		if (name.compareTo("DES2mECBpPKCS5")==0) return DES2mECBpPKCS5;
		if (name.compareTo("DES2mCBCMACi64pPKCS5")==0) return DES2mCBCMACi64pPKCS5;
		if (name.compareTo("DES2mECBpNONE")==0) return DES2mECBpNONE;
		if (name.compareTo("RSApPKCS1pPKCS11")==0) return RSApPKCS1pPKCS11;
		if (name.compareTo("SEEDmECBpNONE")==0) return SEEDmECBpNONE;
		if (name.compareTo("SEEDmECBpPKCS5")==0) return SEEDmECBpPKCS5;
		if (name.compareTo("SEEDmCBCpNONE")==0) return SEEDmCBCpNONE;
		if (name.compareTo("SEEDmCBCi128pPKCS5")==0) return SEEDmCBCi128pPKCS5;
		if (name.compareTo("SEEDmCBCMACi128pPKCS5")==0) return SEEDmCBCMACi128pPKCS5;
		if (name.compareTo("DLIESe3DEShSHA1")==0) return DLIESe3DEShSHA1;
		if (name.compareTo("DLIESeAEShSHA1")==0) return DLIESeAEShSHA1;
		if (name.compareTo("DESmCBCMACi0pPKCS5")==0) return DESmCBCMACi0pPKCS5;
		if (name.compareTo("CASTmCBCMACi0pPKCS5")==0) return CASTmCBCMACi0pPKCS5;
		if (name.compareTo("DES3mCBCMACi0pPKCS5")==0) return DES3mCBCMACi0pPKCS5;
		if (name.compareTo("BlowfishmCBCMACi0pPKCS5")==0) return BlowfishmCBCMACi0pPKCS5;
		if (name.compareTo("DES2mCBCMACi0pPKCS5")==0) return DES2mCBCMACi0pPKCS5;
		if (name.compareTo("SerpentmCBCMACi0pPKCS5")==0) return SerpentmCBCMACi0pPKCS5;
		if (name.compareTo("RijndaelmCBCMACi0pPKCS5")==0) return RijndaelmCBCMACi0pPKCS5;
		if (name.compareTo("TwofishmCBCMACi0pPKCS5")==0) return TwofishmCBCMACi0pPKCS5;
		if (name.compareTo("CAST256mCBCMACi0pPKCS5")==0) return CAST256mCBCMACi0pPKCS5;
		if (name.compareTo("SEEDmCBCMACi0pPKCS5")==0) return SEEDmCBCMACi0pPKCS5;
		if (name.compareTo("BlobCryptv2kHasheRijndaelCBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kHasheRijndaelCBC0hSHA1mSHA1HMAC;
		if (name.compareTo("BlobCryptv2kRSAeRijndaelCBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kRSAeRijndaelCBC0hSHA1mSHA1HMAC;
		if (name.compareTo("BlobCryptv2kDHeRijndaelCBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kDHeRijndaelCBC0hSHA1mSHA1HMAC;
		// compareTo compares whole strings, so BlobCrypt matches only this test even though longer
		// names start the same way. Those longer names match only their own tests, whether above
		// or below this one.
		if (name.compareTo("BlobCrypt")==0) return BlobCrypt;
		if (name.compareTo("BlobCryptv2kHasheDES3CBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kHasheDES3CBC0hSHA1mSHA1HMAC;
		if (name.compareTo("BlobCryptv2kRSAeDES3CBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kRSAeDES3CBC0hSHA1mSHA1HMAC;
		if (name.compareTo("BlobCryptv2kDHeDES3CBC0hSHA1mSHA1HMAC")==0) return BlobCryptv2kDHeDES3CBC0hSHA1mSHA1HMAC;
		if (name.compareTo("BlobCryptv2kHasheRijndaelCBC0hSHA256mSHA256HMAC")==0) return BlobCryptv2kHasheRijndaelCBC0hSHA256mSHA256HMAC;
		if (name.compareTo("BlobCryptv2kRSAeRijndaelCBC0hSHA256mSHA256HMAC")==0) return BlobCryptv2kRSAeRijndaelCBC0hSHA256mSHA256HMAC;
		if (name.compareTo("BlobCryptv2kDHeRijndaelCBC0hSHA256mSHA256HMAC")==0) return BlobCryptv2kDHeRijndaelCBC0hSHA256mSHA256HMAC;
		if (name.compareTo("BlobCryptv2kHasheRijndaelCBC0hSHA512mSHA512HMAC")==0) return BlobCryptv2kHasheRijndaelCBC0hSHA512mSHA512HMAC;
		if (name.compareTo("BlobCryptv2kRSAeRijndaelCBC0hSHA512mSHA512HMAC")==0) return BlobCryptv2kRSAeRijndaelCBC0hSHA512mSHA512HMAC;
		if (name.compareTo("BlobCryptv2kDHeRijndaelCBC0hSHA512mSHA512HMAC")==0) return BlobCryptv2kDHeRijndaelCBC0hSHA512mSHA512HMAC;
		// Likewise, ECDSA matches only here and not the longer ECDSA-prefixed names further down.
		// The DSA test above does not match it either, since that needs the exact three-character
		// string.
		if (name.compareTo("ECDSA")==0) return ECDSA;
		if (name.compareTo("ECDHKeyExchange")==0) return ECDHKeyExchange;
		if (name.compareTo("DESmCBCMACi0pNONE")==0) return DESmCBCMACi0pNONE;
		if (name.compareTo("DES2mCBCMACi0pNONE")==0) return DES2mCBCMACi0pNONE;
		if (name.compareTo("DES3mCBCMACi0pNONE")==0) return DES3mCBCMACi0pNONE;
		if (name.compareTo("RijndaelmCBCMACi0pNONE")==0) return RijndaelmCBCMACi0pNONE;
		if (name.compareTo("RSAhSHA1pPSS")==0) return RSAhSHA1pPSS;
		if (name.compareTo("RSAhSHA256pPSS")==0) return RSAhSHA256pPSS;
		if (name.compareTo("RSAhSHA384pPSS")==0) return RSAhSHA384pPSS;
		if (name.compareTo("RSAhSHA512pPSS")==0) return RSAhSHA512pPSS;
		if (name.compareTo("RSAhSHA256pPKCS1")==0) return RSAhSHA256pPKCS1;
		if (name.compareTo("RSAhSHA384pPKCS1")==0) return RSAhSHA384pPKCS1;
		if (name.compareTo("RSAhSHA512pPKCS1")==0) return RSAhSHA512pPKCS1;
		if (name.compareTo("SHA224Hash")==0) return SHA224Hash;
		if (name.compareTo("HMACSHA224")==0) return HMACSHA224;
		if (name.compareTo("DSAhSHA224")==0) return DSAhSHA224;
		if (name.compareTo("DSAhSHA256")==0) return DSAhSHA256;
		if (name.compareTo("DSAhSHA384")==0) return DSAhSHA384;
		if (name.compareTo("DSAhSHA512")==0) return DSAhSHA512;
		if (name.compareTo("RSAhSHA224pPSS")==0) return RSAhSHA224pPSS;
		if (name.compareTo("RSAhSHA224pPKCS1")==0) return RSAhSHA224pPKCS1;
		if (name.compareTo("ARIAmCBCpNONE")==0) return ARIAmCBCpNONE;
		if (name.compareTo("ARIAmECBpNONE")==0) return ARIAmECBpNONE;
		if (name.compareTo("RijndaelmCMAC")==0) return RijndaelmCMAC;
		if (name.compareTo("GenericGCM128")==0) return GenericGCM128;
		if (name.compareTo("RijndaelmGCM")==0) return RijndaelmGCM;
		if (name.compareTo("KCDSASHA224")==0) return KCDSASHA224;
		if (name.compareTo("KCDSASHA256")==0) return KCDSASHA256;
		if (name.compareTo("ECDSAhSHA224")==0) return ECDSAhSHA224;
		if (name.compareTo("ECDSAhSHA256")==0) return ECDSAhSHA256;
		if (name.compareTo("ECDSAhSHA384")==0) return ECDSAhSHA384;
		if (name.compareTo("ECDSAhSHA512")==0) return ECDSAhSHA512;
		if (name.compareTo("CamelliamCBCpNONE")==0) return CamelliamCBCpNONE;
		if (name.compareTo("CamelliamECBpNONE")==0) return CamelliamECBpNONE;
		if (name.compareTo("ECDHLaxKeyExchange")==0) return ECDHLaxKeyExchange;
		if (name.compareTo("RSAhRIPEMD160pPSS")==0) return RSAhRIPEMD160pPSS;
		if (name.compareTo("ECDSAhRIPEMD160")==0) return ECDSAhRIPEMD160;
		if (name.compareTo("DSAhRIPEMD160")==0) return DSAhRIPEMD160;
		if (name.compareTo("RSApPKCS1OAEPhSHA224")==0) return RSApPKCS1OAEPhSHA224;
		if (name.compareTo("RSApPKCS1OAEPhSHA256")==0) return RSApPKCS1OAEPhSHA256;
		if (name.compareTo("RSApPKCS1OAEPhSHA384")==0) return RSApPKCS1OAEPhSHA384;
		if (name.compareTo("RSApPKCS1OAEPhSHA512")==0) return RSApPKCS1OAEPhSHA512;
		if (name.compareTo("SEEDmCBCMACi0pNONE")==0) return SEEDmCBCMACi0pNONE;
		if (name.compareTo("ECDSAhSHA256kGBCS")==0) return ECDSAhSHA256kGBCS;
		if (name.compareTo("SHA3b224Hash")==0) return SHA3b224Hash;
		if (name.compareTo("SHA3b256Hash")==0) return SHA3b256Hash;
		if (name.compareTo("SHA3b384Hash")==0) return SHA3b384Hash;
		if (name.compareTo("SHA3b512Hash")==0) return SHA3b512Hash;
		if (name.compareTo("Ed25519ph")==0) return Ed25519ph;
		if (name.compareTo("X25519KeyExchange")==0) return X25519KeyExchange;
		if (name.compareTo("Ed25519")==0) return Ed25519;
		if (name.compareTo("BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA256HMAC")==0) return BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA256HMAC;
		if (name.compareTo("BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA256HMAC")==0) return BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA256HMAC;
		if (name.compareTo("BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA512HMAC")==0) return BlobCryptv3kNoneeAESCBC0dCTRCMACmSHA512HMAC;
		if (name.compareTo("BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA512HMAC")==0) return BlobCryptv3kRSAOAEPeAESCBC0dCTRCMACmSHA512HMAC;
		if (name.compareTo("DHExKeyExchange")==0) return DHExKeyExchange;
		if (name.compareTo("DLIESeAEShSHA1DHEx")==0) return DLIESeAEShSHA1DHEx;
		if (name.compareTo("AESKeyWrapPadded")==0) return AESKeyWrapPadded;
		if (name.compareTo("ECDHCKeyExchange")==0) return ECDHCKeyExchange;
		// AESmGCM is the last of the 173 tests, so looking it up, or any unmatched name, runs
		// every comparison in the method.
		if (name.compareTo("AESmGCM")==0) return AESmGCM;
		// Returned for any string that is not one of the 173 names, including LIMIT and ???.
		// Because -1 falls outside 0..232, it cannot be mistaken for a code that check would
		// accept.
		return -1;
	}
	/**
	 * Equality is decided by MarshallContext.equals, given this instance and the argument. No
	 * field comparison happens in this class, so the rules that involve value live in that helper.
	 */
	public 		boolean equals(Object obj) 	{ return MarshallContext.equals(this,obj); }
	/**
	 * The hash also comes from a MarshallContext helper, the same class that decides equality.
	 * Objects that helper calls equal must still get equal hashes, so changes to one helper have
	 * to be checked against the other.
	 */
	public 		int hashCode()					{ return MarshallContext.hashCode(this); }
	/**
	 * The copy is produced by MarshallContext.clone rather than by calling super.clone directly in
	 * this class. The declared return type is Object, so callers must cast the result back to
	 * M_Mech.
	 */
	public 		Object clone()					{ return MarshallContext.clone(this); }
	/**
	 * Always throws NullPointerException, whatever mctx is, so a null M_Mech cannot be marshalled
	 * through this static hook and no word is written for it.
	 */
	static public void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	/**
	 * Likewise always throws NullPointerException, so a null value cannot be printed this way and
	 * no placeholder such as ??? is produced for it.
	 */
	static public void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}

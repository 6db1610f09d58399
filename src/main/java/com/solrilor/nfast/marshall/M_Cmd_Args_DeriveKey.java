/*
 * Holds the arguments of a key-derivation command: a flags word, a mechanism number, a counted
 * list of key IDs and a parameter block whose type depends on the mechanism. The mechanism acts as
 * the tag of a variadic type. The unmarshalling constructor switches on it to pick which
 * M_DeriveMech_DKParams subclass to read, and marshall switches on it to decide whether params
 * must be absent or written with that tag. printout switches on it to choose a label under
 * .params. The parameterless list appears in all three switches, so moving a mechanism means
 * changing each of them.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

/* M_Cmd_Args_DeriveKey - Derive a key from the given keys */
public class M_Cmd_Args_DeriveKey extends M_Cmd_Args implements Marshallable {
	public long flags;	/* Bit 0 and the upper 16 bits of the word are accepted */
	/**
	 * Bit 0 of flags; printout names it before the numeric value, so flags 1 prints ".flags=
	 * WorldHashMech 1", and the 0xffff0001 mask below lets 0x00010001 pass but rejects 0x2.
	 */
	public static final int flags_WorldHashMech = 1;
	public long mech;	/* M_DeriveMech - Method of key derivation to use */
	public M_KeyID[] keys;	/* Keys to operate on */
	/* Extra parameters specific to the operation being carried out */
	public M_DeriveMech_DKParams params;
	public M_Cmd_Args_DeriveKey() {}
	public M_Cmd_Args_DeriveKey(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = uctx.pullWord();
		if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_DeriveKey contains unrecognized flags");
		this.mech = uctx.pullWord();
		// mech is limited to 0 to 59 before the switch, which keeps the int cast lossless;
		// in-range values with no case still reach the default branch and are rejected there.
		if (this.mech < 0 || this.mech >= 60)
			throw new MarshallTypeError("Field mech of M_Cmd_Args_DeriveKey must be >= 0 and < 60");
		// The count is rejected when negative or above Integer.MAX_VALUE, because the keys end up
		// in a Java array whose length is an int.
		long n_keys = uctx.pullWord();
		if (n_keys < 0 || n_keys > Integer.MAX_VALUE)
			throw new MarshallTypeError("Field keys of M_Cmd_Args_DeriveKey has an invalid number of members");
		// The list grows one key at a time instead of being sized from n_keys, so a large count in
		// short input allocates only for the keys actually read.
		List<M_KeyID> keyList = new ArrayList<M_KeyID>();
		for (long i_keys = 0; i_keys < n_keys; i_keys++)
			keyList.add(new M_KeyID(uctx));
		this.keys = keyList.toArray(new M_KeyID[keyList.size()]);
		// Reads the parameter block that follows the keys; mechanisms sharing a layout share a
		// class, e.g. 13 and 14 both read SSL3withRSA params, and 46, 56 and 57 all read ECDHKA
		// params.
		switch ((int)this.mech) {
			case 13:
			case 14:
				this.params = new M_DeriveMech_DKParams_SSL3withRSA(uctx);
				break;
			case 15:
			case 16:
				this.params = new M_DeriveMech_DKParams_SSL3withDH(uctx);
				break;
			case 17:
				this.params = new M_DeriveMech_DKParams_RawEncrypt(uctx);
				break;
			case 18:
				this.params = new M_DeriveMech_DKParams_RawDecrypt(uctx);
				break;
			case 22:
				this.params = new M_DeriveMech_DKParams_PKCS8Encrypt(uctx);
				break;
			case 23:
				this.params = new M_DeriveMech_DKParams_PKCS8Decrypt(uctx);
				break;
			case 24:
				this.params = new M_DeriveMech_DKParams_RSAComponents(uctx);
				break;
			case 25:
				this.params = new M_DeriveMech_DKParams_KDPKeyWrapDES3(uctx);
				break;
			case 28:
				this.params = new M_DeriveMech_DKParams_SignedKDPKeyWrapDES3(uctx);
				break;
			case 30:
				this.params = new M_DeriveMech_DKParams_ECCMQV(uctx);
				break;
			case 31:
				this.params = new M_DeriveMech_DKParams_ConcatenateBytes(uctx);
				break;
			case 32:
				this.params = new M_DeriveMech_DKParams_ConcatenationKDF(uctx);
				break;
			case 33:
				this.params = new M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32(uctx);
				break;
			case 34:
				this.params = new M_DeriveMech_DKParams_RawEncryptZeroPad(uctx);
				break;
			case 35:
				this.params = new M_DeriveMech_DKParams_RawDecryptZeroPad(uctx);
				break;
			case 36:
				this.params = new M_DeriveMech_DKParams_AESKeyWrap(uctx);
				break;
			case 37:
				this.params = new M_DeriveMech_DKParams_AESKeyUnwrap(uctx);
				break;
			case 38:
				this.params = new M_DeriveMech_DKParams_PKCS8DecryptEx(uctx);
				break;
			case 39:
				this.params = new M_DeriveMech_DKParams_CompositeWatchWordVerify(uctx);
				break;
			case 40:
				this.params = new M_DeriveMech_DKParams_CompositeWatchWordSign(uctx);
				break;
			case 41:
				this.params = new M_DeriveMech_DKParams_CompositeARQCVerify(uctx);
				break;
			case 43:
				this.params = new M_DeriveMech_DKParams_HyperledgerClient(uctx);
				break;
			case 46:
			case 56:
			case 57:
				this.params = new M_DeriveMech_DKParams_ECDHKA(uctx);
				break;
			case 47:
				this.params = new M_DeriveMech_DKParams_ECIESKeyWrap(uctx);
				break;
			case 48:
				this.params = new M_DeriveMech_DKParams_ECIESKeyUnwrap(uctx);
				break;
			case 49:
				this.params = new M_DeriveMech_DKParams_NISTKDFmCTRr8(uctx);
				break;
			case 50:
				this.params = new M_DeriveMech_DKParams_ECCMQVdNISTCKDF(uctx);
				break;
			case 51:
				this.params = new M_DeriveMech_DKParams_TUAKTOPC(uctx);
				break;
			case 52:
			case 53:
				this.params = new M_DeriveMech_DKParams_TUAKf1(uctx);
				break;
			case 54:
				this.params = new M_DeriveMech_DKParams_TUAKf2345(uctx);
				break;
			case 55:
				this.params = new M_DeriveMech_DKParams_TUAKf5s(uctx);
				break;
			case 58:
				this.params = new M_DeriveMech_DKParams_TestKX(uctx);
				break;
			case 59:
				this.params = new M_DeriveMech_DKParams_GenerateRSAB36(uctx);
				break;
			/* Mechanisms without parameters */
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 19:
			case 20:
			case 21:
			case 26:
			case 27:
			case 29:
				// These mechanisms carry no parameter block, so nothing more is read from uctx and
				// params stays null.
				this.params = null;
				break;
			// Reached for the in-range numbers with no case, which are 0, 42, 44 and 45.
			default:
				throw new MarshallTypeError("Unrecognised tag " + this.mech + " while unmarshaling variadic type");
		}
	}
	/**
	 * Stores the arguments unchecked; flags, mech, the keys and whether params fits mech are
	 * validated only when marshall runs.
	 */
	public M_Cmd_Args_DeriveKey(long flags, long mech, M_KeyID[] keys, M_DeriveMech_DKParams params) {
		this();
		this.flags = flags;
		this.mech = mech;
		this.keys = keys;
		this.params = params;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		// Besides -1 for no enclosing tag, only tag 75 is accepted for this argument type.
		if (_lastTag != -1 && _lastTag != 75) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_DeriveKey, tag not legal value (got " + _lastTag + ")");
		}
		if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_DeriveKey contains unrecognized flags");
		mctx.stuffWord(this.flags);
		if (this.mech < 0 || this.mech >= 60)
			throw new MarshallTypeError("Field mech of M_Cmd_Args_DeriveKey must be >= 0 and < 60");
		mctx.stuffWord(this.mech);
		{
			// A null keys array is written as a count of 0, so after a round trip through the
			// unmarshalling constructor it comes back as an empty array, not null.
			int n_keys = keys == null ? 0 : keys.length;
			mctx.stuffWord(n_keys);
			for (int i_keys = 0; i_keys < n_keys; i_keys++) {
				// A null member is rejected here rather than handed to a marshallNull helper, and
				// any keys written before it stay in mctx.
				if (null == keys[i_keys])
					throw new MarshallTypeError("Member " + i_keys + " of field keys of M_Cmd_Args_DeriveKey must not be null");
				keys[i_keys].marshall(mctx);
			}
		}
		// Only the parameterless list is spelled out here; every other mech in 0 to 59 falls to
		// default and must have params.
		switch ((int)this.mech) {
			/* Mechanisms without parameters */
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 19:
			case 20:
			case 21:
			case 26:
			case 27:
			case 29:
				// The encoding has no parameter block for these mechanisms, so without this check
				// a non-null params would be silently dropped from the output.
				if (params != null) {
					throw new MarshallTypeError("Field params was expected to be null for the variadic type tag " + this.mech);
				}
				break;
			default:
				if (null == params)
					throw new MarshallTypeError("Field params of M_Cmd_Args_DeriveKey must not be null for the variadic type tag " + this.mech);
				// mech is passed as the tag so the params object gets the mechanism it is written
				// under; for example params read for mech 56 is written back with tag 56.
				params.marshall(mctx, (int)this.mech);
				break;
		}
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		if ((flags & flags_WorldHashMech) != 0)
			pctx.print("WorldHashMech ");
		pctx.print(this.flags);
		pctx.println("");
		pctx.println(".mech= " + M_DeriveMech.toString(this.mech) + " " + this.mech);
		{
			// As in marshall, a null keys array prints as ".n_keys= 0" with no entries.
			int n_keys = keys == null ? 0 : keys.length;
			pctx.println(".n_keys= " + n_keys);
			for (int i_keys = 0; i_keys < n_keys; i_keys++) {
				pctx.pushIndent(".keys[" + i_keys + "]");
				keys[i_keys].printout(pctx);
				pctx.popIndent();
			}
		}
		// Each parameterised case opens a second indent named after its mechanism group, e.g. mech
		// 52 or 53 prints under .params then .tuakf1; parameterless ones print " empty", and a
		// mech with no case prints nothing between the push and pop.
		pctx.pushIndent(".params");
		switch ((int)this.mech) {
			case 13:
			case 14:
				pctx.pushIndent(".ssl3withrsa");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 15:
			case 16:
				pctx.pushIndent(".ssl3withdh");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 17:
				pctx.pushIndent(".rawencrypt");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 18:
				pctx.pushIndent(".rawdecrypt");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 22:
				pctx.pushIndent(".pkcs8encrypt");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 23:
				pctx.pushIndent(".pkcs8decrypt");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 24:
				pctx.pushIndent(".rsacomponents");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 25:
				pctx.pushIndent(".kdpkeywrapdes3");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 28:
				pctx.pushIndent(".signedkdpkeywrapdes3");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 30:
				pctx.pushIndent(".eccmqv");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 31:
				pctx.pushIndent(".concatenatebytes");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 32:
				pctx.pushIndent(".concatenationkdf");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 33:
				pctx.pushIndent(".nistkdfmctrprijndaelcmacr32");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 34:
				pctx.pushIndent(".rawencryptzeropad");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 35:
				pctx.pushIndent(".rawdecryptzeropad");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 36:
				pctx.pushIndent(".aeskeywrap");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 37:
				pctx.pushIndent(".aeskeyunwrap");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 38:
				pctx.pushIndent(".pkcs8decryptex");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 39:
				pctx.pushIndent(".compositewatchwordverify");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 40:
				pctx.pushIndent(".compositewatchwordsign");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 41:
				pctx.pushIndent(".compositearqcverify");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 43:
				pctx.pushIndent(".hyperledgerclient");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 46:
			case 56:
			case 57:
				pctx.pushIndent(".ecdhka");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 47:
				pctx.pushIndent(".ecieskeywrap");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 48:
				pctx.pushIndent(".ecieskeyunwrap");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 49:
				pctx.pushIndent(".nistkdfmctrr8");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 50:
				pctx.pushIndent(".eccmqvdnistckdf");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 51:
				pctx.pushIndent(".tuaktopc");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 52:
			case 53:
				pctx.pushIndent(".tuakf1");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 54:
				pctx.pushIndent(".tuakf2345");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 55:
				pctx.pushIndent(".tuakf5s");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 58:
				pctx.pushIndent(".testkx");
				params.printout(pctx);
				pctx.popIndent();
				break;
			case 59:
				pctx.pushIndent(".generatersab36");
				params.printout(pctx);
				pctx.popIndent();
				break;
			/* Mechanisms without parameters */
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 19:
			case 20:
			case 21:
			case 26:
			case 27:
			case 29:
				pctx.println(" empty");
				break;
		}
		// This pop pairs with the .params push, so it runs whichever branch was taken.
		pctx.popIndent();
	}
	public boolean equals(Object o) { return MarshallContext.equals(this,o); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}

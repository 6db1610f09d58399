/*
 * Bridges standard Java key objects and the HSM command interface. It converts java.security keys
 * into marshalled key data, imports them under an ACL built from a permission mask, exports keys
 * back as X.509, PKCS#8 or raw bytes, and reads single attributes such as the modulus, exponents,
 * Y, X, Q and S. Each HSM request is built as an M_Command and most go through transact, which
 * turns client-side failures and unwanted non-zero statuses into nCCommunicationException. Static
 * state is shared across calls: a lazily built Debug logger, a test-only connection override, a
 * signer and a once-read encoding-name flag. Separate helpers query modules with NewEnquiry for
 * firmware versions and feature bits.
 */
package com.solrilor.provider;

import com.solrilor.jutils.HexFunctions;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.connect.ClientException;
import com.solrilor.nfast.connect.CommandTooBig;
import com.solrilor.nfast.connect.ConnectionClosed;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_Act;
import com.solrilor.nfast.marshall.M_Act_Details_DeriveKey;
import com.solrilor.nfast.marshall.M_Act_Details_OpPermissions;
import com.solrilor.nfast.marshall.M_Action;
import com.solrilor.nfast.marshall.M_AppData;
import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Certificate;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_BignumOp;
import com.solrilor.nfast.marshall.M_Cmd_Args_DeriveKey;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_Export;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetLogicalTokenInfo;
import com.solrilor.nfast.marshall.M_Cmd_Args_Import;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_BignumOp;
import com.solrilor.nfast.marshall.M_Cmd_Reply_DeriveKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Export;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetLogicalTokenInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Import;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Command_flags;
import com.solrilor.nfast.marshall.M_DES2Key;
import com.solrilor.nfast.marshall.M_DES3Key;
import com.solrilor.nfast.marshall.M_DESKey;
import com.solrilor.nfast.marshall.M_DSADiscreteLogGroup;
import com.solrilor.nfast.marshall.M_DeriveMech;
import com.solrilor.nfast.marshall.M_DiscreteLogGroup;
import com.solrilor.nfast.marshall.M_ECPoint;
import com.solrilor.nfast.marshall.M_EnqVer_Data_One;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Six;
import com.solrilor.nfast.marshall.M_EnquiryDataOne;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES2;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES3;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPublic;
import com.solrilor.nfast.marshall.M_KeyType_Data_DKTemplate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DSAPublic;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPublic;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPublic;
import com.solrilor.nfast.marshall.M_KeyType_Data_Random;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_PermissionGroup;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_StackOpVal;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_UseLimit;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.nfjavaversion;
import com.solrilor.provider.km.solriLorKM;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * Every member is static and all state lives in static fields, so any change to those fields
 * affects every caller in the JVM.
 */
public final class Utils {
	/**
	 * Decides whether getFormat reports private keys as "PKCS8" instead of "PKCS#8". It is filled
	 * from a system property on the first getFormat call only.
	 */
	private static boolean oldEncodingName = false;

	/**
	 * Set after the first getFormat call. Later changes to the oldEncodingName system property are
	 * therefore ignored for the life of the class.
	 */
	private static boolean oldEncodingNameSet = false;

	/**
	 * Stays null until getDebug first runs. After that it holds the single logger that every
	 * method here traces through.
	 */
	private static Debug dbg = null;

	/**
	 * This mask and the ones below reach the key's ACL as its OpPermissions value when passed as
	 * perms to importKey. Several key families share identical masks, and the DH, ECDH and XDH
	 * public masks are defined as this one.
	 */
	private static final long MAIN_PERMS = 0x207d;
	public static final long RSAPUB_PERMS = 9981L;
	public static final long RSAPRIV_PERMS = 13695L;
	public static final long DSAPUB_PERMS = 8829L;
	public static final long DSAPRIV_PERMS = 12415L;
	public static final long DHPUB_PERMS = MAIN_PERMS;
	public static final long DHPRIV_PERMS = 9597L;
	public static final long SYMKEY_PERMS = 9727L;
	public static final long HMACKEY_PERMS = 12925L;
	public static final long ECDSAPUB_PERMS = 8829L;
	public static final long ECDSAPRIV_PERMS = 12415L;
	public static final long EDDSAPUB_PERMS = 8829L;
	public static final long EDDSAPRIV_PERMS = 12415L;
	public static final long ECDHPUB_PERMS = MAIN_PERMS;
	public static final long ECDHPRIV_PERMS = 9597L;
	public static final long ECPUB_PERMS = 8829L;
	public static final long ECPRIV_PERMS = 13695L;
	public static final long XDHPUB_PERMS = MAIN_PERMS;
	public static final long XDHPRIV_PERMS = 9597L;
	/**
	 * Only getSigner reads it. No method in this class assigns it.
	 */
	private static M_KeyHashAndMech signer = null;
	/**
	 * Connection override. When non-null, getConnection returns it instead of asking the provider
	 * class for its connection.
	 */
	private static NFConnection conn = null;

	/**
	 * Builds the logger on first use. JCECSP_DEBUG is parsed as an integer level and
	 * JCECSP_DEBUGFILE optionally names an output file; System.out is used otherwise. A
	 * non-numeric level or a file that cannot be opened leaves dbg null, so a default Debug is
	 * created instead. For example, JCECSP_DEBUG=3 with no file gives a level-3 logger on
	 * System.out.
	 */
	public static Debug getDebug() {
		if (dbg == null) {
			String value = System.getProperty("JCECSP_DEBUG");
			String filename = null;
			if (value != null) {
				OutputStream os = System.out;
				try {
					// The level is parsed before the file is opened, so a bad level fails here
					// without creating a file.
					int debuglevel = Integer.parseInt(value);
					filename = System.getProperty("JCECSP_DEBUGFILE");
					if (filename != null) {
						os = new FileOutputStream(filename);
					}
					// The PrintStream is built with auto-flush on, so each trace line is written
					// out as soon as it is printed.
					dbg = new Debug(new PrintoutContext(new PrintStream(os, true)), debuglevel);
				} catch (IOException e) {
					System.err.print("Error opening file " + filename + ": " + e.getMessage());
				} catch (NumberFormatException e) {
				}
			}
			// Reached when the property is absent or either step above failed. The method then
			// returns a default logger and never null.
			if (dbg == null) {
				dbg = new Debug();
			}
			// Sits inside the dbg == null branch, so the version line is logged once per JVM at
			// level 1.
			dbg.reportDebugMessage(1, "jcecsp version = " + nfjavaversion.versionString());
		}
		return dbg;
	}

	@Deprecated
	public static boolean inSEE() {
		// Always answers false, whatever the environment.
		return false;
	}

	@Deprecated
	public static M_KeyHashAndMech getSigner() {
		// Returns the static signer field as it stands.
		return signer;
	}

	@Deprecated
	public static NFConnection getConnection() {
		// Prefers the override set through setTestConnection and prints a warning to stderr on
		// every such call. Any exception from the provider class is replaced by
		// nCCommunicationException carrying only a fixed message.
		try {
			if (conn == null) {
				return solriLorKM.getConnection();
			} else {
				System.err.println("WARNING: Utils.conn is configured for testing only");
				return conn;
			}
		} catch (Exception e) {
			throw new nCCommunicationException("Could not get world's conn");
		}
	}

	@Deprecated
	public static void setTestConnection(NFConnection connection) {
		// Passing null clears the override, so getConnection goes back to the provider class's
		// connection. The warning is printed only when an override is installed.
		if (connection != null) {
			System.err.println("WARNING: Utils.getConnection() is configured for testing");
		}
		conn = connection;
	}

	@Deprecated
	public static void setConnection(NFConnection connection) {
		// Same effect as setTestConnection, including the stderr warning.
		setTestConnection(connection);
	}

	/**
	 * Returns a new M_ModuleID with value 1 on every call, traced through the logger.
	 */
	public static M_ModuleID _getModuleID() {
		int df = getDebug().debugFunc(Utils.class, "getModuleID");
		M_ModuleID ret = new M_ModuleID(1);
		getDebug().debugFuncEnd(df, Utils.class, ret);
		return ret;
	}

	/**
	 * Leaves the command untouched when signer is null. Otherwise it sets f_certs and replaces any
	 * existing certificate list with a one-element list holding the signer's key hash.
	 */
	static void addCerts(M_Command c, M_KeyHashAndMech signer) {
		int df = getDebug().debugFunc(Utils.class, "addCerts", c, signer);
		if (signer != null) {
			c.flags |= M_Command_flags.f_certs;
			c.certs = new M_CertificateList();
			c.certs.certs = new M_Certificate[1];
			c.certs.certs[0] = new M_Certificate();
			c.certs.certs[0].keyhash = signer.hash;
			// Fixed certificate type value used for the signer entry.
			c.certs.certs[0].type = 3L;
		}
		getDebug().debugFuncEnd(df, Utils.class);
	}

	/**
	 * Strict form: canfail is false, so any non-zero reply status throws instead of being
	 * returned.
	 */
	public static M_Reply transact(M_Command c) {
		int df = getDebug().debugFunc(Utils.class, "transact", c);
		M_Reply result = transact(c, false);
		getDebug().debugFuncEnd(df, Utils.class, result);
		return result;
	}

	public static M_Reply transact(M_Command c, boolean canfail) {
		// Goes through getConnection, so a connection installed with setTestConnection takes part
		// here.
		NFConnection conn = getConnection();
		return transact(conn, c, canfail);
	}

	/**
	 * Central request path. The four client-side exceptions from conn.transact are each wrapped in
	 * nCCommunicationException with the original as cause. A null reply throws even when canfail
	 * is true. A non-zero status throws only when canfail is false, so callers passing true must
	 * check r.status themselves.
	 */
	public static M_Reply transact(NFConnection conn, M_Command c, boolean canfail) {
		int df = getDebug().debugFunc(Utils.class, "transact", c, Boolean.valueOf(canfail));
		try {
			M_Reply r = null;
			try {
				r = conn.transact(c);
			} catch (MarshallTypeError e) {
				throw new nCCommunicationException("MarshallTypeError in transact: " + e.getMessage(), e);
			} catch (ConnectionClosed e) {
				throw new nCCommunicationException("ConnectionClosed in transact: " + e.getMessage(), e);
			} catch (CommandTooBig e) {
				throw new nCCommunicationException("CommandTooBig in transact: " + e.getMessage(), e);
			} catch (ClientException e) {
				throw new nCCommunicationException("ClientException in transact: " + e.getMessage(), e);
			}
			// Example: a reply with status 5 throws when canfail is false, but the same reply is
			// returned to the caller when canfail is true.
			if ((r == null) || (!canfail && (r.status != 0))) {
				// The stringified command ends up in the message only for a null reply. A status
				// error is reported through errorString instead.
				String content = NFUtils.commandToString(c);
				String msg = (r == null) ? ("Null reply for cmd: " + content)
						: NFUtils.errorString(r.status, r.errorinfo);
				throw new nCCommunicationException("Error in transact: " + msg);
			}
			getDebug().debugFuncEnd(df, Utils.class, r);
			return r;
		} catch (nCRuntimeException e) {
			getDebug().debugFuncException(df, e);
			throw e;
		}
	}

	/**
	 * Asks the provider class for the FIPS certificate list and wraps any failure in
	 * nCCommunicationException. A null result is passed through, and importKey treats it as "no
	 * certificates".
	 */
	private static M_CertificateList getFipsCertificate() {
		int df = getDebug().debugFunc(Utils.class, "getFipsCertificate");
		try {
			M_CertificateList result = solriLorKM.getFipsCertificate();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		} catch (Exception e) {
			throw new nCCommunicationException("Exception trying to get the FIPS certificate: " + e.getMessage(), e);
		}
	}

	/**
	 * Returns PublicFromPrivate for each listed private key type and -1 for anything else. Because
	 * -1 lies outside getACL's accepted range, only private keys get a derive action in their ACL.
	 * For example, RSAPrivate gives PublicFromPrivate, while RSAPublic gives -1 and a
	 * single-action ACL. The non-short-circuit | gives the same result as ||.
	 */
	static int derivePublic(long keyType) {
		if ((// RSA Private key
				(keyType == M_KeyType.RSAPrivate) |
			 // DSA Private key
				(keyType == M_KeyType.DSAPrivate) |
			 // EC Private key
				(keyType == M_KeyType.ECPrivate) |
			 // ECDSA Private key
				(keyType == M_KeyType.ECDSAPrivate) |
			 // ECDH Private key
				(keyType == M_KeyType.ECDHPrivate) |
				(keyType == M_KeyType.ECDHLaxPrivate) |
			 // X25519 Private key
				(keyType == M_KeyType.X25519Private) |
			 // Ed25519 Private key
				(keyType == M_KeyType.Ed25519Private) |
			 // DH Private key
				(keyType == M_KeyType.DHPrivate) |
				(keyType == M_KeyType.KCDSAPrivate) |
				(keyType == M_KeyType.DHExPrivate)

		)) {
			return M_DeriveMech.PublicFromPrivate;
		} else {
			return -1;
		}

	}

	/**
	 * Picks the derive mechanism from the key data's own type and uses derive role 1 before
	 * delegating.
	 */
	public static  M_KeyID importKey(M_KeyData keydata, long perms)
			throws InvalidKeyException {
		return importKey(keydata, perms, Utils.derivePublic(keydata.type), 1L);
	}

	public static M_KeyID importKey(M_KeyData keydata, long perms, long deriveMech, long deriveRole)
			throws InvalidKeyException {
		// Uses the provider class's connection directly rather than this class's getConnection, so
		// the setTestConnection override does not apply to imports made through this overload.
		return importKey(solriLorKM.getConnection(), keydata, perms, deriveMech, deriveRole);
	}

	/**
	 * Builds an Import request: it attaches the FIPS certificate list when one exists, an ACL from
	 * getACL, a 64-byte app data block and module 0. It then sends the request with canfail true.
	 * A non-zero status becomes InvalidKeyException, while transport failures and null replies
	 * still surface as nCCommunicationException from transact.
	 */
	public static M_KeyID importKey(NFConnection conn, M_KeyData keydata, long perms, long deriveMech, long deriveRole)
			throws InvalidKeyException {
		int df = getDebug().debugFunc(Utils.class, "importKey");
		M_Command command = new M_Command();
		M_Cmd_Args_Import args = new M_Cmd_Args_Import();
		command.cmd = M_Cmd.Import;
		command.args = args;
		command.certs = getFipsCertificate();
		// f_certs is set only when a certificate list was actually obtained, so the flag never
		// points at a null list.
		if (command.certs != null) {
			command.flags |= M_Command_flags.f_certs;
		}
		args.acl = getACL(perms, deriveMech, deriveRole);
		args.appdata = new M_AppData();
		args.appdata.value = new byte[64];
		args.data = keydata;
		args.module = new M_ModuleID(0);
		M_Reply reply = transact(conn, command, true);
		if (reply.status != 0) {
			throw new InvalidKeyException(
					"Error importing key: " + NFUtils.errorString(reply.status, reply.errorinfo));
		}
		// The reply is cast to the Import reply type. Its key field is the HSM-side handle that
		// callers later pass to export, destroy and query methods.
		M_Cmd_Reply_Import res = (M_Cmd_Reply_Import) reply.reply;
		getDebug().debugFuncEnd(df, Utils.class, res.key);
		return res.key;
	}

	/**
	 * Produces an ACL with exactly one permission group that has no flags and no use limits.
	 * Action 0 grants perms. A second DeriveKey action carrying deriveMech and deriveRole is added
	 * only when 0 <= deriveMech < M_DeriveMech.LIMIT. For example, deriveMech -1 gives a
	 * one-action array, and a mechanism inside the range gives two.
	 */
	static M_ACL getACL(long perms, long deriveMech, long deriveRole) {
		int df = getDebug().debugFunc(Utils.class, "getACL");
		boolean canDerive = (deriveMech >= 0) && (deriveMech < M_DeriveMech.LIMIT);
		M_ACL acl = new M_ACL();
		acl.groups = new M_PermissionGroup[1];
		acl.groups[0] = new M_PermissionGroup();
		acl.groups[0].flags = 0;
		acl.groups[0].limits = new M_UseLimit[0];
		// The array length must match the canDerive decision, because the second slot is filled
		// only when deriving is allowed.
		acl.groups[0].actions = new M_Action[canDerive ? 2 : 1];
		acl.groups[0].actions[0] = new M_Action();
		acl.groups[0].actions[0].type = M_Act.OpPermissions;
		M_Act_Details_OpPermissions details = new M_Act_Details_OpPermissions();
		acl.groups[0].actions[0].details = details;
		details.perms = perms;
		if (canDerive) {
			acl.groups[0].actions[1] = new M_Action();
			acl.groups[0].actions[1].type = M_Act.DeriveKey;
			M_Act_Details_DeriveKey deriveKeyDetails = new M_Act_Details_DeriveKey();
			deriveKeyDetails.flags = 0;
			deriveKeyDetails.mech = deriveMech;
			deriveKeyDetails.role = deriveRole;
			acl.groups[0].actions[1].details = deriveKeyDetails;
		}
		getDebug().debugFuncEnd(df, Utils.class, acl);
		return acl;
	}

	public static void destroy(M_KeyID keyid) {
		// Destroys through the provider class's connection, bypassing the setTestConnection
		// override.
		destroy(solriLorKM.getConnection(), keyid);
	}

	/**
	 * A null keyid is a no-op. Otherwise a strict Destroy request is sent, so a non-zero status
	 * throws nCCommunicationException and the "destroyed" message is logged only after success.
	 */
	public static void destroy(NFConnection conn, M_KeyID keyid) {
		int df = getDebug().debugFunc(Utils.class, "destroy", keyid);
		if (keyid != null) {
			M_Command c = new M_Command();
			M_Cmd_Args_Destroy args = new M_Cmd_Args_Destroy();
			c.cmd = M_Cmd.Destroy;
			c.args = args;
			args.key = keyid;
			transact(conn, c, false);
			getDebug().reportDebugMessage(4, "destroyed " + keyid.value);
		}
		getDebug().debugFuncEnd(df, Utils.class);
	}

	
	/**
	 * Asks the HSM for logical token info through getConnection. A null ID counts as not bad
	 * (false), and any non-zero status counts as bad (true): UnknownID quietly, other statuses
	 * with a level-1 log entry. On success the token is bad whenever its reported state differs
	 * from 1.
	 */
	public static boolean isBadLogTokenID(M_KeyID logtokenid) {
		int df = getDebug().debugFunc(Utils.class, "isBadLogTokenID", logtokenid);
		boolean ret = false;
		if (logtokenid == null) {
			getDebug().debugFuncEnd(df, Utils.class, ret);
			return ret;
		}

		M_Command c = new M_Command();
		M_Cmd_Args_GetLogicalTokenInfo args = new M_Cmd_Args_GetLogicalTokenInfo();
		c.cmd = M_Cmd.GetLogicalTokenInfo;
		c.args = args;

		args.idkt = logtokenid;

		// canfail is true so that an unknown ID comes back as a status the method can test,
		// instead of as an exception.
		M_Reply r = transact(c, true);
		M_Cmd_Reply_GetLogicalTokenInfo reply;

		if (r.status != 0) {
			if (r.status == M_Status.UnknownID) {
				return true;
			} else {
				getDebug().reportDebugMessage(1, "Error in transact: " + NFUtils.errorString(r.status, r.errorinfo));
				return true;
			}
		}

		reply = (M_Cmd_Reply_GetLogicalTokenInfo) r.reply;
		// Only state value 1 counts as good. Every other state reported by the HSM makes the
		// method return true.
		ret = (reply.state != 1L);

		getDebug().debugFuncEnd(df, Utils.class, ret);
		return ret;
	}
	
	/**
	 * Delegates to HexFunctions.byte2hex and only adds trace entry and exit around it.
	 */
	public static String bin2Hex(byte[] bytes) {
		int df = getDebug().debugFunc(Utils.class, "bin2Hex", bytes);
		String result = HexFunctions.byte2hex(bytes);
		getDebug().debugFuncEnd(df, Utils.class, result);
		return result;
	}

	/**
	 * Reads the key length the HSM reports through GetKeyInfoEx. A key already held by the HSM
	 * (nCKey) is queried by its ID. Any other key is first imported as an nCImportedKey inside
	 * try-with-resources, so the temporary import is closed once the query returns or fails. The
	 * long length is narrowed to int.
	 */
	public static int getKeySize(Key k) throws InvalidKeyException {
		int df = getDebug().debugFunc(com.solrilor.provider.Utils.class, "getKeySize", k);
		M_Cmd_Reply_GetKeyInfoEx reply;
		if (k instanceof nCKey) {
			nCKey key = (nCKey) k;
			reply = getKeyInfo(key.getKeyID());
		} else {
			try (nCImportedKey key = new nCImportedKey(k)) {
				reply = getKeyInfo(key.getKeyID());
			}
		}
		int size = (int) reply.length.value;
		getDebug().debugFuncEnd(df, Utils.class, size);
		return size;
	}

	/**
	 * Sends GetKeyInfoEx through the strict transact, so an unknown or unusable key ID throws
	 * nCCommunicationException instead of returning a reply.
	 */
	private static M_Cmd_Reply_GetKeyInfoEx getKeyInfo(M_KeyID kid) {
		int df = getDebug().debugFunc(Utils.class, "getKeyInfo", kid);
		M_Command cmd = new M_Command();
		M_Cmd_Args_GetKeyInfoEx args = new M_Cmd_Args_GetKeyInfoEx();

		cmd.cmd = M_Cmd.GetKeyInfoEx;
		cmd.args = args;
		args.key = kid;

		M_Cmd_Reply_GetKeyInfoEx result = (M_Cmd_Reply_GetKeyInfoEx) transact(cmd).reply;
		getDebug().debugFuncEnd(df, Utils.class, result);
		return result;
	}

	/**
	 * Converts a Java key into the HSM's key data, or returns null for a null key. The type comes
	 * from getKeyType, and the switch fills the matching data structure. Each case casts k to the
	 * interface getKeyType matched on, so the two methods must stay in step. A type with no case
	 * throws InvalidKeyException.
	 */
	public static M_KeyData getKeyData(Key k) throws InvalidKeyException {
		int df = getDebug().debugFunc(Utils.class, "getKeyData", k);
		M_KeyData kd = null;
		if (k != null) {
			kd = new M_KeyData();
			kd.type = getKeyType(k);
			switch ((int) kd.type) {
			case M_KeyType.RSAPublic:
				M_KeyType_Data_RSAPublic rsapubdata = new M_KeyType_Data_RSAPublic();
				kd.data = rsapubdata;
				RSAPublicKey pk = (RSAPublicKey) k;
				rsapubdata.e = new M_Bignum(pk.getPublicExponent());
				rsapubdata.n = new M_Bignum(pk.getModulus());
				break;
			case M_KeyType.RSAPrivate:
				M_KeyType_Data_RSAPrivate rsadata = new M_KeyType_Data_RSAPrivate();
				kd.data = rsadata;
				// Only the CRT components and e are sent. The modulus and private exponent are not
				// stored, which is why export paths rebuild them from p, q and e.
				RSAPrivateCrtKey crt = (RSAPrivateCrtKey) k;
				rsadata.dmp1 = new M_Bignum(crt.getPrimeExponentP());
				rsadata.dmq1 = new M_Bignum(crt.getPrimeExponentQ());
				rsadata.e = new M_Bignum(crt.getPublicExponent());
				rsadata.iqmp = new M_Bignum(crt.getCrtCoefficient());
				rsadata.p = new M_Bignum(crt.getPrimeP());
				rsadata.q = new M_Bignum(crt.getPrimeQ());
				break;
			case M_KeyType.DSAPublic:
				M_KeyType_Data_DSAPublic dsapubdata = new M_KeyType_Data_DSAPublic();
				kd.data = dsapubdata;
				dsapubdata.dlg = getDLG((DSAKey) k);
				dsapubdata.y = new M_Bignum(((DSAPublicKey) k).getY());
				break;
			case M_KeyType.DHPublic:
				M_KeyType_Data_DHPublic dhpubdata = new M_KeyType_Data_DHPublic();
				kd.data = dhpubdata;
				// The DH group carries only p and g, read from the key's DHParameterSpec. The
				// public value Y is stored as gx.
				dhpubdata.dlg = new M_DiscreteLogGroup(new M_Bignum(((DHPublicKey) k).getParams().getP()),
						new M_Bignum(((DHPublicKey) k).getParams().getG()));
				dhpubdata.gx = new M_Bignum(((DHPublicKey) k).getY());
				break;
			case M_KeyType.DHPrivate:
				M_KeyType_Data_DHPrivate dhdata = new M_KeyType_Data_DHPrivate();
				kd.data = dhdata;
				dhdata.dlg = new M_DiscreteLogGroup(new M_Bignum(((DHPrivateKey) k).getParams().getP()),
						new M_Bignum(((DHPrivateKey) k).getParams().getG()));
				dhdata.x = new M_Bignum(((DHPrivateKey) k).getX());
				break;
			case M_KeyType.DES:
				M_KeyType_Data_DES desdata = new M_KeyType_Data_DES();
				kd.data = desdata;
				M_DESKey deskey = new M_DESKey();
				desdata.k = deskey;
				// Parity is adjusted in place on the array returned by getEncoded, just before it
				// is stored in the key block.
				deskey.value = k.getEncoded();
				setDESParity(deskey.value);
				break;
			case M_KeyType.DES3:
				M_KeyType_Data_DES3 des3data = new M_KeyType_Data_DES3();
				kd.data = des3data;
				M_DES3Key des3key = new M_DES3Key();
				des3data.k = des3key;
				des3key.value = k.getEncoded();
				setDESParity(des3key.value);
				break;
			// These algorithms share one representation: the raw encoded key bytes placed
			// unchanged in a Random key block.
			case M_KeyType.ArcFour:
			case M_KeyType.CAST:
			case M_KeyType.HMACMD5:
			case M_KeyType.HMACSHA1:
			case M_KeyType.HMACRIPEMD160:
			case M_KeyType.Serpent:
			case M_KeyType.Rijndael:
			case M_KeyType.Twofish:
			case M_KeyType.CAST256:
			case M_KeyType.Blowfish:
			case M_KeyType.HMACSHA256:
			case M_KeyType.HMACSHA384:
			case M_KeyType.HMACSHA512:
			case M_KeyType.HMACTiger:
			case M_KeyType.HMACSHA224:
				M_KeyType_Data_Random randomdata = new M_KeyType_Data_Random();
				kd.data = randomdata;
				M_ByteBlock randomkey = new M_ByteBlock();
				randomdata.k = randomkey;
				randomkey.value = k.getEncoded();
				break;
			case M_KeyType.DSAPrivate:
				M_KeyType_Data_DSAPrivate dsadata = new M_KeyType_Data_DSAPrivate();
				kd.data = dsadata;
				dsadata.dlg = getDLG((DSAKey) k);
				dsadata.x = new M_Bignum(((DSAPrivateKey) k).getX());
				break;
			case M_KeyType.DES2:
				M_KeyType_Data_DES2 des2data = new M_KeyType_Data_DES2();
				kd.data = des2data;
				M_DES2Key des2key = new M_DES2Key();
				des2data.k = des2key;
				des2key.value = k.getEncoded();
				setDESParity(des2key.value);
				break;
			case M_KeyType.ECPublic:
			case M_KeyType.ECDSAPublic:
			case M_KeyType.ECDHPublic:
				ECPublicKey pbKey = (ECPublicKey) k;
				// EC conversion is delegated, and only the data part of the returned key data is
				// kept because kd.type has already been set.
				kd.data = Conversions.fromECPublicKeyParams(pbKey.getW(), pbKey.getParams(), kd.type).data;
				break;
			case M_KeyType.ECPrivate:
			case M_KeyType.ECDSAPrivate:
			case M_KeyType.ECDHPrivate:
				ECPrivateKey pvKey = (ECPrivateKey) k;
				kd.data = Conversions.fromECPrivateKeyParams(pvKey.getS(), pvKey.getParams(), kd.type).data;
				break;
			case M_KeyType.X25519Public:
			case M_KeyType.Ed25519Public:
				// X25519 and Ed25519 keys must be XEdPublicKey or XEdPrivateKey instances here. A
				// plain PublicKey with that algorithm name fails the cast with ClassCastException.
				XEdPublicKey xedPubKey = (XEdPublicKey) k;
				kd.data = Conversions.fromXEdPublicKey(xedPubKey, kd.type).data;
				break;
			case M_KeyType.X25519Private:
			case M_KeyType.Ed25519Private:
				XEdPrivateKey xedPrivKey = (XEdPrivateKey) k;
				kd.data = Conversions.fromXEdPrivateKey(xedPrivKey, kd.type).data;
				break;

			default:
				throw new InvalidKeyException("Can't get M_KeyData for a key of type " + k.getClass().getName());
			}
		}
		getDebug().debugFuncEnd(df, Utils.class, kd);
		return kd;
	}

	/**
	 * Forces each byte to odd parity in place. The three shift-and-xor steps fold all eight bits
	 * so that bit 0 of t3 equals the xor of the whole byte; when that is 0 the byte has an even
	 * number of ones and its low bit is flipped. Example: 0xFF has eight ones and becomes 0xFE,
	 * while 0x80 and 0x01 already have odd parity and are left alone.
	 */
	static void setDESParity(byte[] bytes) {
		int df = getDebug().debugFunc(Utils.class, "setDESParity", bytes);
		for (int loop = 0; loop < bytes.length; loop++) {
			// Sign extension of negative bytes only affects high bits. The low bits used by the
			// fold come from the original eight bits.
			byte t1 = (byte) ((bytes[loop] >> 4) ^ (bytes[loop] & 0xff));
			byte t2 = (byte) ((t1 >> 2) ^ (t1 & 0xff));
			byte t3 = (byte) ((t2 >> 1) ^ (t2 & 0xff));
			if ((t3 & 1) == 0) {
				bytes[loop] ^= 1;
			}
		}
		getDebug().debugFuncEnd(df, Utils.class);
	}

	/**
	 * Copies p, q and g from the key's DSAParams into a new group. The key's getParams() must
	 * return non-null parameters.
	 */
	public static M_DSADiscreteLogGroup getDLG(DSAKey k) {
		int df = getDebug().debugFunc(Utils.class, "getDLG", k);
		M_DSADiscreteLogGroup dlg = new M_DSADiscreteLogGroup();
		dlg.p = new M_Bignum(k.getParams().getP());
		dlg.q = new M_Bignum(k.getParams().getQ());
		dlg.g = new M_Bignum(k.getParams().getG());
		getDebug().debugFuncEnd(df, Utils.class, dlg);
		return dlg;
	}

	/**
	 * Maps a Java key to an HSM key type by checking the branches in order, so the first match
	 * wins. EC keys match on the exact Core* class or on the case-sensitive algorithm names "EC",
	 * "ECDSA" and "ECDH". Symmetric keys must be SecretKey and match case-insensitively, so an
	 * algorithm "aes" gives Rijndael and "TripleDES" gives DES3. Ed25519 and X25519 are checked
	 * last, by algorithm name plus the public or private interface.
	 */
	public static long getKeyType(Key k) throws InvalidKeyException {
		int df = getDebug().debugFunc(Utils.class, "getKeyType", k);
		long kt;
		try {
			if ((k.getClass() == CoreECPublicKey.class)
					|| ((k instanceof ECPublicKey) && k.getAlgorithm().equals("EC"))) {
				kt = M_KeyType.ECPublic;
			} else if ((k.getClass() == CoreECPrivateKey.class)
					|| ((k instanceof ECPrivateKey) && k.getAlgorithm().equals("EC"))) {
				kt = M_KeyType.ECPrivate;
			} else if ((k instanceof CoreECDSAPublicKey)
					|| ((k instanceof ECPublicKey) && k.getAlgorithm().equals("ECDSA"))) {
				kt = M_KeyType.ECDSAPublic;
			} else if ((k instanceof CoreECDSAPrivateKey)
					|| ((k instanceof ECPrivateKey) && k.getAlgorithm().equals("ECDSA"))) {
				kt = M_KeyType.ECDSAPrivate;
			} else if ((k instanceof CoreECDHPublicKey)
					|| ((k instanceof ECPublicKey) && k.getAlgorithm().equals("ECDH"))) {
				kt = M_KeyType.ECDHPublic;
			} else if ((k instanceof CoreECDHPrivateKey)
					|| ((k instanceof ECPrivateKey) && k.getAlgorithm().equals("ECDH"))) {
				kt = M_KeyType.ECDHPrivate;
			} // CHECKSTYLE:OFF
			else if (k instanceof DSAPrivateKey) {
				// CHECKSTYLE:ON

				kt = M_KeyType.DSAPrivate;
			} else if (k instanceof DSAPublicKey) {
				kt = M_KeyType.DSAPublic;
			} else if (k instanceof RSAPrivateKey) {
				// Only CRT private keys are accepted, because getKeyData reads the CRT components.
				// A plain RSAPrivateKey is rejected here.
				if (k instanceof RSAPrivateCrtKey) {
					kt = M_KeyType.RSAPrivate;
				} else {
					throw new InvalidKeyException(
							"Unable to import an RSAPrivateKey, need to be supplied with an RSAPrivateCrtKey.");
				}
			} else if (k instanceof RSAPublicKey) {
				kt = M_KeyType.RSAPublic;
			} else if (k instanceof DHPrivateKey) {
				kt = M_KeyType.DHPrivate;
			} else if (k instanceof DHPublicKey) {
				kt = M_KeyType.DHPublic;
			} else if ((k instanceof SecretKey)
					&& (k.getAlgorithm().equalsIgnoreCase("DESede")
							|| k.getAlgorithm().equalsIgnoreCase("TripleDES")
							|| k.getAlgorithm().equalsIgnoreCase("Triple-DES")
							|| k.getAlgorithm().equalsIgnoreCase("DES3"))) {
				kt = M_KeyType.DES3;
			} else if ((k instanceof SecretKey) && (k.getAlgorithm().equalsIgnoreCase("Rijndael") || k.getAlgorithm().equalsIgnoreCase("AES"))) {
				kt = M_KeyType.Rijndael;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("DES")) {
				kt = M_KeyType.DES;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("DES2")) {
				kt = M_KeyType.DES2;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("Blowfish")) {
				kt = M_KeyType.Blowfish;
			} else if ((k instanceof SecretKey)
					&& (k.getAlgorithm().equalsIgnoreCase("CAST")
							|| k.getAlgorithm().equalsIgnoreCase("CAST128")
							|| k.getAlgorithm().equalsIgnoreCase("CAST5"))) {
				kt = M_KeyType.CAST;
			} else if ((k instanceof SecretKey)
					&& (k.getAlgorithm().equalsIgnoreCase("CAST256") || k.getAlgorithm().equalsIgnoreCase("CAST6"))) {
				kt = M_KeyType.CAST256;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("Twofish")) {
				kt = M_KeyType.Twofish;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("Serpent")) {
				kt = M_KeyType.Serpent;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacSHA1")) {
				kt = M_KeyType.HMACSHA1;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacMD5")) {
				kt = M_KeyType.HMACMD5;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacTiger")) {
				kt = M_KeyType.HMACTiger;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacRIPEMD160")) {
				kt = M_KeyType.HMACRIPEMD160;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacSHA224")) {
				kt = M_KeyType.HMACSHA224;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacSHA256")) {
				kt = M_KeyType.HMACSHA256;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacSHA384")) {
				kt = M_KeyType.HMACSHA384;
			} else if ((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("HmacSHA512")) {
				kt = M_KeyType.HMACSHA512;
			} else if (((k instanceof SecretKey) && k.getAlgorithm().equalsIgnoreCase("ArcFour"))
					|| k.getAlgorithm().equalsIgnoreCase("RC4")) {
				kt = M_KeyType.ArcFour;
			} else if ((k instanceof PublicKey) && k.getAlgorithm().equalsIgnoreCase("Ed25519")) {
				kt = M_KeyType.Ed25519Public;
			} else if ((k instanceof PrivateKey) && k.getAlgorithm().equalsIgnoreCase("Ed25519")) {
				kt = M_KeyType.Ed25519Private;
			} else if ((k instanceof PublicKey) && k.getAlgorithm().equalsIgnoreCase("X25519")) {
				kt = M_KeyType.X25519Public;
			} else if ((k instanceof PrivateKey) && k.getAlgorithm().equalsIgnoreCase("X25519")) {
				kt = M_KeyType.X25519Private;
			} else {
				throw new InvalidKeyException("Unable to import a key of type "
						+ ((k == null) ? "null" : k.getAlgorithm()));
			}
		} catch (InvalidKeyException e) {
			getDebug().debugFuncException(df, e);
			throw e;
		}
		getDebug().debugFuncEnd(df, Utils.class, kt);
		return kt;
	}

	/**
	 * Reports the encoding name for a key held by the HSM. The key is first fully encoded with
	 * getEncoded; if that throws any RuntimeException, such as when the key is not exportable, the
	 * answer is "None". Otherwise the type from GetKeyInfoEx selects "X.509" for public keys,
	 * "PKCS#8" (or "PKCS8" with -DoldEncodingName=true) for private keys, and "RAW" for everything
	 * else.
	 */
	public static String getFormat(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getFormat", keyID);
		if (!oldEncodingNameSet) {
			String prop = System.getProperty("oldEncodingName");
			if (prop != null) {
				// Only the exact lowercase string "true" enables the old name. "TRUE" or any other
				// value leaves it false.
				oldEncodingName = "true".equals(prop);
			} else {
				oldEncodingName = false;
			}
			oldEncodingNameSet = true;
		}

		try {
			// The encoded bytes are discarded. Only whether encoding succeeds matters here, and it
			// costs a full export and encoding.
			getEncoded(keyID);
		} catch (RuntimeException e) {
			getDebug().debugFuncEnd(df, Utils.class, "None");
			return "None";
		}

		// A second HSM round trip, made because the type comes from GetKeyInfoEx instead of from
		// the export done above.
		M_Cmd_Reply_GetKeyInfoEx reply = getKeyInfo(keyID);

		switch ((int) reply.type) {
		case M_KeyType.RSAPublic:
		case M_KeyType.DSAPublic:
		case M_KeyType.DHPublic:
		case M_KeyType.ECPublic:
		case M_KeyType.ECDSAPublic:
		case M_KeyType.ECDHPublic:
		case M_KeyType.X25519Public:
		case M_KeyType.Ed25519Public:
			String result = "X.509";
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.RSAPrivate:
		case M_KeyType.DHPrivate:
		case M_KeyType.DSAPrivate:
		case M_KeyType.ECPrivate:
		case M_KeyType.ECDSAPrivate:
		case M_KeyType.ECDHPrivate:
		case M_KeyType.X25519Private:
		case M_KeyType.Ed25519Private:
			result = "PKCS#8";
			if (oldEncodingName) {
				result = "PKCS8";
			}
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		default:
			result = "RAW";
			getDebug().debugFuncEnd(df, Utils.class, "RAW");
			return "RAW";
		}
	}

	/**
	 * Exports the key through exportKey, which throws nCSecurityException when the HSM denies
	 * export, and re-encodes it by type. Public keys become X.509 encodings through X509Conv,
	 * private keys become PKCS#8 through PKCS8Conv, and symmetric and HMAC keys return the raw
	 * bytes from their key block. Unlisted types throw nCSecurityException.
	 */
	public static byte[] getEncoded(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getEncoded", keyID);
		PKCS8EncodedKeySpec pkcs8keyspec = null;
		X509EncodedKeySpec x509keyspec = null;
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		M_KeyType_Data_RSAPublic rsapubdata;
		M_KeyType_Data_RSAPrivate rsadata;
		M_KeyType_Data_DSAPublic dsapubdata;
		RSAPublicKeySpec rsapubspec;
		M_KeyType_Data_DSAPrivate dsadata;
		switch ((int) data.type) {
		case M_KeyType.RSAPublic:
			rsapubdata = (M_KeyType_Data_RSAPublic) data.data;
			rsapubspec = new RSAPublicKeySpec(rsapubdata.n.value, rsapubdata.e.value);
			x509keyspec = X509Conv.fromRSAPublic(rsapubspec);
			byte[] result = x509keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.RSAPrivate:
			rsadata = (M_KeyType_Data_RSAPrivate) data.data;
			// The modulus is multiplied out locally from p and q. The private exponent needs an
			// extra BignumOp request to the HSM through calculateExponent.
			RSAPrivateCrtKeySpec rsaspec = new RSAPrivateCrtKeySpec(calculateModulus(rsadata.p, rsadata.q),
					rsadata.e.value, calculateExponent(rsadata.e, rsadata.p, rsadata.q), rsadata.p.value, rsadata.q.value,
					rsadata.dmp1.value, rsadata.dmq1.value, rsadata.iqmp.value);
			pkcs8keyspec = PKCS8Conv.fromRSAPrivate(rsaspec);
			result = pkcs8keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DSAPublic:
			dsapubdata = (M_KeyType_Data_DSAPublic) data.data;
			DSAPublicKeySpec dsaKeySpec = new DSAPublicKeySpec(dsapubdata.y.value, dsapubdata.dlg.p.value, dsapubdata.dlg.q.value,
					dsapubdata.dlg.g.value);
			x509keyspec = X509Conv.fromDSAPublic(dsaKeySpec);
			result = x509keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DHPublic:
			M_KeyType_Data_DHPublic dhpubdata = (M_KeyType_Data_DHPublic) data.data;
			x509keyspec = X509Conv.fromDHPublic(
					new DHPublicKeySpec(dhpubdata.gx.value, dhpubdata.dlg.p.value, dhpubdata.dlg.g.value));
			result = x509keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DHPrivate:
			M_KeyType_Data_DHPrivate dhdata = (M_KeyType_Data_DHPrivate) data.data;
			DHPrivateKeySpec dhspec = new DHPrivateKeySpec(dhdata.x.value, dhdata.dlg.p.value, dhdata.dlg.g.value);
			pkcs8keyspec = PKCS8Conv.fromDHPrivate(dhspec);
			result = pkcs8keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DES:
			getDebug().debugFuncEnd(df, Utils.class, ((M_KeyType_Data_DES) data.data).k.value);
			return ((M_KeyType_Data_DES) data.data).k.value;
		case M_KeyType.DES3:
			getDebug().debugFuncEnd(df, Utils.class, ((M_KeyType_Data_DES3) data.data).k.value);
			return ((M_KeyType_Data_DES3) data.data).k.value;
		case M_KeyType.ArcFour:
		case M_KeyType.CAST:
		// Wrapped keys are accepted here but not by getKeyData. Their data is read through the
		// same Random key block cast as the symmetric types.
		case M_KeyType.Wrapped:
		case M_KeyType.HMACMD5:
		case M_KeyType.HMACSHA1:
		case M_KeyType.HMACRIPEMD160:
		case M_KeyType.Serpent:
		case M_KeyType.Rijndael:
		case M_KeyType.Twofish:
		case M_KeyType.CAST256:
		case M_KeyType.Blowfish:
		case M_KeyType.HMACSHA256:
		case M_KeyType.HMACSHA384:
		case M_KeyType.HMACSHA512:
		case M_KeyType.HMACTiger:
		case M_KeyType.HMACSHA224:
			getDebug().debugFuncEnd(df, Utils.class, ((M_KeyType_Data_Random) data.data).k.value);
			return ((M_KeyType_Data_Random) data.data).k.value;
		case M_KeyType.DSAPrivate:
			dsadata = (M_KeyType_Data_DSAPrivate) data.data;
			DSAPrivateKeySpec dsaspec = new DSAPrivateKeySpec(dsadata.x.value, dsadata.dlg.p.value, dsadata.dlg.q.value, dsadata.dlg.g.value);
			pkcs8keyspec = PKCS8Conv.fromDSAPrivate(dsaspec);
			result = pkcs8keyspec.getEncoded();
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DES2:
			getDebug().debugFuncEnd(df, Utils.class, ((M_KeyType_Data_DES2) data.data).k.value);
			return ((M_KeyType_Data_DES2) data.data).k.value;
		case M_KeyType.ECPublic:
		case M_KeyType.ECDSAPublic:
		case M_KeyType.ECDHPublic:
			result = null;
			try {
				M_KeyType_Data_ECPublic ecPubData = (M_KeyType_Data_ECPublic) data.data;
				ECPublicKeySpec ecSpec = Conversions.toECPublic(ecPubData);
				String oid = ((data.type == M_KeyType.ECDSAPublic) ? "1.2.840.10045.2.1" : "1.2.840.10045.2.1");
				x509keyspec = X509Conv.fromECPublic(ecSpec, oid);
				result = x509keyspec.getEncoded();
			} catch (GeneralSecurityException e) {
				getDebug().debugFuncException(df, e);
				throw new nCSecurityException(e);
			}
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.ECPrivate:
		case M_KeyType.ECDSAPrivate:
		case M_KeyType.ECDHPrivate:
			result = null;
			try {
				M_KeyType_Data_ECPrivate ecPrivData = (M_KeyType_Data_ECPrivate) data.data;
				ECPrivateKeySpec ecSpec = Conversions.toECPrivate(ecPrivData);
				pkcs8keyspec = PKCS8Conv.fromECPrivate(ecSpec);
				result = pkcs8keyspec.getEncoded();
			} catch (GeneralSecurityException e) {
				getDebug().debugFuncException(df, e);
				throw new nCSecurityException(e);
			}
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.X25519Public:
		case M_KeyType.Ed25519Public:
			result = Conversions.getXEdPublicKeyEncoded(data);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.X25519Private:
		case M_KeyType.Ed25519Private:
			try {
				// The key ID is passed along with the exported data. The private XEd encoding may
				// need further information from the HSM key.
				result = Conversions.getXEdPrivateKeyEncoded(data, keyID);
			} catch (InvalidKeyException e) {
				getDebug().debugFuncException(df, e);
				throw new nCSecurityException(e);
			}
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		default:
			throw new nCSecurityException("This key type is not currently encodable");
		}
	}

	/**
	 * Builds Java parameter specs from exported key data. For DH the third argument, the private
	 * value length, is set to the bit length of p, so a 2048-bit p gives l = 2048. EC specs come
	 * from the curve data, and X25519 and Ed25519 map to named XEdParameterSpec values. The XEd
	 * branches return without a trace exit entry, and other types throw RuntimeException naming
	 * the type.
	 */
	public static AlgorithmParameterSpec getAlgorithmPartameterSpec(M_KeyData data) {
		int df = getDebug().debugFunc(Utils.class, "getParams", data);
		M_KeyType_Data_DSAPublic dsapubdata;
		switch ((int) data.type) {
		case M_KeyType.DSAPublic:
			dsapubdata = (M_KeyType_Data_DSAPublic) data.data;
			AlgorithmParameterSpec result = new DSAParameterSpec(dsapubdata.dlg.p.value, dsapubdata.dlg.q.value,
					dsapubdata.dlg.g.value);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DHPublic:
			M_KeyType_Data_DHPublic dhpubdata = (M_KeyType_Data_DHPublic) data.data;
			result = new DHParameterSpec(dhpubdata.dlg.p.value, dhpubdata.dlg.g.value, dhpubdata.dlg.p.value.bitLength());
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DHPrivate:
			M_KeyType_Data_DHPrivate dhprivdata = (M_KeyType_Data_DHPrivate) data.data;
			result = new DHParameterSpec(dhprivdata.dlg.p.value, dhprivdata.dlg.g.value, dhprivdata.dlg.p.value.bitLength());
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.DSAPrivate:
			M_KeyType_Data_DSAPrivate dsaprivdata = (M_KeyType_Data_DSAPrivate) data.data;
			result = new DSAParameterSpec(dsaprivdata.dlg.p.value, dsaprivdata.dlg.q.value, dsaprivdata.dlg.g.value);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;

		case M_KeyType.ECPublic:
		case M_KeyType.ECDSAPublic:
		case M_KeyType.ECDHPublic:
			M_KeyType_Data_ECPublic ecPubData = (M_KeyType_Data_ECPublic) data.data;
			result = Conversions.toECParameterSpec(ecPubData.curve);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.ECPrivate:
		case M_KeyType.ECDSAPrivate:
		case M_KeyType.ECDHPrivate:
			M_KeyType_Data_ECPrivate ecPrivData = (M_KeyType_Data_ECPrivate) data.data;
			result = Conversions.toECParameterSpec(ecPrivData.curve);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.X25519Public:
		case M_KeyType.X25519Private:
			return new XEdParameterSpec("X25519");
		case M_KeyType.Ed25519Public:
		case M_KeyType.Ed25519Private:
			return new XEdParameterSpec("Ed25519");
		default:
			throw new RuntimeException("No parameters for key type " + M_KeyType.toString(data.type));
		}
	}

	/**
	 * Needs an exportable key, because the parameters are read from a full export rather than from
	 * GetKeyInfoEx.
	 */
	public static AlgorithmParameterSpec getParams(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getParams", keyID);
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		AlgorithmParameterSpec result = getAlgorithmPartameterSpec(data);
		getDebug().debugFuncEnd(df, Utils.class, result);
		return result;
	}

	/**
	 * Returns n directly for RSA public keys. For private keys it multiplies p and q locally,
	 * since the private key data holds no n; for example, p = 61 and q = 53 give 3233. Other types
	 * throw RuntimeException.
	 */
	public static BigInteger getModulus(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getModulus", keyID);
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		M_KeyType_Data_RSAPublic pubdata;
		BigInteger result;
		M_KeyType_Data_RSAPrivate privdata;
		switch ((int) data.type) {
		case M_KeyType.RSAPublic:
			pubdata = (M_KeyType_Data_RSAPublic) data.data;
			result = pubdata.n.value;
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.RSAPrivate:
			privdata = (M_KeyType_Data_RSAPrivate) data.data;
			result = calculateModulus(privdata.p, privdata.q);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		default:
			throw new RuntimeException("Method Utils.getModulus only returns the modulus for RSA keys.");
		}
	}

	// Computes the private exponent on the HSM from e, p and q
	private static BigInteger calculateExponent(M_Bignum e, M_Bignum p, M_Bignum q) {
		// The stack is loaded as e, p, q in this order, and the fixed operation list below is
		// written against that layout. Changing the order of either breaks the result.
		M_Bignum[] stack = new M_Bignum[] { e, p, q };
		M_StackOpVal[] ops = new M_StackOpVal[] { new M_StackOpVal(13L, 1L),
				new M_StackOpVal(2L, 0L), new M_StackOpVal(12L, 1L), new M_StackOpVal(13L, 1L),
				new M_StackOpVal(2L, 0L), new M_StackOpVal(19L, 0L),
				new M_StackOpVal(9L, 0L) };

		// The HSM runs the operation list with flags 0. The strict transact throws
		// nCCommunicationException if it fails.
		M_Cmd_Args_BignumOp args = new M_Cmd_Args_BignumOp(0, stack, ops);
		M_Command cmd = new M_Command(M_Cmd.BignumOp, 0, args);

		M_Reply reply = transact(cmd);
		// The result is read from the first output stack slot.
		M_Bignum n = ((M_Cmd_Reply_BignumOp) reply.reply).stackout[0];

		return n.value;
	}

	/**
	 * Exact BigInteger product with no reduction. Both inputs must be non-null.
	 */
	private static BigInteger calculateModulus(M_Bignum p, M_Bignum q) {
		return p.value.multiply(q.value);
	}

	/**
	 * For a public key this returns e. For a private key it returns the private exponent, computed
	 * on the HSM from e, p and q, not the public exponent. Other types throw RuntimeException.
	 */
	public static BigInteger getExponent(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getExponent", keyID);
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		M_KeyType_Data_RSAPublic pubdata;
		BigInteger result;
		M_KeyType_Data_RSAPrivate privdata;
		switch ((int) data.type) {
		case M_KeyType.RSAPublic:
			pubdata = (M_KeyType_Data_RSAPublic) data.data;
			result = pubdata.e.value;
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		case M_KeyType.RSAPrivate:
			privdata = (M_KeyType_Data_RSAPrivate) data.data;
			result = calculateExponent(privdata.e, privdata.p, privdata.q);
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		default:
			throw new RuntimeException("Utils.getExponent only accepts RSA public and private keys");
		}
	}

	/**
	 * Returns y for DSA public keys and gx for DH public keys, so callers get the public value
	 * under one name. Any other type throws.
	 */
	public static BigInteger getY(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "getY", keyID);
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		BigInteger result;
		if (data.type == M_KeyType.DSAPublic) {
			result = ((M_KeyType_Data_DSAPublic) data.data).y.value;
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		} else if (data.type == M_KeyType.DHPublic) {
			result = ((M_KeyType_Data_DHPublic) data.data).gx.value;
			getDebug().debugFuncEnd(df, Utils.class, result);
			return result;
		} else {
			throw new RuntimeException("Only keys of type DSAPublic and DHPublic" + " are accepted by Utils.getY()");
		}
	}

	/**
	 * Returns the private value x for DSA or DH private keys after a full export. Unlike its
	 * neighbours, it writes nothing to the trace.
	 */
	public static BigInteger getX(M_KeyID keyID) {
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		if (data.type == M_KeyType.DSAPrivate) {
			return ((M_KeyType_Data_DSAPrivate) data.data).x.value;
		} else if (data.type == M_KeyType.DHPrivate) {
			return ((M_KeyType_Data_DHPrivate) data.data).x.value;
		} else {
			throw new RuntimeException("Only keys of type DSAPrivate and DHPrivate" + " are accepted by Utils.getX()");
		}
	}

	/**
	 * Rebuilds a complete CRT spec the same way getEncoded does for RSA private keys. The modulus
	 * is computed locally and the private exponent by an extra HSM request. Any other key type
	 * throws RuntimeException.
	 */
	public static RSAPrivateCrtKeySpec getCrtParams(M_KeyID keyid) {
		int df = getDebug().debugFunc(Utils.class, "getCrtParams", keyid);
		M_Reply reply = exportKey(keyid);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;

		if (data.type == M_KeyType.RSAPrivate) {
			M_KeyType_Data_RSAPrivate rsadata = (M_KeyType_Data_RSAPrivate) data.data;
			RSAPrivateCrtKeySpec rsaspec = new RSAPrivateCrtKeySpec(calculateModulus(rsadata.p, rsadata.q),
					rsadata.e.value, calculateExponent(rsadata.e, rsadata.p, rsadata.q), rsadata.p.value, rsadata.q.value,
					rsadata.dmp1.value, rsadata.dmq1.value, rsadata.iqmp.value);
			getDebug().debugFuncEnd(df, Utils.class, rsaspec);
			return rsaspec;
		} else {
			throw new RuntimeException("Incorrect key type. Must be an RSAPrivateKey.");
		}
	}

	/**
	 * Sends Export through the strict transact. A failure whose message starts with "Error in
	 * transact: AccessDenied" is turned into nCSecurityException, and other failures are rewrapped
	 * as nCCommunicationException with the original as cause. The match depends on the message
	 * text that transact builds, so changing that text changes which exception callers get.
	 */
	static M_Reply exportKey(M_KeyID keyID) {
		int df = getDebug().debugFunc(Utils.class, "exportKey", keyID);
		M_Command cmd = new M_Command();
		M_Cmd_Args_Export args = new M_Cmd_Args_Export();
		M_Reply reply = null;

		cmd.cmd = M_Cmd.Export;
		cmd.args = args;
		args.key = keyID;

		try
		{
			reply = transact(cmd);
		} catch (nCCommunicationException e) {
			if (e.getMessage().startsWith("Error in transact: AccessDenied")) {
				throw new nCSecurityException("The key material is not exportable outside of the HSM"); 
			} else {
				throw new nCCommunicationException(e.getMessage(), e);
			}
		}
	
		getDebug().debugFuncEnd(df, Utils.class, reply);
		return reply;
	}

	/**
	 * Asks each module ID from 1 up to the count reported by getMaxModuleNumber for its firmware
	 * version. Modules that fail are skipped, and the highest version after sorting is returned.
	 * For example, with three modules where module 2 fails, the newer of modules 1 and 3 is
	 * returned. If none answer, the empty list makes get(-1) throw, which is turned into
	 * UnsupportedOperationException.
	 */
	public static VersionNumber getNewestHSMFirmwareVersion(NFConnection connection)
			throws UnsupportedOperationException {
		long maxModuleID;
		maxModuleID = getMaxModuleNumber(connection);

		ArrayList<VersionNumber> versions = new ArrayList<VersionNumber>();

		for (int i = 1; i <= maxModuleID; i++) {
			try {
				M_ModuleID moduleID = new M_ModuleID();
				moduleID.value = i;
				VersionNumber current = Utils.getFirmwareVersion(connection, moduleID);
				versions.add(current);
			} catch (UnsupportedOperationException e) {
			}
		}

		// The VersionNumber instance acts only as the comparator. After an ascending sort, the
		// last element is the newest version.
		Collections.sort(versions, new VersionNumber(0, 0, 0));

		try {
			return versions.get(versions.size() - 1);
		} catch (IndexOutOfBoundsException e) {
			throw new UnsupportedOperationException("Module version information unavailable");
		}
	}

	/**
	 * Considers only modules whose security world equals the given one, and queries each through
	 * the world's connection. Failing modules are skipped. An NFException anywhere, including from
	 * getModules, becomes UnsupportedOperationException.
	 */
	public static VersionNumber getNewestWorldFirmwareVersion(SecurityWorld world)
			throws UnsupportedOperationException {
		try {
			Module[] modules = world.getModules();

			ArrayList<VersionNumber> versions = new ArrayList<VersionNumber>();

			for (Module module : modules) {
				try {
					if (module.getSecurityWorld().equals(world)) {
						M_ModuleID moduleID = module.getID();
						VersionNumber current = Utils.getFirmwareVersion(world.getConnection(), moduleID);
						versions.add(current);
					}
				} catch (UnsupportedOperationException e) {
				}
			}

			Collections.sort(versions, new VersionNumber(0, 0, 0));

			try {
				return versions.get(versions.size() - 1);
			} catch (IndexOutOfBoundsException e) {
				throw new UnsupportedOperationException("Module version information unavailable");
			}
		} catch (NFException e) {
			throw new UnsupportedOperationException("Module version information unavailable");
		}
	}

	/**
	 * Sends NewEnquiry for the default module ID straight on the given connection, bypassing this
	 * class's transact wrapper and its tracing. The reply's module value is returned and is used
	 * as the inclusive upper bound for module numbering. A non-zero status or NFException becomes
	 * UnsupportedOperationException.
	 */
	static long getMaxModuleNumber(NFConnection connection) {
		final int ENQLEVEL_DETAILS = 0x01;
		M_Command cmd = new M_Command();
		cmd.args = new M_Cmd_Args_NewEnquiry(0, ENQLEVEL_DETAILS, new M_ModuleID());
		cmd.cmd = M_Cmd.NewEnquiry;
		try {
			M_Reply reply = connection.transact(cmd);
			if (reply.status != 0)
				throw new UnsupportedOperationException("Module information unavailable");
			M_Cmd_Reply_NewEnquiry enquiry = (M_Cmd_Reply_NewEnquiry) reply.reply;
			return (enquiry.module.value);
		} catch (NFException x) {
			throw new UnsupportedOperationException("Module information unavailable");
		}
	}

	static VersionNumber getFirmwareVersion(NFConnection connection, M_ModuleID moduleID)
			throws UnsupportedOperationException {
		// A one-element array serves as an out parameter for enquiryModule. Passing null for
		// features selects the details enquiry level only.
		VersionNumber[] version = new VersionNumber[1];
		enquiryModule(connection, moduleID, version, null);
		return version[0];
	}

	/**
	 * Returns the first installed provider that supports the filter and is not the provider class
	 * of this package. Security.getProviders returns null when nothing matches, and the loop guard
	 * treats that as empty. For example, if only this package's provider supports the filter,
	 * NoSuchProviderException is thrown.
	 */
	public static Provider getOtherProvider(String filter) throws NoSuchProviderException {
		final Provider[] providers = Security.getProviders(filter);
		for (int i = 0; (providers != null) && (i < providers.length); i++) {
			if (!(providers[i] instanceof solriLorKM)) {
				return providers[i];
			}
		}
		throw new NoSuchProviderException("Cannot find alternative provider having algorithm: " + filter);
	}

	/**
	 * Fills version[0] and/or features[0] from a NewEnquiry reply, and at least one of the two
	 * arrays must be non-null. When features are wanted, the features level is tried first and the
	 * details level is used as a fallback if the status is non-zero. A reply with flag bit 0x20000
	 * set, or with no data, is treated as having no information. NFException is rethrown as
	 * UnsupportedOperationException with the cause kept.
	 */
	static void enquiryModule(NFConnection connection, M_ModuleID moduleID,
			VersionNumber[] version, Long[] features) throws UnsupportedOperationException {
		M_Command cmd = new M_Command();
		final int ENQLEVEL_DETAILS = 0x01;
		final int ENQLEVEL_FEATURES = 0x06;

		if (version == null && features == null) {
			throw new nCRuntimeException("feature and version parameters cannot both be invalid");
		}

		try {
			cmd.args = new M_Cmd_Args_NewEnquiry(0, (features != null) ? ENQLEVEL_FEATURES : ENQLEVEL_DETAILS,
					moduleID);
			cmd.cmd = M_Cmd.NewEnquiry;
			M_Reply reply = connection.transact(cmd);
			// The fallback resends the same command object with new arguments. After it, the reply
			// usually lacks the Six variant, so features[0] is left unset while version can still
			// be filled.
			if (features != null && reply.status != 0) {
				cmd.args = new M_Cmd_Args_NewEnquiry(0, ENQLEVEL_DETAILS, moduleID);
				cmd.cmd = M_Cmd.NewEnquiry;
				reply = connection.transact(cmd);
			}
			if (reply.status != 0) {
				throw new UnsupportedOperationException("Module version information unavailable");
			}
			M_Cmd_Reply_NewEnquiry enquiry = (M_Cmd_Reply_NewEnquiry) reply.reply;
			if ((enquiry.flags & 0x20000L) != 0) {
				throw new UnsupportedOperationException("Module version information unavailable");
			}
			if (enquiry.data == null) {
				throw new UnsupportedOperationException("Module version information unavailable");
			}
			if (version != null) {
				M_EnquiryDataOne one = null;
				// Both reply variants carry the same "one" block, so the release numbers are read
				// from whichever variant arrived.
				if (enquiry.data instanceof M_EnqVer_Data_One) {
					one = ((M_EnqVer_Data_One) enquiry.data).one;
				} else if (enquiry.data instanceof M_EnqVer_Data_Six) {
					one = ((M_EnqVer_Data_Six) enquiry.data).one;
				}
				if (one == null) {
					throw new UnsupportedOperationException("Module version information unavailable");
				}
				version[0] = new VersionNumber(one.releasemajor.value, one.releaseminor.value, one.releasepatch.value);
			}
			// Feature bits exist only in the Six variant. For other variants the caller's features
			// array is left untouched.
			if (features != null && (enquiry.data instanceof M_EnqVer_Data_Six)) {
				features[0] = ((M_EnqVer_Data_Six) enquiry.data).six.features.features;
			}
		} catch (NFException x) {
			throw new UnsupportedOperationException(x);
		}

	}

	/**
	 * Returns the stored public point for any of the three EC public types after a full export.
	 * Other types throw RuntimeException.
	 */
	public static M_ECPoint getQ(M_KeyID keyID) {
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		if ((data.type == M_KeyType.ECPublic) || (data.type == M_KeyType.ECDSAPublic) || (data.type == M_KeyType.ECDHPublic)) {
			return ((M_KeyType_Data_ECPublic) data.data).Q;
		} else {
			throw new RuntimeException("Only ECC public keys are accepted by Utils.getQ()");
		}
	}

	/**
	 * Returns the private scalar d for the three EC private types after a full export. The key
	 * must be exportable, otherwise exportKey throws nCSecurityException.
	 */
	public static BigInteger getS(M_KeyID keyID) {
		M_Reply reply = exportKey(keyID);
		M_KeyData data = ((M_Cmd_Reply_Export) reply.reply).data;
		if ((data.type == M_KeyType.ECPrivate) || (data.type == M_KeyType.ECDSAPrivate) || (data.type == M_KeyType.ECDHPrivate)) {
			return ((M_KeyType_Data_ECPrivate) data.data).d.value;
		} else {
			throw new RuntimeException("Only ECC private keys are accepted by Utils.getS()");
		}
	}

	/**
	 * Strips leading zero bytes but always keeps the last byte. {0,0,5} becomes {5}, {0,0,0}
	 * becomes {0}, and an input with no leading zero, including an empty array, is returned as the
	 * same object. Null returns null.
	 */
	static byte[] trimZeroes(byte[] aBStr) {
		if (aBStr == null) {
			return null;
		}
		int i;
		for (i = 0; ((i < (aBStr.length - 1)) && (aBStr[i] == 0)); i++)
			;
		if (i == 0) {
			return aBStr;
		}
		byte[] ret = new byte[aBStr.length - i];
		System.arraycopy(aBStr, i, ret, 0, ret.length);
		return ret;
	}

	/**
	 * Gets a private key's public half by importing a one-use derive template, deriving through it
	 * with PublicFromPrivate, exporting the derived key and then destroying both temporary keys.
	 * The template must be first in the keys array and the private key second, matching the keyT
	 * and keyP roles noted below.
	 */
	static byte[] derivePublicFromPrivate(M_KeyID privateKeyID) throws InvalidKeyException {
		int df = getDebug().debugFunc(Utils.class, "derivePublicFromPrivate");
		byte[] publicKey = null;

		// import a key template with a derive public operation
		M_KeyID keyTemplateID = importKeyTemplate(4L, M_DeriveMech.PublicFromPrivate);

		// derive the public key from the private key using the key template
		M_Command cmd = new M_Command();
		cmd.cmd = M_Cmd.DeriveKey;
		M_Cmd_Args_DeriveKey args = new M_Cmd_Args_DeriveKey();
		cmd.args = args;
		args.mech = M_DeriveMech.PublicFromPrivate;
		args.keys = new M_KeyID[2];
		args.keys[0] = keyTemplateID; // keyT
		args.keys[1] = privateKeyID; // keyP
		M_Reply reply = transact(cmd);
		if (reply.status != 0) {
			InvalidKeyException ex = new InvalidKeyException(
					"Error deriveing public key: " + NFUtils.errorString(reply.status, reply.errorinfo));
			getDebug().debugFuncException(df, ex);
			throw ex;
		}

		// export the derived public key
		M_KeyID derivedPublicKeyID = new M_KeyID(((M_Cmd_Reply_DeriveKey) reply.reply).key.value);
		M_Reply exportKeyReply = Utils.exportKey(derivedPublicKeyID);
		// The derived public key's export is read as a Random key block, so the raw bytes are
		// returned and no typed public-key structure is built.
		publicKey = ((M_KeyType_Data_Random) ((M_Cmd_Reply_Export) exportKeyReply.reply).data.data).k.value;

		// destroy the keys on the HSM
		Utils.destroy(keyTemplateID);
		Utils.destroy(derivedPublicKeyID);

		getDebug().debugFuncEnd(df, Utils.class, publicKey);
		return publicKey;
	}

	/**
	 * Imports a derive-key template under two ACLs. templateACL is marshalled into the template's
	 * data and grants opPermissions to keys derived through it. targetACL is attached to the
	 * template itself and allows only DeriveKey with the given mechanism and role 0. A non-zero
	 * import status becomes InvalidKeyException, and the returned ID must later be destroyed by
	 * the caller.
	 */
	static M_KeyID importKeyTemplate(long opPermissions, long deriveMech) throws InvalidKeyException {
		int df = getDebug().debugFunc(Utils.class, "importKeyTemplate");
		M_KeyID templateKeyID = null;

		// ACL given to keys derived with the template
		M_ACL templateACL = new M_ACL();
		templateACL.groups = new M_PermissionGroup[1];
		templateACL.groups[0] = new M_PermissionGroup();
		templateACL.groups[0].actions = new M_Action[1];
		templateACL.groups[0].actions[0] = new M_Action();
		templateACL.groups[0].actions[0].type = M_Act.OpPermissions;
		M_Act_Details_OpPermissions templateACLDetails = new M_Act_Details_OpPermissions();
		templateACLDetails.perms = opPermissions;
		templateACL.groups[0].actions[0].details = templateACLDetails;

		// ACL of the template itself, allowing only derivation
		M_ACL targetACL = new M_ACL();
		targetACL.groups = new M_PermissionGroup[1];
		targetACL.groups[0] = new M_PermissionGroup();
		targetACL.groups[0].flags = 0;
		targetACL.groups[0].limits = new M_UseLimit[0];
		targetACL.groups[0].actions = new M_Action[1];
		targetACL.groups[0].actions[0] = new M_Action();
		targetACL.groups[0].actions[0].type = M_Act.DeriveKey;
		M_Act_Details_DeriveKey deriveKeyDetails = new M_Act_Details_DeriveKey();
		deriveKeyDetails.flags = 0;
		deriveKeyDetails.mech = deriveMech;
		deriveKeyDetails.role = 0;
		targetACL.groups[0].actions[0].details = deriveKeyDetails;

		// import the template
		M_Command cmd_import = new M_Command();
		cmd_import.cmd = M_Cmd.Import;
		M_Cmd_Args_Import args = new M_Cmd_Args_Import();
		cmd_import.args = args;
		args.module = new M_ModuleID(0);
		try {
			// The template data pairs a 64-byte block with the marshalled bytes of templateACL. A
			// marshalling failure is turned into InvalidKeyException so that callers handle only
			// one checked type.
			args.data = new M_KeyData(M_KeyType.DKTemplate, new M_KeyType_Data_DKTemplate(new M_ByteBlock(new byte[64]),
					new M_ByteBlock(MarshallContext.marshall(templateACL, true))));
		} catch (MarshallTypeError e) {
			String err = "Couldn't marshal key template. Reason: " + e.getMessage();
			InvalidKeyException ex = new InvalidKeyException(err);
			getDebug().debugFuncException(df, ex);
			throw ex;
		}
		args.appdata = new M_AppData(new byte[64]);
		args.acl = targetACL;

		// canfail is true so the import status can be turned into InvalidKeyException here instead
		// of an nCCommunicationException.
		M_Reply reply_import = transact(cmd_import, true);
		if (reply_import.status != 0) {
			InvalidKeyException ex = new InvalidKeyException("Error importing template: "
					+ NFUtils.errorString(reply_import.status, reply_import.errorinfo));
			getDebug().debugFuncException(df, ex);
			throw ex;
		}
		templateKeyID = new M_KeyID(((M_Cmd_Reply_Import) reply_import.reply).key.value);
		getDebug().debugFuncEnd(df, Utils.class, templateKeyID);
		return templateKeyID;
	}

	/**
	 * Treats a null input as empty and always returns a new array holding array1 followed by
	 * array2. For example, null and {1,2} give a new {1,2}.
	 */
	static byte[] concatenateByteArrays(byte[] array1, byte[] array2) {
		// handle null arrays
		if (array1 == null) {
			array1 = new byte[] {};
		}
		if (array2 == null) {
			array2 = new byte[] {};
		}

		byte[] result = new byte[array1.length + array2.length];

		System.arraycopy(array1, 0, result, 0, array1.length);
		System.arraycopy(array2, 0, result, array1.length, array2.length);

		return result;
	}
}

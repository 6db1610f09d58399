package com.solrilor.nfast.connect.utils;

import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.connect.ClientException;
import com.solrilor.nfast.connect.CommandTooBig;
import com.solrilor.nfast.connect.ConnectionClosed;
import com.solrilor.nfast.connect.ConnectionFailed;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.connect.StatusNotOK;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_Act_Details_MakeArchiveBlob;
import com.solrilor.nfast.marshall.M_Act_Details_MakeBlob;
import com.solrilor.nfast.marshall.M_Act_Details_OpPermissions;
import com.solrilor.nfast.marshall.M_Action;
import com.solrilor.nfast.marshall.M_AppData;
import com.solrilor.nfast.marshall.M_Block128;
import com.solrilor.nfast.marshall.M_Block64;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Args_CreateBuffer;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateRandom;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetSlotInfo;
import com.solrilor.nfast.marshall.M_Cmd_Args_Hash;
import com.solrilor.nfast.marshall.M_Cmd_Args_Import;
import com.solrilor.nfast.marshall.M_Cmd_Args_LoadBuffer;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Args_Sign;
import com.solrilor.nfast.marshall.M_Cmd_Args_Verify;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ChannelOpen;
import com.solrilor.nfast.marshall.M_Cmd_Reply_CreateBuffer;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateRandom;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetSlotInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Hash;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Import;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Sign;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DES2Key;
import com.solrilor.nfast.marshall.M_DES3Key;
import com.solrilor.nfast.marshall.M_DESKey;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Four;
import com.solrilor.nfast.marshall.M_EnqVer_Data_One;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Three;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Two;
import com.solrilor.nfast.marshall.M_Hash16;
import com.solrilor.nfast.marshall.M_Hash20;
import com.solrilor.nfast.marshall.M_Hash24;
import com.solrilor.nfast.marshall.M_Hash28;
import com.solrilor.nfast.marshall.M_Hash32;
import com.solrilor.nfast.marshall.M_Hash48;
import com.solrilor.nfast.marshall.M_Hash64;
import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_KMHash;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyHash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES2;
import com.solrilor.nfast.marshall.M_KeyType_Data_DES3;
import com.solrilor.nfast.marshall.M_KeyType_Data_Random;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_ArcFourpNONE;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic128;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic128MAC;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic64;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Generic64MAC;
import com.solrilor.nfast.marshall.M_Mech_Cipher_GenericGCM128;
import com.solrilor.nfast.marshall.M_Mech_Cipher_HAS160Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_MD5Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_RIPEMD160Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA1Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA224Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA256Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA384Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA512Hash;
import com.solrilor.nfast.marshall.M_Mech_Cipher_TigerHash;
import com.solrilor.nfast.marshall.M_Mech_IV_GenericGCM128;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_PermissionGroup;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_TokenHash;
import com.solrilor.nfast.marshall.M_TokenParams;
import com.solrilor.nfast.marshall.M_UseLimit;
import com.solrilor.nfast.marshall.MarshallTypeError;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

public class EasyConnection {

	final protected NFConnection conn;
	
	/** Access the underlying connection object.
	 * @return The NFConnection object this object is working with.
	 */
	public NFConnection getConnection() { return conn; }
	
	public static EasyConnection connect() throws ClientException, ConnectionFailed
		{ return new EasyConnection(NFConnection.newConnection(NFConnection.flags_ForceClientID)); }
	public static EasyConnection connectPrivileged() throws ClientException, ConnectionFailed
		{ return new EasyConnection(NFConnection.newConnection(5)); }
	
	public EasyConnection(NFConnection connection)
		{ conn = connection; }
	
	/** Send a command to the server and return the server's reply, throwing an exception if the transaction did not succeed.
	 * The reply's status field is checked against 0, which indicates no error.
	 * The resulting M_Reply object contains the status and errorinfo fields of the reply
	 * as well as the actual returned reply object
	 * (which is an object instance specific to the command: for example, CreateBuffer returns an M_Cmd_Reply_CreateBuffer object).
	 */
	public M_Reply transactChecked(M_Command command)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return transactChecked(command,null);
	}
	/** Send a command to the server and return the server's reply, throwing an exception if the transaction did not succeed.
	 * As with transactChecked(M_Command), but the caller is willing to accept other status values specified in the second parameter.
	 * If the second parameter is null, only status 0 is accepted as success.
	 */
	public M_Reply transactChecked(M_Command command,long[] allowedStatuses)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		M_Reply rep=conn.transact(command);
		long checkme=rep.status;
		// Status 0 is accepted unconditionally, whatever allowedStatuses contains.
		if(checkme==M_Status.OK) // status is always OK
			return rep;
		if(allowedStatuses != null)
			for(int i=0; i<allowedStatuses.length; i++)
				if(checkme==allowedStatuses[i]) // status is explicitly allowed
					return rep;
		// check failed
		throw new StatusNotOK(M_Cmd.toString(command.cmd)+" command returned status "+NFUtils.errorString(checkme,rep.errorinfo));
	}
	
	/** For use with transactChecked: indicates an expected (not anomalous) failure result
	 * {@link #SymmetricCrypt} will interpret this as a failed signature check.
	 */
	public static final long[] VERIFYFAILED = new long[]{M_Status.VerifyFailed};
	
	// ===========================================================================
	
	public static final String BADKEYLENGTH = "invalid key length";
	public static final String BADCTLENGTH = "invalid ciphertext length";
	
	/** Request the selected enquiry data from the selected module.
	 * @param level The enquiry level requested.
	 * @param module The module to query for information.
	 * @return the {@link com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry} object which corresponds to the module enquiry requested
	 */
	M_Cmd_Reply_NewEnquiry getEnquiry(int level, int module)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		// Enquiry command 53, with the level chosen by the caller; module 0 is used for the
		// client-wide query in getModuleCount.
		M_Reply rep=transactChecked(new M_Command(M_Cmd.NewEnquiry,0,new M_Cmd_Args_NewEnquiry(0,level,new M_ModuleID(module))));
		return (M_Cmd_Reply_NewEnquiry)rep.reply;
	}
	
	/** Get the count of modules in the client system.
	 * @return A count of modules.
	 */
	public int getModuleCount()
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (int)getEnquiry(0, 0).module.value;
	}
	
	/** Get flags characterising the module identified.
	 * @param module A valid module identifier.
	 * @param level One of the enquiry levels 1 to 4.
	 * @return The flags word is returned if available, else 0.
	 */
	public long getModuleFlags(int module, int level)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		// Enquiry is made at the requested level; the reply's version tells how many data sections are
		// filled in, and a level above that version returns 0.
		M_Cmd_Reply_NewEnquiry rep=getEnquiry(level, module);
		if(rep.version<level) // required version not available
			return 0;
		switch(level) {
			case 1:
				return ((M_EnqVer_Data_One)rep.data).one.flags;
			case 2:
				return ((M_EnqVer_Data_Two)rep.data).two.flags;
			case 3:
				return ((M_EnqVer_Data_Three)rep.data).three.flags;
			case 4:
				return ((M_EnqVer_Data_Four)rep.data).four.flags;
			default:
				return 0;
		}
	}
	
	/** Get an IC flag describing the state of the smartcard in the selected slot.
	 * @param module A module
	 * @param slot A slot
	 * @return The IC value from the {@link com.solrilor.nfast.marshall.M_Cmd_Reply_GetSlotInfo} reply.
	 */
	public long getSlotIC(int module, int slot)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return ((M_Cmd_Reply_GetSlotInfo)(transactChecked(new M_Command(M_Cmd.GetSlotInfo,0,new M_Cmd_Args_GetSlotInfo(new M_ModuleID(module),new M_SlotID(slot))))).reply).ic.value;
	}
	
	/** Get the specified quantity of random data from the unit.
	 * @param inlen The number of bytes of random data to be requested from the HSM.
	 * @return The amount of data requested in a byte array.
	 */
	public byte[] getRandomData(int inlen)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		Vector<byte[]> output=null; // piecewise output stored here
		int length=inlen;
		// Requests larger than 4096 bytes are split into 4096-byte calls and then joined; e.g.
		// 10000 bytes become 4096 + 4096 + 1808. A length of exactly 4096 makes a single call.
		while(length>4096) {
			if(output==null) output=new Vector<byte[]>();
			output.add(getRandomData(4096));
			length-=4096;
		}
		// The final or only chunk, at most 4096 bytes, is fetched here; when no earlier chunks
		// exist its array is returned unchanged.
		byte[] rep=((M_Cmd_Reply_GenerateRandom)transactChecked(new M_Command(M_Cmd.GenerateRandom,0,new M_Cmd_Args_GenerateRandom(length))).reply).data.value;
		if(output!=null) {
			output.add(rep);
			// The pieces add up to exactly inlen bytes, so the copy below fills the result with no
			// gap and no overflow.
			rep=new byte[inlen];
			int pos=0;
			Enumeration<byte[]> e=output.elements();
			while(e.hasMoreElements()) {
				byte[] b=e.nextElement();
				System.arraycopy(b,0,rep,pos,b.length);
				pos+=b.length;
			}
		}
		return rep;
	}
	
	// ===========================================================================
	
	/** Perform a single symmetric operation.
	 * @param how 1 to encrypt, 2 to decrypt, 3 to sign (or hash, if keyless), 4 to verify.
	 * @return The output bytes; null for a successful verification.
	 */
	public byte[] SymmetricCrypt(int how,M_KeyID key,long mech,byte[] input_raw,byte[] signature,M_IV iv_io,boolean generateIV,boolean keyless)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		M_ByteBlock input=new M_ByteBlock(input_raw);
		// an unspecified mech is taken from the IV
		long cookedmech=mech;
		// A mech of 0 means "take it from the IV". Only the converted ciphertext uses the resolved
		// value; the command itself is still sent with the raw mech.
		if(mech==0 && iv_io!=null)
			cookedmech=iv_io.mech;
		M_PlainText pt;
		// Decrypt passes its input as ciphertext, so no plaintext wrapper is built for it.
		if(how==2)
			pt=null;
		else
			pt=new M_PlainText(1,new M_PlainTextType_Data_Bytes(input));
		M_Command cmd;
		switch(how) {
			case 1: {
				if(null==key) throw new NullPointerException("key");
				M_Cmd_Args_Encrypt encargs=new M_Cmd_Args_Encrypt(0,key,mech,pt);
				// With generateIV set, no IV is sent, so the module chooses one and it is copied
				// back into iv_io after the reply. iv_io must then be non-null.
				if(!generateIV)
					encargs.set_given_iv(iv_io);
				cmd=new M_Command(M_Cmd.Encrypt,0,encargs);
				break;
			}
			case 2:
				if(null==key) throw new NullPointerException("key");
				if(generateIV) throw new IllegalArgumentException("cannot generate an IV in decrypt mode");
				cmd=new M_Command(M_Cmd.Decrypt,0,new M_Cmd_Args_Decrypt(0,key,mech,CipherFromBytes(cookedmech,iv_io,input_raw),1));
				break;
			case 3: {
				// The keyless path issues a Hash command and never reads key, so key may be null
				// here.
				if(keyless) {
					cmd=new M_Command(M_Cmd.Hash,0,new M_Cmd_Args_Hash(0,mech,pt));
					break;
				}
				M_Cmd_Args_Sign signargs=new M_Cmd_Args_Sign(0,key,mech,pt);
				if(!generateIV)
					signargs.set_given_iv(iv_io);
				cmd=new M_Command(M_Cmd.Sign,0,signargs);
				break;
			}
			case 4:
				if(generateIV) throw new IllegalArgumentException("cannot generate an IV in verify mode");
				if(keyless) {
					// the hash is computed here and compared locally below
					cmd=new M_Command(M_Cmd.Hash,0,new M_Cmd_Args_Hash(0,mech,pt));
					break;
				}
				if(null==key) throw new NullPointerException("key");
				if(null==signature) throw new NullPointerException("signature");
				cmd=new M_Command(M_Cmd.Verify,0,new M_Cmd_Args_Verify(0,key,mech,pt,CipherFromBytes(cookedmech,iv_io,signature)));
				break;
			default:
				throw new IllegalArgumentException("InvalidParameter: how value "+how+" not recognised");
		}
		M_Reply rep;
		// For verify, status 11 is accepted rather than thrown, so that a signature mismatch is
		// reported as a VerifyFailed StatusNotOK below and not as a generic status failure.
		if(how==4)
			rep=transactChecked(cmd,VERIFYFAILED);
		else
			rep=transactChecked(cmd);
		switch(how) {
			case 1: {
				M_Cmd_Reply_Encrypt encrep=(M_Cmd_Reply_Encrypt)rep.reply;
				if(generateIV) {
					iv_io.mech=encrep.cipher.mech;
					iv_io.iv=encrep.cipher.iv;
				}
				// A GCM ciphertext carries its tag separately, so it is joined on after the
				// ciphertext here, in the same layout that CipherFromBytes splits for decryption.
				if(encrep.cipher.data instanceof M_Mech_Cipher_GenericGCM128) {
					// GCM output is the ciphertext followed by the tag
					M_Mech_Cipher_GenericGCM128 cipherData=(M_Mech_Cipher_GenericGCM128)encrep.cipher.data;
					// The tag length comes from the reply's IV, so this cast assumes a GCM
					// ciphertext always comes back with a GCM IV.
					int tagLen=(int)((M_Mech_IV_GenericGCM128)encrep.cipher.iv).taglen.value;
					byte[] bytes=new byte[cipherData.cipher.value.length+tagLen];
					System.arraycopy(cipherData.cipher.value,0,bytes,0,cipherData.cipher.value.length);
					System.arraycopy(cipherData.tag.value,0,bytes,cipherData.cipher.value.length,tagLen);
					return bytes;
				}
				return BytesFromCipher(encrep.cipher);
			}
			case 2:
				return ((M_PlainTextType_Data_Bytes)((M_Cmd_Reply_Decrypt)rep.reply).plain.data).data.value;
			case 3: {
				if(keyless) {
					M_Cmd_Reply_Hash hashrep=(M_Cmd_Reply_Hash)rep.reply;
					return BytesFromCipher(hashrep.sig);
				}
				M_Cmd_Reply_Sign signrep=(M_Cmd_Reply_Sign)rep.reply;
				if(generateIV) {
					iv_io.mech=signrep.sig.mech;
					iv_io.iv=signrep.sig.iv;
				}
				return BytesFromCipher(signrep.sig);
			}
			case 4:
				if(keyless) {
					byte[] hashed=BytesFromCipher(((M_Cmd_Reply_Hash)rep.reply).sig);
					// A keyless verify recomputes the hash and compares bytes locally. A null
					// signature simply fails to match; it does not throw.
					if(Arrays.equals(hashed,signature))
						return null;
					throw new StatusNotOK("VerifyFailed");
				}
				// This is the accepted VERIFYFAILED status, turned into the same exception the
				// keyless mismatch raises.
				if(rep.status==M_Status.VerifyFailed)
					throw new StatusNotOK("VerifyFailed");
				return null;
			default:
				// Unreachable, because the first switch already rejects any other value of how.
				throw new RuntimeException();
		}
	}
	
	/** Generate a symmetric key on the given module.
	 * @param len The key length in bytes; 0 selects the default.
	 * @return The ID of the new key.
	 */
	public M_KeyID makeSymmetricKey(int module,int kt,int len,long permissions)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		M_KeyGenParams params=new M_KeyGenParams();
		params.type=kt;
		switch(kt) {
			case 7:
			case 15:
			case 18:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 50:
			case 51:
			case 52:
				// A length of zero or less selects the 16-byte default for these key types.
				if(len<=0) len=16;
				params.params=new M_KeyType_GenParams_Random(len);
				break;
			case 11:
				// These key types take no generation parameters; len is only checked, and 0 means
				// the type's fixed size.
				if(len!=0 && len!=8) throw new IllegalArgumentException(BADKEYLENGTH);
				break;
			case 12:
				if(len!=0 && len!=24) throw new IllegalArgumentException(BADKEYLENGTH);
				break;
			case 41:
			case 43:
				if(len!=0 && len!=16) throw new IllegalArgumentException(BADKEYLENGTH);
				break;
			default:
				throw new IllegalStateException("This version of makeSymmetricKey does not (yet) support KeyType "+M_KeyType.toString(kt));
		}
		M_Cmd_Args_GenerateKey genargs=new M_Cmd_Args_GenerateKey(0,new M_ModuleID(module),params,makeSimpleACL(permissions));
		M_Reply rep=transactChecked(new M_Command(M_Cmd.GenerateKey,0,genargs));
		return ((M_Cmd_Reply_GenerateKey)rep.reply).key;
	}
	
	/** Import a symmetric key onto the given module.
	 * @return The ID of the imported key.
	 */
	public M_KeyID importSymmetricKey(int module,int kt,byte[] keydata,long permissions)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		M_ByteBlock key_bb=new M_ByteBlock(keydata);
		M_KeyData key_cooked=new M_KeyData(kt,null);
		int len=keydata.length;
		switch(kt) {
			case 7:
			case 15:
			case 18:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 43:
			case 50:
			case 51:
			case 52:
				key_cooked.data=new M_KeyType_Data_Random(key_bb);
				break;
			case 11:
				if(len!=8) throw new IllegalArgumentException(BADKEYLENGTH);
				key_cooked.data=new M_KeyType_Data_DES(new M_DESKey(keydata));
				break;
			case 12:
				if(len!=24) throw new IllegalArgumentException(BADKEYLENGTH);
				key_cooked.data=new M_KeyType_Data_DES3(new M_DES3Key(keydata));
				break;
			case 41:
				// Unlike the other fixed-size types, a zero length is accepted here and the bytes
				// are passed on as given.
				if(len!=0 && len!=16) throw new IllegalArgumentException(BADKEYLENGTH);
				key_cooked.data=new M_KeyType_Data_DES2(new M_DES2Key(keydata));
				break;
			default:
				throw new IllegalStateException("This version of makeSymmetricKey does not (yet) support KeyType "+M_KeyType.toString(kt));
		}
		// The key is imported with 64 zero bytes of application data.
		M_Reply rep=transactChecked(new M_Command(M_Cmd.Import,0,new M_Cmd_Args_Import(new M_ModuleID(module),key_cooked,makeSimpleACL(permissions),new M_AppData(new byte[64]))));
		return ((M_Cmd_Reply_Import)rep.reply).key;
	}
	
	public int getKeyLength(M_KeyID k)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (int)getKeyInfoEx(k).length.value;
	}
	
	public byte[] getKeyHash(M_KeyID k)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return getKeyInfoEx(k).hash.value;
	}
	
	public M_Cmd_Reply_GetKeyInfoEx getKeyInfoEx(M_KeyID k)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		M_Reply rep=transactChecked(new M_Command(M_Cmd.GetKeyInfoEx,0,new M_Cmd_Args_GetKeyInfoEx(0,k)));
		return (M_Cmd_Reply_GetKeyInfoEx)rep.reply;
	}
	
	public void destroy(M_KeyID k)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		transactChecked(new M_Command(M_Cmd.Destroy,0,new M_Cmd_Args_Destroy(k)));
	}
	
	// ===========================================================================
	/** Translate between a byte array and its corresponding M_CipherText object.
	 * The conversion is done only if the mechanism is recognized and the data size is correct.
	 * @param mech The mechanism to be used.
	 * @param iv The M_IV object which controls the operation.
	 * @param input The byte array form of the ciphertext.
	 * @return The ciphertext in object form.
	 */
	// Change the representation of a ciphertext from the byte array the user sees to the M_CipherText object form
	public M_CipherText CipherFromBytes(long mech,M_IV iv,byte[] input) {
		M_CipherText rv=new M_CipherText();
		rv.mech=mech;
		// set iv into ciphertext - mechs must match
		if(iv != null) {
			// A mech of 0 defers to the IV, so only two non-zero values that differ are rejected.
			if(iv.mech!=mech && mech!=0)
				throw new IllegalArgumentException("mech values do not match");
			rv.iv=iv.iv;
		}
		// choose which bits of the input we want according to the mech values used
		switch((int)mech) {
			case 1:
			case 7:
			case 19:
			case 20:
			case 22:
			case 24:
			case 29:
			case 32:
			case 34:
			case 37:
			case 38:
			case 40:
			case 41:
			case 88:
			case 89:
			case 90:
			case 91:
			case 113:
			case 114:
			case 115:
			case 117:
				rv.data=new M_Mech_Cipher_Generic64(new M_ByteBlock(input));
				break;
			case 11:
				rv.data=new M_Mech_Cipher_ArcFourpNONE(new M_ByteBlock(input));
				break;
			case 17:
			case 21:
			case 35:
			case 39:
			case 92:
			case 116:
			case 130:
			case 131:
			case 132:
			case 134:
			case 135:
				// MAC and hash outputs have fixed sizes, so a wrong length is rejected here,
				// before anything is sent.
				if(input.length!=8) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_Generic64MAC(new M_Block64(input));
				break;
			case 44:
			case 55:
				if(input.length!=20) throw new IllegalArgumentException(BADCTLENGTH);
				M_Hash20 h20=new M_Hash20();
				h20.value=input;
				rv.data=new M_Mech_Cipher_SHA1Hash(h20);
				break;
			case 109:
				if(input.length!=20) throw new IllegalArgumentException(BADCTLENGTH);
				M_Hash20 h20g=new M_Hash20();
				h20g.value=input;
				rv.data=new M_Mech_Cipher_HAS160Hash(h20g);
				break;
			case 52:
			case 56:
				if(input.length!=20) throw new IllegalArgumentException(BADCTLENGTH);
				M_Hash20 h20b=new M_Hash20();
				h20b.value=input;
				rv.data=new M_Mech_Cipher_RIPEMD160Hash(h20b);
				break;
			case 167:
			case 168:
				if(input.length!=28) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_SHA224Hash(new M_Hash28(input));
				break;
			case 93:
			case 97:
				if(input.length!=32) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_SHA256Hash(new M_Hash32(input));
				break;
			case 94:
			case 98:
				if(input.length!=48) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_SHA384Hash(new M_Hash48(input));
				break;
			case 95:
			case 99:
				if(input.length!=64) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_SHA512Hash(new M_Hash64(input));
				break;
			case 96:
			case 100:
				if(input.length!=24) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_TigerHash(new M_Hash24(input));
				break;
			case 45:
			case 54:
				if(input.length!=16) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_MD5Hash(new M_Hash16(input));
				break;
			case 68:
			case 69:
			case 70:
			case 71:
			case 73:
			case 74:
			case 75:
			case 76:
			case 78:
			case 79:
			case 80:
			case 81:
			case 83:
			case 84:
			case 85:
			case 86:
			case 119:
			case 120:
			case 121:
			case 122:
			case 175:
			case 176:
			case 188:
			case 189:
				rv.data=new M_Mech_Cipher_Generic128(new M_ByteBlock(input));
				break;
			case 72:
			case 77:
			case 82:
			case 87:
			case 123:
			case 136:
			case 137:
			case 138:
			case 139:
			case 140:
			case 177:
				if(input.length!=16) throw new IllegalArgumentException(BADCTLENGTH);
				rv.data=new M_Mech_Cipher_Generic128MAC(new M_Block128(input));
				break;
		case 179:
			{
				// input is the ciphertext followed by the tag
				final int tagLen = (int)((M_Mech_IV_GenericGCM128) rv.iv).taglen.value; /* bytes */
				// The last taglen.value bytes of the input are the tag and the rest is the
				// ciphertext; e.g. a 40-byte input with a 16-byte tag splits into 24 bytes of
				// ciphertext and 16 of tag. This reads rv.iv, so an IV must be supplied for this
				// mechanism, and an input shorter than the tag length fails when the array is
				// allocated.
				final byte cipher[] = new byte[input.length - tagLen];
				// The tag array is always 16 bytes, as M_Block128 requires; a shorter tag fills
				// only the leading tagLen bytes and leaves the rest zero.
				final byte mac[] = new byte[16];
				System.arraycopy(input, 0, cipher, 0, cipher.length);
				System.arraycopy(input, cipher.length, mac, 0, tagLen);
				rv.data = new M_Mech_Cipher_GenericGCM128(new M_ByteBlock(cipher), new M_Block128(mac));
			}
			break;
			default:
				throw new IllegalStateException("This version of "+"CipherFromBytes"+" does not (yet) support mechanism "+M_Mech.toString(rv.mech));
		}
		return rv;
	}
	/** Translate between an M_CipherText object and the byte array to be seen by the user.
	 * The translation to byte array is done without checks to confirm the ciphertext object was valid.
	 * @param ct An M_Ciphertext filled with ciphertext data.
	 * @return A byte array containing the data corresponding to the M_CipherText.
	 */
	public byte[] BytesFromCipher(M_CipherText ct) {
		switch((int)ct.mech) {
			case 1:
			case 7:
			case 19:
			case 20:
			case 22:
			case 24:
			case 29:
			case 32:
			case 34:
			case 37:
			case 38:
			case 40:
			case 41:
			case 88:
			case 89:
			case 90:
			case 91:
			case 113:
			case 114:
			case 115:
			case 117:
				return ((M_Mech_Cipher_Generic64)ct.data).cipher.value;
			case 11:
				return ((M_Mech_Cipher_ArcFourpNONE)ct.data).cipher.value;
			case 17:
			case 21:
			case 35:
			case 39:
			case 92:
			case 116:
			case 130:
			case 131:
			case 132:
			case 134:
			case 135:
				return ((M_Mech_Cipher_Generic64MAC)ct.data).mac.value;
			case 44:
			case 55:
				return ((M_Mech_Cipher_SHA1Hash)ct.data).h.value;
			case 109:
				return ((M_Mech_Cipher_HAS160Hash)ct.data).h.value;
			case 52:
			case 56:
				return ((M_Mech_Cipher_RIPEMD160Hash)ct.data).h.value;
			case 167:
			case 168:
				return ((M_Mech_Cipher_SHA224Hash)ct.data).h.value;
			case 93:
			case 97:
				return ((M_Mech_Cipher_SHA256Hash)ct.data).h.value;
			case 94:
			case 98:
				return ((M_Mech_Cipher_SHA384Hash)ct.data).h.value;
			case 95:
			case 99:
				return ((M_Mech_Cipher_SHA512Hash)ct.data).h.value;
			case 96:
			case 100:
				return ((M_Mech_Cipher_TigerHash)ct.data).h.value;
			case 45:
			case 54:
				return ((M_Mech_Cipher_MD5Hash)ct.data).h.value;
			case 68:
			case 69:
			case 70:
			case 71:
			case 73:
			case 74:
			case 75:
			case 76:
			case 78:
			case 79:
			case 80:
			case 81:
			case 83:
			case 84:
			case 85:
			case 86:
			case 119:
			case 120:
			case 121:
			case 122:
			case 175:
			case 176:
			case 188:
			case 189:
				return ((M_Mech_Cipher_Generic128)ct.data).cipher.value;
			case 72:
			case 77:
			case 82:
			case 87:
			case 123:
			case 136:
			case 137:
			case 138:
			case 139:
			case 140:
			case 177:
				return ((M_Mech_Cipher_Generic128MAC)ct.data).mac.value;
			case 179:
				// For GCM only the ciphertext is returned, without the tag; SymmetricCrypt adds
				// the tag itself in the encrypt case.
				return ((M_Mech_Cipher_GenericGCM128)ct.data).cipher.value;
			default:
				throw new IllegalStateException("This version of makeSymmetricKey does not (yet) support mechanism "+M_Mech.toString(ct.mech));
		}
	}
	// ===========================================================================
	
	/** Create a {@link Channel} object ready to perform usefully. */
	public Channel openChannel(int how,M_KeyID key,long mech,M_IV given_iv,boolean generateIV,boolean keyless)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		// The channel is always opened on module 0.
		M_Cmd_Args_ChannelOpen args = new M_Cmd_Args_ChannelOpen(
			new M_ModuleID(0), 1, 0, how, mech
			);
	
		if (!keyless)
			args.set_key(key);
	
		if (!generateIV)
			args.set_given_iv(given_iv);
		M_Reply rep=transactChecked(new M_Command(M_Cmd.ChannelOpen,0,args));
		M_Cmd_Reply_ChannelOpen corep=(M_Cmd_Reply_ChannelOpen)rep.reply;
	
		// Flag bit 1 marks that the reply carries an IV. It is copied to the caller only when a
		// given_iv object exists to receive it.
		if(0!=(corep.flags&1) && given_iv!=null) { // reply contains IV
			given_iv.mech=corep.new_iv.mech;
			given_iv.iv=corep.new_iv.iv;
		}

		if (how == 3)
			return new Channel.Sign(mech,key,corep.new_iv,corep.idch,this);
		if (how == 4)
			return new Channel.Verify(mech,key,corep.new_iv,corep.idch,this);
		return new Channel.Crypt(how,mech,key,corep.new_iv,corep.idch,this);
	}
	
	/** Create an {@link Channel.Crypt} object ready to encrypt as specified.
	 * @param key The key to be used for encryption.
	 * @param mech The mechanism to be used for encryption.
	 * @param given_iv The IV to use for the channel operation.
	 * @param generateIV If true, the HSM will generate an IV itself and return it through the given_iv.
	 * If false, the caller must provide an IV in the given_iv parameter.
	 * @return A {@link Channel.Crypt} object which has been initialised from the supplied parameters.
	 */
	public Channel.Crypt EncryptionChannel(M_KeyID key,long mech,M_IV given_iv,boolean generateIV)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (Channel.Crypt)openChannel(1,key,mech,given_iv,generateIV,false);
	}
	
	/** Create an {@link Channel.Crypt} object ready to decrypt as specified.
	 * @param key The key to be used for decryption.
	 * @param mech The mechanism to be used for decryption.
	 * @param given_iv The IV to use for the channel operation.
	 * @return A {@link Channel.Crypt} object which has been initialised from the supplied parameters.
	 */
	public Channel.Crypt DecryptionChannel(M_KeyID key,long mech,M_IV given_iv)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (Channel.Crypt)openChannel(2,key,mech,given_iv,false,false);
	}
	
	/** Create an {@link Channel.Sign} object ready to sign as specified.
	 * @param key The key to be used for signing.
	 * @param mech The mechanism to be used for signing.
	 * @param given_iv The IV to use for the channel operation.
	 * @param generateIV If true, the HSM will generate an IV itself and return it through the given_iv.
	 * If false, the caller must provide an IV in the given_iv parameter.
	 * @return A {@link Channel.Sign} object which has been initialised from the supplied parameters.
	 */
	public Channel.Sign SignatureChannel(M_KeyID key,long mech,M_IV given_iv,boolean generateIV,boolean keyless)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (Channel.Sign)openChannel(3,key,mech,given_iv,generateIV,keyless);
	}
	
	/** Create an {@link Channel.Verify} object ready to verify as specified.
	 * @param key The key to be used for verification.
	 * @param mech The mechanism to be used for verification.
	 * @param given_iv The IV to use for the channel operation.
	 * @return A {@link Channel.Verify} object which has been initialised from the supplied parameters.
	 */
	public Channel.Verify VerifyChannel(M_KeyID key,long mech,M_IV given_iv,boolean keyless)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		return (Channel.Verify)openChannel(4,key,mech,given_iv,false,keyless);
	}
	
	// ===========================================================================
	
	/** Returns a BufferID referring to a buffer on the module containing the data supplied.
	 * The data is loaded in chunks of up to 4096 bytes.
	 * @return The ID of the loaded buffer.
	 */
	public M_KeyID loadBuffer(int module,byte[] buffer)
			throws MarshallTypeError, CommandTooBig, ClientException, ConnectionClosed, StatusNotOK {
		int bytesToGo=buffer.length;
		int pos=0;
	
		// create the buffer element on the server
		M_KeyID bufid=((M_Cmd_Reply_CreateBuffer)transactChecked(new M_Command(M_Cmd.CreateBuffer,0,new M_Cmd_Args_CreateBuffer(new M_ModuleID(module),0,bytesToGo))).reply).id;
	
		// load buffer in chunks
		while(bytesToGo>0) {
			int CHUNKSIZE=4096;
			// no flags: not the last chunk of data
			long flags=0;
			byte[] thisbuf;
			// Full 4096-byte chunks are copied out; only the final chunk carries flag 1, which
			// marks the end of the data.
			if(bytesToGo>CHUNKSIZE) {
				thisbuf=new byte[CHUNKSIZE];
				System.arraycopy(buffer,pos,thisbuf,0,CHUNKSIZE);
				pos+=CHUNKSIZE;
				bytesToGo-=CHUNKSIZE;
			} else {
				// If the whole buffer fits in one chunk, the caller's array is sent directly
				// without a copy.
				if(pos==0)
					thisbuf=buffer;
				else {
					thisbuf=new byte[bytesToGo];
					System.arraycopy(buffer,pos,thisbuf,0,bytesToGo);
				}
				pos+=bytesToGo;
				bytesToGo=0;
				// mark the last chunk
				flags|=1;
			}
			transactChecked(new M_Command(M_Cmd.LoadBuffer,0,new M_Cmd_Args_LoadBuffer(bufid,flags,new M_ByteBlock(thisbuf))));
		}
		return bufid;
	}
	
	// ===========================================================================
	// ACL manipulation functions
	
	/** Add a new, empty permission group to an ACL and return it. */
	static public M_PermissionGroup addPermissionGroup(M_ACL acl) {
		M_PermissionGroup newgroup=new M_PermissionGroup();
		// The groups array is grown by copying into a new array one slot longer, so a caller
		// holding the old array does not see the new group.
		if(acl.groups==null)
			acl.groups=new M_PermissionGroup[]{newgroup};
		else {
			M_PermissionGroup[] newArray=new M_PermissionGroup[acl.groups.length+1];
			System.arraycopy(acl.groups,0,newArray,0,acl.groups.length);
			newArray[acl.groups.length]=newgroup;
			acl.groups=newArray;
		}
		return newgroup;
	}
	static public void addAction(M_PermissionGroup group,M_Action newAction) {
		// This grows the array the same way as addPermissionGroup, appending at the end.
		if(group.actions==null)
			group.actions=new M_Action[]{newAction};
		else {
			M_Action[] newArray=new M_Action[group.actions.length+1];
			System.arraycopy(group.actions,0,newArray,0,group.actions.length);
			newArray[group.actions.length]=newAction;
			group.actions=newArray;
		}
	}
	static public void addUseLimit(M_PermissionGroup group,M_UseLimit limit) {
		// This grows the array the same way, and a null array is replaced by a one-element one.
		if(group.limits==null)
			group.limits=new M_UseLimit[]{limit};
		else {
			M_UseLimit[] newArray=new M_UseLimit[group.limits.length+1];
			System.arraycopy(group.limits,0,newArray,0,group.limits.length);
			newArray[group.limits.length]=limit;
			group.limits=newArray;
		}
	}
	
	static public M_Action addOpPermissions(M_PermissionGroup group,long perms) {
		M_Action newAct=new M_Action(1,new M_Act_Details_OpPermissions(perms));
		addAction(group,newAct);
		return newAct;
	}
	
	static public M_Action addMakeBlob(M_PermissionGroup group,long flags,M_KMHash hkm,M_TokenHash hkt,M_TokenParams tokenparams) {
		M_Action newAct=new M_Action(2,new M_Act_Details_MakeBlob(flags).set_kmhash(hkm).set_kthash(hkt).set_ktparams(tokenparams));
		addAction(group,newAct);
		return newAct;
	}
	
	static public M_Action addMakeArchiveBlob(M_PermissionGroup group,long mech,M_KeyHash hka) {
		M_Action newAct=new M_Action(3,new M_Act_Details_MakeArchiveBlob(0,mech).set_kahash(hka));
		addAction(group,newAct);
		return newAct;
	}
	
	// generate a simple ACL with one group and no use limits
	public M_ACL makeSimpleACL(long oppermissions) {
		M_ACL rv=new M_ACL();
		addOpPermissions(addPermissionGroup(rv),oppermissions);
		return rv;
	}
	
}

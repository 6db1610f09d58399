package com.solrilor.provider.km;

import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFKeyModuleObject;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType_Data;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCBadStateException;
import com.solrilor.provider.nCCommunicationException;
import com.solrilor.provider.nCKey;
import com.solrilor.provider.nCRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.security.PublicKey;

/**
 * Abstract base class for KM keys.
 *
 */
@SuppressWarnings("serial")
public abstract class KMKey implements nCKey, java.security.Key {

	/* Note that a KMKey may have but does not necessarily have an underlying nFKM key. This key
	 * will later be disposed of.
	 */
	private Key k = null;
	/**
	 * Cached exported public key data; filled lazily by getPublicKeyData or directly by
	 * setPublicKeyData, and cleared whenever the nFKM key is discarded.
	 */
	private M_KeyType_Data publicKeyData;
	/**
	 * Module-side objects holding the merged key IDs for the private and public halves; each is
	 * created on first use and closed by destroyKeyID or destroyPubKeyID.
	 */
	private NFKeyModuleObject privMerged, pubMerged;
	private String format=null;
	/**
	 * Starts true so a key built with the no-arg constructor reports closed until setKey is
	 * called.
	 */
	private boolean closed=true;

	KMKey() {}

	KMKey(Key k) {
		this();
		int df = Utils.getDebug().debugFunc(this,"KMKey",k);
		setKey(k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Construct a KM key object of the specified type (classname) with an nFKM key.
	 * @param classname the fully qualified name of the class to instantiate.
	 * @param k the nFKM key to embed in the KMKey.
	 * @return the KM key object
	 */
	public static KMKey getInstance(String classname, Key k) {
		int df = Utils.getDebug().debugFunc(KMKey.class,"getInstance",classname,k);
		Class<?> klass;

		try {
			// Any class that cannot be found is treated as an internal assertion failure and
			// rethrown unchecked, so callers never see a checked exception.
			klass = Class.forName(classname);
		} catch(ClassNotFoundException e) {
			RuntimeException f= new RuntimeException
					("ASSERT: ClassNotFoundException in KMKey.getInstance: "+e.getMessage(),e);
			Utils.getDebug().debugFuncException(df,f);
			throw f;
		}

		KMKey result = getInstance(klass,k);
		Utils.getDebug().debugFuncEnd(df,KMKey.class,result);
		return result;
	}

	/**
	 * Construct and initialise a KM key object of the specified class with an nFKM key.
	 * @param c the class to construct.
	 * @param k the nFKM key to use.
	 * @return the KM key object.
	 */
	static KMKey getInstance(Class<?> c, Key k) {
		String me = "getInstance";
		int df = Utils.getDebug().debugFunc(KMKey.class,"getInstance",c,k);

		try {
			try {
				@SuppressWarnings("unchecked")
				KMKey km = ((Class<KMKey>) c).getDeclaredConstructor().newInstance();
				// The key is attached after construction, so subclasses built this way get their
				// nFKM key through setKey rather than the Key constructor.
				km.setKey(k);
				Utils.getDebug().debugFuncEnd(df,KMKey.class,km);
				return km;
			} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException | NoSuchMethodException | SecurityException e) {
				String exname = e.getClass().getSimpleName();
				throw new RuntimeException("ASSERT: " + exname + " in KMKey." +
						me + ": " + e.getMessage(),e);
			}
		} catch (RuntimeException thrown) {
			Utils.getDebug().debugFuncException(df,thrown);
			throw thrown;
		}
	}

	@Override
    public byte[] getEncoded() {
		int df = Utils.getDebug().debugFunc(this,"getEncoded");
		byte[] result = com.solrilor.provider.Utils.getEncoded(getKeyID());
		Utils.getDebug().debugFuncEnd(df,this,result);
		return result;
	}

	@Override
    public String getFormat() {
		int df = Utils.getDebug().debugFunc(this,"getFormat");
		if(format == null)
			format = com.solrilor.provider.Utils.getFormat(getKeyID());
		Utils.getDebug().debugFuncEnd(df,this,format);
		return format;
	}

	@Override
	public boolean equals(Object obj) {
		int df = Utils.getDebug().debugFunc(this,"equals",obj);
		if (obj == null) {
			Utils.getDebug().debugFuncEnd(df,this,false);
			return false;
		}
		if (this == obj) {
			Utils.getDebug().debugFuncEnd(df,this,true);
			return true;
		}
		if (obj.getClass() != this.getClass()) {
			Utils.getDebug().debugFuncEnd(df,this,false);
			return false;
		}
		KMKey k = (KMKey) obj;
		// Equal key ID values count as equal. Comparing them may load or merge key IDs on the
		// module for either object.
		if(this.k!=null && k.k!=null && getKeyID().value == k.getKeyID().value) {
			Utils.getDebug().debugFuncEnd(df,this,true);
			return true;
		}
		// This check cannot fail once the exact class check above has passed.
		if (!getClass().isAssignableFrom(obj.getClass())) {
			Utils.getDebug().debugFuncEnd(df,this,false);
			return false;
		}
		// Keys without an nFKM key can only be equal by identity.
		if(k.k==null || this.k==null) {
			Utils.getDebug().debugFuncEnd(df,this,false);
			return false;
		}
	    NFKM_Key d1 = k.k.getData();
	    NFKM_Key d2 = this.k.getData();
	    // Otherwise equality falls back to comparing the nFKM key hashes.
	    boolean ret = d1.hash.equals(d2.hash);
		Utils.getDebug().debugFuncEnd(df,this,ret);
	    return ret;
	}

	@Override
    public M_KeyID getKeyID() {
		int df = Utils.getDebug().debugFunc(this,"getKeyID");
		// Public keys resolve to the merged public key ID; every other key resolves to the merged
		// private key ID.
		M_KeyID ret = this instanceof PublicKey ? getMergedPublicKeyID() : getMergedKeyID();
		Utils.getDebug().debugFuncEnd(df,this,ret);
		return ret;
	}

	@Deprecated
	@Override
    public M_KeyHashAndMech getSigner() {
		int df = Utils.getDebug().debugFunc(this,"getSigner");
		Utils.getDebug().debugFuncEnd(df,this,null);
		return null;
	}

	@Override
	public int getKeySize() {
		int df = Utils.getDebug().debugFunc(this,"getKeySize");
		M_Command cmd = new M_Command();
		M_Cmd_Args_GetKeyInfoEx args = new M_Cmd_Args_GetKeyInfoEx();
		// The reply length is narrowed from a word to an int.
		cmd.cmd = M_Cmd.GetKeyInfoEx;
		cmd.args = args;
		args.key = getKeyID();
		M_Cmd_Reply_GetKeyInfoEx reply = (M_Cmd_Reply_GetKeyInfoEx)com.solrilor.provider.Utils.transact(cmd).reply;
		M_Word size = reply.length;
		int result = (int)(size.value);
		Utils.getDebug().debugFuncEnd(df,this,result);
		return result;
	}

	/*
	 * This method is intended to allow us (and our friends) to zero the keyid
	 * cache but without discarding the whole nfkmkey.
	 */
	public void destroyKeyID() {
		int df = Utils.getDebug().debugFunc(this,"destroyKeyID");
		// Only the cached module object is closed; the nFKM key itself stays attached, so the next
		// getKeyID merges it again.
		synchronized(this) {
			if(privMerged!=null) {
				privMerged.close();
				privMerged=null;
			}
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	public void destroyPubKeyID() {
		int df = Utils.getDebug().debugFunc(this,"destroyPubKeyID");
		synchronized(this) {
			if(pubMerged!=null) {
				pubMerged.close();
				pubMerged = null;
			}
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	public Key getKey() {
		int df = Utils.getDebug().debugFunc(this,"getKey");
		synchronized(this) {
			Utils.getDebug().debugFuncEnd(df,this,k);
			return k;
		}
	}

	private M_KeyID getMergedKeyID() {
		int df = Utils.getDebug().debugFunc(this,"getMergedKeyID");
		synchronized(this) {
			if(privMerged!=null) {
				Utils.getDebug().debugFuncEnd(df,this,privMerged.getKeyID());
				return privMerged.getKeyID();
			}
			try {
				M_KeyID merged=null;
				try {
					// Returns null when the private key is not loaded on any module. That case is
					// reported as a bad state rather than a communication failure.
					merged = k.mergeKeyIDs();
					if(merged==null) {
						nCBadStateException e = new nCBadStateException("The private key in KMKey is not loaded.");
						Utils.getDebug().debugFuncException(df,e);
						throw e;
					}
					privMerged = new NFKeyModuleObject(com.solrilor.provider.Utils.getConnection(),merged);
				} catch(NFException e) {
					nCCommunicationException f= new nCCommunicationException("Unable to create a merged keyid.",e);
					Utils.getDebug().debugFuncException(df,f);
					throw f;
				}
				
				Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,"created mergedkeyid "+privMerged.getKeyID().value);
				Utils.getDebug().debugFuncEnd(df,this,privMerged.getKeyID());
				return privMerged.getKeyID();
			} catch(nCRuntimeException e) {
				Utils.getDebug().debugFuncException(df,e); throw e;
			}
		}
	}

	private M_KeyID getMergedPublicKeyID() {
		int df = Utils.getDebug().debugFunc(this,"getMergedPublicKeyID");
		synchronized(this) {
			if(pubMerged!=null) {
				Utils.getDebug().debugFuncEnd(df,this,pubMerged.getKeyID());
				return pubMerged.getKeyID();
			}
			try {
				// Always true here, because a non-null pubMerged returned early above.
				if(pubMerged==null) {
					/* Load the public half onto the modules if it isn't there yet. */
					try {
						M_KeyID merged = k.mergePublicKeyIDs();
						if(merged == null) {
							// The public half is loaded on demand. Loading onto zero modules is an
							// error, and the merge is then retried once.
							int moduleCount = k.loadPublic(solriLorKM.getModules());
							if(moduleCount == 0)
								throw new nCCommunicationException("Unable to load the public key on any modules");
							merged=k.mergePublicKeyIDs();
						}
						pubMerged = new NFKeyModuleObject(solriLorKM.getConnection(),merged);
					} catch(NFException e) {
						throw new nCCommunicationException("Unable to load the public key.",e);
					}
					Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
							"loaded publickey for "+this.k);
				}
				Utils.getDebug().debugFuncEnd(df,this,pubMerged.getKeyID());
				return pubMerged.getKeyID();
			} catch(nCRuntimeException e) {
				Utils.getDebug().debugFuncException(df,e);
				throw e;
			}
		}
	}

	synchronized M_KeyType_Data getPublicKeyData() {
		int df = Utils.getDebug().debugFunc(this,"getPublicKeyData");
		try {
			if(publicKeyData == null) {
				/* nFKM has an extra API method - can download public key to memory. */
				getMergedPublicKeyID(); /* Ensures that the public key is in the module. */
				try {
					M_KeyData kd = k.exportPublic();
					publicKeyData = kd.data;
				} catch(NFException e) {
					nCCommunicationException f= new nCCommunicationException(e.getMessage(),e);
					Utils.getDebug().debugFuncException(df,f);
					throw f;
				}
			}
			Utils.getDebug().debugFuncEnd(df,this,publicKeyData);
			return publicKeyData;
		} catch(nCRuntimeException e) {
			Utils.getDebug().debugFuncException(df,e); throw e;
		}
	}

	private void discardKey() {
		int df = Utils.getDebug().debugFunc(this,"discardKey");
		synchronized (this) {
			// Module objects are closed only while an nFKM key is attached; the fields are nulled
			// below in either case.
			if(k!=null) {
				try {
					destroyKeyID();
					destroyPubKeyID();
				} catch(RuntimeException e) {
					Utils.getDebug().debugFuncException(df,e);
					throw e;
				}
			}
			k = null;
			publicKeyData = null;
			pubMerged = null;
			privMerged = null;
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	protected void setKey(Key newkey) {
		int df = Utils.getDebug().debugFunc(this,"setKey",newkey);
		synchronized(this) {
			// Marks the key open before the old key is discarded, so replacing a key never leaves
			// it flagged closed.
			closed = false;
			try {
				discardKey();
				k = newkey;
			} catch(RuntimeException e) {
				Utils.getDebug().debugFuncException(df,e);
				throw e;
			}
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	@Deprecated
	@Override
	protected void finalize() throws Throwable
	{
		int df = Utils.getDebug().debugFunc(this,"finalize");
		try {
			close();
		}
		finally {
			super.finalize();
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	@Override
	public void close() {
		int df = Utils.getDebug().debugFunc(this,"close");
		// Set before discarding, so the key reads as closed even if discarding fails. Failures are
		// logged and swallowed, which lets close run safely from finalize.
		closed = true;
		try {
			discardKey();
		} catch(RuntimeException problem) {
			Utils.getDebug().debugFuncException(df,problem);
		}
		Utils.getDebug().debugFuncEnd(df,this);
	}

	protected boolean isClosed() {
		return closed;
	}

	@Override
	public int hashCode() {
		// Equal keys always share a class, so the class hash is consistent with equals.
		return getClass().hashCode();
	}

	/**
	 * Load the public part of the key and return the kid.
	 * @return the key id of the public key
	 */
	protected M_KeyID getPublicKid() {
		int df = Utils.getDebug().debugFunc(this,"getPublicKid");
		M_KeyID ret = getMergedPublicKeyID();
		Utils.getDebug().debugFuncEnd(df,this,ret);
		return ret;
	}


	/**
	 * Lets subclasses preload the public data, so getPublicKeyData returns it without exporting
	 * from the module.
	 */
	protected synchronized void setPublicKeyData(M_KeyType_Data publicKeyData) {
		int df = Utils.getDebug().debugFunc(this,"setPublicKeyData",publicKeyData);
		this.publicKeyData = publicKeyData;
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Set the key format.
	 * @param format the format string e.g. "PKCS#8".
	 */
	protected void setFormat(String format) {
		int df = Utils.getDebug().debugFunc(this,"setFormat",format);
		this.format=format;
		Utils.getDebug().debugFuncEnd(df,this);
	}

}

package com.solrilor.provider;

import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.provider.km.solriLorKM;

import java.security.InvalidKeyException;
import java.security.Key;

/**
 * Abstract class for a CA CIL Key object representing a key protected within
 * a Security World.
 *
 * <p>Instances of these objects provide access to the key blobs protected
 * within a Security World. They have associated Security World administration
 * permissions, SEE machine key blob, HMAC and/or AEAD signing information. They
 * also have associated free-form names which enable categorisation and
 * searching of key objects. If required, the key blob is protected to a
 * specific hardware security module within the Security World, enabling access
 * to it to be controlled by an SEE Machine.</p>
 *
 */

public abstract class CoreKey extends KeyModuleObject implements nCKey, Key {

    private static final long serialVersionUID = -5091950120603522348L;

    /** Format of key, loaded on first use by {@link #getFormat()}. */
    private String format = null;

    /** Constructor.
     *
     *  @param keyID The hardware protected key in the KM.
     *  @param keySize The key's strength.
     *  @param signer The key's signer.
     */
    protected CoreKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {
        // Every key binds to the single shared solriLorKM connection; keys cannot be tied to other
        // connections here.
        super(solriLorKM.getConnection(), keyID);
        this.keySize = keySize;
        this.signer = signer;
    }

    public static CoreKey getInstance(M_KeyID keyID) throws InvalidKeyException {
        // The -1 and null are ignored by the overload, which takes the length from the module
        // instead.
        return getInstance(keyID, -1, null);
    }

    /** Find the correct subclass to instantiate and then do it.
     *
     *  @param keyID The key as an M_KeyID.
     *  @param signer Information about signing the blob if needed.
     *  @return A new CoreKey of the correct subclass.
     *  @throws InvalidKeyException If the key type is inappropriate.
     */
    @SuppressWarnings("fallthrough")
	public static CoreKey getInstance(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) throws InvalidKeyException {
        CoreKey instance = null;
        NFConnection conn = solriLorKM.getConnection();

        M_Cmd_Reply_GetKeyInfoEx info =
            KeyModuleObject.getKeyInfoEx(conn, keyID);

        long keyType = info.type;
        // The length reported by the module replaces the keySize argument, which is never used.
        int keylen = (int) info.length.value;

        // The case numbers must match the module's M_KeyType values; a new key type needs its own
        // case here or it is rejected below.
        switch ((int)keyType) {
            case M_KeyType.RSAPublic: // M_KeyType | simple
                instance = new CoreRSAPublicKey(keyID, keylen, signer);
                break;
            case M_KeyType.RSAPrivate: // M_KeyType | FullRSA
                instance = new CoreRSAPrivateCrtKey(keyID, keylen, signer);
                break;
            case M_KeyType.DSAPublic: // M_KeyType | simple
                instance = new CoreDSAPublicKey(keyID, keylen, signer);
                break;
            case M_KeyType.DHPublic: // M_KeyType | simple
                instance = new CoreDHPublicKey(keyID, keylen, signer);
                break;
            case M_KeyType.DHPrivate: // M_KeyType | Diffie-Hellman
                instance = new CoreDHPrivateKey(keyID, keylen, signer);
                break;
            case M_KeyType.DES: // M_KeyType | simple
                instance = new CoreDESKey(keyID, keylen, signer);
                break;
            case M_KeyType.DES3: // M_KeyType | simple
                instance = new CoreDES3Key(keyID, keylen, signer);
                break;
            case M_KeyType.ArcFour: // M_KeyType | simple
                instance = new CoreArcFourKey(keyID, keylen, signer);
                break;
            case M_KeyType.CAST: // M_KeyType | simple
                instance = new CoreCASTKey(keyID, keylen, signer);
                break;
            case M_KeyType.DSAPrivate: // M_KeyType | simple
                instance = new CoreDSAPrivateKey(keyID, keylen, signer);
                break;
            case M_KeyType.HMACMD5: // M_KeyType | simple
                instance = new CoreHmacMD5Key(keyID, keylen, signer);
                break;
            case M_KeyType.HMACSHA1: // M_KeyType | simple
                instance = new CoreHmacSHA1Key(keyID, keylen, signer);
                break;
            case M_KeyType.HMACRIPEMD160: // M_KeyType | simple
                instance = new CoreHmacRIPEMD160Key(keyID, keylen, signer);
                break;
            case M_KeyType.Serpent: // M_KeyType | simple
                instance = new CoreSerpentKey(keyID, keylen, signer);
                break;
            case M_KeyType.Rijndael: // M_KeyType | simple
                instance = new CoreRijndaelKey(keyID, keylen, signer);
                break;
            case M_KeyType.Twofish: // M_KeyType | simple
                instance = new CoreTwofishKey(keyID, keylen, signer);
                break;
            case M_KeyType.CAST256: // M_KeyType | simple
                instance = new CoreCAST256Key(keyID, keylen, signer);
                break;
            case M_KeyType.Blowfish: // M_KeyType | simple
                instance = new CoreBlowfishKey(keyID, keylen, signer);
                break;
            case M_KeyType.HMACSHA256: // M_KeyType | simple
                instance = new CoreHmacSHA256Key(keyID, keylen, signer);
                break;
            case M_KeyType.HMACSHA384: // M_KeyType | simple
                instance = new CoreHmacSHA384Key(keyID, keylen, signer);
                break;
            case M_KeyType.HMACSHA512: // M_KeyType | simple
                instance = new CoreHmacSHA512Key(keyID, keylen, signer);
                break;
            case M_KeyType.HMACTiger: // M_KeyType | simple
                instance = new CoreHmacTigerKey(keyID, keylen, signer);
                break;
            case M_KeyType.DES2: // M_KeyType | simple
                instance = new CoreDES2Key(keyID, keylen, signer);
                break;
			case M_KeyType.ECPublic: // M_KeyType | simple
                instance = new CoreECPublicKey(keyID, keylen, signer);
                break;
			case M_KeyType.ECPrivate: // M_KeyType | simple
                instance = new CoreECPrivateKey(keyID, keylen, signer);
                break;
			case M_KeyType.ECDSAPublic: // M_KeyType | simple
                instance = new CoreECDSAPublicKey(keyID, keylen, signer);
                break;
			case M_KeyType.ECDSAPrivate: // M_KeyType | simple
                instance = new CoreECDSAPrivateKey(keyID, keylen, signer);
                break;
			case M_KeyType.ECDHPrivate: // M_KeyType | simple
                instance = new CoreECDHPrivateKey(keyID, keylen, signer);
                break;
			case M_KeyType.ECDHPublic: // M_KeyType | simple
                instance = new CoreECDHPublicKey(keyID, keylen, signer);
                break;
            case M_KeyType.HMACSHA224: // M_KeyType | simple
                instance = new CoreHmacSHA224Key(keyID, keylen, signer);
                break;
            case M_KeyType.X25519Public: // M_KeyType | simple
                instance = new CoreX25519PublicKey(keyID, keylen, signer);
                break;
            case M_KeyType.X25519Private: // M_KeyType | simple
                instance = new CoreX25519PrivateKey(keyID, keylen, signer);
                break;
			case M_KeyType.Ed25519Public: // M_KeyType | simple
                instance = new CoreEd25519PublicKey(keyID, keylen, signer);
                break;
			case M_KeyType.Ed25519Private: // M_KeyType | simple
                instance = new CoreEd25519PrivateKey(keyID, keylen, signer);
                break;
            default:
                // Unknown or unsupported types fail here rather than returning null, so callers
                // always get a typed instance or an exception.
                throw new InvalidKeyException("Cannot handle key ID " + keyID + ": M_KeyType." + M_KeyType.toString(keyType));
        }

        // Re-registers the KeyID with the connection after construction so the key is tracked for
        // that connection.
        if (instance != null)
            instance.setKeyID(conn, instance.getKeyID());

        return instance;
    }

    /** Get the encoded form solriLor key as an array of bytes.
     * 
     *  @return The encoded key or <tt>null</tt> if
     *     the encoding is not supported. */
    public byte[] getEncoded() {
        // Each call fetches the encoding again; nothing is cached, unlike the format.
        return Utils.getEncoded(getKeyID());
    }

    /** Get the solriLor key format.
     *  This uses the getFormat() of {@link Utils}
     *
     *  @return The key format.
     */
    public String getFormat() {
        // The format is looked up from the module once and cached; equals and hashCode leave it
        // out, since the KeyID already fixes it.
        if (format == null)
            format = Utils.getFormat(getKeyID());
        return format;
    }

    /** Clean up the key.
     * This calls {@link #close()} and ensures a super.finalize() call.
     *
     * @throws Throwable
     */
    @Deprecated
    protected void finalize() throws Throwable {
        int df = Utils.getDebug().debugFunc(this, "finalize");
        try {
            // close runs before super.finalize, and super.finalize runs even if close throws.
            close();
        } finally {
            super.finalize();
        }
        Utils.getDebug().debugFuncEnd(df, null);
    }
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines KeyID and keySize; signer is left out, which keeps equal keys hashing
        // alike since equals also checks signer.
        final int prime = 31;
        int result = 1;
        if(this.getKeyID() != null){
        	result = prime * result + this.getKeyID().hashCode();
        }
        result = prime * result + keySize;
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CoreKey other = (CoreKey) obj;
        if(this.getKeyID() == null){
        	if(other.getKeyID() != null){
        		return false;
        	}
        }else if(!this.getKeyID().equals(other.getKeyID())){
        	return false;
        }
        // keySize is the module-reported length, so two handles to the same key agree on it.
        if (keySize != other.keySize)
            return false;
        if (signer == null) {
            if (other.signer != null)
                return false;
        } else if (!signer.equals(other.signer))
            return false;
        return true;
    }

}

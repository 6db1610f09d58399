package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Cmd_Reply_Export;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPrivate;
import com.solrilor.nfast.marshall.M_Reply;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;

/**
 * This class represents the private key of an EC key pair.
 * 
 * <p><em>
 * This class is for solriLor internal use only and is subject to change.
 * </em></p>
 */
class CoreECPrivateKey extends CoreECKey implements ECPrivateKey {
	
	/**
	 * Serial version UID */
	private static final long serialVersionUID = 1793501200851764908L;

	/**
	 * Constructor for EC private key
	 * @param aKeyID the 8 byte long KM keyID
	 * @param aKeySize the size of the key in bits
	 * @param aSigner signing infomation
	 */
    protected CoreECPrivateKey(M_KeyID aKeyID, int aKeySize, M_KeyHashAndMech aSigner) {
		
		super(aKeyID, aKeySize, aSigner);
		int df = Utils.getDebug().debugFunc(this, "CoreECPrivateKey", aKeyID);
		Utils.getDebug().debugFuncEnd(df, this);
		
	}
	
	
	
  /*------------------------------------------------------------------------
   * S (scalar big integer value for curve operation)
   *-----------------------------------------------------------------------*/

	private BigInteger mS = null;



	/**
	 * Gets the private value S
	 *
	 * @return S a new BigInteger object containing the S value
	 */
    public BigInteger getS() {
		int df = Utils.getDebug().debugFunc(this, "getS");
        if (mS == null) {
			try {
				// S is exported from the module only once and then cached; the export fails if the
				// key's ACL forbids it.
				M_Reply r = Utils.exportKey(getKeyID());
				M_Cmd_Reply_Export re = (M_Cmd_Reply_Export) r.reply;
				M_KeyType_Data_ECPrivate keyData = (M_KeyType_Data_ECPrivate) re.data.data;
				// The casts assume the export reply carries EC private data, which holds for keys
				// created as type 45 or 47 in getInstance.
				mS = keyData.d.value;
			} catch (nCSecurityException nCse) {
				Utils.getDebug().debugFuncException(df, nCse);
				throw nCse;
			}
		}
  		// Returns a copy rebuilt from the two's-complement bytes so callers never share the cached
  		// value.
  		BigInteger ret = new BigInteger(mS.toByteArray());
		Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;
    } 



    /**
     * Creates a new CoreECPrivateKey in the security world using the provided
     * encoded key, algorithm and permissions.
     *
     * The privilege required to do this is determined by the key type.
     *
     * The key is required to have valid parameters. If it does not, certain
     * SWErrors will be returned when it is imported.
     *
     * @return The new CoreECPrivateKey object for the key imported into the
     *         security world.
     * @param aEncoded the encoded form of the key being created
     * @param aCoreKeyTypeId the integer used to describe the encoded form
     * @param aPerms the nCPermission of the key
     * @throws InvalidKeyException if the key being imported is invalid. */
    public static CoreECPrivateKey create(byte[] aEncoded, long aCoreKeyTypeId, long aPerms)
        throws InvalidKeyException {
		
		int df = Utils.getDebug().debugFunc(CoreECPrivateKey.class, "create");
        CoreECPrivateKey ret = null;
        
        try {
        	// Convert the key material to OCS format.
            // Throws IKSE if the key specification is invalid.
            ECPrivateKeySpec pvKeySpec = PKCS8Conv.toECPrivate(aEncoded);
            M_KeyData kd = Conversions.fromECPrivate(pvKeySpec,
                                                       aCoreKeyTypeId);
			//Import the key into our nForce
			//May throw IKE
			ret = (CoreECPrivateKey) CoreKey.getInstance(Utils.importKey(kd, aPerms));
		} catch(InvalidKeySpecException ikse) {
			// InvalidKeySpecException is wrapped so callers see only the declared
			// InvalidKeyException, with the original kept as the cause.
			InvalidKeyException nCSe = new InvalidKeyException(ikse);
			Utils.getDebug().debugFuncException(df, nCSe);
            throw nCSe;
        } catch (InvalidKeyException ike) {
			Utils.getDebug().debugFuncException(df, ike);
			throw ike;
        }
        Utils.getDebug().debugFuncEnd(df, CoreECPrivateKey.class, ret);
        return ret;

    } // create()

    public static CoreECPrivateKey create(ECPrivateKey key, long aCoreKeyTypeId, long aPerms)
        throws InvalidKeyException {
		
		int df = Utils.getDebug().debugFunc(CoreECPrivateKey.class, "create", key);
        CoreECPrivateKey ret = null;
        
        try {
            // Builds the import from S and the parameters of any ECPrivateKey, so keys from other
            // providers can be brought into the module.
            M_KeyData kd = Conversions.fromECPrivateKeyParams(
                                                  key.getS(), key.getParams(),
                                                  aCoreKeyTypeId);

			// Actually import the key into our nForce
			// May throw IKE
			ret = (CoreECPrivateKey) CoreKey.getInstance(Utils.importKey(kd, aPerms));

        } catch (InvalidKeyException ike) {
			Utils.getDebug().debugFuncException(df, ike);
			throw ike;
		}


        Utils.getDebug().debugFuncEnd(df, CoreECPrivateKey.class, ret);
        return ret;

    } // create()
    
	/**
	 * Get the algorithm of this key.
	 * @return the algorithm
	 */
    public String getAlgorithm() {
        return "EC";
    }
} // class CoreECPrivateKey

package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Cmd_Reply_Export;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPublic;
import com.solrilor.nfast.marshall.M_Reply;

import java.security.InvalidKeyException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;

/**
 * This class represents the public key of an EC key pair.
 * These objects are used to index into objects in the Security World, so that
 * operations can be carried out using them.
 * 
 * <p><em>
 * This class is for solriLor internal use only and is subject to change.
 * </em></p>
 */
class CoreECPublicKey extends CoreECKey implements ECPublicKey {

	/**
	 * Serial version UID */
	private static final long serialVersionUID = -6478855789504486909L;

	/**
	 * Constructor for EC public key
	 * @param aKeyID the 8 byte long KM keyID
	 * @param aKeySize the size of the key in bits
	 * @param aSigner signing infomation
	 */
	protected CoreECPublicKey(M_KeyID aKeyID, int aKeySize, M_KeyHashAndMech aSigner) {
		super(aKeyID, aKeySize, aSigner);
		int df = Utils.getDebug().debugFunc(this, "CoreECPublicKey", aKeyID);
		Utils.getDebug().debugFuncEnd(df, this);
	}

	
	
  /*------------------------------------------------------------------------
   * W (Curve point of the EC key)
   *-----------------------------------------------------------------------*/

	/* The  parameter Value for public key */
    private ECPoint mW = null;
    

	/**
	 * Gets the public point W
	 *
	 * @return W the ECPoint of the public key
	 */
    public ECPoint getW() {
		int df = Utils.getDebug().debugFunc(this, "getW");
        // W is exported once and cached; unlike getS, the cached object itself is returned to
        // callers.
        if (mW == null) {
			try {
                M_Reply r = Utils.exportKey(getKeyID());
                M_Cmd_Reply_Export re = (M_Cmd_Reply_Export) r.reply;
                M_KeyType_Data_ECPublic keyData = (M_KeyType_Data_ECPublic) re.data.data;
				// The module's point form Q is converted to a JCA ECPoint here.
				mW = Conversions.toECPoint(keyData.Q);
			} catch (nCSecurityException nCSe) {
				Utils.getDebug().debugFuncException(df, nCSe);
				throw nCSe;
			}
        }
        
		Utils.getDebug().debugFuncEnd(df, this, mW);
        return mW;

    } // getW()
            
    /**
     * Creates a new CoreECPublicKey in the security world using the provided
     * encoded key, algorithm and permissions.
     *
     * The privilege required to do this is determined by the key type.
     *
     * @return The new CoreECPublicKey object for the key imported into the
     *         security world.
     * @param aEncoded the encoded form of the key being created
     * @param aOID the OID for the curve to be used
     * @param aCoreKeyTypeId the integer used to describe the encoded form
     * @param aPerms the nCPermission of the key
     * @throws InvalidKeyException if the key being imported is invalid. */
    public static CoreECPublicKey create(byte[] aEncoded, String aOID, long aCoreKeyTypeId, long aPerms)
        throws InvalidKeyException {
			
		int df = Utils.getDebug().debugFunc(CoreECPublicKey.class, "create");
        CoreECPublicKey ret = null;
                
        try {
            // Convert the key material to OCS format.
            // Throws IKSE if the key specification is invalid.
            ECPublicKeySpec puKeySpec = X509Conv.toECPublic(aEncoded, aOID);
            M_KeyData kd = Conversions.fromECPublic(puKeySpec,
                                                     aCoreKeyTypeId);
			//Import the key into our nForce
			ret = (CoreECPublicKey) CoreKey.getInstance(Utils.importKey(kd, aPerms));
		} catch (InvalidKeySpecException ikse) {
			// Wrapping keeps the declared exception type to InvalidKeyException while preserving
			// the parse failure as the cause.
			InvalidKeyException nCSe = new InvalidKeyException(ikse);
            Utils.getDebug().debugFuncException(df, nCSe);
            throw nCSe;
        } catch (InvalidKeyException ike) {
			Utils.getDebug().debugFuncException(df, ike);
			throw ike;
        }
             
        Utils.getDebug().debugFuncEnd(df, CoreECPublicKey.class, ret);
        return ret;
    } // create()


	public static CoreECPublicKey create(ECPublicKey aKey, long aCoreKeyTypeId, long aPerms)
	    throws InvalidKeyException {
		
		int df = Utils.getDebug().debugFunc(CoreECPublicKey.class,
											 "create",
											 aKey);
		CoreECPublicKey ret = null;
                
        try {
            // Reads W and the parameters from any ECPublicKey implementation and rebuilds the key
            // inside the module.
            M_KeyData kd = Conversions.fromECPublicKeyParams(aKey.getW(),
                                                     aKey.getParams(),
                                                     aCoreKeyTypeId);
			//Import the key into our nForce
			ret = (CoreECPublicKey) CoreKey.getInstance(Utils.importKey(kd, aPerms));

		} catch (InvalidKeyException ike) {
            Utils.getDebug().debugFuncException(df, ike);
            throw ike;
        }
             
        Utils.getDebug().debugFuncEnd(df, CoreECPublicKey.class, ret);
        return ret;
    } // create()


    /**
     * Get the algorithm for this kind of key.
     *
     * @return the algorithm
     */
    public String getAlgorithm() {
		
        return "EC";
		
    } // getAlgorithm()

} // class CoreECPublicKey

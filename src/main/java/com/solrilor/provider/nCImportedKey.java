/*
 * Imports a software key into the module when constructed and then answers the standard Key
 * methods from that original software key. The constructor takes the connection from solriLorKM,
 * converts the key to module key data, picks a permission mask from its family and from whether it
 * is public or private, and stores the module key ID through setKeyID. The permission helpers are
 * static and only classify the key, leaving the import to setKey.
 */
package com.solrilor.provider;

import com.solrilor.nfast.KeyTypeUtils;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.provider.km.solriLorKM;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;

import javax.crypto.interfaces.DHKey;
import javax.crypto.interfaces.DHPublicKey;

/**
 * Wraps a software key by importing it into the module over the solriLorKM connection when
 * constructed.
 */
class nCImportedKey extends KeyModuleObject implements Key {

    private static final long serialVersionUID = 6740671940657366958L;
    /**
     * Kept after import so encoding, format and algorithm come from the software object rather
     * than the module.
     */
    private Key softkey;

    public nCImportedKey(Key key) throws InvalidKeyException {
        super();
        setKey(solriLorKM.getConnection(), key);
    }

    // Permission bit masks applied to software keys imported into the module
    protected static long getImportedKeyPermissions(Key key) throws InvalidKeyException {
        long perm;
        // Asymmetric families are tested first; HMAC is tested before the general secret-key
        // check, so a key that passes both gets HMACKEY_PERMS.
        if (key instanceof RSAKey) {
            perm = getImportedRSAPermissions((RSAKey) key);
        } else if (key instanceof DSAKey) {
            perm = getImportedDSAPermissions((DSAKey) key);
        } else if (key instanceof DHKey) {
            perm = getImportedDHPermissions((DHKey) key);
        } else if (key instanceof ECKey) {
            perm = getImportedECPermissions((ECKey) key);
        } else if (KeyTypeUtils.isHmacKey(key)) {
            perm = Utils.HMACKEY_PERMS;
        } else if (KeyTypeUtils.isSecretKey(key)) {
            perm = Utils.SYMKEY_PERMS;
        } else {
            // Any key outside these families is rejected before anything is sent to the module.
            throw new InvalidKeyException("Cannot compute imported key permissions for '" + key.getAlgorithm() + "' type software key ");
        }
        return perm;
    }

    private static long getImportedRSAPermissions(RSAKey key) {
        long perm;
        // Any RSA key that is not a PublicKey receives the private-key mask.
        if (key instanceof PublicKey) {
            perm = Utils.RSAPUB_PERMS;
        } else {
            perm = Utils.RSAPRIV_PERMS;
        }
        return perm;
    }

    private static long getImportedDSAPermissions(DSAKey key) {
        long perm;
        // Only DSAPublicKey selects the public mask; every other DSA key is treated as private.
        if (key instanceof DSAPublicKey) {
            perm = Utils.DSAPUB_PERMS;
        } else {
            perm = Utils.DSAPRIV_PERMS;
        }
        return perm;
    }

    private static long getImportedDHPermissions(DHKey key) {
        long perm;
        if (key instanceof DHPublicKey) {
            perm = Utils.DHPUB_PERMS;
        } else {
            perm = Utils.DHPRIV_PERMS;
        }
        return perm;
    }

    private static long getImportedECPermissions(ECKey key) {
        long perm;
        if (key instanceof PublicKey) {
            // EC masks come from a key factory chosen by the key's algorithm name instead of a
            // fixed constant.
            nCECKeyFactory kf = nCECKeyFactory.createFactory(((PublicKey) key).getAlgorithm());
            perm = kf.getPublicKeyPerms();
        } else {
            nCECKeyFactory kf = nCECKeyFactory.createFactory(((PrivateKey) key).getAlgorithm());
            perm = kf.getPrivateKeyPerms();
        }
        return perm;
    }

    private void setKey(NFConnection conn, Key key) throws InvalidKeyException {
        M_KeyData keyData = Utils.getKeyData(key);
        // The mask and Utils.derivePublic(keyData.type) are passed with the key data, and setKeyID
        // runs only after the import returns.
        setKeyID(conn, Utils.importKey(conn, keyData, getImportedKeyPermissions(key), Utils.derivePublic(keyData.type), 1L));
        // Assigned last, so softkey stays unset if conversion or import throws.
        this.softkey = key;
    }

    @Override
    public byte[] getEncoded() {
        return softkey.getEncoded();
    }

    @Override
    public String getFormat() {
        return softkey.getFormat();
    }

    @Override
    public String getAlgorithm() {
        return softkey.getAlgorithm();
    }

    @Override
    public M_KeyHashAndMech getSigner() {
        // Imported keys report no signer.
        return null;
    }

    @Override
    @Deprecated
    protected void finalize() throws Throwable {
        int debugFrame = Utils.getDebug().debugFunc(this, "finalize");
        try {
            // Nothing is released here beyond what the superclass finalizer does; only the debug
            // trace is added.
            super.finalize();
        } finally {
            Utils.getDebug().debugFuncEnd(debugFrame, null);
        }
    }

}

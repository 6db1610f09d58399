package com.solrilor.provider;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.security.KeyException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Parameter specification for IES (integrated encryption scheme) ciphers.
 * 
 * <h2>Parameters</h2>
 * The specification fixes all parameters of an IES cipher:
 * <ul>
 * <li>the key agreement primitive,
 * <li>the cipher mode,
 * <li>the hash mechanism of the key derivation function,
 * <li>the symmetric key length,
 * <li>the MAC mechanism, MAC key length and MAC tag length,
 * <li>optional shared info data.
 * </ul>
 * An instance of this parameter type needs to be provided when an IES cipher is initialized.
 * 
 */
public class IESParameterSpec implements AlgorithmParameterSpec, Serializable {

    private static final long serialVersionUID = 36L;

    /** 
     * Key agreement primitive. 
     */
    public enum KaPrim {
        /** ECDH key agreement primitive. */
        ECDHdKDF2,
        /** ECDH key agreement primitive with cofactor. */
        ECDHCdKDF2
    }

    /** 
     * Cipher mode for the XOR-hash-mac IES scheme. 
     */
    public enum CipherMode {
        /** XOR encryption with an HMAC tag. */
        XORwithHMAC
    }

    private KaPrim kaPrimitive;
    private CipherMode cipherMode;
    private String kdfHashMech;
    private int symmetricKeyLen;
    private String macMech;
    private byte[] sharedInfo;
    private int macKeyLen;
    private int macTagLen;

    /**
     * Create IES parameters specification.
     * 
     * @param kaPrimitive The key agreement primitive to be used.
     * @param cipherMode The IES cipher mode.
     * @param kdfHashMech Hashing mechanism to be used in the key derivation function.
     * @param symmetricKeyLen The symmetric encryption key length (in bits) to be derived. Must be a non-negative multiple of 8.
     * @param macMech The Hash Message Authentication Code mechanism to be used.
     * @param sharedInfo Included shared info data. Null specifies no shared info data.
     * @param macKeyLen The MAC key length (in bits) to be derived. Must be a non-negative multiple of 8.
     * @param macTagLen The MAC tag length (in bits) for MAC output truncation. Must be a non-negative multiple of 8.
     * @exception IllegalArgumentException If the key derivation function hash mechanism, the MAC mechanism, the symmetric key length, the MAC key length or the MAC tag length is invalid. 
     */
    public IESParameterSpec(KaPrim kaPrimitive, CipherMode cipherMode, String kdfHashMech, int symmetricKeyLen, String macMech, byte[] sharedInfo, int macKeyLen, int macTagLen) {
        // check symmetricKeyLen and MAC length params
        if (symmetricKeyLen<0 || 0!=(symmetricKeyLen % 8)) throw new IllegalArgumentException("Symmetric key length negative or not a multiple of 8");
        if (macKeyLen<0 || 0!=(macKeyLen % 8)) throw new IllegalArgumentException("MAC key length negative or not a multiple of 8");
        if (macTagLen<0 || 0!=(macTagLen % 8)) throw new IllegalArgumentException("MAC tag length negative or not a multiple of 8");

        // check the mechanism names are known
        try {
            Conversions.toMacMech(macMech);
            Conversions.toHashMech(kdfHashMech);
        }
        catch (KeyException exc) {throw new IllegalArgumentException(exc.getMessage());}

        this.kaPrimitive = kaPrimitive;
        this.cipherMode = cipherMode;
        this.kdfHashMech = kdfHashMech;
        this.symmetricKeyLen = symmetricKeyLen;
        this.macMech = macMech;
        this.sharedInfo = sharedInfo;
        this.macKeyLen = macKeyLen;
        this.macTagLen = macTagLen;
    }

    /* Deserialized values pass the constructor's checks too. */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {new IESParameterSpec(kaPrimitive, cipherMode, kdfHashMech, symmetricKeyLen, macMech, sharedInfo, macKeyLen, macTagLen);}
        catch (IllegalArgumentException exc) {throw new InvalidObjectException(exc.getMessage());}
    }

    /**
     * Get the key agreement primitive that has been set.
     * 
     * @return The key agreement primitive.
     */
    public KaPrim getKaPrimitive() { return kaPrimitive; }

    /**
     * Get the cipher mode for the XOR-hash-mac IES scheme that has been set.
     * 
     * @return The cipher mode.
     */
    public CipherMode getCipherMode() { return cipherMode; }   

    /**
     * Get the key derivation function hash mechanism that has been set.
     * 
     * @return The key derivation function hash mechanism.
     */
    public String getKdfHashMech() {return kdfHashMech;}

    /**
     * Get the symmetric key length (in bits) that has been set.
     * 
     * @return The symmetric key length.
     */
    public int getSymmetricKeyLen() {return symmetricKeyLen;}

    /**
     * Get the MAC mechanism that has been set.
     * 
     * @return The MAC mechanism.
     */
    public String getMacMech() {return macMech;}

    /**
     * Get the included shared info data that has been set.
     * 
     * @return Shared info data or null if no data specified.
     */
    public byte[] getSharedInfo() {return sharedInfo;}

    /**
     * Get the MAC key length (in bits) that has been set.
     * 
     * @return The MAC key length.
     */
    public int getMacKeyLen() {return macKeyLen;}

    /**
     * Get the MAC tag length (in bits) that has been set.
     * 
     * @return The MAC tag length.
     */
    public int getMacTagLen() {return macTagLen;}

    /* To String */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer("IES Parameters: ");
        buf.append("KaPrim=").append(kaPrimitive).append(", ");
        buf.append("CipherMode=").append(cipherMode).append(", ");
        buf.append("KdfHashMech=").append(kdfHashMech).append(", ");
        buf.append("SymmetricKeyLength=").append(symmetricKeyLen).append(", ");
        buf.append("MacMech=").append(macMech).append(", ");
        buf.append("SharedInfo=");
        if (sharedInfo==null) {buf.append("null");}
        else {
            buf.append("0x");
            for (int i=0;i<sharedInfo.length;++i) {
                buf.append(String.format("%02x",sharedInfo[i]));
            }        
        }
        buf.append(", ");
        buf.append("MacKeyLength=").append(macKeyLen).append(", ");
        buf.append("MacTagLength=").append(macTagLen);

        return buf.toString();
    }
}

package com.solrilor.provider;

/**
 * Hardware mode engine with no pre- or post-processing; subclasses supply only the mechanism name.
 */
abstract class HardwareCipherModeEngine extends CipherModeEngine
{
    HardwareCipherModeEngine(int opMode)
    {
        super(opMode);
    }

    abstract String getCipherModeNFMech();
    
    byte[] postProcess(byte[] cipherText)
    {
        return cipherText;
    }

    byte[] preProcess(byte[] plainText)
    {
        return plainText;
    }
    
    int getChannelModeEncryptNFMech() {
        // The numbers must match the module's channel mode codes for encrypt and decrypt.
        return 1; // CIPHER_ENCRYPT
    }
    
    int getChannelModeDecryptNFMech() {
        return 2; // CIPHER_DECRYPT
    }
}

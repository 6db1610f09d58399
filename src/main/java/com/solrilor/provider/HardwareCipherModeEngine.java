/*
 * Base for hardware-backed cipher modes: each subclass names its mechanism, pre- and
 * post-processing pass data through unchanged unless overridden, and the direction maps to a
 * channel constant.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ChannelMode;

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
        return M_ChannelMode.Encrypt;
    }
    
    int getChannelModeDecryptNFMech() {
        return M_ChannelMode.Decrypt;
    }
}

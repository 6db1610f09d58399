/*
 * Supplies the mechanism name for electronic-codebook mode on the hardware engine.
 */
package com.solrilor.provider;

public class ECBCipherMode extends HardwareCipherModeEngine
{
    ECBCipherMode(int opMode)
    {
        super(opMode);
    }

    String getCipherModeNFMech() { return "mECB"; }
}

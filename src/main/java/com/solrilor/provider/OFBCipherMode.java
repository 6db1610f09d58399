/*
 * Output feedback mode: preProcess saves the input and returns the prior output (first the IV);
 * postProcess stores the processed block as feedback and XORs it with the saved input.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ChannelMode;

public class OFBCipherMode extends SoftwareCipherModeEngine {
	byte [] fPreviousResult;
	byte [] fPlainText;

	OFBCipherMode(int opMode, byte [] iv) {
		super(opMode);
		fPreviousResult = iv;
	}

	byte [] preProcess(byte [] input) {
		fPlainText = input;
		return fPreviousResult;
	}

	byte [] postProcess(byte [] input) {
		fPreviousResult = input;
		return super.xorArray(input, fPlainText);
	}

	int getChannelModeEncryptNFMech() {
		return M_ChannelMode.Encrypt;
	}

	int getChannelModeDecryptNFMech() {
		return M_ChannelMode.Encrypt;
	}
}

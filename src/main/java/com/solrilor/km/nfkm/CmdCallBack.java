package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Callback through which a command asks its caller for cards and passphrases and reports
 * errors. {@link DefaultCallBack} is the reference implementation.
 */
public interface CmdCallBack {

	/**
	 * An error reported by the command program. Return true to abort the command, false to
	 * let it go on.
	 */
	boolean errorCallBack(String Reason, String Code, String Message);

	/**
	 * A card is needed; return the slot that holds it.
	 */
	Slot reqCardCallBack(String ReqCardType, String ReqCardAction, int CardsDone, Slot slot)
		throws NFException;

	/**
	 * A passphrase is needed for the given action ("load" or "create").
	 */
	String reqPPCallBack(String ReqPPAction) throws NFException;
}

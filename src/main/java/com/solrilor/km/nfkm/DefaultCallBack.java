/*
 * Supplies a no-op callback. Card requests return the slot given, passphrase and name requests
 * return "", getSoftCardCallback returns null, and any error aborts. ConsoleCallBack extends it
 * and overrides the interactive methods.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Word;

/**

 * The default implementation of the CmdCallBack interface.

 */

public class DefaultCallBack implements CmdCallBack4 {

	public DefaultCallBack() {
	}

	@Override
	public boolean errorCallBack(String Reason,
								String Code,
								String Message) {
		// Returning true makes every reported error fail the command.
		return true;
	} // end of errorCallBack()
	@Override
	public Slot reqCardCallBack(String ReqCardType,
								String ReqCardAction,
								int CardsDone,
								Slot slot) throws NFException {
		return slot;
	}
	@Override
	public Slot reqCardCallBack(String ReqCardType,
								String ReqCardAction,
								int CardsDone,
								int CardsTotal,
								Slot slot) throws NFException {
		return slot;
	}
	@Override
	public String reqCardNameCallBack() throws NFException {
		return "";
	}
	@Override
	public String reqPPCallBack(String ReqPPAction)
			throws NFException {
		// An empty passphrase is returned for every request type.
		return "";
	}
	@Override
	public void startCallBack(CardSet OCS, M_Word tag) throws NFException {
	}

	@Override
	public SoftCard getSoftCardCallback() throws NFException {
		return null;
	}
}

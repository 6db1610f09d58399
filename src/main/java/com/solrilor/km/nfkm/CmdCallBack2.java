package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * A {@link CmdCallBack} that is also told the total number of cards, and asked for card names.
 */
public interface CmdCallBack2 extends CmdCallBack {

	/**
	 * Like the CmdCallBack form, plus CardsTotal, the total number of cards.
	 */
	Slot reqCardCallBack(String ReqCardType, String ReqCardAction, int CardsDone, int CardsTotal,
						 Slot slot) throws NFException;

	String reqCardNameCallBack() throws NFException;
}

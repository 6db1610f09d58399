package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Word;

/**
 * A {@link CmdCallBack2} that is told when a card set operation starts.
 */
public interface CmdCallBack3 extends CmdCallBack2 {

	/**
	 * @param OCS the card set being loaded, or null
	 * @param tag the partial card set tag, or null
	 */
	void startCallBack(CardSet OCS, M_Word tag) throws NFException;
}

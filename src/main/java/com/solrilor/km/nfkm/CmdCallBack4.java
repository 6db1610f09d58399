package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * A {@link CmdCallBack3} that can also be asked for a soft card.
 */
public interface CmdCallBack4 extends CmdCallBack3 {

	/**
	 * Asked when the command needs a soft card; returns the one to use.
	 */
	SoftCard getSoftCardCallback() throws NFException;
}

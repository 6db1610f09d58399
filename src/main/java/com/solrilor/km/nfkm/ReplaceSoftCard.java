/*
 * Builds a "replacesoftcard" command for one soft card on a module, with an admin card set flag,
 * and runs it via the inherited _go.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;

import java.net.URLEncoder;

class ReplaceSoftCard extends Command {
	private Module module;
	private boolean useAdminCardSet;

	public ReplaceSoftCard(CmdCallBack cb, Module module, NFKM_SoftCardIdent id,
			boolean useAdminCardSet) throws NFException {
		// No slot is passed to Command, so the module is kept in a field for go to read its ESN.
		super(cb, null, null, id);

		if (cb == null) {
			throw new IllegalArgumentException("A CmdCallBack must be provided");
		}
		if (module == null) {
			throw new IllegalArgumentException("A Module must be provided");
		}
		if (id == null) {
			throw new IllegalArgumentException("A SoftCardIdent must be provided");
		}

		this.module = module;
		this.useAdminCardSet = useAdminCardSet;
	}

	public void go() throws NFException {
		String args = "replacesoftcard esn=" + URLEncoder.encode(module.getESN())
				+ " softcardid=" + bin2Hex(softCardIdent.value) + " admin="
				+ (useAdminCardSet ? 1 : 0);
		// Echoes the full command string to standard output before running it.
		System.out.println("ReplaceSoftCard command [" + args + "]");
		_go(args);
	}
}

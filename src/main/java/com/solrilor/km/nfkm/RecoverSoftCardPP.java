/*
 * Builds a "recoversoftcardpp" command for one soft card on a module and runs it via the inherited
 * _go, with the module's first slot passed to Command.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;

import java.net.URLEncoder;

class RecoverSoftCardPP extends Command {
	private Module module;

	public RecoverSoftCardPP(CmdCallBack cb, Module module, NFKM_SoftCardIdent id)
			throws NFException {
		super(cb, module.getSlots()[0], null, id);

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
	}

	public void go() throws NFException {
		// The ID comes from the inherited softCardIdent via bin2Hex, and URL-encoding keeps the
		// ESN one space-free token.
		_go("recoversoftcardpp esn=" + URLEncoder.encode(module.getESN())
				+ " softcardid=" + bin2Hex(softCardIdent.value));
	}
}

/*
 * Builds a "replaceocs" command and runs it via the inherited _go; the constructor passes the new
 * card set ident to Command, and the no-argument go takes the ESN from the slot.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

class ReplaceOCS extends Command {
	public ReplaceOCS(CmdCallBack cb) {
		super(cb);
	}

	public ReplaceOCS(CmdCallBack cb, Slot slot, NFKM_CardSetIdent newOCS) {
		super(cb, slot, newOCS);
	}

	void printout(PrintoutContext pc) {
		super.printout(pc);
	}

	public void go(M_ModuleID module, String esn) throws NFException {
		// With both arguments null the command is just "replaceocs".
		_go("replaceocs"
				+ ((module == null) ? "" : (" module=" + module.value))
				+ ((esn == null) ? "" : (" esn=" + URLEncoder.encode(esn))));
	}

	public void go() throws NFException {
		go(null, slot.getModule().getESN());
	}
}

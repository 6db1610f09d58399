/*
 * Builds a "recoverpp" command line and passes it to the inherited _go; the short overload reads
 * the ESN from the constructor's slot.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

class RecoverPP extends Command {
	public RecoverPP(CmdCallBack cb) {
		super(cb);
	}

	public RecoverPP(CmdCallBack cb, Slot slot) {
		super(cb, slot);
	}

	void printout(PrintoutContext pc) {
		super.printout(pc);
	}

	public void go(M_ModuleID module, String esn, boolean multiple)
			throws NFException {
		// A null module or ESN is left out, and URL-encoding keeps the ESN from adding spaces to
		// the key=value list.
		_go("recoverpp" + ((module == null) ? "" : (" module=" + module.value))
				+ ((esn == null) ? "" : (" esn=" + URLEncoder.encode(esn)))
				+ ((multiple) ? " multiple=1" : " multiple=0"));
	}

	public void go(boolean multiple) throws NFException {
		go(null, slot.getModule().getESN(), multiple);
	}
}

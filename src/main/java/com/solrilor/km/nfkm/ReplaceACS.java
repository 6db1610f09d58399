/*
 * Builds a "replaceacs" command with k and n values and runs it via the inherited _go; the short
 * overload takes the ESN from the constructor's slot.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

class ReplaceACS extends Command {
	public ReplaceACS(CmdCallBack cb) {
		super(cb);
	}

	public ReplaceACS(CmdCallBack cb, Slot slot) {
		super(cb, slot);
	}

	void printout(PrintoutContext pc) {
		super.printout(pc);
	}

	public void go(M_ModuleID module, String esn, int k, int n)
			throws NFException {
		// A null module or ESN is left out, while k and n are always appended as given.
		_go("replaceacs"
				+ ((module == null) ? "" : (" module=" + module.value))
				+ ((esn == null) ? "" : (" esn=" + URLEncoder.encode(esn)))
				+ " k=" + k + " n=" + n);
	}

	public void go(int k, int n) throws NFException {
		go(null, slot.getModule().getESN(), k, n);
	}
}

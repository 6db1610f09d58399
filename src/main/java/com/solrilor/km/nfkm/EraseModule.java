/*
 * Runs the erasemodule command, adding module= and the encoded esn= only for non-null arguments;
 * with both null the command is just "erasemodule".
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

/**
 * Internal class to "go" the erasemodule command.
 * 
 * @see Command
 */

class EraseModule extends Command {

	public EraseModule(CmdCallBack gcb) {
		super(gcb);
	}

	@Override
	void printout(PrintoutContext pctx) {
		super.printout(pctx);
	}
	public void go(M_ModuleID module, String esn) throws NFException {

		String cmd = "erasemodule" + (module == null ? "" : " module=" + module.value)
				+ (esn == null ? "" : " esn=" + URLEncoder.encode(esn));

		_go(cmd);

	}
}

/*
 * Builds a changepp command line from optional module, ESN and slot values plus a required ic
 * value, and runs it through the inherited Command machinery.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

class ChangePP extends Command {

	public ChangePP(CmdCallBack cb) {
		super(cb);
	}

	void printout(PrintoutContext pc) {
		super.printout(pc);
	}

	public void go(M_ModuleID module, String esn, M_SlotID slot, M_Word ic)
				throws NFException {

		// Null module, esn or slot are left out of the line, but ic is always read and must not be
		// null; URL-encoding turns spaces in the ESN into plus signs.
		_go("changepp"+
			(module==null?"":" module="+module.value)+
			(esn==null?"":" esn="+URLEncoder.encode(esn))+
			(slot==null?"":" slot="+slot.value)+
			" ic="+ic.value);
	}

}

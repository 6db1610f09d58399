/*
 * Sends the discardocs command for one card set, giving the identifier's bytes in hex, and reads
 * nothing back from the reply.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.PrintoutContext;

//--- EraseOCS Command
class EraseOCS extends Command
{
	public EraseOCS(CmdCallBack gcb)
	{
		super(gcb);
	}
	
	void printout(PrintoutContext pctx)
	{
		super.printout(pctx);
	}
	
	public void go(NFKM_CardSetIdent ocsid) throws NFException
	{
		String cmd = "discardocs ocsid=" + bin2Hex(ocsid.value);
		_go(cmd);
	}
	
}

/*
 * Runs the erasesw command through _go and returns the reply's string field; printout adds nothing
 * to the base output.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.PrintoutContext;

//--- EraseSW Command
class EraseSW extends Command
{
	public EraseSW(CmdCallBack gcb)
	{
		super(gcb);
	}
	
	void printout(PrintoutContext pctx)
	{
		super.printout(pctx);
	}
	
	public String go() throws NFException
	{
		_go("erasesw");
		return getString("string");
	}
	
}

/*
 * Lists the applications available for key generation or import. go sends genkeyapps with import=1
 * or 0, then turns each returned list line into an AppKeyGenerator tied to the stored
 * SecurityWorld. parseKeyGenProps fills two items from each line, which become the generator's two
 * string arguments in order.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.PrintoutContext;

class GenKeyApps extends Command
{
	SecurityWorld sw;

	public GenKeyApps(SecurityWorld sw, CmdCallBack gcb)
	{
		super(gcb);
		this.sw = sw;
	}
	
	void printout(PrintoutContext pctx)
	{
		super.printout(pctx);
	}
	
	AppKeyGenerator[] go(boolean importing) throws NFException
	{
		String cmd = "genkeyapps import=" + (importing ? "1" : "0");
		_go(cmd);
		
		String[] lines = getList();
		AppKeyGenerator ret[] = new AppKeyGenerator[lines.length];
		// One two-slot buffer serves every line; its values are handed to each generator before
		// the next line refills it.
		String items[] = new String[2];
		
		for (int n=0; n<lines.length; n++) {

                        parseKeyGenProps(lines[n],items);
			ret[n] = new AppKeyGenerator(sw, importing, items[0], items[1]);
		}
	
		return ret;
	}

	AppKeyGenerator[] go(boolean importing, int module) throws NFException
	{
		String cmd = "genkeyapps import=" + (importing ? "1" : "0");
		_go(cmd);
		
		String[] lines = getList();
		AppKeyGenerator ret[] = new AppKeyGenerator[lines.length];
		String items[] = new String[2];
		
		for (int n=0; n<lines.length; n++) {
                        parseKeyGenProps(lines[n],items);
			ret[n] = new AppKeyGenerator(sw, importing, items[0], items[1], module);
		}
	
		return ret;
	}

}

package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.PrintoutContext;

/**
 * Internal class to "go" the discardkey command.
 * @see Command <BR>
 */

class EraseKey extends Command {

	public EraseKey (CmdCallBack gcb) {
      super(gcb);
    }
   
	void printout(PrintoutContext pctx) {
      super.printout(pctx);
    }
   
	public void go (String appname, String keyident) throws NFException {
      // appname and keyident go in as given, without URL encoding. A null leaves that field out.
      String cmd = "discardkey"
	  + (appname == null ? "" : " appname="+appname)
       + (keyident == null ? "" : " keyident="+keyident);
      
	  _go(cmd);
	
	} // end of go

}

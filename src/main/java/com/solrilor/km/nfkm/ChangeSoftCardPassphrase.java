/*
 * Issues a command changing a soft card passphrase, naming the module by ESN and the card by
 * identifier; the constructor rejects null arguments.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;

import java.net.URLEncoder;

class ChangeSoftCardPassphrase extends Command 
{
    private Module module = null;

// CONSTRUCT

    public ChangeSoftCardPassphrase (CmdCallBack gcb,
				     Module m,
				     NFKM_SoftCardIdent sci)
        throws NFException
    {
        // Java requires super first, so the base receives gcb and sci before the null checks run.
        super 
            (gcb, null, null, sci);

	if ( gcb == null )
	{
	    throw 
		new IllegalArgumentException
		("A CmdCallBack must be provided");	    
	}
	
	if ( m == null )
	{
	    throw 
		new IllegalArgumentException
		("A Module must be provided");	    
	}
	
	if ( sci == null )
	{
	    throw 
		new IllegalArgumentException
		("A SoftCardIdent must be provided");	    
	}
    
	module = m;
    }


// METHODS

    public void go ()
        throws NFException
    {
        // The ESN is URL-encoded so it cannot break the space-separated arguments.
        _go ( "changesoftcardpp "
            + "esn=" + URLEncoder.encode(module.getESN())
	    + " softcardid=" + bin2Hex(softCardIdent.value) );	        
    }
}

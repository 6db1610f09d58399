/*
 * Issues a checkpp command whose module, ESN and slot arguments are each optional.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

class CheckPP extends Command 
{
// CONSTRUCT

    public CheckPP
        (CmdCallBack gcb)
    {
        super (gcb);
    }


// METHODS

    void printout(PrintoutContext pc)
    {
        super.printout (pc);
    }

    public void go
        (M_ModuleID moduleId, String esn, 
	 M_SlotID smartCardSlot, M_Word idleCheckSec)
        throws NFException
    {
        // Null optional arguments are left out, but idleCheckSec is always read: module 1, no ESN
        // or slot, and 30 seconds give "checkpp module=1 ic=30".
        _go ( "checkpp" 
            + (moduleId == null ? "" : " module=" + moduleId.value)
            + (esn      == null ? "" : " esn=" + URLEncoder.encode(esn))
            + (smartCardSlot == null 
                             ? "" : " slot=" + smartCardSlot.value)
            + " ic=" + idleCheckSec.value
	    );	        
    }
}

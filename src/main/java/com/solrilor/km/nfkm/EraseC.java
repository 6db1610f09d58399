/*
 * Runs the erasecard command for a card identified by its IC and optionally by module, ESN and
 * slot. When a FIPS key ID is given, it also sends a CLIENTID line carrying the client ID in hex
 * and both FIPS key IDs.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

/**

 * Internal class to "go" the erasecard command.

 * @see Command <BR>

 */



class EraseC extends Command {



   public EraseC (CmdCallBack gcb) {

      super(gcb);

   }

   

   void printout(PrintoutContext pctx)

   {

	super.printout(pctx);

   }

   

   public void go

      (M_ModuleID module,

       String esn,

       M_SlotID slot,

       M_Word ic,

	M_ClientID clientid,

       M_KeyID fipskeyid,

       M_KeyID fipsltid

      ) throws NFException {



		// Null module, esn or slot are left out, but ic is always dereferenced. For example, only
		// ic with value 5 gives "erasecard ic=5".
		String cmd = "erasecard"

                         + (module == null ? "" : " module="+module.value)

		         + (esn == null ? "" : " esn="+URLEncoder.encode(esn))

		         + (slot == null ? "" : " slot="+slot.value)

			 + " ic="+ic.value

			 + (fipskeyid == null ? "" : " strictfips140=1");



		_go(cmd);



	   	// This follow-up goes with the strictfips140=1 flag added above; clientid and fipsltid
	   	// must be non-null here.
	   	if(fipskeyid != null) {

			cmd =

			      "CLIENTID"

                                 + " clientid="+bin2Hex(clientid.value)

			         + " fipskeyid="+fipskeyid.value

			         + " fipsltid="+fipsltid.value;

			      sendCommand(cmd);

			}

   }

}

/*
 * Runs the createocs command to create an operator card set and returns the new set's identity.
 * The short go overload fills in the ESN from the slot's module and delegates to the full one. The
 * full overload assembles the command line, runs it, and sends a CLIENTID line when a FIPS key ID
 * is given. It then reads the ocsid field of the reply.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

/** Internal class to "go" the createocs command.
  *
  * @see Command <BR>
  */

class CreateOCS extends Command {

   public CreateOCS (CmdCallBack gcb) {
      super(gcb);
   }
   public CreateOCS (CmdCallBack gcb,Slot slot) {
      super(gcb,slot);
   }

   void printout(PrintoutContext pctx)
   {
	super.printout(pctx);
   }

   public NFKM_CardSetIdent go
      (M_ModuleID module,
       String esn,
       int k, int n,
       boolean persistent,
       int timeout,
       boolean recovery,
       boolean remote,
       String name,
       M_ClientID clientid,
       M_KeyID fipskeyid,
       M_KeyID fipsltid
      ) throws NFException {
      // Null optional fields are left out, and each boolean becomes 0 or 1. For example, k=2, n=3,
      // persistent, timeout 0 and all else null or false gives "createocs k=2 n=3 persistent=1
      // timeout=0 recovery=0 remote=0".
      String cmd = "createocs"
         + (module == null ? "" : " module="+module.value)
         + (esn == null ? "" : " esn="+URLEncoder.encode(esn))
         + " k="+k
         + " n="+n
         + (persistent ? " persistent=1" : " persistent=0")
         + " timeout="+timeout
         + (name == null ? "" : " name="+URLEncoder.encode(name))
         + (fipskeyid == null ? "" : " strictfips140=1")
         + (recovery ? " recovery=1" : " recovery=0")
         + (remote ? " remote=1" : " remote=0")
         ;

	_go(cmd);
	// A non-null fipskeyid also adds strictfips140=1 above; clientid and fipsltid are then
	// dereferenced, so they must be non-null.
	if(fipskeyid != null) {
		cmd =
		      "CLIENTID"
              + " clientid="+bin2Hex(clientid.value)
		      + " fipskeyid="+fipskeyid.value
		      + " fipsltid="+fipsltid.value
		;
		      sendCommand(cmd);
	}
	return parseReply();	
   }

   public NFKM_CardSetIdent go
      (int k, int n,
       boolean persistent,
       int timeout,
       boolean recovery,
       boolean remote,
       String name,
       M_ClientID clientid,
       M_KeyID fipskeyid,
       M_KeyID fipsltid
      )
      throws NFException {
	// Module is passed as null, so only esn= taken from the slot's module identifies the target.
	return go
         (null,
          slot.getModule().getESN(),
	  k, n,
	  persistent,
	  timeout,
          recovery,
          remote,
	  name,
	  clientid,
	  fipskeyid,
          fipsltid
	 );
   }

	private NFKM_CardSetIdent parseReply() throws NFException {
		NFKM_CardSetIdent OCSid = new NFKM_CardSetIdent();
		// The ocsid reply field is read as binary into the identity.
		OCSid.value = getBinary("ocsid");
		return OCSid;
	}
}

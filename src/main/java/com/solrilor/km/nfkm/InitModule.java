package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;



/**
 * Objects of this class will cause the nFKM server KM command "initmodule"
 * to be executed.
 */
class InitModule extends Command
{

   /**
    * Bit meaning share target in the initmodule flags. The shown requests send sharetarget as text
    * instead of using this constant.
    */
   static final int NFKM_IMF_SHARETARGET =         0x0001;

   public InitModule(CmdCallBack gcb)
   {
      super(gcb);
   }

   public InitModule(CmdCallBack gcb, Slot slot)
   {
      super(gcb, slot);
   }

   /**
    * This is the same function found in super class Command, it
    * outputs certain member variables and is for debug purposes only.
    *
    * @param   pctx      PrintoutContext for printout information.
    */
   void printout(PrintoutContext pctx)
   {
      super.printout(pctx);
   }


   /**
    * Initialises the given module.
    *
    * @param module The module to affect. May be null.
    * @param esn The esn we ar initing. May be null.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public void go(M_ModuleID module, String esn)
   throws NFException {
      // Each call runs a fresh "initmodule" command. Null arguments drop their fields from the
      // request.
      String cmd = "initmodule" +
      (module == null ? "" : " module=" + module.value ) +
      (esn    == null ? "" : " esn="    + URLEncoder.encode(esn));
      _go(cmd);
   }
   
   /**
    * Initialises the module of this command's slot.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public void go()
   throws NFException
   {
      // This requires the command to have been built with a Slot. The one-argument constructor
      // leaves slot unset, and go would then fail.
      go(null, slot.getModule().getESN());
   }

   /**
    * Initialises the module of this command's slot using the given
    * parameters.
    *
    * @param params The parameters that we initialise by.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public void go(MInitialiseParams params)
   throws NFException {

     // This also needs a slot. Only the module's ESN and the remote-share flag from params are
     // sent.
     String cmd = "initmodule esn=" + URLEncoder.encode(slot.getModule().getESN()) +
	 (params.getRemoteShares() ? " sharetarget=1" : " sharetarget=0");
     _go(cmd);
   }
 
   
}

/*
 * Runs the createsoftcard command for a module and a name, adding a recovery flag and the world's
 * strict-FIPS setting. waitReply handles the reply stream in a loop. It skips lines starting with
 * '?', answers REQPP with a passphrase, and answers INIT with a CLIENTID line in strict-FIPS
 * worlds. ERROR lines go to the callback, and DONE ends the wait.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/** Internal class to "go" the createsoftcard command.
  *
  * @see Command <BR>
  */


public class CreateSoftCard extends Command {

   private Module module;
   private boolean recovery;
   private String name;

   /**
    * The null checks run after super(gcb) and the field assignments, so a null gcb has already
    * reached the base constructor when the IllegalArgumentException is thrown.
    */
   public CreateSoftCard (CmdCallBack gcb,Module module, boolean recovery, String name) throws NFException {
      super(gcb);
      this.module = module;
      this.recovery = recovery;
      this.name = name;
      if(gcb == null) {
         throw new IllegalArgumentException("A CmdCallBack must be provided");
      }
      if(module == null) {
         throw new IllegalArgumentException("A Module must be provided");
      }
      if(name == null) {
         throw new IllegalArgumentException("A name must be provided");
      }
   }

   public void go() throws NFException {
      String cmd = "createsoftcard"
		 +" esn="+module.getESN()
         +" name="+URLEncoder.encode(name)
		 + (recovery ? " recovery=1" : " recovery=0")
         + (module.getSecurityWorld().isStrictFips140() ? " strictfips140=1" : " strictfips140=0");
	_go(cmd);
   }

   @Override
   protected void waitReply() throws NFException {

   int df = SecurityWorld.getDebug().debugFunc(this,"waitReply");
   try {
      lists.clear();
      while (true) {
         String reply = "";
         try {
            Message = readLine();
            if (Message.charAt(0) == '?') { // It's an ignorable message
               SecurityWorld.getDebug().reportDebugMessage(2,"Ignorable message: " + Message);
               continue;
            }
            else {
               int index = Message.indexOf(' ');
               // The first word is the message type: "REQPP action=load" gives "REQPP", and a line
               // without a space is taken whole.
               String mtype = (index < 0) ? Message.substring(0) :
               									Message.substring(0,index);
               // DONE skips the reply and drops out of the inner branches to the return below,
               // ending the loop.
               if (mtype.equalsIgnoreCase("DONE")) {  // It's a "DONE" message
                  SecurityWorld.getDebug().reportDebugMessage(2,"Done message: " + Message);
                  if (StopOnDone) stop("");
               }
               else {
                  if (mtype.equalsIgnoreCase("REQPP")) { // It's a request for a passphrase
                     SecurityWorld.getDebug().reportDebugMessage(2,"Reqpp message: " + Message);
                     // A preset Passphrase is used instead of asking the callback. A null
                     // passphrase is sent as an empty value.
                     String pp = (Passphrase != null) ? Passphrase :
                         gcb.reqPPCallBack(getString("action"));
                     reply = "PASSPHRASE passphrase=" +
                     (pp == null ? "" : URLEncoder.encode(pp));
                  }
                  else if (mtype.equalsIgnoreCase("INIT")) {
                     SecurityWorld.getDebug().reportDebugMessage(2,"Init message: " + Message);
                     // In a world that is not strict-FIPS, INIT leaves reply empty, so an empty
                     // line is sent.
                     SecurityWorld sworld = this.module.getSecurityWorld();
				     if(sworld.isStrictFips140()) {
					      // Strict-FIPS worlds need FIPS authorisation loaded for this module
					      // before the client ID can be sent.
					      if(sworld.getFipsAuth(module) == null) {
						      throw new NFException("Fips auth not loaded");
					      }
				         reply = "CLIENTID"
						     + " clientid=" + bin2Hex(sworld.getConnection().getClient().value)
						     + " fipskeyid=" + sworld.getFipsAuth(module).value
						     + " fipsltid=" + sworld.getFipsLT(module).value;
				      }
                  }
                  else if (mtype.equalsIgnoreCase("ERROR")) { // It's an error message
                     SecurityWorld.getDebug().reportDebugMessage(2,"Error message: " + Message);
                     // The callback's true aborts with the error's reason and message; false
                     // answers CONT.
                     if(gcb.errorCallBack
                       (_getString("reason",true),
                        _getString("code",true),
                        getString("mess")))
                     {
                           throwException(_getString("reason",true),getString("mess"));
                     }
                     reply = "CONT";
                  }
                  else { // It's something we don't understand.
                     // An unknown type calls stop, yet the empty reply is still sent and reading
                     // continues.
                     stop("");
                  }
                  send(reply);
                  continue;
               }
            }

         } catch (NFException e) {
            // Communication errors stop the command but the loop keeps reading; any other
            // NFException stops it and propagates.
            if (e instanceof nfkmCommunicationException) {
               // Stop on communication errors, then keep reading replies
               stop(e.getMessage());
               continue;
            }
            else {
               stop("");
               throw e;
            }
         }
         SecurityWorld.getDebug().debugFuncEnd(df,this);
         return;
      }
   } catch (NFException e) {
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
   }


   } // end of waitReply();
}

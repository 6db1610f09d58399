package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_KeyIdent;
import com.solrilor.km.marshall.NFKM_ModuleInfo;
import com.solrilor.km.marshall.NFKM_PartialCardsets;
import com.solrilor.km.marshall.NFKM_SlotInfo;
import com.solrilor.km.marshall.NFKM_SoftCard;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_WorldInfo;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Certificate;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;



/**
 * A command class for information gathering about the record file (ie the
 * tokens such as keys and certificates) and the generalised nF Server (ie the
 * modules, cards etc.)
 * <P><STRONG>NOTE:</STRONG>The <CODE>shutdown()</CODE> method must be called
 * before finishing with the GetInfo object.</P>
 * <p>Internally it makes use of the nfkm command 'getinfo'
 *
 */
class GetInfo extends Command
{
   /**
    * Name of the system property set to the tokens file reported by the
    * server (see saveExistingObjects).
    */
   static final String NFAST_NFKM_TOKENSFILE_VAR = "NFAST_NFKM_TOKENSFILE";

   /**
    * Reply of the most recent data-returning request. Each such method overwrites it before
    * unmarshalling.
    */
   UnmarshallContext UmCtx;
   
   /**
    * This field is not read here. Every method uses its pcs parameter instead.
    */
   NFKM_PartialCardsets	pcs;

   /**
    * Call the GetInfo Object with no Callback Handler.
    */
   public GetInfo()
   {
      super();
      StopOnDone = false;
   }

   /**
    * Call the GetInfo Object with a Callback Handler.
    * This function simply passes the callback to the super class.
    *
    * @param   gcb       A pointer to a CmdCallBack.
    */
   public GetInfo(CmdCallBack gcb)
   {
      super(gcb);
      StopOnDone = false;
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
    * Starts the "getinfo" server on first use, or after shutdown, then sends cmd. Reading the
    * reply is left to the caller.
    */
   private void go(String cmd)
   throws NFException
   {

      if (!isRunning())
         _go("getinfo");
      sendCommand(cmd);
   }
    
     
   /**
    * Marshall hybrid PartialCardSetData data.
    * 
    * @param   pcs      NFKM_PartialCardsets to use to modify behaviour.
    * May be null.
    * @return  String Hybrid marshall code, used in worldinfo, slotinfo and
    * moduleinfo requests "[ data=XXXXXXXXXXXXXXXXXXXXXXXXXX...]", or an empty
    * string if pcs is null.
    * 
    */
   private String partialCardSetData(NFKM_PartialCardsets pcs) throws NFException
   {
      if (pcs==null)
      {
         return "";
      } else {
         // The partial card sets are marshalled and sent as hex under "data". The leading space
         // lets the result be appended directly after the previous field.
         MarshallContext mctx = new MarshallContext();
         try
         {
            pcs.marshall(mctx);
         } catch (MarshallTypeError e) {
            throw new nfkmCommunicationException(
            "Error marshalling NFKM_PartialCardsets: " + e.getMessage());
         }

         return  " data=" + bin2Hex(mctx.getBytes());
      }

   }   

   /**
    * Returns a snapshot of current world info.
    *
    * @param   pcs      NFKM_PartialCardsets to use to modify behaviour.
    * @return  NFKM_WorldInfo current world information.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_WorldInfo getWorldInfo(NFKM_PartialCardsets pcs)
   throws NFException
   {
      
      go("WORLDINFO" + partialCardSetData(pcs));
      
      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      NFKM_WorldInfo WorldInfo =
	  null;
      try {
	  WorldInfo =
	      new NFKM_WorldInfo(UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_WorldInfo: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_WorldInfo: " + e.getMessage());
      }
      return WorldInfo;
   }

   
   /**
    * Returns additional module information.
    * The partial cardset data is only sent when an esn is given.
    * 
    * @param   module    The module identity. May be null.
    * @param   esn       The ESN of the module. May be null.
    * @param   pcs       NFKM_PartialCardsets to use to modify behaviour.
    * May be null.
    * 
    * @return  NFKM_ModuleInfo returned by the server.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_ModuleInfo getModuleInfo(M_ModuleID module,
   String esn,
   NFKM_PartialCardsets pcs)
   throws NFException
   {
      NFKM_ModuleInfo ModuleInfo = null;
      String cmd = "MODULEINFO"
      + (module == null ? "" : " module=" + module.value)
      + (esn    == null ? "" : " esn="    + URLEncoder.encode(esn) + partialCardSetData(pcs));
      
      go(cmd);
      
      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      try {
	  ModuleInfo = new NFKM_ModuleInfo(
             UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_ModuleInfo: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_ModuleInfo: " + e.getMessage());
      }
      return ModuleInfo;
   }


   /**
    * Returns additional information about a slot.
    * The partial cardset data is only sent when a slot is given.
    * 
    * @param   module      The module identifier. May be null.
    * @param   esn       The ESN of the Module. May be null.
    * @param   slot        The slot number. May be null.
    * @param   pcs      NFKM_PartialCardsets to use to modify behaviour.
    * May be null.
    * 
    * @return  NFKM_SlotInfo returned by the server.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_SlotInfo getSlotInfo(M_ModuleID module,
   String esn,
   M_SlotID slot,
   NFKM_PartialCardsets pcs)
   throws NFException
   {
      NFKM_SlotInfo SlotInfo = null;
      String cmd = "SLOTINFO"
      + (module == null ? "" : " module=" + module.value)
      + (esn    == null ? "" : " esn="    + URLEncoder.encode(esn))
      + (slot   == null ? "" : " slot="   + slot.value + partialCardSetData(pcs));
      
      go(cmd);
      
      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      try {
	  SlotInfo = new NFKM_SlotInfo(UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_SlotInfo: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_SlotInfo: " + e.getMessage());
      }
      return SlotInfo;
   }

   /**
    * Returns additional information about soft cards.
    *
    * @param   softCardIdent      The soft card identifier.
    * A null value will list all the soft cards available.
    *
    * @return  NFKM_SoftCard[]   The soft cards matching the request.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_SoftCard[] getSoftCards(NFKM_SoftCardIdent softCardIdent)
   throws NFException
   {

      NFKM_SoftCard softCards[] = null;

      String cmd = "SOFTCARDINFO" + (softCardIdent == null ? "" : " softcardid="+bin2Hex( softCardIdent.value));

      go(cmd);

      UmCtx = new UnmarshallContext(getBinary("data"));

      // Unmarshall data and set return parameters
      try {
         // "numobjects" gives the number of records that follow in the single data reply. The
         // records are read in sequence from the same context. A count of 0 returns an empty
         // array, never null.
         int numberOfCards = getInt("numobjects");
         softCards = new NFKM_SoftCard[numberOfCards];
         
         for(int cardIndex=0; cardIndex < numberOfCards; cardIndex++)
         {
            softCards[cardIndex] = new NFKM_SoftCard(UmCtx);
         }
         
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_SoftCard: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_SoftCard: " + e.getMessage());
      }

      return softCards;
   }

   
   /**
    * Returns additional information about a card set.
    * Information can either be for all card sets or
    * a specific one.
    * 
    * @param   ocsid      The Operator Card Set identifier.
    * A null value will list all the card sets.
    * 
    * @return  NFKM_CardSet[]   The card sets matching the request.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_CardSet[] getCardSets(NFKM_CardSetIdent ocsid)
   throws NFException
   {
      NFKM_CardSet[] CardSets = null;
      String cmd = "CARDINFO"
      + (ocsid == null ? "" : " ocsid=" + bin2Hex(ocsid.value));
      go(cmd);
      
      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      try {
         // The count and the sequential reading follow the same rule as getSoftCards.
         int NumObjects = getInt("numobjects");
         CardSets = new NFKM_CardSet[NumObjects];
         for(int n=0; n<NumObjects; n++)
            CardSets[n] = new NFKM_CardSet(UmCtx);

      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_CardSet: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_CardSet: " + e.getMessage());
      }
      return CardSets;
   }

   /** Returns the identifiers of named keys.
    *
    * @param   appname      The Application name under which these keys were
    * generated. Use this to restrict the call to keys of a particular
    * Application Name. Null means do not restrict the call.
    *
    * @return  NFKM_KeyIdent[] all the keys matching the request.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_KeyIdent[] listKeys(String appname)
   throws NFException
   {
      NFKM_KeyIdent[] KeyIdents = null;
      // appname is sent without encoding, unlike the ESN fields, so a value containing a space
      // would split the request.
      String cmd = "KEYLIST"
      + (appname == null ? "" : " appname=" + appname);
      
      go(cmd);

      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      try {
         int NumObjects = getInt("numobjects");
         KeyIdents = new NFKM_KeyIdent[NumObjects];
         for(int n=0; n<NumObjects; n++)
            KeyIdents[n] = new NFKM_KeyIdent(UmCtx);

      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_KeyIdent: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_KeyIdent: " + e.getMessage());
      }
      return KeyIdents;
   }


   /**
    * Returns information about named keys.
    * <p>
    * NOTE: This call can be time expensive. Use getKeyInfoX to do
    * individual queries.
    *
    * @param   appname       The Application name to restrict the call to.
    * Null means do not restrict the call.
    * @param   keyident      The key identifier to restrict the call to.
    * Null means do not restrict the call.
    * @param   summary       If true, only a summary of each key is requested.
    *
    * @return  NFKM_Key[] all the named key details matching the query.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized NFKM_Key[] getKeys(String appname,
   String keyident,
   boolean summary)
   throws NFException
   {
      NFKM_Key[] Keys = null;
      // summary only selects the server command. The reply is read as full NFKM_Key records either
      // way.
      String cmd = (summary ? "KEYSUMMARY" : "KEYINFO")
      + (appname == null ? "" : " appname=" + appname)
      + (keyident  == null ? "" : " keyident="  + keyident);
         
      go(cmd);
      
      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      try {
   	  int NumObjects = getInt("numobjects");
	  Keys = new NFKM_Key[NumObjects];
	  for(int n=0; n<NumObjects; n++)
	      Keys[n] = new NFKM_Key(UmCtx);
	  
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_Key: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling NFKM_Key: " + e.getMessage());
      }
      return Keys;
   }

   
   /**
    * Get the description of a key application.
    *
    * @param   appname    The Application name. Null sends an empty name.
    *
    * @return  String  the description returned by the server.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized String getKeyAppDesc(String appname)
   throws NFException
   {
            
      // appname is always sent here, empty when null, unlike the optional fields elsewhere.
      String cmd =  "KEYAPPDESC appname=" + (appname == null ? "" : appname);
      
      go(cmd);
      
      return getString("string");
   }

   /**
    * Get information about a named key as a string.
    *
    * @param   appname    The Application name under which the key was
    * generated. Null sends an empty name.
    * @param   keyident   A string identifier which denotes the
    * name of a key. Null sends an empty identifier.
    * @return  String String Data.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized String getKeyInfoX(String appname,
   String keyident) throws NFException
   {
      String cmd =  "KEYINFOX appname=" + (appname == null ? "" : appname)
      + " keyident=" + (keyident == null ? "" : keyident);
      
      go(cmd);
      
      return getString("string");
   }


   /**
    * Return a delegation certificate.
    *
    * @param   delgcert      An integer selecting the delegation
    * certificate.
    *
    * @return  M_Certificate The delegation certificate.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized M_Certificate getDelgCert(int delgcert)
   throws NFException
   {
      
      String cmd = "DELGCERT enum=" + delgcert;
      
      go(cmd);

      UmCtx = new UnmarshallContext(getBinary("data"));
      
      // Unmarshall data and set return parameters
      M_Certificate cert = null;
      try {
	  cert =
	      new M_Certificate(UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling M_Certificate: " + e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException(
	      "Error Unmarshalling M_Certificate: " + e.getMessage());
      }
      return cert;
   }

   /**
    * Sets up the server's store of existing objects.
    * <p>If the server reports a tokens file, its path is stored in the system
    * property NFAST_NFKM_TOKENSFILE and the client id returned by the server
    * is returned; otherwise null is returned.
    *
    * @param   b   Whether existing objects are to be saved.
    * @return  M_ClientID the client id, or null.
    */
   public synchronized M_ClientID saveExistingObjects(boolean b)
   throws NFException
   {
      M_ClientID clientID = null;
      String cmd = "STARTEXISTING" + (b ? " saveexisting=1" : " saveexisting=0");
      
      go(cmd);
      
      // Unmarshall data and set return parameters
      String tokenfile = getString("tokenfile");
      // An empty tokenfile means there is no store, and null is returned. Otherwise the path is
      // published as a system property for the whole JVM, and the client id is read from the same
      // reply.
      if (!tokenfile.equals(""))
      {
         System.setProperty(NFAST_NFKM_TOKENSFILE_VAR, tokenfile);
         clientID = new M_ClientID();
         clientID.value = getBinary("CLIENTID".toLowerCase());
	 
      }
      return clientID;
   }

   /**
    * Records an existing object with the given hash and key id.
    *
    * @param   module      The module identifier. May be null.
    * @param   esn         The ESN of the module. May be null.
    * @param   objecthash  The hash of the object. Must not be null.
    * @param   id          The key id of the object.
    */
   public synchronized void saveExistingObject(M_ModuleID module,
   String esn,
   M_Hash objecthash,
   M_KeyID id)
   		throws NFException
   {
      // Only objecthash is checked here. A null id fails with a NullPointerException when the
      // request is built.
      if (objecthash == null)
      {
         throw new nfkmCommunicationException(
         "Error calling SAVEOBJ: need objecthash.");
      }

      String cmd = "SAVEOBJ"
      + (module == null ? "" : " module=" + module.value )
      + (esn    == null ? "" : " esn="    + URLEncoder.encode(esn))
      + " objecthash=" + bin2Hex(objecthash.value)
      + " keyid=" + id.value;
      
      go(cmd);
      
      // and no return data.
   }


   /**
    * Shutdown the server this GetInfo class is attached to.
    * It is started again upon the next command.
    */
   public synchronized void shutdown()
   throws NFException
   {
      // stop ends the server process. The next call through go sees it is not running and starts
      // it again.
      int df = SecurityWorld.getDebug().debugFunc(this, "shutdown");
      stop("");
      SecurityWorld.getDebug().debugFuncEnd(df, this);
   }

   /**
    * Tell the server this GetInfo class is attached to check on the status of
    * a given slot.
    *
    * @param   cb A call back for responses from this command. If null, the
    * current call back is kept.
    */
      public void checkPP(M_ModuleID module,
      String esn,
      M_SlotID slot,
      M_Word ic,
      CmdCallBack cb)
      throws NFException
      {
	 if (cb != null)
	    gcb = cb;
	 
	 String cmd = "CHECKPPFAST"
	 + (module == null ? "" : " module=" + module.value)
	 + (esn    == null ? "" : " esn="    + URLEncoder.encode(esn))
	 + (slot   == null ? "" : " slot="   + slot.value)
	 + " ic=" + ic.value;
	 
	 go(cmd);
      }
   
}

package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_String;
import com.solrilor.km.marshall.NFKM_Time;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleCert;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

import java.util.Date;


/**
 * Client for the server's "generatekey" command. Each public method builds one text request, sends
 * it and, where the request returns data, unmarshalls the reply. The public methods are
 * synchronized, so two threads never interleave a request with another request's reply.
 */
class GenerateKey extends Command
{
   /**
    * Holds the reply to the most recent request made through go with unmar set. It is null after a
    * request that returns no data.
    */
   UnmarshallContext UmCtx;

   static final int RecoveryDefault   = 0;
   static final int RecoveryRequired  = 1;
   static final int RecoveryDisabled  = 2;
   static final int RecoveryForbidden = 3;

   static final int PublicKey = 0x0008;

   static final int DefOpPerms_Sign =     0x1002;
   static final int DefOpPerms_Verify =   0x0200;
   static final int DefOpPerms_Encrypt =  0x0480;
   static final int DefOpPerms_Decrypt =  0x0500;


   public GenerateKey()
   {
      super();
      // The server session is kept running after a command completes, so later requests reuse it
      // instead of starting a new one each time.
      StopOnDone = false;
   }

   public GenerateKey(CmdCallBack gcb)
   {
      super(gcb);
      StopOnDone = false;
   }


   void printout(PrintoutContext pctx)
   {
      super.printout(pctx);
   }


   /**
    * Starts the "generatekey" server only if it is not already running, then sends cmd. When unmar
    * is true the "data" reply is wrapped for unmarshalling. When it is false, UmCtx is cleared so
    * a stale reply cannot be read by mistake.
    */
   private void go(String cmd, boolean unmar)
   throws NFException
   {

      if (!isRunning())
         _go("generatekey");
      
      sendCommand(cmd);

      // create a UnmarshallContext object to unmarshall the returned data from
      UmCtx = unmar ? new UnmarshallContext(getBinary("data")) : null;
   }

   /**
    * Set the clientid for a client.
    * <p>
    * Tells the server which clientid this process will be using.
    *
    * @param   clientid      The client id to use.
    * @param   fipskeyid     This is OPTIONAL and specifies the FIPS key
    * identifier to use. May be null.
    * @param   fipsltid      The key Identifier for a LTID which will be used
    * to FIPS authorize. May be null.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized void setClientID(M_ClientID clientid,
   M_KeyID fipskeyid,
   M_KeyID fipsltid)
   throws NFException
   {
      
      // The client id goes out as hex. The optional key ids are sent as their plain values, and a
      // null id leaves its field out of the request.
      String cmd = "CLIENTID clientid=" + bin2Hex(clientid.value) +
      (fipskeyid == null ? "" : " fipskeyid=" + fipskeyid.value) +
      (fipsltid == null ? "" : " fipsltid=" + fipsltid.value);
      
      go(cmd, false);
   }

   /**
    * Create a new ACL based on the specified ACL control and the specified
    * Card Set (Operator Card Set).
    * This command builds a normal ACL for use with GENERATEKEY.
    * <p>
    * You may then alter/augment the returned ACL if necessary before
    * passing it into GENERATEKEY.
    *
    * @param   flags         Control the generation of the acl.
    * @param   permsbase     The 32-bit permissions bitmap on which the ACL will
    * be based.
    * @param   permsmask     The 32-bit permissions mask which the ACL will
    * apply.
    * @param   OCSid         The protection target to which the ACL will
    * apply.
    * @param   seeinteg      The seeinteg target to which the ACL will apply.
    *
    * @return  M_ACL         The ACL created with the ACL control and the
    * associated protection target.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized M_ACL makeACL(int flags,
   int permsbase,
   int permsmask,
   NFKM_CardSetIdent OCSid,
   M_Hash seeinteg)
   throws NFException
   {
      // Passing a null softcard means the request carries only ocsid. The 0x4000 softcard bit is
      // not set on this path.
      return _makeACL(flags, permsbase, permsmask, OCSid, null, seeinteg);
   }

   /**
    * Create a new ACL based on the specified ACL control and the specified
    * softcard. This command builds a normal ACL for use with
    * GENERATEKEY.
    * <p>
    * You may then alter/augment the returned ACL if necessary before
    * passing it into GENERATEKEY.
    *
    * @param   flags         Control the generation of the acl.
    * @param   permsbase     The 32-bit permissions bitmap on which the ACL will
    * be based.
    * @param   permsmask     The 32-bit permissions mask which the ACL will
    * apply.
    * @param   softcardid    The softCard protection target to which the ACL
    * will apply.
    * @param   seeinteg      The seeinteg target to which the ACL will apply.
    *
    * @return  M_ACL         The ACL created with the ACL control and the
    * associated protection target.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized M_ACL makeACL(int flags,
   int permsbase,
   int permsmask,
   NFKM_SoftCardIdent softcardid,
   M_Hash seeinteg)
   throws NFException
   {
      // mark the request as softcard protected
      flags |= 0x4000;
      // Only one protection target is sent, so the request never carries both ocsid and
      // softcardid.
      return _makeACL(flags, permsbase, permsmask, null, softcardid, seeinteg);
   }
   
   /**
    * Shared builder for both makeACL variants. Each null argument drops its field from the
    * request. flags, permsbase and permsmask are sent as signed decimal, so a mask with the top
    * bit set appears as a negative number.
    */
   private synchronized M_ACL _makeACL(int flags,
   int permsbase,
   int permsmask,
   NFKM_CardSetIdent OCSid,
   NFKM_SoftCardIdent softcardid,
   M_Hash seeinteg)
   throws NFException
   {
      
      String cmd = "MAKEACL"
      + " flags=" + flags
      + " permsbase=" + permsbase
      + " permsmask=" + permsmask
      + (OCSid == null ? "" : " ocsid=" + bin2Hex(OCSid.value))
      + (softcardid == null ? "" : " softcardid=" + bin2Hex(softcardid.value))
      + (seeinteg == null ? "" : " seeinteg=" + bin2Hex(seeinteg.value));

      go(cmd, true);
      
      // Unmarshall data and set return parameters
      M_ACL acl = null;
      try {
	  // A short reply raises UnmarshallNoDataLeft and a malformed one raises MarshallTypeError.
	  // Both are rethrown as nfkmCommunicationException, so callers only have to handle
	  // NFException.
	  acl = new M_ACL(UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException("Error Unmarshalling M_ACL: " +
					     e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException("Error Unmarshalling M_ACL: " +
					     e.getMessage());
      }
      return acl;
   }

   
   /**
    * This command creates an M_CertificateList Certificate List, which is
    * used to perform FIPS Authorisation.
    *
    * @return M_CertificateList returned by the server.
    *
    * @throws NFException Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized M_CertificateList makeFipsAuth() throws NFException
   {
      
      String cmd = "MAKEFIPSAUTH";
      
      go(cmd, true);
      
      M_CertificateList certlist = null;
      try {
	  certlist =
	      new M_CertificateList(UmCtx);
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException("Error Unmarshalling M_CertificateList: " + 
					     e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException("Error Unmarshalling M_CertificateList: " + 
					     e.getMessage());
      }
      return certlist;
   }
   
   
   /**
    * This command returns an NFKM_Key object containing blobs for the given
    * keys. The NFKM_Key object must also be recorded by recordKey for the
    * Named Key to be useable.
    * This variant generates Operator Card Set protected blobs.
    * For Softcard protection use the makeBlobs variant taking an
    * NFKM_SoftCardIdent.
    *
    * @param   privkeyid     The key identifier for the private half of the
    * key pair. May be null.
    * @param   pubkeyid      The key identifier for the public half of the key
    * pair. May be null.
    * @param   flags         The flags for this invocation of the command.
    * @param   OCSid         The Operator Card Set these blobs are to be
    * protected under.
    * @param   logtokenid    Specifies the key identifer of a Logical Token
    * which is used to protect the blobs. May be null.
    *
    * @return  NFKM_Key      object containing blobs and key meta information.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    *
    * @see #recordKey
    */
   public synchronized NFKM_Key makeBlobs(M_KeyID privkeyid,
   M_KeyID pubkeyid,
   long flags,
   NFKM_CardSetIdent OCSid,
   M_KeyID logtokenid)
   throws NFException
   {
      // Passing a null softcard means the 0x4000L softcard bit is not set on this path.
      return _makeBlobs(privkeyid, pubkeyid, flags, OCSid, null, logtokenid);
   }
   
   /**
    * This command returns an NFKM_Key object containing softcard protected
    * blobs for the given keys. The NFKM_Key object must also
    * be recorded by recordKey for the Named Key to be useable.
    *
    * @param   privkeyid     The key identifier for the private half of the
    * key pair. May be null.
    * @param   pubkeyid      The key identifier for the public half of the key
    * pair. May be null.
    * @param   flags         The flags for this invocation of the command.
    * @param   softcardid    The softCard these blobs are to be protected
    * under.
    * @param   logtokenid    Specifies the key identifer of a Logical Token
    * which is used to protect the blobs. May be null.
    *
    * @return  NFKM_Key      object containing blobs and key meta information.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    *
    * @see #recordKey
    */
   public synchronized NFKM_Key makeBlobs(M_KeyID privkeyid,
   M_KeyID pubkeyid,
   long flags,
   NFKM_SoftCardIdent softcardid,
   M_KeyID logtokenid)
   throws NFException
   {
      // mark the request as softcard protected
      flags |= 0x4000L;
      return _makeBlobs(privkeyid, pubkeyid, flags, null, softcardid, logtokenid);
   }
   
   /**
    * A null privkeyid or pubkeyid is sent as 0 rather than left out, so the field is always
    * present. Only the protection target and logtokenid are optional.
    */
   private synchronized NFKM_Key _makeBlobs(M_KeyID privkeyid,
   M_KeyID pubkeyid,
   long flags,
   NFKM_CardSetIdent OCSid,
   NFKM_SoftCardIdent softcardid,
   M_KeyID logtokenid)
   throws NFException
   {
      
      String cmd = "MAKEBLOBS"
      + " flags=" + flags
      + " privkeyid=" + (privkeyid == null ? 0L : privkeyid.value)
      + " pubkeyid=" + (pubkeyid == null ? 0L : pubkeyid.value)
      + (OCSid == null ? "" : " ocsid=" + bin2Hex(OCSid.value))
      + (softcardid == null ? "" : " softcardid=" + bin2Hex(softcardid.value))
      + (logtokenid == null ? "" : " logtokenid=" + logtokenid.value);
      
      go(cmd, true);
      
      // Unmarshall data and set return parameters
      NFKM_Key key=null;
      try {
	  // This reads "data" again rather than using UmCtx. The result is the same reply that go
	  // already wrapped.
	  key = new NFKM_Key(
              new UnmarshallContext(getBinary("data")));
      } catch (UnmarshallNoDataLeft e) {
	  throw new nfkmCommunicationException("Error Unmarshalling NFKM_Key: " + 
					     e.getMessage());
      } catch (MarshallTypeError e) {
	  throw new nfkmCommunicationException("Error Unmarshalling NFKM_Key: " + 
					     e.getMessage());
      }
      return key;
   }
   

   /**
    * Records the information about a named Key. This registers a named key with
    * the key management system so that it becomes available to other
    * clients/programs.
    *
    * <p>If a certificate is given, several fields of the key are reset before
    * the key and the certificate are marshalled together.
    *
    * @param   key           An NFKM_Key object, for example as returned from
    * makeBlobs.
    * @param   cert          A M_ModuleCert containing the certificate for the
    * NFKM_Key. May be null.
    * @param   module        The module of this key. May be null.
    * @param   esn           The esn of this key. May be null.
    *
    * @throws NFException   Thrown whenever the system fails to respond or an
    * error occurs in the system.
    */
   public synchronized void recordKey(NFKM_Key key, M_ModuleCert cert,
     M_ModuleID module, String esn)
   throws NFException
   {
      // marshall data

      MarshallContext mctx = new MarshallContext();

      // When a certificate is attached, the key is rewritten in place before marshalling. It is
      // set to v 7, its generation time becomes now, its time and use limits are reset, and its
      // remaining listed fields become empty. These changes remain visible to the caller
      // afterwards. The certificate is marshalled directly after the key, in the same buffer.
      try
      {
         if (cert != null) {
            key.v             = 7;
            key.oldident      = new NFKM_String("");
            key.kcmsg         = new M_ByteBlock(new byte[0]);
            key.kcsig         = new M_ByteBlock(new byte[0]);
            key.esn           = new NFKM_String("");
            key.blobpubkml    = new M_ByteBlock(new byte[0]);
            key.modcert       = new M_ByteBlock(new byte[0]);
            key.gentime       = new NFKM_Time(new Date());
            key.identseeinteg = new NFKM_String("");
            key.timelimit     = new M_Word();
            key.pa_uselimit   = new M_Word();
            key.modstatemsg   = new M_ByteBlock(new byte[0]);
            key.modstatesig   = new M_ByteBlock(new byte[0]);
            key.marshall(mctx);
            cert.marshall(mctx);
         } else {
            key.marshall(mctx);
         }
      } catch (MarshallTypeError e) {
         // The message names the certificate only when one was supplied, since only then could it
         // have failed to marshall.
         throw new nfkmCommunicationException("Error marshalling NFKM_Key" +
         (cert == null ? ": " : ", M_ModuleCert cert: ") + e.getMessage());
      }

      // The ESN is URL-encoded because it is free text placed inside a space-separated request.
      String cmd = "RECORDKEY"            +
         " data="    + bin2Hex(mctx.getBytes()) +
         (module == null ? "" : " module=" + module.value ) +
         (esn    == null ? "" : " esn="    + URLEncoder.encode(esn));

      
      go(cmd, false);
   }
}

/*
 * Implements a Java KeyStore whose entries live as key-management keys in a security world; the
 * stream holds only a keystore ID line (kid). engineLoad reads kid, loads the HMAC keystore key
 * found by app name and kid, then rebuilds KeyEntry and CertificateEntry objects from the stored
 * records of every key whose ident starts with kid plus KEY_IDENT or CERT_IDENT. The setters and
 * engineDeleteEntry change only the in-memory maps and flag the affected keys. engineStore writes
 * kid, saves each flagged key's records and erases keys left with no alias. The aliases and
 * keysExtraInfo maps are kept in step only through addAlias and removeAlias, and a null kid means
 * no engineLoad has succeeded.
 */
package com.solrilor.provider.km;

import com.solrilor.km.marshall.M_KeyMgmtFileEntry;
import com.solrilor.km.marshall.NFKM_SlotInfo_flags;
import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.km.nfkm.SoftCard;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Sign;
import com.solrilor.nfast.marshall.M_Cmd_Args_Verify;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Sign;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Hash20;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA1Hash;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCRuntimeException;
import com.solrilor.provider.nCSecurityException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/** This class implements the Key Management KeyStore provider.
 * It is a java.security.KeyStoreSpi bridge to the Key Management code.
 *
 */

public class KMKeyStore extends KeyStoreSpi
{
    /**
     * App name given to every key this keystore creates and the name engineLoad uses to find the
     * keystore key and the entry keys.
     */
    private static final String      JCECSP                 = "jcecsp";
    /**
     * Message fragments for the resource debug messages that loadCardSet and loadSoftCard report.
     */
    private static final String      STRING_LOADED          = "loaded ";
    private static final String      STRING_ON_MODULE       = " on module ";

    /** Obtain the named key in the keystore.
     * @param a the alias to retrieve the key from
     * @param pp the pass phrase for the key
     * @exception java.security.UnrecoverableKeyException Thrown if the key cannot be recovered
     *
     * @return the key, null if it does not exist
     */
    public java.security.Key engineGetKey(String a, char[]pp)
    throws UnrecoverableKeyException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetKey", a);

        try
        {
            // A null pass phrase becomes the empty string, which skips the pass-phrase check below
            // and is never added to the entry's cache.
            String pps = pp==null?"":new String(pp);
            KMKey km = null;
            // Only a KeyEntry yields a key; a certificate alias or an unknown alias leaves km
            // null, so the method returns null without touching any module.
            Object e = aliases.get(a);
            if(e instanceof KeyEntry){
                KeyEntry ke = (KeyEntry)e;
                km = ke.km;
                try
                {
                    // The phrase is checked against the protecting cards only when it is non-empty
                    // and not yet cached for this entry. Example: the first call with "abc" checks
                    // it; a later call with "abc" only makes sure the key is loaded.
                    loadKey(km, pps, pps.length()>0 && !ke.isValidPP(pps));
                }
                catch(NFException ee)
                {
                    // The hardware error is rewrapped, keeping it as the cause, because this
                    // method may only throw UnrecoverableKeyException.
                    UnrecoverableKeyException kee = new UnrecoverableKeyException(ee.getMessage());
                    kee.initCause(ee);
                    Utils.getDebug().debugFuncException(debugId, kee);
                    throw(kee);
                }

                // Caching the phrase only after a successful load lets later calls with the same
                // phrase skip the card check.
                if(pps.length()>0)
                    ke.addValidPP(pps);
            }

            Utils.getDebug().debugFuncEnd(debugId, this, km);
            return km;
        }
        catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(UnrecoverableKeyException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
    }

    /** Obtain the named certificate chain.
     * @param a the alias for the certificate chain
     *
     * @return the certificate chain, null if it does not exist
     */
    public Certificate[] engineGetCertificateChain(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetCertificateChain", a);

        Certificate[] c = null;
        // Certificate entries have no chain, so only a KeyEntry gives a result, and the stored
        // array itself is returned; this lookup does not test kid.
        Object e = aliases.get(a);
        if(e instanceof KeyEntry) c = ((KeyEntry)e).chain;

        Utils.getDebug().debugFuncEnd(debugId, this, c);
        return c;
    }

    /** Obtain the named certificate.
     * @param a the alias for the certificate
     *
     * @return the certificate, null if it does not exist
     */
    public Certificate engineGetCertificate(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetCertificate", a);

        Certificate c = null;
        // getValidCert runs checkIsValid first, so for a certificate entry read from disk this may
        // verify its HMAC on a module and throw nCSecurityException instead of returning null. For
        // a KeyEntry the result is the first certificate of its chain.
        Entry e = aliases.get(a);
        if(e!=null) c = e.getValidCert();

        Utils.getDebug().debugFuncEnd(debugId, this, c);
        return c;
    }

    /** Obtain the creationDate of a key in the keystore.
     * @param a the alias for the key
     *
     * @return the creation date of a key, null if it does not exist
     */
    public java.util.Date engineGetCreationDate(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetCreationDate", a);

        // Before engineLoad has set kid every alias reports no date.
        Entry e = kid==null?null:aliases.get(a);

        java.util.Date ret = e==null?null:e.creationDate;

        Utils.getDebug().debugFuncEnd(debugId, this, ret);
        return ret;
    }

    /** Store a key and certificate chain in the keystore.
     * The key/certificate chain is written when engineStore is called.
     * @param a the alias for the key/certificate
     * @param k the key
     * @param pp the pass phrase used to protect the key
     * @param chain the certificate chain
     * @exception java.security.KeyStoreException If the call failed
     */
    public void engineSetKeyEntry(String a, java.security.Key k, char[] pp, Certificate[] chain)
    throws KeyStoreException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineSetKeyEntry", a, k, chain);

        try
        {
            // A private key must come with a chain; only null is refused here, so an empty array
            // is accepted.
            if(k instanceof PrivateKey)
            {
                if(chain==null)
                {
                    KeyStoreException e = new KeyStoreException("A certificate chain must be supplied with the private key.");
                    Utils.getDebug().debugFuncException(debugId, e);
                    throw(e);
                }
            }

            // kid is null until engineLoad succeeds, so no entry can be added before it.
            if(kid==null)
            {
                KeyStoreException e = new KeyStoreException("Uninitialised keystore.");
                Utils.getDebug().debugFuncException(debugId, e);
                throw(e);
            }

            String pps = pp==null?"":new String(pp);

            KMKey km;
            // A KMKey is stored as it is; any other key is first imported into the security world
            // as a new key.
            if(k instanceof KMKey) km = (KMKey)k;
            else
            {
                PublicKey pubkey = null;
                try
                {
                    Key nFKey = null;

                    // A public key is imported from its public data alone. A private or secret key
                    // is imported with its own data plus the public key of chain[0]; pubkey stays
                    // null when the chain is null or empty.
                    if (k instanceof PublicKey)
                        nFKey = solriLorKM.generateKey(null, null, Utils.getKeyData(k));
                    else
                    {
                        if(chain != null && chain.length>0)
                            pubkey = chain[0].getPublicKey();

                        nFKey = solriLorKM.generateKey(null, Utils.getKeyData(k),
                                                        Utils.getKeyData(pubkey));
                    }

                    // The imported key is wrapped in the KMKey subclass that getKMClass picks for
                    // the original key.
                    km = KMKey.getInstance( solriLorKM.getKMClass(k), nFKey);
                }
                catch(InvalidKeyException e)
                {
                     KeyStoreException exc = new KeyStoreException(e.getMessage(),
                                                                   e);
                    Utils.getDebug().debugFuncException(debugId, exc);
                    throw(exc);
                }
            }

            try
            {
                // setIdent may hand back a new KMKey wrapping a copy when the key already carries
                // another keystore's ident, so the result must replace km before loading and
                // storing.
                km = setIdent(km);
                // checkPP true makes the phrase open the protecting cards or softcard even where
                // they are already loaded, so a wrong phrase fails here rather than at
                // engineStore.
                loadKey(km, pps, true);
            }
            catch(NFException e)
            {
                KeyStoreException exc = new KeyStoreException(e.getMessage(), e);
                Utils.getDebug().debugFuncException(debugId, exc);
                throw(exc);
            }

            // The phrase just proven is cached in the entry; addAlias replaces any entry under the
            // alias and marks the key for saving, and nothing reaches the security world until
            // engineStore.
            KeyEntry ke = new KeyEntry(km, chain, a, pps);
            addAlias(a, ke, true);
        }
        catch(KeyStoreException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /**
     * The encoded-key form of engineSetKeyEntry always fails.
     */
    public void engineSetKeyEntry(String a, byte[] k, Certificate[] chain)
    throws KeyStoreException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineSetKeyEntry", a, k, chain);

        KeyStoreException e = new KeyStoreException("Method not implemented.");
        Utils.getDebug().debugFuncException(debugId, e);
        throw(e);
    }

    /** Store a certificate in the keystore.
     * The certificate is written when engineStore is called.
     * @param a the alias for the certficate
     * @param c the certificate
     * @exception java.security.KeyStoreException If the call failed
     */
    public void engineSetCertificateEntry(String a, Certificate c)
    throws KeyStoreException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineSetCertificateEntry", a, c);

        try
        {
            if(kid==null)
            {
               KeyStoreException e = new KeyStoreException("Uninitialised keystore.");
               Utils.getDebug().debugFuncException(debugId, e);
               throw(e);
            }

            else if(engineIsKeyEntry(a))
            {
                // A certificate may not replace a key entry under the same alias, although
                // engineSetKeyEntry does replace a certificate entry, since addAlias removes
                // whatever the alias held.
                KeyStoreException e = new KeyStoreException("Already have a key entry with the alias - " + a);
                Utils.getDebug().debugFuncException(debugId, e);
                throw(e);
            }
            else
            {
                // Each trusted certificate gets its own new Key from the security world, which
                // will hold that certificate's records.
                CertificateEntry ce = new CertificateEntry(solriLorKM.getSW(), c, a);
                try
                {
                    // The ident kid plus CERT_IDENT plus a random ID is what engineLoad matches to
                    // recognise this key; the checked NFException is rethrown unchecked because
                    // this method may only throw KeyStoreException.
                    setIdent(ce.getKey(), CERT_IDENT);
                }
                catch(NFException e)
                {
                    RuntimeException re = new RuntimeException("ASSERT: NFException calling setIdent in engineSetCertificateEntry:"+e.getMessage(), e);
                    Utils.getDebug().debugFuncException(debugId, re);
                    throw(re);
                }

                // The new entry starts out valid with no HMAC; its HMAC is computed by writeEntry
                // during engineStore.
                addAlias(a, ce, true);
            }
        }
        catch(KeyStoreException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Delete a key/certificate chain from the keystore.
     * The key/certificate is removed from disk when engineStore is called.
     * @param a the alias to delete
     * @exception java.security.KeyStoreException If the call failed
     */
    public void engineDeleteEntry(String a)
    throws KeyStoreException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineDeleteEntry", a);

        try{
            // Deleting an unknown alias is an error; this method does not test kid.
            if(!aliases.containsKey(a))
            {
                KeyStoreException e = new KeyStoreException("Alias not found - " + a);
                Utils.getDebug().debugFuncException(debugId, e);
                throw(e);
            }
            else removeAlias(a);

        }catch(KeyStoreException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Retrieve all the aliases in the keystore
     * @return an enumeration of the aliases
     */
    public Enumeration<String> engineAliases()
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineAliases");

        // Before engineLoad this returns null rather than an empty enumeration.
        Enumeration<String> res = kid==null ? null : aliases.keys();

        Utils.getDebug().debugFuncEnd(debugId, this, res);
        return res;
    }

    /** Retrieve whether the keystore contains a specific alias.
     * @param a the alias to test for
     * @return true if the alias is in the keystore
     */
    public boolean engineContainsAlias(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineContainsAlias", a);

        // An unloaded keystore reports no aliases.
        boolean res = kid!=null && aliases.containsKey(a);

        Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(res));
        return res;
    }

    /** Retrieve the number of aliases in the keystore.
     * @return the size of the keystore
     */
    public int engineSize()
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineSize");

        // An unloaded keystore has size zero.
        int ret = kid==null?0:aliases.size();

        Utils.getDebug().debugFuncEnd(debugId, this, new Integer(ret));
        return ret;
    }

    /** Retrieve whether the given alias corresponds to a key
     * @param a the alias to test for
     * @return true if the alias is a key
     */
    public boolean engineIsKeyEntry(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineIsKeyEntry", a);

        // The instanceof test is false for a null entry, so unknown aliases and an unloaded
        // keystore both give false.
        Entry e = kid==null?null:aliases.get(a);
        boolean ret = e instanceof KeyEntry;

        Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(ret));
        return ret;
    }

    /** Retrieve whether the given alias corresponds to a trusted
     * public key certificate.
     * @param a the alias to test for
     * @return true if the alias is a certificate
     */
    public boolean engineIsCertificateEntry(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineIsCertificateEntry", a);

        // Same null handling as engineIsKeyEntry, testing for a trusted-certificate entry.
        Entry e = kid==null?null:aliases.get(a);
        boolean ret = e instanceof CertificateEntry;

        Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(ret));
        return ret;
    }

    /** Retrieve the alias of a certificate
     * @param c the certificate
     * @return the alias that corresponds to the certificate
     */
    public String engineGetCertificateAlias(Certificate c)
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetCertificateAlias", c);

        String ret = null, a;
        // A linear scan returns the first alias, in Hashtable order, whose certificate equals c;
        // for a KeyEntry that is the first certificate of its chain, and no match gives null.
        for(Enumeration<String> e = aliases.keys();e.hasMoreElements();)
        {
         a = e.nextElement();
         Entry p = aliases.get(a);
         if(c.equals(p.getCert()))
         {
          // Reporting the alias of a certificate entry requires its HMAC to verify; a failed check
          // throws nCSecurityException instead of returning.
          p.checkIsValid();
          ret = a;
          break;
         }
        }

        Utils.getDebug().debugFuncEnd(debugId, this, ret);
        return ret;
    }

    /** Store the keystore to the output stream.
     * @param o the output stream to store the keystore on
     * @param pp the pass phrase to protext the keystore
     * @exception java.io.IOException If the keystore could not be stored
     */
    public void engineStore(OutputStream o, char[] pp)
    throws IOException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineStore", o);

        try
        {
         if(kid==null) {
             IOException e = new IOException("Uninitialised keystore.");
             Utils.getDebug().debugFuncException(debugId, e);
             throw(e);
         }

         // The pass phrase must equal the one given to engineLoad unless the ignorePassphrase
         // system property is true.
         String pps = pp==null?"":new String(pp);
         if(!keystorePP.equals(pps) && !ignorePassphrase()) {
             IOException e = new IOException("Invalid password.");
             Utils.getDebug().debugFuncException(debugId, e);
             throw(e);
         }

         try
         {
          // The keystore key is loaded without a phrase check so that HMACsign, reached through
          // CertificateEntry.writeEntry, can use its key ID.
          Key k = keystoreKey.getKey();
          loadKey(keystoreKey, pps, false);
          // The keystore key itself is saved only when it was generated by engineLoad with a null
          // stream; otherwise it is already in the security world.
          if(isNew) k.save();
         }
         catch(NFException ee){
             IOException e = new IOException(ee.getMessage(), ee);
             Utils.getDebug().debugFuncException(debugId, e);
             throw(e);
         }

         DataOutputStream out = new DataOutputStream(o);
         // writeBytes puts out the low byte of each character of kid with no line terminator, and
         // nothing else goes to the stream; engineLoad reads it back with readLine, which accepts
         // end of stream as the end of the line.
         out.writeBytes(kid);

        // The first pass saves every key with changed entries; the second
        // pass erases keys that have had all their aliases removed.
         String err = "";
         for(int i = 0;i<2;i++){

          for(Enumeration<Key> e = keysExtraInfo.keys();
            e.hasMoreElements();)
          {
           Key k = e.nextElement();

           try
           {
            KeyExtraInfo kei = keysExtraInfo.get(k);

            // A flagged key's records are rebuilt from all its aliases in set order, so one key
            // can hold the records of several aliases one after another.
            if(i==0 && kei.mustSave())
            {
             ArrayList<M_KeyMgmtFileEntry> v = new ArrayList<M_KeyMgmtFileEntry>();
             String a;
             for(Iterator<String> j = kei.aliasesIterator();j.hasNext();)
             {
              a = j.next();
              Entry ae = aliases.get(a);
              // For a certificate entry this signs with the keystore key, and the HMAC covers
              // every record already in v.
              ae.writeEntry(v);
             }

             M_KeyMgmtFileEntry[] ents = v.toArray(new M_KeyMgmtFileEntry[0]);
             // Record types are numbered upward from FILE_ENTRY_TYPE_BASE: three records get
             // 0x10000, 0x10001 and 0x10002. This numbering is separate from the tag byte inside
             // each record.
             for(int p=0;p<ents.length;p++) ents[p].type = new M_Word(FILE_ENTRY_TYPE_BASE+p);

             k.setEntries(ents);
             // Guard that a key about to be saved carries this keystore's ident.
             if(!k.getIdent().startsWith(kid))
             {
                 RuntimeException re = new RuntimeException("ASSERT: Bad KeyIdent in engineStore()");
                 Utils.getDebug().debugFuncException(debugId, re);
                 throw(re);
             }
             k.save();
             // Clearing the flag lets a later store skip keys that have not changed since.
             kei.setMustSave(false);
            }

            // Keys left with no alias are erased and dropped from keysExtraInfo; erase errors are
            // gathered in err so the remaining keys are still handled, and all are reported after
            // the loop.
            if(i==1 && kei.aliasesIsEmpty())
            {
             try
             {
              k.erase();
              keysExtraInfo.remove(k);
             }
             catch(NFException ee){
               err+=ee.getMessage();
             }
            }

           }
           catch(CertificateEncodingException e2){
               IOException ioe = new IOException(e2.getMessage(), e2);
               Utils.getDebug().debugFuncException(debugId, ioe);
               throw(ioe);
           }
           catch(NFException e2){
               IOException ioe = new IOException("Error calling Key.save: " + e2.getMessage(), e2);
               Utils.getDebug().debugFuncException(debugId, ioe);
               throw(ioe);
           }
          }
         }

         if(err.length()>0) {
             IOException e = new IOException("Error(s) erasing aliases: " + err);
             Utils.getDebug().debugFuncException(debugId, e);
             throw(e);
         }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }catch(IOException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Load the keystore from the input stream.  If the input
     * stream has a NULL value then the keystore will be created
     * but not saved until engineStore is called.
     * @param i the input stream to load the keystore from
     * @param pp the pass phrase to protext the keystore
     * @exception java.security.cert.CertificateException If the certificates in the stream are invalid
     * @exception java.io.IOException If the keystore could not be loaded
     */
    public void engineLoad(InputStream i, char[] pp)
    throws IOException, CertificateException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineLoad", i);

        try
        {
         // The maps are cleared before anything is read, so a failure part way leaves an empty or
         // partly filled keystore.
         aliases.clear();
         keysExtraInfo.clear();
         keystorePP = pp==null?"":new String(pp);

         // A null stream creates a new keystore: a random kid and a freshly generated HMAC key,
         // loaded with the keystore phrase and tagged with ident kid and the app name so a later
         // engineLoad can find it. Nothing is saved until engineStore.
         if(i==null)
         {
          isNew = true;
          kid = getRandID();
          keystoreKey = (KMHmacSHA1Key)keystoreKeyGen.engineGenerateKey();

          try
          {
           loadKey(keystoreKey, keystorePP, false);
           Key k = keystoreKey.getKey();
           k.setIdent(kid);
           k.setAppName(JCECSP);
          }
          catch(NFException e){
              IOException e2 = new IOException(e.getMessage(), e);
              Utils.getDebug().debugFuncException(debugId, e2);
              throw(e2);
          }
         }
         else
         {
          isNew = false;
          // Only the first line is read and it must be exactly 40 characters; the rest of the
          // stream is ignored, and kid is reset so the keystore stays unloaded.
          BufferedReader b = new BufferedReader(new InputStreamReader(i));
          kid = b.readLine();
          if(kid==null || kid.length()!=40)
          {
           kid = null;
           IOException e = new IOException("Bad KeyStore file, expecting a 40 character line.");
           Utils.getDebug().debugFuncException(debugId, e);
           throw(e);
          }

          try
          {
           // Exactly one key with this app name and ident kid must exist; none or several abort
           // the load.
           Key[] k = solriLorKM.getSW().getKeys(JCECSP, kid);
           if(k.length!=1){
               IOException e = new IOException("Unable to load the keystore key key_" + JCECSP + "_" + kid);
               Utils.getDebug().debugFuncException(debugId, e);
               throw(e);
           }

           keystoreKey = new KMHmacSHA1Key(k[0]);

           try
           {
            // The keystore key is loaded without a phrase check so certificate HMACs can be
            // verified below.
            loadKey(keystoreKey, keystorePP, false);
           }
           catch(NFException e){
               IOException e2 = new IOException(e.getMessage(), e);
               Utils.getDebug().debugFuncException(debugId, e2);
               throw(e2);
           }

           // Every key of this app name is listed; only idents starting with kid plus KEY_IDENT or
           // kid plus CERT_IDENT belong here, so the keystore key, whose ident is kid alone, and
           // other keystores' keys are skipped.
           k = solriLorKM.getSW().listKeys(JCECSP);
           for(int j=0;j<k.length;j++)
           {
            String id = k[j].getIdent();
            boolean isKey;

            if(id.startsWith(kid + KEY_IDENT)) isKey = true;
            else if(id.startsWith(kid + CERT_IDENT)) isKey = false;
            else continue;

            // One cursor serves every alias stored in the key: each Entry constructor reads
            // exactly its own records and advances it, so the next entry starts where the previous
            // one stopped.
            for(EntriesEnum e = new EntriesEnum(k[j].getEntries());e.hasMoreElements();)
            {
             Entry newentry;
             if(isKey) newentry = new KeyEntry(k[j], e);
             else
             {
              newentry = new CertificateEntry(k[j], e);

              // Certificate entries are verified at once here, which runs an HMAC check on a
              // module; one failure aborts the whole load.
              if(!((CertificateEntry)newentry).isValid()) {
                  CertificateException e2 = new CertificateException("The certificate entry with alias "+newentry.alias+" was not authenticated by the KeyStore key.");
                  Utils.getDebug().debugFuncException(debugId, e2);
                  throw(e2);
              }
             }

             // Entries just read from the security world are not flagged, so an unchanged keystore
             // writes nothing back on store.
             addAlias(newentry.alias, newentry, false);
            }
           }
          }catch(NFException e){
              IOException e2 = new IOException("NFException: " + e.getMessage(), e);
              Utils.getDebug().debugFuncException(debugId, e2);
              throw(e2);
          }
         }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(IOException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(CertificateException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Determines whether the keystore is in a format supported by solriLor
     * by attempting to parse the first line of the keystore.
     * @param i the input stream to parse
     * @exception java.io.IOException If java.io.BufferedReader.readLine() throws this
     * @return true if i is an solriLor format keystore, false if not
     */
    public boolean engineProbe(InputStream i)
    throws IOException
    {
        int debugId = Utils.getDebug().debugFunc(this, "engineProbe", i);

        // A null stream is refused with NullPointerException rather than answered with false.
        if (i == null)
        {
            NullPointerException e = new NullPointerException("NullPointerException: input stream must not be null");
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        try
        {
            BufferedReader b = new BufferedReader(new InputStreamReader(i));
            // Only the first line's length is tested, with no access to any module: any
            // 40-character first line gives true. The stream is consumed by the read.
            String kid = b.readLine();
            if(kid==null || kid.length()!=40)
            {
                Utils.getDebug().debugFuncEnd(debugId, this);
                return false;
            }
        }catch (IOException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        Utils.getDebug().debugFuncEnd(debugId, this);
        return true;
    }

    /** Puts the entry under the alias, replacing any existing entry,
     * and records the alias against the entry's key.
     */
    private synchronized void addAlias(String a, Entry e, boolean mustSave)
    {
        int debugId = Utils.getDebug().debugFunc(this, "addAlias", a, e, Boolean.valueOf(mustSave));

        // Replacing an alias first detaches it from its old key, which marks that key for saving
        // so its stale record is rewritten away.
        if(aliases.containsKey(a)) removeAlias(a);
        aliases.put(a, e);

        Key k = e.getKey();
        // Entries whose Key objects are equal share one KeyExtraInfo, created on first use.
        KeyExtraInfo kei = keysExtraInfo.get(k);
        if(kei==null)
        {
            kei = new KeyExtraInfo(k);
            keysExtraInfo.put(k, kei);
        }

        // KeyExtraInfo.addAlias throws on a duplicate, which the removal above prevents.
        kei.addAlias(a);
        // The flag is overwritten rather than combined, so false from engineLoad and true from the
        // setters both take effect as given.
        kei.setMustSave(mustSave);

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    private synchronized void removeAlias(String a)
    {
        int debugId = Utils.getDebug().debugFunc(this, "removeAlias", a);

        // Both lookups must succeed; a miss means the two maps are out of step and throws
        // RuntimeException.
        Entry e = aliases.remove(a);
        if(e==null){
            RuntimeException re = new RuntimeException("ASSERT: In removeAlias with a alias not in aliases.");
            Utils.getDebug().debugFuncException(debugId, re);
            throw(re);
        }

        KeyExtraInfo kei = keysExtraInfo.get(e.getKey());
        if(kei==null){
            RuntimeException re = new RuntimeException("ASSERT: In removeAlias with a key with no aliases.");
            Utils.getDebug().debugFuncException(debugId, re);
            throw(re);
        }
        // The KeyExtraInfo is kept even when it has no aliases left, so engineStore can find the
        // key and erase it.
        kei.rmAlias(a);
        kei.setMustSave(true);

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Destroys the key IDs and unloads the key on every module where
     * the protecting card set is not loaded or has a bad logical token ID.
     *
     * @exception NFException Passes up any NFExceptions it causes
     */
    private void destroyBadKeyIDs(KMKey km)
    throws NFException
    {
        int debugId = Utils.getDebug().debugFunc(this, "destroyBadKeyIDs", km);

        try
        {
            // Only card-set protected keys are examined; with a null card set the method does
            // nothing.
            Key k = km.getKey();
            CardSet cardset = k.getCardSet();

            if (cardset != null)
            {
                Module[] modules = solriLorKM.getModules();

                for (int i = 0; i < modules.length; i++)
                {
                    M_KeyID logtokenid = cardset.getLogicalTokenID(modules[i]);

                    // On each module where the card set is not loaded or its token ID is rejected
                    // by Utils.isBadLogTokenID, the cached key IDs are dropped and the key is
                    // unloaded there, so loadKey loads it again after the cards. destroyKeyID may
                    // run once per such module.
                    if (logtokenid == null || Utils.isBadLogTokenID(logtokenid))
                    {
                        km.destroyKeyID();
                        k.unLoad(modules[i]);
                        Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                               "unloaded " + cardset + " on module " + modules[i]);
                        Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                               "unloaded " + k + " on module " + modules[i]);
                    }
                }
            }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(NFException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /**
     * Loads the card set with the password through JCECallBack on every module with a matching
     * card. Without checkPP, a card set already loaded on any module ends the method at once; with
     * checkPP, slots that already hold it must also pass checkPPFast. A null card set only tests
     * whether a password was wrongly supplied.
     */
    private void loadCardSet(CardSet cardset, String password, boolean checkPP)
    throws NFException
    {

        int debugId = Utils.getDebug().debugFunc(this, "loadCardSet", cardset, Boolean.valueOf(checkPP));

        try
        {
            if (cardset != null)
            {
                boolean loaded = false;
                boolean checkedPP = false;

                // The security world is refreshed first so the slot data reflects the cards now
                // inserted.
                solriLorKM.getSW().update();
                Module[] modules = solriLorKM.getModules();

                JCECallBack cb = new JCECallBack(password);

                for (Module m : modules)

                {
                    // A card set already loaded on any module ends the whole method at once
                    // unless the pass phrase is to be checked.
                    boolean loadedHere = cardset.getLogicalTokenID(m)!=null;
                    loaded |= loadedHere;

                    Slot[] slots = m.getSlots();

                    if(loadedHere && !checkPP)
                    {
                        // Already loaded

                        Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                                       "already "+STRING_LOADED+cardset+ STRING_ON_MODULE+m);
                        return;
                    }

                    for (int j = 0; j < slots.length; j++)
                    {
                        // Only slots whose card belongs to this card set are used.
                        if(cardset.equals(slots[j].getCardSet()))
                        {
                            // A non-empty password for a card without the pass-phrase flag is an
                            // error unless ignorePassphrase is true. Example: password "x" with
                            // the flag clear throws NFException.
                            if(password != null
                               && password.length() > 0
                               && (slots[j].getData().flags&NFKM_SlotInfo_flags.f_Passphrase)!=NFKM_SlotInfo_flags.f_Passphrase)
                            {
                                if(ignorePassphrase())
                                {
                                    // Do nothing.
                                }
                                else
                                {
                                    NFException e = new NFException(
                            "A password was supplied but cardset is not password protected");
                                    Utils.getDebug().debugFuncException(debugId, e);
                                    throw(e);
                                }
                            }

                            try
                            {
                                // Where the card set is not yet loaded on this module it is loaded
                                // from this slot; where it is loaded and checkPP asks, a
                                // pass-phrase card is checked with checkPPFast.
                                if(!loadedHere)
                                {        // Unloaded for this module
                                    cardset.load(slots[j], cb);
                                    loaded = true;
                                    Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                                           STRING_LOADED+cardset+ STRING_ON_MODULE+m+ " from slot "+slots[j]);
                                }
                                else if(checkPP
                                        && (slots[j].getData().flags & NFKM_SlotInfo_flags.f_Passphrase)==NFKM_SlotInfo_flags.f_Passphrase)
                                {
                                    solriLorKM.getSW().checkPPFast(slots[j], cb);
                                }
                                // This is reached after either branch and also after neither, as
                                // for a loaded card without the pass-phrase flag, which counts as
                                // checked.
                                checkedPP = true;
                            }
                            catch(NFException e)
                            {
                            }
                        }
                    }
                }
                // Fails when no module ended with the card set loaded, or when a check was asked
                // and no slot passed. Example: loaded on one module with checkPP true and a wrong
                // phrase, checkPPFast throws, checkedPP stays false and NFException follows.
                if(!loaded || (checkPP && !checkedPP))
                {
                    NFException e = new NFException("The password could not load any of the cards protecting this key.");
                    Utils.getDebug().debugFuncException(debugId, e);
                    throw(e);
                }
            }
            else if(!solriLorKM.protSoftCard() && password != null && password.length() > 0)
            {
                if(ignorePassphrase())
                {
                    // Do nothing.
                }
                else
                {
                    NFException e = new NFException(
                        "A password was supplied but all keys are module protected.");
                    Utils.getDebug().debugFuncException(debugId, e);
                    throw(e);
                }
            }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(NFException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    private void loadSoftCard(SoftCard softcard, String password, boolean checkPP)
    throws NFException
    {
        int debugId = Utils.getDebug().debugFunc(this, "loadSoftCard", softcard, Boolean.valueOf(checkPP));

        try
        {
            if (softcard != null)
            {
                boolean loaded = false;
                Module[] modules = solriLorKM.getModules();

                JCECallBack cb = new JCECallBack(password);

                for (Module m : modules)

                 {
                    boolean loadedHere = softcard.getLogicalTokenID(m)!=null;
                    // An already loaded softcard counts as success only without checkPP; with
                    // checkPP it is loaded again on every module, and a successful load is what
                    // proves the phrase.
                    loaded |= loadedHere && !checkPP;

                    try
                    {
                        if(!loadedHere || checkPP)
                        {        // Unloaded for this module
                            // Load errors are dropped so the remaining modules are tried.
                            softcard.load(m, cb);
                            loaded = true;
                            Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                                           "loaded "+softcard+ STRING_ON_MODULE+m);
                        }
                    }
                    catch(NFException e)
                    {
                    }
                }
                // Example: checkPP true, two modules, both loads throw; loaded stays false and
                // NFException follows.
                if(!loaded)
                {
                    NFException e = new NFException("The password could not load the softcard protecting this key.");
                    Utils.getDebug().debugFuncException(debugId, e);
                    throw(e);
                }
            }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(NFException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    private boolean ignorePassphrase()
    {
        int debugId = Utils.getDebug().debugFunc(this, "ignorePassphrase");

        // The property is read on every call, so it can be changed at run time; only "true", in
        // any case, enables it.
        boolean ret = Boolean.parseBoolean(System.getProperty("ignorePassphrase"));

        Utils.getDebug().debugFuncEnd(debugId, this, Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Loads the key's protecting softcard or card set, passing checkPP on, then loads the key on
     * every module where that protector is loaded. It fails only when no module ends with the key
     * loaded.
     */
    private void loadKey(KMKey km, String password, boolean checkPP)
    throws NFException
    {
        int debugId = Utils.getDebug().debugFunc(this, "loadKey", km, Boolean.valueOf(checkPP));

        NFException eSave = null;
        int oldLoaded = 0, newLoaded = 0;

        try
        {
            Key k = km.getKey();

            // Stale key IDs are dropped before the tokens are loaded, so the loop below reloads
            // the key where its card set had gone.
            if(k.hasPrivBlob()) destroyBadKeyIDs(km);

            CardSet cardset = k.getCardSet();
            SoftCard softcard = k.getSoftCard();

            // A softcard takes precedence; otherwise the card set is used, which may be null for a
            // module-protected key.
            if(softcard != null) loadSoftCard(softcard, password, checkPP);
            else loadCardSet(cardset, password, checkPP);

            // A key with neither blob gets blobs made under its protector before it can be loaded.
            if(!k.hasPrivBlob() && !k.hasPubBlob())
            {
                if(softcard != null) k.makeBlobs(softcard);
                else k.makeBlobs(cardset);
            }

            if(!k.hasPrivBlob() && k.hasPubBlob())
            {
                // We're only a public key object - no further loading necessary
                return;
            }

            Module[] modules = solriLorKM.getModules();
            for (Module m : modules)

            {
                // A module qualifies only where each protector present is loaded; a key with
                // neither qualifies on every module.
                if((softcard == null || softcard.getLogicalTokenID(m)!=null) && (cardset == null || cardset.getLogicalTokenID(m)!=null))
                {
                    // A module that already holds the key ID counts in oldLoaded and is not
                    // reloaded.
                    if(k.getKeyID(m)==null)
                    {
                        try
                        {
                            if(softcard != null) k.load(softcard, m);
                            else if(cardset != null) k.load(cardset, m);
                            else k.load(m);

                            Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,
                                   "loaded "+k+ STRING_ON_MODULE+m);
                            newLoaded++;
                        }

                        catch(NFException e)
                        {
                            Utils.getDebug().debugFuncException(debugId, e);
                            // Only the last error is kept, and it is thrown only if no module ends
                            // up holding the key.
                            eSave = e;
                        }
                    }
                    else oldLoaded++;
                }
            }

            if(newLoaded>0) km.destroyKeyID();// Drop cached key IDs once any
                                             // module has newly loaded the key
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(NFException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        // Example: with two modules, one load succeeding and one throwing gives newLoaded 1, so
        // the call succeeds and the error is dropped.
        if(newLoaded==0 && oldLoaded==0)
        {
            if(eSave==null) eSave = new NFException("Failed to load key");
            throw(eSave);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    private String getRandID()
    {
        int debugId = Utils.getDebug().debugFunc(this, "getRandID");

        // 20 random bytes turned into a string by Utils.bin2Hex; used as kid and as the random
        // tail of each entry ident.
        byte[] b = new byte[20];

        solriLorKM.getRandom().nextBytes(b);

        String ret = Utils.bin2Hex(b);

        Utils.getDebug().debugFuncEnd(debugId, this, ret);
        return ret;
    }

    /**
     * Gives an ident-less key the ident kid plus t plus a random ID and this keystore's app name.
     * Example: kid K and t "-cert-" give "K-cert-" followed by the random ID. A key that already
     * has an ident throws, so callers check first.
     */
    private void setIdent(Key k, String t)
    throws NFException
    {
        int debugId = Utils.getDebug().debugFunc(this, "setIdent", k, t);

        if(k.getIdent()==null || k.getIdent().length()==0)
        {
            k.setIdent(kid + t + getRandID());
            k.setAppName(JCECSP);
        }
        else{
            RuntimeException e = new RuntimeException("ASSERT: In setIdent with non null Ident.");
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this);
    }

    /** Gives the key an ident of the form kid+KEY_IDENT+random id.
     * A key whose ident belongs to another keystore is copied first.
     */
    private KMKey setIdent(KMKey km)
    throws NFException
    {
        int debugId = Utils.getDebug().debugFunc(this, "setIdent", km);

        try{
            Key k = km.getKey();

            // An ident starting with kid already belongs to this keystore and is kept, so adding
            // the same key under another alias reuses the Key and both aliases share one
            // KeyExtraInfo.
            if(k.getIdent()==null || k.getIdent().length()==0) setIdent(k, KEY_IDENT);
            else if(!k.getIdent().startsWith(kid))
            {
                // A new Key built from k takes the fresh ident, and the returned KMKey wraps it
                // with the same class as km.
                Key newkey = new Key(k);
                setIdent(newkey, KEY_IDENT);
                km = KMKey.getInstance(km.getClass(), newkey);
            }
        }catch(nCRuntimeException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        catch(NFException e){
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        Utils.getDebug().debugFuncEnd(debugId, this, km);
        return km;
    }

    private static M_PlainText toPlainText(byte[] b, long mech)
    {

        int debugId = Utils.getDebug().debugFunc(KMKeyStore.class, "toPlainText", b, new Long(mech));

        M_PlainText pt = new M_PlainText();
        // Only HMACSHA1 is supported; it is the mechanism HMACsign and HMACverify pass. Its
        // plaintext is plain bytes.
        if(mech==M_Mech.HMACSHA1)
        {
            // The bytes are wrapped as a Bytes-type plaintext for the Sign and Verify commands.
            M_PlainTextType_Data_Bytes ptbytes = new M_PlainTextType_Data_Bytes();
            pt.type = M_PlainTextType.Bytes;
            pt.data = ptbytes;
            ptbytes.data = new M_ByteBlock(b);
        }
        else {
        RuntimeException re = new RuntimeException("ASSERT: bad mech in KMKeyStore.toPlainText - " + M_Mech.toString(mech));
        Utils.getDebug().debugFuncException(debugId, re);
        throw(re);
        }

        Utils.getDebug().debugFuncEnd(debugId, KMKeyStore.class, pt);
        return pt;
    }

    private static M_CipherText toCipherText(byte[] b, long mech)
    {
        int debugId = Utils.getDebug().debugFunc(KMKeyStore.class, "toCipherText", b, new Long(mech));

        M_CipherText ct = new M_CipherText();

        ct.iv = null;
        ct.mech = mech;
        // The signature is built as an HMACSHA1 hash structure holding b as its value, with no IV;
        // any other mechanism throws.
        if(mech==M_Mech.HMACSHA1)
        {
            M_Mech_Cipher_SHA1Hash sha1hash = new M_Mech_Cipher_SHA1Hash();
            ct.data = sha1hash;
            sha1hash.h = new M_Hash20();
            sha1hash.h.value = b;
        }
        else{
            RuntimeException re =  new RuntimeException("ASSERT: bad mech in KMKeyStore.toCipherText - "+M_Mech.toString(mech));
            Utils.getDebug().debugFuncException(debugId, re);
            throw(re);
        }
        Utils.getDebug().debugFuncEnd(debugId, KMKeyStore.class, ct);
        return(ct);
    }

    private boolean HMACverify(byte[] input, byte[] sig)
    throws IOException
    {
        int debugId = Utils.getDebug().debugFunc(this, "HMACverify", input, sig);


        boolean verified = false;

        M_Command command = new M_Command();
        M_Cmd_Args_Verify args = new M_Cmd_Args_Verify();
        command.cmd = M_Cmd.Verify;
        command.args = args;

        args.flags = 0;
        // The keystore key must be loaded, as engineLoad and engineStore do, so its key ID can be
        // sent.
        args.key = keystoreKey.getKeyID();
        args.mech = M_Mech.HMACSHA1;
        args.plain = toPlainText(input, M_Mech.HMACSHA1);
        args.sig = toCipherText(sig, M_Mech.HMACSHA1);

        M_Reply reply = Utils.transact(command, true);
        // OK means the HMAC matched and VerifyFailed means it did not. Any other status is an
        // error, not a failed check.
        if(reply.status==M_Status.OK)
        {
            verified = true;
        }
        else if(reply.status==M_Status.VerifyFailed)
        {
            // Signature did not verify
            verified = false;
        }
        else
        {
            // Any status other than OK or VerifyFailed becomes an IOException, which
            // CertificateEntry.checkIsValid turns into nCSecurityException.
            IOException e =  new IOException("Error verifying HMAC: " + NFUtils.errorString(reply.status, reply.errorinfo));
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }
        Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(verified));

        return verified;
    }

    private byte[] HMACsign(byte[] input)
    throws IOException
    {
        int debugId = Utils.getDebug().debugFunc(this, "HMACsign", input);


        M_Command command = new M_Command();
        M_Cmd_Args_Sign args = new M_Cmd_Args_Sign();
        command.cmd = M_Cmd.Sign;
        command.args = args;

        args.flags = 0;
        args.key = keystoreKey.getKeyID();
        args.mech = M_Mech.HMACSHA1;
        args.plain = toPlainText(input, M_Mech.HMACSHA1);

        M_Reply reply = Utils.transact(command, true);
        if(reply.status!=M_Status.OK){
            IOException e = new IOException("Error making HMAC: " + NFUtils.errorString(reply.status, reply.errorinfo));
            Utils.getDebug().debugFuncException(debugId, e);
            throw(e);
        }

        // The reply is read as an HMACSHA1 hash structure, the same form toCipherText builds for
        // HMACverify.
        M_Cmd_Reply_Sign res = (M_Cmd_Reply_Sign)reply.reply;

        M_Mech_Cipher_SHA1Hash sha1hash = (M_Mech_Cipher_SHA1Hash)res.sig.data;
        byte[] result = sha1hash.h.value;
        Utils.getDebug().debugFuncEnd(debugId, this, result);
        return result;
    }

    /**
     * Base for one alias's stored records. Each record's data block is one ENTRY_ tag byte
     * followed by the payload, and the subclasses read records in the same order writeEntry writes
     * them.
     */
    abstract class Entry
    {
        String alias;
        Date creationDate;

        Entry(){
            int debugId = Utils.getDebug().debugFunc(this, "Entry");
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        Entry(String a)
        {
            int debugId = Utils.getDebug().debugFunc(this, "Entry",  a);
            alias = a;
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        abstract void checkIsValid();
        abstract Certificate getCert();
        abstract Key getKey();
        abstract int getNum();
        abstract String getIdent();
        abstract void writeEntry(ArrayList<M_KeyMgmtFileEntry> v)
        throws CertificateEncodingException, IOException;

        /**
         * The validity check runs before the certificate is handed out and throws
         * nCSecurityException on failure.
         */
        Certificate getValidCert()
        {
            int debugId = Utils.getDebug().debugFunc(this, "getValidCert");

            checkIsValid();
            Certificate ret = getCert();

            Utils.getDebug().debugFuncEnd(debugId, this, ret);
            return ret;
        }

        /**
         * Prefixes the tag byte: bytes 0x41 0x42 with tag ENTRY_ALIAS give the block 0x04 0x41
         * 0x42.
         */
        M_KeyMgmtFileEntry writeBytes(byte[] b, byte t)
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeBytes", b, Byte.valueOf(t));

            M_KeyMgmtFileEntry e = new M_KeyMgmtFileEntry();
            e.data = new M_ByteBlock(new byte[b.length+1]);
            e.data.value[0] = t;
            System.arraycopy(b, 0, e.data.value, 1, b.length);

            Utils.getDebug().debugFuncEnd(debugId, this, e);
            return e;
        }

        M_KeyMgmtFileEntry writeString(String s, byte t)
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeString", s, Byte.valueOf(t));

            // Encodes with the platform default charset, which readString also uses to decode.
            M_KeyMgmtFileEntry res = writeBytes(s.getBytes(), t);

            Utils.getDebug().debugFuncEnd(debugId, this, res);
            return res;
        }

        M_KeyMgmtFileEntry writeAlias()
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeAlias");

            M_KeyMgmtFileEntry result = writeString(alias, ENTRY_ALIAS);
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        M_KeyMgmtFileEntry writeCreationDate()
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeCreationDate");
            // The date is stored as decimal milliseconds: a time of 1000 ms becomes the string
            // "1000".
            M_KeyMgmtFileEntry result = writeString(Long.toString(creationDate.getTime()), ENTRY_CREATION_DATE);
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        M_KeyMgmtFileEntry writeCertType()
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeCertType");
            Certificate cert = getCert();
            // A missing certificate is written as an empty type, which the KeyEntry reader treats
            // as a chain with no certificates.
            M_KeyMgmtFileEntry result = writeString(cert==null?"":cert.getType(), ENTRY_CERT_TYPE);
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        void checkType(M_KeyMgmtFileEntry e, byte t)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "checkType", e, Byte.valueOf(t));

            // A wrong tag means the records are out of the expected order, which is reported as
            // IOException.
            if(!isType(e, t)){
                IOException ioe =  new IOException("Bad entry, got type " + e.data.value[0] + " expecting type " + t);
                Utils.getDebug().debugFuncException(debugId, ioe);
                throw(ioe);
            }
        }

        boolean isType(M_KeyMgmtFileEntry e, byte t)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "isType", e, Byte.valueOf(t));

            // A record must hold at least its tag byte; an empty block is refused.
            if(e.data.value.length==0)
            {
                IOException ioe =  new IOException("Bad entry, 0 length byteblock");
                Utils.getDebug().debugFuncException(debugId, ioe);
                throw(ioe);
            }

            boolean result = (e.data.value[0] == t);

            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(result));
            return result;
        }

        String readString(M_KeyMgmtFileEntry e, byte t)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "readString", e, Byte.valueOf(t));

            try{
                checkType(e, t);
                // The payload is everything after the tag byte, decoded with the default charset.
                String ret = new String(e.data.value, 1, e.data.value.length-1);

                Utils.getDebug().debugFuncEnd(debugId, this, ret);
                return ret;
            }catch(nCRuntimeException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(IOException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
        }

        void readAlias(M_KeyMgmtFileEntry e)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "readAlias", e);

            alias = readString(e, ENTRY_ALIAS);

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        void readCreationDate(M_KeyMgmtFileEntry e)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "readCreationDate", e);

            creationDate = new Date(Long.parseLong(readString(e, ENTRY_CREATION_DATE)));

            Utils.getDebug().debugFuncEnd(debugId, this);
        }
    }

    /**
     * An alias that maps to a loadable key, optionally with a certificate chain; its records are
     * alias, creation date, key type and, when present, certificate type and chain.
     */
    class KeyEntry extends Entry
    {
        KMKey km;
        Certificate[] chain;
        /**
         * Pass phrases that have opened this key in the current session; kept in memory only and
         * never written to the records.
         */
        HashSet<String> passwords = new HashSet<String>();

        KeyEntry(KMKey kmk, Certificate[] certChain, String aliast, String pw){
            super(aliast);

            int debugId = Utils.getDebug().debugFunc(this, "KeyEntry", kmk, certChain, aliast);

            km = kmk;
            chain = certChain;
            creationDate = new Date(System.currentTimeMillis());
            // The empty string is cached too when no phrase was given; engineGetKey never checks
            // an empty phrase, so it has no effect there.
            addValidPP(pw);
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        /**
         * Rebuilds an entry from the key's records at the cursor's position, with no pass phrase
         * cached.
         */
        KeyEntry(Key k, EntriesEnum e)
        throws IOException, CertificateException
        {
            int debugId = Utils.getDebug().debugFunc(this, "KeyEntry", k, e);

            try{
              try
              {
               // The record order must match writeEntry: alias, creation date, key type, then the
               // certificate type and chain when a chain was stored.
               readAlias(e.nextElement());
               readCreationDate(e.nextElement());
               String keytype = readString(e.nextElement(), ENTRY_KEY_TYPE);
               // The KMKey class is chosen by the class name that writeKeyType stored.
               km = KMKey.getInstance(keytype, k);

               // A private key always has chain records; for other keys they are read only when
               // the next record carries the certificate-type tag, so a following alias's record,
               // which starts with ENTRY_ALIAS, is not taken for a chain.
               if(km instanceof java.security.PrivateKey
                  || (e.hasMoreElements() && isType(e.entries[e.index], ENTRY_CERT_TYPE)))
               {
                String certtype = readString(e.nextElement(), ENTRY_CERT_TYPE);
                M_KeyMgmtFileEntry entry = e.nextElement();
                checkType(entry, ENTRY_CERT_CHAIN);
                // The chain block holds the encodings back to back; certificates are parsed until
                // the stream runs out, so two encodings give a chain of two.
                ByteArrayInputStream bis = new ByteArrayInputStream(entry.data.value, 1, entry.data.value.length-1);
                // An empty chain is stored with an empty certificate type and no certificates.
                CertificateFactory f = certtype.isEmpty() ? null : CertificateFactory.getInstance(certtype);

                ArrayList<Certificate> v = new ArrayList<Certificate>();
                while(bis.available()>0) v.add(f.generateCertificate(bis));

                chain = v.toArray(new Certificate[0]);
               }
              }
              catch(IOException eio){
                // The key's ident is added to the message to show which stored key holds the bad
                // record.
                IOException io2 =  new IOException(eio.getMessage()+" in key "+k.getIdent(), eio);
                Utils.getDebug().debugFuncException(debugId, io2);
                throw(io2);
              }
            }catch(nCRuntimeException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(IOException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(CertificateException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        /**
         * Key entries carry no HMAC, so there is nothing to verify.
         */
        void checkIsValid(){
            int debugId = Utils.getDebug().debugFunc(this, "checkIsValid");

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        void addValidPP(String pp)
        {
            int debugId = Utils.getDebug().debugFunc(this, "addValidPP");

            if(pp!=null) passwords.add(pp);
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        boolean isValidPP(String pp)
        {
            int debugId = Utils.getDebug().debugFunc(this, "isValidPP");

            boolean result =  passwords.contains(pp);
            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(result));
            return result;
        }

        Certificate getCert()
        {
            int debugId = Utils.getDebug().debugFunc(this, "getCert");

            // A null or empty chain gives no certificate.
            Certificate ret = chain==null || chain.length==0?null:chain[0];

            Utils.getDebug().debugFuncEnd(debugId, this, ret);
            return ret;
        }

        Key getKey()
        {
            int debugId = Utils.getDebug().debugFunc(this, "getKey");
            Key ret =  km.getKey();
            Utils.getDebug().debugFuncEnd(debugId, this, ret);
            return ret;
        }

        int getNum(){
            int debugId = Utils.getDebug().debugFunc(this, "getNum");

            int result =  4;
            Utils.getDebug().debugFuncEnd(debugId, this, new Integer(result));
            return result;
        }

        String getIdent(){
            int debugId = Utils.getDebug().debugFunc(this, "getIdent");

            String result =  KEY_IDENT;
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        M_KeyMgmtFileEntry writeKeyType()
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeKeyType");

            // The runtime class name is stored so KMKey.getInstance can recreate the same subclass
            // on load.
            String s = km.getClass().getName();
            M_KeyMgmtFileEntry result =  writeString(s, ENTRY_KEY_TYPE);
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        void writeEntry(ArrayList<M_KeyMgmtFileEntry> v)
        throws CertificateEncodingException, IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeEntry", v);

            try{
                v.add(writeAlias());
                v.add(writeCreationDate());
                v.add(writeKeyType());

                // A null chain writes no chain records; an empty chain writes an empty type record
                // and a chain block holding only its tag.
                if(chain!=null)
                {
                    v.add(writeCertType());
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The tag is written directly rather than through writeBytes because the block
                    // concatenates several encodings.
                    bos.write(ENTRY_CERT_CHAIN);
                    for(int i=0;i<chain.length;i++) bos.write(chain[i].getEncoded());

                    M_KeyMgmtFileEntry entry = new M_KeyMgmtFileEntry();
                    entry.data = new M_ByteBlock(bos.toByteArray());
                    v.add(entry);
                }
            }catch(nCRuntimeException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(CertificateEncodingException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(IOException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
		Utils.getDebug().debugFuncEnd(debugId, this, v);

        }
    }

    /**
     * A trusted certificate held in its own key, with an HMAC by the keystore key over its records
     * to show they were written by this keystore.
     */
    class CertificateEntry extends Entry
    {
        Key k;
        Certificate cert;
        /**
         * HMAC bytes read from disk; left null for a certificate added in this session.
         */
        byte[] sig;
        /**
         * Three states: null when read from disk and not yet verified, otherwise the cached
         * result; new entries start as true.
         */
        Boolean isValid;

        CertificateEntry(SecurityWorld sw, Certificate c, String a)
        {
            super(a);
            int debugId = Utils.getDebug().debugFunc(this, "CertificateEntry", sw, c, a);
            cert = c;
            creationDate = new Date(System.currentTimeMillis());
            k = new Key(sw);
            isValid = new Boolean(true);
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        /**
         * Reads five records in order: alias, creation date, certificate type, certificate and
         * HMAC.
         */
        CertificateEntry(Key nkey, EntriesEnum e)
        throws IOException, CertificateException
        {
            int debugId = Utils.getDebug().debugFunc(this, "CertificateEntry", nkey, e);
            try{
              try
              {
               k = nkey;
               readAlias(e.nextElement());
               readCreationDate(e.nextElement());

               String type = readString(e.nextElement(), ENTRY_CERT_TYPE);

               M_KeyMgmtFileEntry entry = e.nextElement();
               checkType(entry, ENTRY_CERT);
               // The certificate is parsed from the payload after the tag byte, with a factory for
               // the stored type.
               ByteArrayInputStream bis = new ByteArrayInputStream(entry.data.value, 1, entry.data.value.length-1);
               CertificateFactory f = CertificateFactory.getInstance(type);
               cert = f.generateCertificate(bis);

               entry = e.nextElement();
               checkType(entry, ENTRY_CERT_HMAC);
               sig = new byte[entry.data.value.length-1];
               // Skip the leading entry type byte
               System.arraycopy(entry.data.value, 1, sig, 0, entry.data.value.length-1);
               // Verification is put off until isValid is first called.
               isValid = null;
              }
              catch(IOException eio){
                  IOException io2 = new IOException(eio.getMessage()+" in key "+nkey.getIdent(), eio);
                  Utils.getDebug().debugFuncException(debugId, io2);
                  throw(io2);
              }
            }catch(nCRuntimeException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(IOException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(CertificateException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        Certificate getCert()
        {
            int debugId = Utils.getDebug().debugFunc(this, "getCert");

            Utils.getDebug().debugFuncEnd(debugId, this, cert);
            return cert;
        }

        Key getKey()
        {
            int debugId = Utils.getDebug().debugFunc(this, "getKey");

            Utils.getDebug().debugFuncEnd(debugId, this, k);
            return k;
        }

        int getNum(){
            int debugId = Utils.getDebug().debugFunc(this, "getNum");

            int result =  3;
            Utils.getDebug().debugFuncEnd(debugId, this, new Integer(result));
            return result;
        }

        String getIdent(){
            int debugId = Utils.getDebug().debugFunc(this, "getIdent");

            String result =  CERT_IDENT;
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        /**
         * Turns an unverified or unverifiable entry into the unchecked nCSecurityException, so
         * getters without checked exceptions can enforce it.
         */
        void checkIsValid()
        {
            int debugId = Utils.getDebug().debugFunc(this, "checkIsValid");

            try{
                if(!isValid())
                {
                    nCSecurityException e =  new nCSecurityException("The certificate entry with alias "+alias+" was not authenticated by the KeyStore key.");
                    Utils.getDebug().debugFuncException(debugId, e);
                    throw(e);
                }
            }catch(IOException ec){
                nCSecurityException e2 = new nCSecurityException(ec.getMessage(), ec);
                Utils.getDebug().debugFuncException(debugId, e2);
                throw(e2);
            }
            catch(NFException ec){
                nCSecurityException e2 = new nCSecurityException(ec.getMessage(), ec);
                Utils.getDebug().debugFuncException(debugId, e2);
                throw(e2);
            }
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        boolean isValid()
        throws IOException, NFException
        {
            int debugId = Utils.getDebug().debugFunc(this, "isValid");

            if(isValid==null)
            {
                // The first call verifies the HMAC over all the key's stored records except the
                // HMAC record, and the result is cached for later calls.
                isValid = new Boolean(HMACverify(getHMACPlaintext(k.getEntries()), sig));
            }

            boolean result =  isValid.booleanValue();
            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(result));
            return result;
        }

        M_KeyMgmtFileEntry writeHMAC(ArrayList<M_KeyMgmtFileEntry> v)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeHMAC", v);

            // The HMAC covers the records already collected in v, so it must be the last record
            // added.
            byte[] plain = getHMACPlaintext(v.toArray(new M_KeyMgmtFileEntry[0]));
            M_KeyMgmtFileEntry result =  writeBytes(HMACsign(plain), ENTRY_CERT_HMAC);
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        /**
         * Builds the HMAC input: CERT_SALT followed by the full data blocks, tag bytes included,
         * of every record that is not an HMAC. Example: records of 5, 10 and 300 bytes plus an
         * HMAC record give a buffer of the salt's length plus 315.
         */
        byte[] getHMACPlaintext(M_KeyMgmtFileEntry[] entries)
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "getHMACPlaintext", entries);

            // First pass sizes the buffer, second pass fills it with the salt
            // followed by every entry except the HMAC itself
            byte[] plain = null;
            for(int pass = 0;pass<2;pass++) {
             int len = 0;
             if(pass==1) System.arraycopy(CERT_SALT.getBytes(), 0, plain, len, CERT_SALT.getBytes().length);
             len += CERT_SALT.length();

             for(int i=0;i<entries.length;i++)
             {
              M_KeyMgmtFileEntry entry = entries[i];
              // isType throws IOException on an empty record, so one malformed record stops the
              // computation.
              if(!isType(entry, ENTRY_CERT_HMAC)) {
                  if(pass==1) System.arraycopy(entry.data.value, 0, plain, len, entry.data.value.length);
                  len += entry.data.value.length;
              }
             }
             if(pass==0) plain = new byte[len];
            }

            Utils.getDebug().debugFuncEnd(debugId, this, plain);
            return plain;
        }

        /**
         * Writes the records in the order the reading constructor expects, with the HMAC last so
         * it can cover the records before it.
         */
        void writeEntry(ArrayList<M_KeyMgmtFileEntry> v)
        throws CertificateEncodingException, IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "writeEntry", v);

            try{
                v.add(writeAlias());
                v.add(writeCreationDate());
                v.add(writeCertType());
                v.add(writeBytes(cert.getEncoded(), ENTRY_CERT));
                v.add(writeHMAC(v));
            }catch(nCRuntimeException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            catch(CertificateEncodingException ec){
                Utils.getDebug().debugFuncException(debugId, ec);
                throw(ec);
            }
            Utils.getDebug().debugFuncEnd(debugId, this, v);
        }
    }

    /**
     * Cursor over one key's records shared by successive Entry constructors; KeyEntry reads
     * entries and index directly to look at the next record without consuming it.
     */
    class EntriesEnum
    {
        M_KeyMgmtFileEntry[] entries;
        int index;

        EntriesEnum(M_KeyMgmtFileEntry[] e){
            int debugId = Utils.getDebug().debugFunc(this, "EntriesEnum", e);
            entries = e;
            index = 0;
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        M_KeyMgmtFileEntry nextElement()
        throws IOException
        {
            int debugId = Utils.getDebug().debugFunc(this, "nextElement");

            // Running out of records means a truncated entry and is reported as IOException.
            if(!hasMoreElements())
            {
                IOException ioe =  new IOException("Not enough entries ");
                Utils.getDebug().debugFuncException(debugId, ioe);
                throw(ioe);
            }
            M_KeyMgmtFileEntry result =  entries[index++];
            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        boolean hasMoreElements()
        {
            int debugId = Utils.getDebug().debugFunc(this, "hasMoreElements");
            boolean result =  index<entries.length;
            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(result));
            return result;
        }
    }

    /**
     * Per-key bookkeeping: the aliases whose records live in the key and whether engineStore must
     * rewrite it.
     */
    class KeyExtraInfo
    {
        Key k = null;
        boolean mustSave = false;
        HashSet<String> aliases = new HashSet<String>();

        KeyExtraInfo(Key nkey){
            int debugId = Utils.getDebug().debugFunc(this, "KeyExtraInfo", nkey);
            k = nkey;
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        void addAlias(String a)
        {
            int debugId = Utils.getDebug().debugFunc(this, "addAlias", a);

            // Adding an alias the key already has is treated as the maps being out of step and
            // throws.
            if(!aliases.add(a)){
                RuntimeException e = new RuntimeException("ASSERT: In addAlias " + k + " already has the alias " + a);
                Utils.getDebug().debugFuncException(debugId, e);
                throw(e);
              }
            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        void rmAlias(String a)
        {
            int debugId = Utils.getDebug().debugFunc(this, "rmAlias", a);

            // Removing an alias the key does not have throws for the same reason.
            if(!aliases.remove(a)){
                RuntimeException e = new RuntimeException("ASSERT: In rmAlias " + k + " doesn't have the alias " + a);
                Utils.getDebug().debugFuncException(debugId, e);
                throw(e);
            }

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        boolean aliasesIsEmpty()
        {
            int debugId = Utils.getDebug().debugFunc(this, "aliasesIsEmpty");

            boolean result =  aliases.isEmpty();

            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(result));
            return result;
        }

        Iterator<String> aliasesIterator()
        {
            int debugId = Utils.getDebug().debugFunc(this, "aliasesIterator");

            Iterator<String> result =  aliases.iterator();

            Utils.getDebug().debugFuncEnd(debugId, this, result);
            return result;
        }

        void setMustSave(boolean save)
        {
            int debugId = Utils.getDebug().debugFunc(this, "setMustSave", Boolean.valueOf(save));

            mustSave = save;

            Utils.getDebug().debugFuncEnd(debugId, this);
        }

        boolean mustSave()
        {
            int debugId = Utils.getDebug().debugFunc(this, "mustSave");

            Utils.getDebug().debugFuncEnd(debugId, this, new Boolean(mustSave));
            return mustSave;
        }
    }

    /**
     * Maps each key to its aliases and save flag; engineStore walks it to save and erase keys.
     */
    private Hashtable<Key, KeyExtraInfo>       keysExtraInfo = new Hashtable<Key, KeyExtraInfo>();
    /**
     * Alias to entry; every entry's alias also appears in its key's KeyExtraInfo.
     */
    private Hashtable<String, Entry>           aliases = new Hashtable<String, Entry>();
    /**
     * Keystore ID and prefix of every entry ident; null until engineLoad succeeds, and most engine
     * methods then treat the keystore as empty.
     */
    private String                             kid = null;
    /**
     * True only when engineLoad created the keystore from a null stream, so engineStore must also
     * save the keystore key.
     */
    private boolean                            isNew;
    /**
     * Pass phrase given to engineLoad; engineStore requires the same one unless ignorePassphrase
     * is true.
     */
    private String                             keystorePP = "";
    private KMHmacSHA1KeyGenerator             keystoreKeyGen = new KMHmacSHA1KeyGenerator();
    /**
     * HMAC key that signs and verifies certificate entries.
     */
    private KMHmacSHA1Key                      keystoreKey;

    /**
     * First record type number; engineStore numbers a key's records upward from this value.
     */
    private static final int      FILE_ENTRY_TYPE_BASE      = 0x10000;

    /**
     * Tag bytes that start each record's data block, naming what the payload holds.
     */
    private static final byte     ENTRY_CERT_CHAIN  = 0x00;
    private static final byte     ENTRY_CERT        = 0x01;
    private static final byte     ENTRY_CERT_TYPE   = 0x02;
    private static final byte     ENTRY_KEY_TYPE    = 0x03;
    private static final byte     ENTRY_ALIAS       = 0x04;
    private static final byte     ENTRY_CREATION_DATE     = 0x05;
    private static final byte     ENTRY_CERT_HMAC   = 0x06;

    /**
     * Ident infixes that engineLoad matches after kid to tell key entries from certificate
     * entries.
     */
    private static final String KEY_IDENT     = "-key-";
    private static final String CERT_IDENT    = "-cert-";
    /**
     * Prefix of every certificate HMAC input.
     */
    private static final String CERT_SALT    = "Authenticating a trusted public certificate";
}

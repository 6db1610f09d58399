/*
 * Derives a symmetric key from a local EC private key and a remote EC public key inside the module
 * reached through Utils, returning only a key handle and never the raw shared secret. The
 * constructor fixes the KDF hash and the KA primitive. engineInit passes the private key to
 * setKey, which caches its curve parameters and module key ID. engineDoPhase checks that the
 * remote key uses the same curve, then imports a template key and the remote public key.
 * engineGenerateSecret(String) parses the requested algorithm and bit length, sends one DeriveKey
 * command, wraps the returned key, and calls reset so that another doPhase can follow; both
 * byte-array forms always throw UnsupportedOperationException.
 */
package com.solrilor.provider;

import com.solrilor.nfast.NFKeyModuleObject;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_DeriveKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_DeriveKey;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DeriveMech;
import com.solrilor.nfast.marshall.M_DeriveMech_DKParams_ECDHKA;
import com.solrilor.nfast.marshall.M_KAParams;
import com.solrilor.nfast.marshall.M_KAPrimitive_KADetails;
import com.solrilor.nfast.marshall.M_KAPrimitive_KADetails_ECDHdKDF2;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Word;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;

/**
 * This is the implementation of a hybrid ECDH and KDF KeyAgreement algorithm.
 * <p/>
 * The engineGenerateSecret exported methods are not supported, as derived key
 * material is not exported.
 * 
 * @see javax.crypto.KeyAgreementSpi
 */
public class nCECDHWithKDFKeyAgreement extends KeyAgreementSpi
{
    /**
     * Matches a key algorithm name made of letters, digits and hyphens, with an optional bit
     * length of one to four digits in square brackets. For example, "AES[128]" gives alg "AES" and
     * lenbits "128", while "AES" leaves lenbits null. "AES[12345]" fails the whole-string match,
     * so engineGenerateSecret rejects it.
     */
    private static final Pattern sAlgPattern = Pattern
            .compile("(?<alg>[A-Za-z0-9\\-]+)(?>\\[(?<lenbits>\\d{1,4})\\])?");

    /**
     * Default key lengths in bits, used when the requested name has no bracketed length. The
     * lookup uses the name exactly as parsed, so "aes" finds no entry and gets a length of 0.
     */
    private static final Map<String, Integer> defaultKeyLengths = new HashMap<String, Integer>()
    {
        // The anonymous subclass of the serializable HashMap needs its own serialVersionUID.
        private static final long serialVersionUID = 1L;

        {
            put("AES", 256);
            put("DES", 64);
            put("DES2", 128);
            put("DES3", 192);
            put("DESEDE", 192);
            put("TRIPLEDES", 192);
            put("TRIPLE-DES", 192);
            put("CAST", 256);
            put("CAST256", 256);
            put("ARCFOUR", 2048);
        }
    };

    /**
     * Used to cache a temporary template key for the derive key operation.
     */
    private NFKeyModuleObject templateKey = null;

    /**
     * Set only by setKey. A null value means the agreement has not been initialised. reset leaves
     * it in place, so the same private key serves every later agreement.
     */
    private CoreKey localPrivateKey = null;

    /**
     * A non-null value means the single phase has run. reset closes the key and clears this field
     * again.
     */
    private CoreKey remotePublicKey = null;

    /**
     * Specifies the elliptic curve parameters to use in this agreement.
     */
    private ECParameterSpec mLocalPrivKeyParams = null;

    /**
     * Specifies the KDF to be used as part of the KA operation.
     */
    private long mKdf = 233L;

    /**
     * Specifies the KAPrimitive to use in this agreement.
     */
    private long mKaPrim = 5L;

    /**
     * Both setters throw on unrecognised names, so a constructed instance always holds a KDF and a
     * primitive that differ from the fields' initial values. A null argument fails inside
     * toUpperCase.
     */
    public nCECDHWithKDFKeyAgreement(String kdf, String kaPrim) throws NoSuchAlgorithmException
    {
        this.setKdf(kdf);
        this.setKaPrimitive(kaPrim);
    }

    /*
     * (non-Javadoc)
     * @see javax.crypto.KeyAgreementSpi#engineDoPhase(java.security.Key, boolean)
     */
    @Override
    protected Key engineDoPhase(Key aKey, boolean aLastPhase) throws InvalidKeyException, IllegalStateException
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineDoPhase", aKey, aLastPhase);

        // engineInit must come before any phase.
        if (this.localPrivateKey == null)
        {
            IllegalStateException e = new IllegalStateException("The KeyAgreement must be initialised first.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Only one phase is allowed per agreement. A second doPhase before engineGenerateSecret
        // (which calls reset) is refused.
        if (this.remotePublicKey != null)
        {
            IllegalStateException e = new IllegalStateException(
                    "The KeyAgreement is already complete, and should be reset first.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // The key is only type-checked here; no translation is attempted despite the message.
        if (!(aKey instanceof ECPublicKey))
        {
            InvalidKeyException e = new InvalidKeyException(
                    "The public key couldn't be translated to a core ECDH key.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Compatibility check.
        ECPublicKey pk = (ECPublicKey) aKey;
        // The remote key must share the local key's cofactor, order, generator and curve, and null
        // parameters are rejected outright. Otherwise the module would be asked to combine points
        // from different groups.
        ECParameterSpec pkParams = pk.getParams();

        if (null == pkParams || this.mLocalPrivKeyParams.getCofactor() != pkParams.getCofactor()
                || !this.mLocalPrivKeyParams.getOrder().equals(pkParams.getOrder())
                || !this.mLocalPrivKeyParams.getGenerator().equals(pkParams.getGenerator())
                || !this.mLocalPrivKeyParams.getCurve().equals(pkParams.getCurve()))
        {
            InvalidKeyException e = new InvalidKeyException(
                    "The key supplied in this KeyAgreement phase has been initialised"
                    + " with parameters that differ from our own.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Import a template key for the derive key operation.
        M_KeyID template = Utils.importKeyTemplate(Utils.SYMKEY_PERMS, M_DeriveMech.ECDHKA);
        // A fresh template key is created on every successful phase. reset is what closes it.
        this.templateKey = new NFKeyModuleObject(Utils.getConnection(), template);

        M_KeyData pkForImport = Utils.getKeyData(aKey);
        // The remote public key is imported for use with the ECDHKA derive mechanism, as setKey
        // does for a non-core private key, but with different permission and trailing arguments.
        M_KeyID key = Utils.importKey(pkForImport, 8320L, M_DeriveMech.ECDHKA, 1L);
        this.remotePublicKey = CoreKey.getInstance(key);

        Utils.getDebug().debugFuncEnd(debugIdent, this, this.remotePublicKey);

        // aLastPhase is ignored. The imported remote key handle is returned on every call, not
        // null.
        return this.remotePublicKey;
    }

    /*
     * (non-Javadoc)
     * @see javax.crypto.KeyAgreementSpi#engineGenerateSecret(java.lang.String)
     */
    @Override
    protected SecretKey engineGenerateSecret(String anAlg)
            throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException, NumberFormatException
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineGenerateSecret", anAlg);

        // A null or empty name cannot be parsed into a key type.
        if (anAlg == null || anAlg.length() == 0)
        {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException("No algorithm was specified.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Compares against the field's initial value, which marks that no KDF hash was set.
        if (this.mKdf == 233L)
        {
            IllegalStateException e = new IllegalStateException(
                    "A Key Derivation Function should be set prior to generating a secret.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Likewise, the primitive's initial value marks that no primitive was set.
        if (this.mKaPrim == 5L)
        {
            IllegalStateException e = new IllegalStateException(
                    "The KA Primitive should be set prior to generating a secret.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // The template key exists only after a phase and before reset. This catches both a missing
        // doPhase and a second generateSecret after a successful one.
        if (this.templateKey == null)
        {
            IllegalStateException e = new IllegalStateException(
                    "All phases of the KeyAgreement should be completed before generating a secret.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // matches() requires the pattern to cover the whole string, so any trailing text is
        // rejected.
        Matcher matcher = sAlgPattern.matcher(anAlg);
        if (!matcher.matches())
        {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException("The specified algorithm was not recognised.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        String algorithm = matcher.group("alg");

        String bitlen = matcher.group("lenbits");

        Integer iBitlen = 0;
        if (bitlen != null)
        {
            try
            {
                iBitlen = Integer.parseInt(bitlen);

                // The length must be whole bytes. For example, "AES[100]" gives 100 % 8 = 4 and is
                // rejected. Four digits cannot overflow an int, so this is the only way this catch
                // block is reached.
                if (iBitlen % 8 != 0)
                {
                    throw new NumberFormatException();
                }
            }
            catch (NumberFormatException ex)
            {
                NumberFormatException e = new NumberFormatException("The specified bit length is invalid.");

                Utils.getDebug().debugFuncException(debugIdent, e);

                throw e;
            }
        }

        int defaultLength = 0;

        // Names missing from the table keep a default of 0.
        if (defaultKeyLengths.containsKey(algorithm))
        {
            defaultLength = defaultKeyLengths.get(algorithm);
        }

        // For example, "DES3" gives 0, which falls back to 192, and "AES[128]" keeps 128. An
        // explicit "[0]" also falls back to the default, and an unlisted name with no brackets
        // passes 0 bits to the module.
        iBitlen = (iBitlen != 0) ? iBitlen : defaultLength;

        // Now we've got our key length, we need to construct the derive key parameters.
        M_KAParams kaParams = new M_KAParams();

        kaParams.kdfhash = mKdf;
        kaParams.prim = mKaPrim;
        // The constructor only stores primitive values 1 or 2, so the details returned here are
        // not null in practice.
        kaParams.details = this.configureKaParamDetails();

        M_DeriveMech_DKParams_ECDHKA dkParams = new M_DeriveMech_DKParams_ECDHKA();

        dkParams.kaparams = kaParams;
        dkParams.keytype = Conversions.toKeyType(algorithm);
        dkParams.keylenbits = new M_Word(iBitlen);

        M_Cmd_Args_DeriveKey args = new M_Cmd_Args_DeriveKey();

        args.params = dkParams;
        args.mech = M_DeriveMech.ECDHKA;

        // The DeriveKey command takes the template, remote public and local private key IDs in
        // this fixed order.
        args.keys = new M_KeyID[3];
        args.keys[0] = this.templateKey.getKeyID();
        args.keys[1] = this.remotePublicKey.getKeyID();
        args.keys[2] = this.localPrivateKey.getKeyID();

        // Complete the command object.
        M_Command cmd = new M_Command();
        cmd.cmd = M_Cmd.DeriveKey;
        cmd.args = args;

        // Transact.
        M_Reply reply = Utils.transact(cmd);

        // A non-zero status means the derivation failed. reset is not called on this path, so the
        // template and remote keys stay open and a further call can retry.
        if (reply.status != 0L)
        {
            IllegalStateException e = new IllegalStateException(String.format(
                    "Failed to derive a symmetric key. (%s)", reply.status));

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        M_Cmd_Reply_DeriveKey dkReply = (M_Cmd_Reply_DeriveKey) reply.reply;

        // Wraps the returned key value in a new KeyID before building the key object.
        M_KeyID dkReplyKeyID = new M_KeyID(dkReply.key.value);

        Key result = CoreKey.getInstance(dkReplyKeyID);

        // CoreKey.getInstance may return a key type other than SecretKey. In that case the caller
        // gets InvalidKeyException, and the keys from the phase stay open.
        if (!(result instanceof SecretKey))
        {
            InvalidKeyException e = new InvalidKeyException("The key is not a valid secret key.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Closes the phase's template and remote keys, so the next doPhase passes its remote-key
        // check.
        this.reset();

        Utils.getDebug().debugFuncEnd(debugIdent, this, result);

        return (SecretKey) result;
    }

    /**
     * Releases only the per-phase module objects. The local private key and its parameters stay
     * set for reuse.
     */
    private void reset()
    {
        // Close the template key.
        if (this.templateKey != null)
        {
            this.templateKey.close();
            this.templateKey = null;
        }

        // Close the remote key.
        if (this.remotePublicKey != null)
        {
            this.remotePublicKey.close();
            this.remotePublicKey = null;
        }
    }

    /**
     * Both accepted primitives use the ECDHdKDF2 details type with zero-length shared data. Any
     * other value logs the exception and returns null instead of throwing.
     */
    private M_KAPrimitive_KADetails configureKaParamDetails()
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "configureKaParamDetails");

        M_KAPrimitive_KADetails result = null;

        if (this.mKaPrim == 1L || this.mKaPrim == 2L)
        {
            M_ByteBlock shared = new M_ByteBlock(new byte[0]);
            result = new M_KAPrimitive_KADetails_ECDHdKDF2(shared);
        }
        else
        {
            // Unknown primitive: the exception is only logged, and null is returned.
            UnsupportedOperationException e = new UnsupportedOperationException("The KA Primitive has not been set.");

            Utils.getDebug().debugFuncException(debugIdent, e);
        }

        Utils.getDebug().debugFuncEnd(debugIdent, this, result);

        return result;
    }

    /*
     * (non-Javadoc)
     * @see javax.crypto.KeyAgreementSpi#engineGenerateSecret()
     */
    @Override
    protected byte[] engineGenerateSecret() throws UnsupportedOperationException
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineGenerateSecret");

        // Export of the raw secret is always refused; only engineGenerateSecret(String) produces a
        // result, as a key handle.
        UnsupportedOperationException e = new UnsupportedOperationException(
                "nCECDHWithKDFKeyAgreement does not support key export.");

        Utils.getDebug().debugFuncException(debugIdent, e);

        throw e;
    }

    /*
     * (non-Javadoc)
     * @see javax.crypto.KeyAgreementSpi#engineGenerateSecret(byte[], int)
     */
    @Override
    protected int engineGenerateSecret(byte[] aSharedSecret, int anOffset) throws UnsupportedOperationException
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineGenerateSecret", aSharedSecret, anOffset);

        // Same refusal as the no-argument form; the output buffer and offset are only logged.
        UnsupportedOperationException e = new UnsupportedOperationException(
                "nCECDHWithKDFKeyAgreement does not support key export.");

        Utils.getDebug().debugFuncException(debugIdent, e);

        throw e;
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.crypto.KeyAgreement#engineInit(java.security.Key,
     * java.security.SecureRandom)
     */
    @Override
    protected void engineInit(Key aKey, SecureRandom aRng) throws InvalidKeyException
    {
        // The SecureRandom argument is only logged and plays no part in the agreement.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineInit", aKey, aRng);

        // Cannot init the key agreement without key parameters.
        if (!(aKey instanceof ECPrivateKey))
        {
            InvalidKeyException e = new InvalidKeyException(
                    "The ECDH With KDF key agreement must be initialised with an ECDH "
                    + "private key.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        this.setKey(aKey);

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.crypto.KeyAgreement#engineInit(java.security.Key,
     * java.security.spec.AlgorithmParameterSpec,
     * java.security.SecureRandom)
     */
    @Override
    protected void engineInit(Key aKey, AlgorithmParameterSpec aParams,
            SecureRandom aRng) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // The parameter spec is only type-checked. The curve used later comes from the key's own
        // parameters in setKey, not from aParams.
        int debugIdent = Utils.getDebug().debugFunc(this, "engineInit", aKey, aParams, aRng);

        // We expect these to be ECDH parameters.
        if (!(aParams instanceof ECParameterSpec))
        {
            InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(
                    "The ECHD With KDF key agreement can only be initialised with "
                    + "ECDH parameters.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        this.setKey(aKey);

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

    /**
     * Accepts only an ECPrivateKey whose algorithm name is "ECDH" or "EC", ignoring case. Its
     * parameters become the reference for the curve check in engineDoPhase.
     */
    protected void setKey(Key aKey) throws InvalidKeyException
    {
        // Established Utils in super-class.
        int debugIdent = Utils.getDebug().debugFunc(this, "setKey", aKey);

        // Make sure we have an ECDH private key.
        if (!(aKey instanceof ECPrivateKey)
                || !(aKey.getAlgorithm().equalsIgnoreCase("ECDH")
                        || aKey.getAlgorithm().equalsIgnoreCase("EC")))
        {
            InvalidKeyException e = new InvalidKeyException(
                    "The key is not an elliptic curve Diffie-Hellman private key.");

            Utils.getDebug().debugFuncException(debugIdent, e);

            throw e;
        }

        // Take the params from the key, but cache them for use in doPhase.
        this.mLocalPrivKeyParams = ((ECPrivateKey) aKey).getParams();

        // Non-core keys are imported into the module first.
        M_KeyID aKeyID;
        // Keys already held by the module are used through their existing ID. Any other key is
        // converted to key data and imported with ECDH private permissions for the ECDHKA
        // mechanism.
        if (aKey instanceof nCKey)
        {
            aKeyID = ((nCKey) aKey).getKeyID();
        }
        else
        {
            M_KeyData kd = Utils.getKeyData(aKey);
            aKeyID = Utils.importKey(kd, Utils.ECDHPRIV_PERMS, M_DeriveMech.ECDHKA, 2L);
        }

        // Setting this field is what makes engineDoPhase accept a phase.
        this.localPrivateKey = CoreKey.getInstance(aKeyID);

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

    protected void setKdf(String algorithm) throws NoSuchAlgorithmException
    {
        int debugIdent = Utils.getDebug().debugFunc(this, "setKdf", algorithm);

        try
        {
            // The name is upper-cased first, so "sha-256" and "SHA-256" give the same mechanism.
            mKdf = Conversions.toHashMech(algorithm.toUpperCase());
        }
        catch (InvalidKeyException e)
        {
            // An unsupported hash surfaces as InvalidKeyException from the conversion and is
            // rethrown as NoSuchAlgorithmException, which the constructor declares.
            NoSuchAlgorithmException e2 = new NoSuchAlgorithmException(
                    "The hashing algorithm specified is not supported.");

            Utils.getDebug().debugFuncException(debugIdent, e2);

            throw e2;
        }

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

    protected void setKaPrimitive(String kaPrim) throws UnsupportedOperationException
    {
        int debugIdent = Utils.getDebug().debugFunc(this, "setKaPrimitive", kaPrim);

        // Matching is case-insensitive after upper-casing. For example, "ECDHCdKDF2" becomes
        // "ECDHCDKDF2" and selects 2, while "ECDHdKDF2" selects 1.
        switch (kaPrim.toUpperCase())
        {
            case "ECDHDKDF2":
                this.mKaPrim = 1L;
                break;
            case "ECDHCDKDF2":
                this.mKaPrim = 2L;
                break;
            default:
                UnsupportedOperationException e = new UnsupportedOperationException(
                        "Tried to set an unrecognised KA Primitive.");

                Utils.getDebug().debugFuncException(debugIdent, e);

                throw e;
        }

        Utils.getDebug().debugFuncEnd(debugIdent, this);
    }

}

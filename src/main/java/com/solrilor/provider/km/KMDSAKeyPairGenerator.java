/*
 * Generates DSA key pairs through the inherited solriLorKM key-management object. The key size and
 * an optional discrete-log group (p, q, g) are stored in fields, and generateKeyPair reads both.
 * The group is set only through initialize with a DSAParams spec. Each generated pair wraps a
 * single Key, which is shared by the public and private halves.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_DSADiscreteLogGroup;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_DSAPrivate;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.interfaces.DSAParams;
import java.security.spec.AlgorithmParameterSpec;

public class KMDSAKeyPairGenerator extends KMKeyPairGenerator
{    
    /**
     * Stays null until setParams runs. While it is null, generateKeyPair sends flags 0 and no
     * group.
     */
    M_DSADiscreteLogGroup dlg = null;
    /**
     * Sent as lenbits on each generation request. Its default is 1024 until setKeySize changes it.
     */
    private int fKeysize = 1024;

    protected void setKeySize(int aKeySize)
    {
        int df = Utils.getDebug().debugFunc(this, "setKeySize", aKeySize);
        fKeysize = aKeySize;
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public void initialize(int keysize, SecureRandom useraddedRandom)
    {
        int df = Utils.getDebug().debugFunc(this, "initialize", new Integer(keysize), useraddedRandom);
        super.initialize(keysize, useraddedRandom);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public void initialize(AlgorithmParameterSpec params, SecureRandom useraddedRandom) throws InvalidAlgorithmParameterException
    {
        int df = Utils.getDebug().debugFunc(this, "initialize", params, useraddedRandom);
        // A spec is accepted only if it also implements DSAParams, such as DSAParameterSpec. Any
        // other spec, or null, fails the instanceof test and throws.
        if (params instanceof DSAParams)
        {
            setParams((DSAParams)params);
            Utils.getDebug().debugFuncEnd(df,this);
            return;
        }
        else
        {
            InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("Bad AlgorithmParameterSpec");
            Utils.getDebug().debugFuncException(df,e);
            throw e;
        }
    }

    private void setParams(DSAParams dp) throws InvalidAlgorithmParameterException
    {
        int df = Utils.getDebug().debugFunc(this, "setParams", dp);
        // Builds a new group from the spec's g, p and q, replacing any group set earlier.
        dlg = new M_DSADiscreteLogGroup();
        dlg.g = new M_Bignum(dp.getG());
        dlg.p = new M_Bignum(dp.getP());
        dlg.q = new M_Bignum(dp.getQ());
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KeyPair generateKeyPair()
    {
        int df = Utils.getDebug().debugFunc(this, "generateKeyPair");
        M_KeyGenParams params = new M_KeyGenParams();
        M_KeyType_GenParams_DSAPrivate DSAparams = new M_KeyType_GenParams_DSAPrivate();
        params.type = M_KeyType.DSAPrivate;
        params.params = DSAparams;
        // The flags_dlg flag tells the request to use the supplied dlg rather than generate a
        // fresh group.
        DSAparams.flags =
            (dlg == null)
                ? 0
                : M_KeyType_GenParams_DSAPrivate.flags_dlg;
        DSAparams.lenbits = new M_Word(fKeysize);
        DSAparams.dlg = dlg;
        // Both null arguments are passed through as given.
        Key k = solriLorKM.generateKey(params, null, null);
        // Both key objects wrap the same generated Key k.
        KeyPair kp = new KeyPair(new KMDSAPublicKey(k), new KMDSAPrivateKey(k));
        Utils.getDebug().debugFuncEnd(df, this, kp);
        return kp;
    }
}

/*
 * Abstract base for core-held XEd private keys, extended by the Ed25519 and X25519 private key
 * classes. The static create imports a PKCS#8 encoding: it parses it with PKCS8Conv, checks the
 * named curve's private key type against coreKeyTypeId, converts the spec to M_KeyData, imports
 * that with the given permissions, and turns the result into a key object through
 * CoreKey.getInstance.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;

public abstract class CoreXEdPrivateKey extends CoreXEdKey implements XEdPrivateKey {
    private static final long serialVersionUID = 2531295412663748372L;

    protected CoreXEdPrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signMech)
    {
        super(keyID, keySize, signMech);

        int df = Utils.getDebug().debugFunc(this, "CoreXEdPrivateKey", keyID);
        Utils.getDebug().debugFuncEnd(df, this);
    }


    /**
     * Spec parsing errors become InvalidKeyException with the original as cause; a curve mismatch
     * throws before anything is imported, so there is nothing to close on that path.
     */
    public static CoreXEdPrivateKey create(byte[] encodedBytes, long coreKeyTypeId, long perms) throws InvalidKeyException
    {
        int df = Utils.getDebug().debugFunc(CoreXEdPrivateKey.class, "create");
        CoreKey coreKey = null;

        CoreXEdPrivateKey ret = null;

        try
        {
            XEdPrivateKeySpec pvKeySpec = PKCS8Conv.toXEdPrivate(encodedBytes);
            //the key's curve must match the requested core key type
            nCXEdNamedCurve namedCurve = nCXEdNamedCurve.getNamedCurve(pvKeySpec.getParams());
            if(namedCurve.getPrivateKeyType() != coreKeyTypeId)
            {
                throw new InvalidKeyException("Expecting EdDSA key spec only.");
            }
            M_KeyData data = Conversions.fromXEdPrivateKeySpec(pvKeySpec,coreKeyTypeId);

            coreKey = CoreKey.getInstance(Utils.importKey(data, perms));
            ret = (CoreXEdPrivateKey)coreKey;
        }
        catch(InvalidKeySpecException e)
        {
            InvalidKeyException ex = new InvalidKeyException(e);
            Utils.getDebug().debugFuncException(df, e);
            throw ex;
        }
        catch (InvalidKeyException e)
        {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        catch(ClassCastException e)
        {
            Utils.getDebug().debugFuncException(df, e);
            // coreKey is non-null only when getInstance returned and the cast to CoreXEdPrivateKey
            // then failed, so the key just imported is closed before rethrowing.
            if (coreKey != null)
            {
                coreKey.close();
            }

            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, CoreXEdPrivateKey.class, ret);
        return ret;
    }
}

/*
 * Abstract base for core-held XEd public keys, extended by the Ed25519 and X25519 public key
 * classes. The static create imports an X.509 encoding: X509Conv parses it, the named curve's
 * public key type must equal coreKeyTypeId, then the spec becomes M_KeyData, is imported with the
 * given permissions and is wrapped through CoreKey.getInstance.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;

public abstract class CoreXEdPublicKey extends CoreXEdKey implements XEdPublicKey {
    private static final long serialVersionUID = -6478855789504486909L;

    protected CoreXEdPublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech sigMech)
    {
        super(keyID, keySize, sigMech);
        int df = Utils.getDebug().debugFunc(this, "CoreXEdPublicKey", keyID);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * A spec parsing error is rethrown as InvalidKeyException with its cause, and a curve whose
     * public key type differs from coreKeyTypeId is refused before any import happens.
     */
    public static CoreXEdPublicKey create(byte[] encodedBytes, long coreKeyTypeId, long perms) throws InvalidKeyException
    {
        int df = Utils.getDebug().debugFunc(CoreXEdPublicKey.class, "create");
        CoreKey coreKey = null;

        CoreXEdPublicKey ret = null;

        try
        {
            XEdPublicKeySpec spec = X509Conv.toXEdPublic(encodedBytes);
            nCXEdNamedCurve namedCurve = nCXEdNamedCurve.getNamedCurve(spec.getParams());
            if(namedCurve.getPublicKeyType() != coreKeyTypeId)
            {
                throw new InvalidKeyException("Expecting EdDSA key spec only.");
            }
            M_KeyData data = Conversions.fromXEdPublicKeySpec(spec,coreKeyTypeId);

            coreKey = CoreKey.getInstance(Utils.importKey(data, perms));
            ret = (CoreXEdPublicKey)coreKey;
        }
        catch(InvalidKeySpecException e)
        {
            InvalidKeyException ex = new InvalidKeyException(e);
            Utils.getDebug().debugFuncException(df, ex);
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
            if (coreKey != null)
            {
                coreKey.close();
            }

            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, CoreXEdPublicKey.class, ret);
        return ret;
    }
}

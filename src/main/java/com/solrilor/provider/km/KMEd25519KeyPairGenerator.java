/*
 * Ed25519 key-pair generator that picks its curve from the EdDSA family default for a bit size and
 * wraps a generated Key as a matching public and private key pair. The constructor selects the
 * 256-bit default through validateAndSetCurve. That call fills edCurve, keySize and
 * privateKeyType, which getKeySize and getPrivateKeyType then report.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCXEdNamedCurve;

import java.security.KeyPair;

public final class KMEd25519KeyPairGenerator extends KMXEdKeyPairGenerator {

  private nCXEdNamedCurve edCurve = null;
  private int keySize = 0;
  private int privateKeyType = 75;


  private static final int DEFAULT_KEY_SIZE = 256;


  public KMEd25519KeyPairGenerator() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMEd25519KeyPairGenerator");

    // Ed25519 is registered as the 256-bit EdDSA default, so this holds while that registration
    // stays. If it fails, construction throws instead of leaving a generator with no curve.
    if (!this.validateAndSetCurve(DEFAULT_KEY_SIZE)) {
      final IllegalStateException exc = new IllegalStateException(
          "Cannot initialise using default key size!");
      Utils.getDebug().debugFuncException(df, exc);
      throw exc;
    }

    Utils.getDebug().debugFuncEnd(df, this);
  }


  @Override
  int getKeySize() {
    final int df = Utils.getDebug().debugFunc(this, "getKeySize");

    Utils.getDebug().debugFuncEnd(df, this, this.keySize);
    return this.keySize;
  }


  @Override
  int getPrivateKeyType() {
    final int df = Utils.getDebug().debugFunc(this, "getPrivateKeyType");

    Utils.getDebug().debugFuncEnd(df, this, this.privateKeyType);
    return this.privateKeyType;
  }


  @Override
  boolean validateAndSetCurve(int bitKeySize) {
    final int df = Utils.getDebug().debugFunc(this, "validateAndSetCurve",
        bitKeySize);
    boolean ret = false;

    // Example: 256 yields an Ed25519 copy with its key size of 256. A size with no default, such
    // as 448, sets edCurve to null, returns false and leaves keySize and privateKeyType at their
    // previous values.
    edCurve = nCXEdNamedCurve
        .getDefault(nCXEdNamedCurve.CurveFamily.EdDSA, bitKeySize);

    if (edCurve != null) {
      this.keySize = edCurve.getKeySize();
      this.privateKeyType = edCurve.getPrivateKeyType();
      ret = true;
    }
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }


  @Override
  KeyPair createKeyPair(Key key) {
    // Both halves wrap the same Key object.
    return new KeyPair(new KMEd25519PublicKey(key),
        new KMEd25519PrivateKey(key));
  }

}

/*
 * Converts DSA key material to and from keys imported through Utils.importKey. Private keys come
 * from a DSAPrivateKeySpec or from a PKCS8 encoding decoded by PKCS8Conv, and public keys come
 * from a DSAPublicKeySpec or an X.509 encoding. These end in constructPrivKey or constructPubKey,
 * which pack p, q, g and x or y into M_KeyData. Outside the inSEE case, an X.509 public key is
 * first given to the SUN provider's DSA factory and wrapped in SunDSAPublicKey, falling back to
 * local import when that provider is absent. engineGetKeySpec reads values back through
 * getPrivateSpec and getPublicSpec, using PKCS8Conv and X509Conv for the encoded forms.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_DSADiscreteLogGroup;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DSAPublic;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Constructs nCiphered DSA Key from the supplied key specifications. 
 */
public class nCDSAKeyFactory  extends KeyFactorySpi {

	protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "engineGeneratePrivate", keySpec );
		PrivateKey ret = null;
		// Both accepted forms meet in constructPrivKey, which itself turns import failures into
		// InvalidKeySpecException, so unlike the DH factory no catch is needed here.
		if (keySpec instanceof DSAPrivateKeySpec ) {
			ret = constructPrivKey((DSAPrivateKeySpec)keySpec);
		} else if ( keySpec instanceof PKCS8EncodedKeySpec ) {
			ret = constructPrivKey( PKCS8Conv.toDSAPrivate( ( PKCS8EncodedKeySpec )keySpec ) );
		} else {
			// Anything else, such as a DSAPublicKeySpec passed to the private path, ends here.
			InvalidKeySpecException e = new InvalidKeySpecException( "The DSA KeyFactory only accepts " +
					"DSAPrivateKeySpec and PKCS8EncodedKeySpec for constructing a private half." );
			Utils.getDebug().debugFuncException( df, e );
			throw e;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "engineGeneratePublic", keySpec );
		PublicKey ret;
		if ( keySpec instanceof DSAPublicKeySpec ) {
			ret = constructPubKey( (DSAPublicKeySpec )keySpec );
		} else if ( keySpec instanceof X509EncodedKeySpec ) {
			// When Utils.inSEE() is true the encoding is decoded locally, and otherwise the SUN
			// provider is tried first.
			if ( Utils.inSEE() ) {
				ret = constructPubKey( X509Conv.toDSAPublic( ( X509EncodedKeySpec )keySpec ) );
			} else {
				try {
					Utils.getDebug().reportDebugMessage(1, "Using SUN's DSA Keyfactory as might be doing class authentication." );
					// With an explicit provider name, getInstance throws NoSuchProviderException
					// when no provider called SUN is registered and NoSuchAlgorithmException when
					// it has no DSA factory, and the two are handled differently below.
					KeyFactory fact = KeyFactory.getInstance( "DSA", "SUN" ); 	
					// The SUN factory parses the X.509 bytes and its DSAPublicKey is wrapped in
					// SunDSAPublicKey instead of being imported, so on this path the result does
					// not come from constructPubKey. An InvalidKeySpecException from
					// generatePublic is not caught and reaches the caller unchanged.
					ret = new SunDSAPublicKey( ( DSAPublicKey ) fact.generatePublic( keySpec ) );
				}catch (NoSuchAlgorithmException e) {
					// A present SUN provider without DSA cannot be handled here, so the failure
					// becomes an unchecked nCRuntimeException that is given the original
					// exception.
					nCRuntimeException f = new nCRuntimeException( "NoSuchAlgorithmException trying to use the SUN DSA keyfactory: " + e.getMessage(), e );
					Utils.getDebug().debugFuncException( df, f );
					throw f;
				}catch (NoSuchProviderException e) {
					Utils.getDebug().reportDebugMessage( 1, "The SUN provider must be installed if using SUN JCA/JCE framework inorder for the solriLorKM to be authenticated ." );
					// Without the SUN provider the same local decoding as the inSEE branch is
					// used, so the call still returns a key.
					ret = constructPubKey( X509Conv.toDSAPublic( ( X509EncodedKeySpec )keySpec ) );
				}
			}	
		} else {
			InvalidKeySpecException e = new InvalidKeySpecException( "The DSA KeyFactory only accepts DSAPublicKeySpec and X509EncodedKeySpec arguments for constructing a public half." );
			Utils.getDebug().debugFuncException( df, e );
			throw e;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "engineGetKeySpec", key, keySpec );
		KeySpec ret;
		// Exact class equality decides the branch, and the make methods throw RuntimeException
		// when the key does not fit, for instance a DSAPublicKey with PKCS8EncodedKeySpec.class.
		if ( keySpec.equals( DSAPublicKeySpec.class ) ) {
			ret = makeDSAPublicKeySpec( key );
		} else if (keySpec.equals( DSAPrivateKeySpec.class ) ) {
			ret = makeDSAPrivateKeySpec( key );
		} else if ( keySpec.equals( X509EncodedKeySpec.class ) ) {
			ret = makeX509EncodedKeySpec( key );
		} else if ( keySpec.equals( PKCS8EncodedKeySpec.class ) ) {
			ret = makePKCS8EncodedKeySpec( key );
		} else {
			InvalidKeySpecException e = new InvalidKeySpecException( "The keySpec requested is not supported" );
			Utils.getDebug().debugFuncException( df, e );
			throw e;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		// The cast is unchecked over an erased T, and each branch returns exactly the requested
		// class.
		return (T)ret;
	}

	protected DSAPublicKeySpec makeDSAPublicKeySpec( Key key ) {
		int df = Utils.getDebug().debugFunc( this, "makeDSAPublicKeySpec", key );
		// getPublicSpec reads y and the p, q, g parameters straight from the key, so any
		// DSAPublicKey works, including keys not made here.
		if ( key instanceof DSAPublicKey ) {
			DSAPublicKeySpec result = getPublicSpec( ( DSAPublicKey ) key );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "A DSAPublicKey must be passed in if you want a DSAPublicKeySpec" );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
	}

	protected DSAPrivateKeySpec makeDSAPrivateKeySpec( Key key ) {
		int df = Utils.getDebug().debugFunc( this, "makeDSAPrivateKeySpec", key );
		if ( key instanceof DSAPrivateKey ) {
			DSAPrivateKeySpec result = getPrivateSpec( ( DSAPrivateKey ) key );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "A DSAPrivateKey must be passed in if you want a DSAPrivateKeySpec" );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
	}

	protected X509EncodedKeySpec makeX509EncodedKeySpec( Key key ) {
		int df = Utils.getDebug().debugFunc( this, "makeX509EncodedKeySpec", key );
		if ( key instanceof DSAPublicKey ) {
			// The X.509 and PKCS8 encodings are built from the same plain specs that the other two
			// requests return, via getPublicSpec or getPrivateSpec.
			X509EncodedKeySpec result = X509Conv.fromDSAPublic( getPublicSpec( ( DSAPublicKey ) key ) );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "An X509EncodedKeySpec can only be created  from a DSAPublicKey" );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
	}
	
	protected PKCS8EncodedKeySpec makePKCS8EncodedKeySpec( Key key ) {
		int df = Utils.getDebug().debugFunc( this, "makePKCS8EncodedKeySpec", key );
		if ( key instanceof DSAPrivateKey ) {
			PKCS8EncodedKeySpec result = PKCS8Conv.fromDSAPrivate( getPrivateSpec( ( DSAPrivateKey ) key ) );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "A PKCS8EncodedKeySpec can only be created  from a DSAPrivateKey" );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
	}
	
	private DSAPrivateKeySpec getPrivateSpec(DSAPrivateKey key) {
		int df = Utils.getDebug().debugFunc( this, "getPrivateSpec", key );
		// getParams is called three times, and a key whose getParams returns null fails here with
		// NullPointerException before any spec is built.
		DSAPrivateKeySpec ret = new DSAPrivateKeySpec(
				key.getX(),
				key.getParams().getP(),
				key.getParams().getQ(),
				key.getParams().getG() );
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	private DSAPublicKeySpec getPublicSpec(DSAPublicKey  key) {
		int df = Utils.getDebug().debugFunc( this, "getPublicSpec", key );
		DSAPublicKeySpec ret = new DSAPublicKeySpec(
				key.getY(),
				key.getParams().getP(),
				key.getParams().getQ(),
				key.getParams().getG() );
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	/**
	 * Keys that already implement nCKey pass through unchanged. Other DSA keys are imported,
	 * private as DSAPrivate with DSAPRIV_PERMS and public as DSAPublic with DSAPUB_PERMS. These pairs must match
	 * constructPrivKey and constructPubKey.
	 */
	protected Key engineTranslateKey( Key key ) throws InvalidKeyException {
		int df = Utils.getDebug().debugFunc( this, "engineTranslateKey", key );
		Key ret = key;
		// Private keys are checked first here, the reverse of the DH factory's order, and both
		// branches leave ret as the argument when it is already an nCKey.
		if ( key instanceof DSAPrivateKey ) {
			if ( !( key instanceof nCKey ) ) {
				DSAParams params = ( ( DSAPrivateKey ) key).getParams();
				M_KeyType_Data_DSAPrivate data = new M_KeyType_Data_DSAPrivate( 
						new M_DSADiscreteLogGroup( new M_Bignum( params.getP() ), new M_Bignum( params.getQ() ), new M_Bignum( params.getG() ) ),
						new M_Bignum( ( ( DSAPrivateKey )key ).getX() ) );
				// The record is built in constructor form (group, value) with the same content
				// constructPrivKey builds, and with the same DSAPRIV_PERMS.
				ret = CoreKey.getInstance( Utils.importKey( new M_KeyData( M_KeyType.DSAPrivate, data ), Utils.DSAPRIV_PERMS ) );
			}
		} else if ( key instanceof DSAPublicKey ) {
			if ( !(key instanceof nCKey ) ) {
				DSAParams params = ( ( DSAPublicKey ) key).getParams();
				M_KeyType_Data_DSAPublic data = new M_KeyType_Data_DSAPublic( 
						new M_DSADiscreteLogGroup( new M_Bignum( params.getP() ), new M_Bignum( params.getQ() ), new M_Bignum( params.getG() ) ),
						new M_Bignum( ( ( DSAPublicKey )key ).getY() ) );
				ret = CoreKey.getInstance( Utils.importKey( new M_KeyData( M_KeyType.DSAPublic, data ), Utils.DSAPUB_PERMS ) );
			}
		} else {
			// InvalidKeyException is what this method declares, so it is thrown directly.
			InvalidKeyException e = new InvalidKeyException( "This method only accepts keys of type DSAPrivateKey " +
					"or DSAPublicKey." );
			Utils.getDebug().debugFuncException( df, e );
			throw e;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	private PrivateKey constructPrivKey(DSAPrivateKeySpec spec) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "constructPrivKey", spec );
		CoreDSAPrivateKey ret = null;
		try {
			// The spec's p, q and g form the group record and x the private value, which are the
			// same fields engineTranslateKey fills from a DSAPrivateKey.
			M_DSADiscreteLogGroup dlg = new M_DSADiscreteLogGroup( 
					new M_Bignum( spec.getP() ),
                    new M_Bignum( spec.getQ() ),
                    new M_Bignum( spec.getG() ) );

			M_KeyType_Data_DSAPrivate dsaData = new M_KeyType_Data_DSAPrivate( 
					dlg, 
					new M_Bignum( spec.getX() ) );
			
			M_KeyData data = new M_KeyData( M_KeyType.DSAPrivate, dsaData );
			ret = ( CoreDSAPrivateKey ) CoreKey.getInstance( Utils.importKey( data, Utils.DSAPRIV_PERMS ) );
		} catch (InvalidKeyException e) {
			// Import failures become InvalidKeySpecException with a fixed message, the type
			// engineGeneratePrivate declares, and the message and cause of the InvalidKeyException
			// are not carried over.
			InvalidKeySpecException f = new InvalidKeySpecException( "The keyspec supplied was incomplete" );
			Utils.getDebug().debugFuncException( df, f );
			throw f;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

	private PublicKey constructPubKey(DSAPublicKeySpec spec) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "constructPubKey", spec );
		CoreDSAPublicKey ret = null;
		try {
			M_DSADiscreteLogGroup dlg = new M_DSADiscreteLogGroup( 
					new M_Bignum( spec.getP() ),
                    new M_Bignum( spec.getQ() ),
                    new M_Bignum( spec.getG() ) );

			M_KeyType_Data_DSAPublic dsaData = new M_KeyType_Data_DSAPublic( 
					dlg, 
					new M_Bignum( spec.getY() ) );
			
			M_KeyData data = new M_KeyData( M_KeyType.DSAPublic, dsaData );
			// The cast expects CoreKey.getInstance to return a CoreDSAPublicKey for a DSAPublic
			// import, and any other class throws ClassCastException, which is not caught.
			ret = ( CoreDSAPublicKey ) CoreKey.getInstance( Utils.importKey( data, Utils.DSAPUB_PERMS ) );
		} catch (InvalidKeyException e) {
			// Same mapping as constructPrivKey, which keeps the checked exception type that
			// engineGeneratePublic declares.
			InvalidKeySpecException f = new InvalidKeySpecException( "The keyspec supplied was incomplete." );
			Utils.getDebug().debugFuncException( df, f );
			throw f;
		}
		Utils.getDebug().debugFuncEnd( df, this, ret );
		return ret;
	}

}

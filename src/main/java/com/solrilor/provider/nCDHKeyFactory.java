/*
 * Turns Diffie-Hellman key material into keys imported through Utils.importKey, and turns DH keys
 * back into standard specs. The generate methods accept either a plain DH spec or an encoded spec.
 * An encoded spec is first decoded with PKCS8Conv or X509Conv, then importPrivKey or importPubKey
 * packs p, g and the key value into M_KeyData and wraps the import result with
 * CoreKey.getInstance. engineGetKeySpec goes the other way, reading x or y plus p and g from any
 * DHPrivateKey or DHPublicKey. engineTranslateKey imports foreign DH keys and returns nCKey
 * instances unchanged, and each method brackets its work with debugFunc and the handle df it
 * returns.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_DiscreteLogGroup;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_DHPublic;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * Constructs nCiphered DH Key from the supplied key specifications. 
 */
public class nCDHKeyFactory extends KeyFactorySpi {

	 protected PrivateKey engineGeneratePrivate(KeySpec ks) throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc( this, "engineGeneratePrivate", ks );
		CoreDHPrivateKey key = null;
		try {
			// Both accepted forms end in importPrivKey, and a PKCS8EncodedKeySpec is first decoded
			// to a DHPrivateKeySpec so the import step only has to deal with one spec type.
			if ( ks instanceof DHPrivateKeySpec )
				key = importPrivKey( ( DHPrivateKeySpec ) ks );
			else if ( ks instanceof PKCS8EncodedKeySpec ) {
				DHPrivateKeySpec DHKSpec = PKCS8Conv.toDHPrivate( ( PKCS8EncodedKeySpec ) ks );
				key = importPrivKey( DHKSpec );
			} else {
				// Any other spec type, a DHPublicKeySpec included, is rejected here before
				// anything is imported.
				InvalidKeySpecException e = new InvalidKeySpecException( "DHPrivateKeySpec required to genereate a Diffie-Hellman private half" );
				Utils.getDebug().debugFuncException( df, e );
				throw e;
			}
		} catch ( InvalidKeyException e ) {
			// importPrivKey reports bad key data as InvalidKeyException, which this method does
			// not declare, so it is rewrapped as InvalidKeySpecException that keeps the message
			// and, through initCause, the original exception.
			InvalidKeySpecException f = new InvalidKeySpecException( e.getMessage() );
			f.initCause( e );
			Utils.getDebug().debugFuncException( df, f );
			throw f;
		} 
		Utils.getDebug().debugFuncEnd( df, this, key );
		return key ;
	}

    protected PublicKey engineGeneratePublic(KeySpec ks) throws InvalidKeySpecException {
    	int df = Utils.getDebug().debugFunc( this, "engineGeneratePublic", ks );
    	CoreDHPublicKey key = null;
    	try {
    		// Same shape as engineGeneratePrivate: an X509EncodedKeySpec is decoded by X509Conv
    		// and both forms go through importPubKey, with import failures rewrapped below.
    		if ( ks instanceof DHPublicKeySpec )
    			key = importPubKey( ( DHPublicKeySpec) ks );
    		else if ( ks instanceof X509EncodedKeySpec ) {
    			DHPublicKeySpec DHKSpec = X509Conv.toDHPublic( ( X509EncodedKeySpec ) ks );
    			key = importPubKey( DHKSpec );
    		} else {
    			InvalidKeySpecException e = new InvalidKeySpecException( "DHPublicKeySpec or X509EncodedKeySpec required to generate a Diffie-Hellman public half" );
    			Utils.getDebug().debugFuncException( df, e );
    			throw e;
    		}
    	} catch ( InvalidKeyException e ) {
    		InvalidKeySpecException f = new InvalidKeySpecException( e.getMessage() );
    		f.initCause( e );
    		Utils.getDebug().debugFuncException( df, f );
			throw f;
    	}
    	Utils.getDebug().debugFuncEnd( df, this, key );
    	return key;
    }

    protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
    	int df = Utils.getDebug().debugFunc( this, "engineGetKeySpec", key, keySpec );
    	KeySpec  ks;
    	// The match is by exact class equality, so a subclass of a supported spec class is
    	// reported as unsupported. The builder methods throw RuntimeException rather than
    	// InvalidKeySpecException when the key's kind does not fit the request, for example asking
    	// for X509EncodedKeySpec with a DHPrivateKey.
    	if (keySpec.equals( DHPublicKeySpec.class ) )
    		ks = makeDHPublicKeySpec( key );
    	else if ( keySpec.equals( DHPrivateKeySpec.class ) )
    		ks = makeDHPrivateKeySpec( key );
    	else if ( keySpec.equals(X509EncodedKeySpec.class) )
    		ks = makeX509EncodedKeySpec( key );
    	else if ( keySpec.equals(PKCS8EncodedKeySpec.class) )
    		ks = makePKCS8EncodedKeySpec( key );
    	else {
    		InvalidKeySpecException e = new InvalidKeySpecException( "The requested KeySpec, " 
    											+ keySpec.getName() + ", is not supported by this KeyFactory." );
    		Utils.getDebug().debugFuncException( df, e );
    		throw e;
    	}
    	Utils.getDebug().debugFuncEnd( df, this, ks );
		// The cast is unchecked because T is erased, and it holds because each branch builds an
		// instance of exactly the class that was requested.
		return (T)ks;
    }
    
    protected PKCS8EncodedKeySpec makePKCS8EncodedKeySpec(Key key) {
    	int df = Utils.getDebug().debugFunc( this, "makePKCS8EncodedKeySpec", key );
    	if ( key instanceof DHPrivateKey ) {
    		DHPrivateKey typedKey = ( DHPrivateKey ) key;
    		// Only x, p and g reach PKCS8Conv, because the DHPrivateKeySpec built here has no slot
    		// for the optional private-value length of the DHParameterSpec.
    		DHParameterSpec params = typedKey.getParams();
			DHPrivateKeySpec privspec = new DHPrivateKeySpec( typedKey.getX(), params.getP(), params.getG() );
			PKCS8EncodedKeySpec result = PKCS8Conv.fromDHPrivate( privspec );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
    	}
    	RuntimeException e = new RuntimeException( "Only a DHPrivateKey can be turned into a PKCS8EncodedKeySpec." );
    	Utils.getDebug().debugFuncException( df, e );
    	throw e;
    }
    
    protected KeySpec makeX509EncodedKeySpec(Key key) {
    	int df = Utils.getDebug().debugFunc( this, "makeX509EncodedKeySpec", key );
    	if ( key instanceof DHPublicKey ) {
    		DHPublicKey typedKey = ( DHPublicKey ) key;
    		DHParameterSpec params = typedKey.getParams();
    		// The public spec carries y with the group's p and g, and X509Conv then encodes that
    		// spec.
    		DHPublicKeySpec spec = new DHPublicKeySpec( typedKey.getY(), params.getP(), params.getG() );
    		X509EncodedKeySpec result =  X509Conv.fromDHPublic( spec );
    		Utils.getDebug().debugFuncEnd( df, this, result );
    		return result;
    	}
    	RuntimeException e = new RuntimeException( "Only a  DHPublicKey can be turned into a X509EncodedKeySpec." );
    	Utils.getDebug().debugFuncException( df, e );
    	throw e;
    }
        
    protected KeySpec makeDHPrivateKeySpec(Key key) {
    	int df = Utils.getDebug().debugFunc( this, "makeDHPrivateKeySpec", key );
		// The spec is built straight from the key's getters without importing anything, so any
		// DHPrivateKey implementation works, not only keys made by this factory.
		if ( key instanceof DHPrivateKey ) {
			DHPrivateKey typedKey = ( DHPrivateKey ) key;
			DHParameterSpec params = typedKey.getParams();
			DHPrivateKeySpec result = new DHPrivateKeySpec( typedKey.getX(), params.getP(), params.getG() );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "Only a DHPrivateKey can be turned into a DHPrivateKeySpec." );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
    }

    protected DHPublicKeySpec makeDHPublicKeySpec(Key key) {
    	int df = Utils.getDebug().debugFunc( this, "makeDHPublicKeySpec", key );
		// Mirrors makeDHPrivateKeySpec with y in place of x, and also needs no import.
		if ( key instanceof DHPublicKey ) {
			DHPublicKey typedKey = (DHPublicKey) key;
			DHParameterSpec params = typedKey.getParams();
			DHPublicKeySpec result = new DHPublicKeySpec( typedKey.getY(), params.getP(), params.getG() );
			Utils.getDebug().debugFuncEnd( df, this, result );
			return result;
		}
		RuntimeException e = new RuntimeException( "Only a DHPublicKey can be turned into a DHPublicKeySpec." );
		Utils.getDebug().debugFuncException( df, e );
		throw e;
    }

    protected Key engineTranslateKey(Key key) throws InvalidKeyException {
    	int df = Utils.getDebug().debugFunc( this, "engineTranslateKey", key );
    	Key result = key;
    	// Public keys are tested first, and a key that already implements nCKey comes back as is
    	// because result still holds the argument.
    	if ( key instanceof DHPublicKey ) {
    		if ( !( key instanceof nCKey ) ) {
    			DHParameterSpec params = ( ( DHPublicKey ) key).getParams();
    			M_KeyType_Data_DHPublic data = new M_KeyType_Data_DHPublic( 
    					new M_DiscreteLogGroup( new M_Bignum( params.getP() ), new M_Bignum( params.getG() ) ),
    					new M_Bignum( ( ( DHPublicKey )key ).getY() ) );
    			// The type code DHPublic and the second importKey argument DHPUB_PERMS are the same pair that
    			// importPubKey uses. The two must stay in step so that both paths yield the same
    			// kind of key.
    			result = CoreKey.getInstance( Utils.importKey( new M_KeyData( M_KeyType.DHPublic, data ), Utils.DHPUB_PERMS ) );
    		}
    	} else if ( key instanceof DHPrivateKey ) {
    		// The private branch mirrors the public one, carrying x instead of y.
    		if ( !( key instanceof nCKey ) ) {
    			DHParameterSpec params = ( ( DHPrivateKey ) key).getParams();
    			M_KeyType_Data_DHPrivate data = new M_KeyType_Data_DHPrivate( 
    					new M_DiscreteLogGroup( new M_Bignum( params.getP() ), new M_Bignum( params.getG() ) ),
    					new M_Bignum( ( ( DHPrivateKey )key ).getX() ) );
    			// The pair DHPrivate and DHPRIV_PERMS matches importPrivKey.
    			result = CoreKey.getInstance( Utils.importKey( new M_KeyData( M_KeyType.DHPrivate, data ), Utils.DHPRIV_PERMS ) );
    		}
    	} else {
    		// Non-DH keys fail with InvalidKeyException, the type this method declares, so no
    		// rewrapping is needed as in the generate methods.
    		InvalidKeyException e = new InvalidKeyException( "This method only accepts keys of type DHPrivateKey or DHPublicKey." );
    		Utils.getDebug().debugFuncException( df, e );
    		throw e;
    	}
    	Utils.getDebug().debugFuncEnd( df, this, result );
    	return result;
    }
    
    private CoreDHPublicKey importPubKey( DHPublicKeySpec spec ) throws InvalidKeyException {
    	int df = Utils.getDebug().debugFunc( this, "importPubKey", spec );
        // Fields are set one by one here, whereas engineTranslateKey passes the group and value to
        // the constructor; either way the record holds p and g in dlg and y in gx.
        M_KeyType_Data_DHPublic rawData = new M_KeyType_Data_DHPublic();
        rawData.gx = new M_Bignum( spec.getY() );
        rawData.dlg = new M_DiscreteLogGroup( new M_Bignum( spec.getP() ), new M_Bignum( spec.getG() ) );
        M_KeyData data = new M_KeyData( M_KeyType.DHPublic, rawData );
        // If CoreKey.getInstance returns some other class, this cast throws ClassCastException,
        // which neither this method nor the generate methods catch.
        CoreDHPublicKey ret = (CoreDHPublicKey) CoreKey.getInstance( Utils.importKey( data, Utils.DHPUB_PERMS ) );
        Utils.getDebug().debugFuncEnd( df, this, ret );
        return ret;
    }

    private CoreDHPrivateKey importPrivKey( DHPrivateKeySpec spec ) throws InvalidKeyException {
    	int df = Utils.getDebug().debugFunc( this, "importPrivKey", spec );
        M_KeyType_Data_DHPrivate dhData = new M_KeyType_Data_DHPrivate();
        // x goes in the x field and p, g in dlg, and DHPRIV_PERMS is the same value
        // engineTranslateKey passes for private DH keys.
        dhData.x = new M_Bignum( spec.getX() );
        dhData.dlg = new M_DiscreteLogGroup( new M_Bignum( spec.getP() ), new M_Bignum( spec.getG() ) );
        M_KeyData data = new M_KeyData( M_KeyType.DHPrivate, dhData );
        CoreDHPrivateKey ret = ( CoreDHPrivateKey ) CoreKey.getInstance( Utils.importKey( data, Utils.DHPRIV_PERMS ) );
        Utils.getDebug().debugFuncEnd( df, this, ret );
        return ret;
    }
}

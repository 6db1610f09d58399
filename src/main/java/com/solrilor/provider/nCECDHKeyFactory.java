package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyType;

/**
 * Key factory for ECDH keys: the EC key factory with the ECDH algorithm name, OID, key types and
 * permissions.
 */
public final class nCECDHKeyFactory extends nCECKeyFactory
{
	@Override
	protected String getAlgorithm()
	{
		return "ECDH";
	}

	@Override
	protected String getOID()
	{
		// Only the ECDH factory overrides the OID. The ECDSA factory keeps the one it inherits
		// from nCECKeyFactory.
		return X509Conv.OID_EcDhPublicKey;
	}

	@Override
	protected long getPublicKeyPerms()
	{
		return Utils.ECDHPUB_PERMS;
	}

	@Override
	protected int getPrivateKeyType()
	{
		return M_KeyType.ECDHPrivate;
	}

	@Override
	protected long getPrivateKeyPerms()
	{
		return Utils.ECDHPRIV_PERMS;
	}

	@Override
	protected int getPublicKeyType()
	{
		return M_KeyType.ECDHPublic;
	}
}

package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyType;

/**
 * Key factory for ECDSA keys: the EC key factory with the ECDSA algorithm name, key types and
 * permissions.
 */
public final class nCECDSAKeyFactory extends nCECKeyFactory
{
	/**
	 * No getOID here, so the inherited OID is used. Name, key types and permissions are ECDSA's.
	 */
	@Override
	protected String getAlgorithm()
	{
		return "ECDSA";
	}

	@Override
	protected long getPublicKeyPerms()
	{
		return Utils.ECDSAPUB_PERMS;
	}

	@Override
	protected int getPrivateKeyType()
	{
		return M_KeyType.ECDSAPrivate;
	}

	@Override
	protected long getPrivateKeyPerms()
	{
		return Utils.ECDSAPRIV_PERMS;
	}

	@Override
	protected int getPublicKeyType()
	{
		return M_KeyType.ECDSAPublic;
	}
}

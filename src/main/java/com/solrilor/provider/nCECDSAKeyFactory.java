package com.solrilor.provider;

/**
 * Key factory for ECDSA keys: the EC key factory with the ECDSA algorithm name, key types and
 * permissions.
 */
public final class nCECDSAKeyFactory extends nCECKeyFactory
{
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
		return 47;
	}

	@Override
	protected long getPrivateKeyPerms()
	{
		return Utils.ECDSAPRIV_PERMS;
	}

	@Override
	protected int getPublicKeyType()
	{
		return 46;
	}
}

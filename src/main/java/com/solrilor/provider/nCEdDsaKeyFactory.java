/*
 * Supplies the EdDSA algorithm name, OID and key types from the nCXEdNamedCurve found for the base
 * class's cached curve name. curveDetails starts null, so these getters depend on
 * validateAndSetCurve having succeeded first.
 */
package com.solrilor.provider;

public final class nCEdDsaKeyFactory extends nCEdKeyFactory
{
	nCXEdNamedCurve curveDetails = null;

	@Override
	protected String getAlgorithm()
	{
		return curveDetails.getCurveName();
	}

	@Override
	protected String getOID()
	{
		return curveDetails.getOID();
	}

	@Override
	protected long getPrivateKeyPerms()
	{
		return Utils.EDDSAPRIV_PERMS;
	}

	@Override
	protected int getPrivateKeyType()
	{
		return curveDetails.getPrivateKeyType();
	}

	@Override
	protected long getPublicKeyPerms()
	{
		return Utils.EDDSAPUB_PERMS;
	}

	@Override
	protected int getPublicKeyType()
	{
		return curveDetails.getPublicKeyType();
	}

	@Override
	protected boolean validateAndSetCurve()
	{
		// A failed lookup stores null here, replacing any curve found by an earlier call.
		curveDetails = nCXEdNamedCurve.getNamedCurve(getNamedCurve());
		return null != curveDetails;
	}
}

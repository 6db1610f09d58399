package com.solrilor.km.nfkm;

import com.solrilor.nfast.marshall.M_KeyID;

/**
 * Administrator keys loaded by {@link SecurityWorld#loadAdminKeys}. The keys stay loaded while
 * the loadadminkeys command runs; {@link SecurityWorld#unLoadAdminKeys} stops it.
 */
public class AdminKeys {

	/** The running loadadminkeys command. */
	final LoadAdminKeys prog;

	/** The key types asked for, as NFKM_AdminKey values. */
	public final int[] KeyEnums;

	/** The key IDs, one for each entry of KeyEnums. */
	public final M_KeyID[] KeyIds;

	/**
	 * The arrays are kept as passed, so index i of KeyEnums belongs with index i of KeyIds.
	 */
	AdminKeys(LoadAdminKeys prog, int[] keyEnums, M_KeyID[] keyIds) {
		this.prog = prog;
		this.KeyEnums = keyEnums;
		this.KeyIds = keyIds;
	}
}

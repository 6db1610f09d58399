package com.solrilor.provider;

import com.solrilor.nfast.nfjavaversion;

/** Provides the solriLor Java software version string.
 */
public class jcecspversion extends nfjavaversion {

	/**
	 * This returns the inherited version number string unchanged.
	 */
	public static String versionstrString() {
		return versionnoString();
    }


}

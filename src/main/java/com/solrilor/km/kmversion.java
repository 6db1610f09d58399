package com.solrilor.km;

import com.solrilor.nfast.nfjavaversion;

// Class containing only version information
public class kmversion extends nfjavaversion {
	/**
	 * Delegates to the inherited versionString(), so both report the same value.
	 */
	public static String versionstrString() { return versionString(); }
}

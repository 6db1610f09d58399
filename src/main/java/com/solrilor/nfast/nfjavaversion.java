package com.solrilor.nfast;

import com.solrilor.jutils.JutilsVersionReader;

/**
 * A class to report version information for the NFJava
 * package.
 */
public class nfjavaversion {

	private static final JutilsVersionReader VERSION = new JutilsVersionReader();

	/**
	 * Return a double representing the version of this module.
	 * @return the version as a double
	 * @throws NumberFormatException if the version cannot be parsed to a double
	 */
	public static double version() {
		JutilsVersionReader.Version version = VERSION.getVersion();
		// Only major and minor are used, so version 12.80 parses as the double 12.8 and cannot be
		// told apart from 12.8.
		return Double.parseDouble(String.format("%d.%d", version.getMajor(), version.getMinor()));
	}

	/**
	 * Return a String representation of the version.
	 *
	 * @return the version as a String
	 */
	public static String versionString() {
		return VERSION.getVersionString();
	}

	/**
	 * Same as versionString().
	 * @return the version as a String
	 */
	public static String versionnoString() {
		return versionString();
	}

	/** Not implemented.
	 *
	 * @return an empty string
	 */
	public static String checkinString() {
		return "";
	}

	/**
	 * Not implemented.
	 *
	 * @return an empty string
	 */
	public static String buildString() {
		return "";
	}

	/**
	 * Not implemented.
	 *
	 * @return an empty string.
	 */
	public static String alltagsString() {
		return "";
	}
}

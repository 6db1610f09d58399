/*
 * Prints each registered provider with its 1-based position, looks for one named solriLorKM, and
 * reports whether it is absent, present lower down, or first in the list. When found, it also
 * prints that provider's service keys in sorted order.
 */
package com.solrilor.provider;

public class InstallationTest {
	public static void main(String args[]) {
		java.security.Provider[] prov = java.security.Security.getProviders();
		java.security.Provider nprov = null;
		boolean installed = false;
		int where_installed = -1;
		System.out.println("Installed providers:");
		for (int i=0; i<prov.length; i++) {
			System.out.println(""+(i+1)+": "+prov[i].getName());
			// With duplicate names the last match wins.
			if (prov[i].getName().equals("solriLorKM")) {
				nprov = prov[i];
				installed = true;
				where_installed = i;
			}
		}
		System.out.println();
		// The spec version is parsed as a double, so 1.8 and 11 both pass; a missing property
		// defaults to 0.0 and skips the policy check.
		if (Double.valueOf(System.getProperty("java.specification.version", "0.0")) >= 1.5) {
			if (unlimitedStrengthJurisdictionPolicyFilesInstalled()) {
				System.out.println("Unlimited strength jurisdiction files are installed.");
			} else {
				System.out.println("Unlimited strength jurisdiction files are NOT installed.");
			}
		}
		if (!installed) {
			System.out.println("The solriLor provider is not correctly installed.");
		} else if (where_installed != 0) {
			System.out.println("The solriLor provider is installed, but is not registered at\n"+
								"the top of the providers list in the java.security file. See\n"+
								"the user guide for more information about the recommended\n"+
								"system configuration.");
		} else {
			System.out.println("The solriLor provider is correctly installed.");
		}

		if (installed) {
			java.util.Iterator i = nprov.entrySet().iterator();

			System.out.println("\nsolriLor JCE services:");
			java.util.List<String> sl = new java.util.ArrayList<String>();
			while (i.hasNext()) {
				java.util.Map.Entry me = (java.util.Map.Entry)i.next();
				String key = (String)me.getKey();
				// Keys starting with Provider. hold provider metadata, not services, so they are
				// left out.
				if (!key.startsWith("Provider."))
					sl.add((String)me.getKey());
			}
			java.util.Collections.sort(sl);
			for (java.util.Iterator j = sl.iterator(); j.hasNext(); ) {
				System.out.println((String)j.next());
			}
		}
	}
	/**
	 * True unless a listed algorithm reports a limit below Integer.MAX_VALUE; algorithms the
	 * runtime lacks are skipped, so finding none also gives true.
	 */
	private static boolean unlimitedStrengthJurisdictionPolicyFilesInstalled() {
		String testAlgorithms[] = { "Blowfish", "CAST256", "CAST", "DES2", "DES", "DESede",
		"Rijndael", "Serpent", "Twofish", "RSA", "ArcFour" };
		boolean unlimitedInstalled = true;
		for (int j = 0; j < testAlgorithms.length; j++) {
			try {
				if (javax.crypto.Cipher.getMaxAllowedKeyLength(testAlgorithms[j]) != Integer.MAX_VALUE)
				{
					unlimitedInstalled = false;
					break;
				}
			}
			catch (java.security.NoSuchAlgorithmException nsae) { /* ignore */ }
		}
		return unlimitedInstalled;
	}
}

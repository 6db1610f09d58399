/*
 * Decides which cryptographic mechanisms the provider may offer, based on each usable hardware
 * module's firmware version, its feature word and a strict-FIPS setting. A static table maps
 * mechanism names to ordered availability steps by firmware version. update lazily loads the
 * usable modules, queries each one's version and features, and turns the table into a
 * per-mechanism list of capable modules. The public queries all read this shared static state, and
 * all but isSupportedByFips call update first. Mechanisms absent from the table are treated as
 * available on every module.
 */
package com.solrilor.provider;

import com.solrilor.km.nfkm.Module;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.provider.km.solriLorKM;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class FirmwareAutodetect
{

	/**
	 * Set from the security world in update; until then it is false, so the FIPS checks pass
	 * everything.
	 */
	private static boolean      fStrictFIPS;
	/**
	 * Only the modules that reported usable; moduleVersions is indexed in step with this array.
	 */
	private static Module[]     fModules;
	private static NFConnection fConnection;

	/**
	 * A null entry marks a module whose enquiry failed; autodetect then counts that module as
	 * capable of no tracked mechanism.
	 */
	private static VersionNumber[] moduleVersions;
	/**
	 * Keyed by module ID value, holding the feature word returned by the enquiry; modules whose
	 * enquiry failed have no entry.
	 */
	private static HashMap<Long, Long> moduleFeatures;
	/**
	 * Also serves as the "already initialised" flag for update, so it is only built once per class
	 * load.
	 */
	private static HashMap<String, LinkedList<Module>>          mechanismModules;
	/**
	 * Each list holds steps in ascending fromVersion order, and the first step starts at 0.0.0 so
	 * every firmware version falls under some step.
	 */
	private static HashMap<String, LinkedList<Availability>>	fFirmwareAvailability;
	
	private static String [] fFIPSDisallowedMechs;

	static
	{
		// A single unavailable step: MD5 and SHA1 get empty module lists from autodetect.
		LinkedList<Availability> old = new LinkedList<>();
		old.add(new Availability(false, new VersionNumber(0, 0, 0)));

		LinkedList<Availability> v9 = new LinkedList<>();
		v9.add(new Availability(false, new VersionNumber(0, 0, 0)));
		v9.add(new Availability(true, new VersionNumber(2, 18, 15)));

		LinkedList<Availability> v10 = new LinkedList<>();
		v10.add(new Availability(false, new VersionNumber(0, 0, 0)));
		v10.add(new Availability(true, new VersionNumber(2, 22, 6)));

		// Available from 0.0.0 and withdrawn from 2.33.60 onwards, the reverse of the "added"
		// lists below.
		LinkedList<Availability> removedAt2_33_60 = new LinkedList<>();
		removedAt2_33_60.add(new Availability(true, new VersionNumber(0, 0, 0)));
		removedAt2_33_60.add(new Availability(false, new VersionNumber(2, 33, 60)));

		LinkedList<Availability> addedAt2_33_60 = new LinkedList<>();
		addedAt2_33_60.add(new Availability(false, new VersionNumber(0, 0, 0)));
		addedAt2_33_60.add(new Availability(true, new VersionNumber(2, 33, 60)));

		LinkedList<Availability> addedAt12_50_0 = new LinkedList<>();
		addedAt12_50_0.add(new Availability(false, new VersionNumber(0, 0, 0)));
		addedAt12_50_0.add(new Availability(true, new VersionNumber(12, 50, 0)));

		LinkedList<Availability> addedAt12_55_0 = new LinkedList<>();
		addedAt12_55_0.add(new Availability(false, new VersionNumber(0, 0, 0)));
		addedAt12_55_0.add(new Availability(true, new VersionNumber(12, 55, 0)));

		LinkedList<Availability> addedAt12_60_0 = new LinkedList<>();
		addedAt12_60_0.add(new Availability(false, new VersionNumber(0, 0, 0)));
		addedAt12_60_0.add(new Availability(true, new VersionNumber(12, 60, 0)));

		// Some mechanisms share one list instance; the lists are only read after this block, so
		// the sharing is harmless.
		fFirmwareAvailability = new HashMap<String, LinkedList<Availability>>();
		fFirmwareAvailability.put("Signature.MD5withRSA", removedAt2_33_60);
		fFirmwareAvailability.put("Cipher.Blowfish", removedAt2_33_60);
		fFirmwareAvailability.put("Cipher.CAST", removedAt2_33_60);
		fFirmwareAvailability.put("Cipher.Serpent", removedAt2_33_60);
		fFirmwareAvailability.put("Cipher.Twofish", removedAt2_33_60);
		fFirmwareAvailability.put("KeyGenerator.Blowfish", removedAt2_33_60);
		fFirmwareAvailability.put("KeyGenerator.CAST", removedAt2_33_60);
		fFirmwareAvailability.put("KeyGenerator.Serpent", removedAt2_33_60);
		fFirmwareAvailability.put("KeyGenerator.Twofish", removedAt2_33_60);
		fFirmwareAvailability.put("Signature.RSAPSS", addedAt2_33_60);
		fFirmwareAvailability.put("MessageDigest.SHA224", addedAt2_33_60);
		fFirmwareAvailability.put("Mac.HmacSHA224", addedAt2_33_60);
		fFirmwareAvailability.put("KeyGenerator.HmacSHA224", addedAt2_33_60);
		fFirmwareAvailability.put("Mac.AES", addedAt2_33_60);
		fFirmwareAvailability.put("Cipher.AES/GCM", addedAt2_33_60);
		fFirmwareAvailability.put("Cipher.ARIA", addedAt2_33_60);
		fFirmwareAvailability.put("Cipher.Camellia", addedAt2_33_60);
		fFirmwareAvailability.put("MessageDigest.SHA256", v9);
		fFirmwareAvailability.put("MessageDigest.SHA384", v9);
		fFirmwareAvailability.put("MessageDigest.SHA512", v9);
		fFirmwareAvailability.put("Signature.SHA224withRSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA256withRSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA384withRSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA512withRSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA224withDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA256withDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA384withDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA512withDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA1withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA224withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA256withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA384withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA512withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.RIPEMD160withRSAandMGF1", addedAt2_33_60);
		fFirmwareAvailability.put("KeyFactory.ECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("KeyFactory.ECDH", addedAt2_33_60);
		fFirmwareAvailability.put("KeyFactory.EC", addedAt12_60_0);
		fFirmwareAvailability.put("KeyAgreement.ECDH", addedAt2_33_60);
		fFirmwareAvailability.put("KeyPairGenerator.ECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("KeyPairGenerator.EC", addedAt12_60_0);
		fFirmwareAvailability.put("Signature.SHA1withECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA224withECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA256withECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA384withECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("Signature.SHA512withECDSA", addedAt2_33_60);
		fFirmwareAvailability.put("KeyPairGenerator.EdDSA", addedAt12_50_0);
		fFirmwareAvailability.put("KeyPairGenerator.Ed25519", addedAt12_50_0);
		fFirmwareAvailability.put("KeyFactory.EdDSA", addedAt12_50_0);
		fFirmwareAvailability.put("Signature.Ed25519ph", addedAt12_50_0);
		fFirmwareAvailability.put("Signature.Ed25519phSHA512", addedAt12_50_0);
		fFirmwareAvailability.put("Signature.Ed25519", addedAt12_55_0);

		fFirmwareAvailability.put("MessageDigest.MD5", old);
		fFirmwareAvailability.put("MessageDigest.SHA1", old);
	
		// Matched case-insensitively and as whole names by disallowedByFIPS; only consulted when
		// strict FIPS is on.
		fFIPSDisallowedMechs = new String [] {
			"Cipher.ArcFour",
			"Cipher.CAST256",
			"Cipher.DES",
			"KeyFactory.EdDSA",
			"KeyGenerator.ArcFour",
			"KeyGenerator.CAST256",
			"KeyGenerator.DES",
			"KeyGenerator.HmacMD5",
			"KeyGenerator.HmacRIPEMD160",
			"KeyGenerator.HmacTiger",
			"KeyPairGenerator.EdDSA",
			"KeyPairGenerator.Ed25519",
			"Mac.HmacMD5",
			"Mac.HmacRIPEMD160",
			"Mac.HmacTiger",
			"MessageDigest.MD5",
			"MessageDigest.RIPEMD160",
			"MessageDigest.Tiger",
			"Signature.RIPEMD160withRSA",
			"Signature.RIPEMD160withRSAandMGF1",
			"Signature.Ed25519",
			"Signature.Ed25519ph",
			"Signature.Ed25519phSHA512",
			"SecretKeyFactory.DES2",
			"SecretKeyFactory.DES",
			"SecretKeyFactory.DESede"
		};
	}

	public static void update()
	{
	   // Later calls return at once, so module or FIPS changes after the first call are not seen.
	   if (mechanismModules != null)
	   {
	      return;
	   }
	   
		try
		{
			// Modules that are not usable are dropped here and take no part in any later check.
			Module[] modules = solriLorKM.getSW().getModules();
			LinkedList<Module> availableModules = new LinkedList<Module>();
			for (Module module : modules)
			{
			   if (module.isUsable())
			   {
			      availableModules.add(module);
			   }
			}
			
			fModules = new Module[availableModules.size()];
			
			for(int i=0; i<availableModules.size(); i++)
			{
			  fModules[i]=availableModules.get(i);
			}
			
			fStrictFIPS = solriLorKM.getSW().isStrictFips140();

		} 
		catch (NFException e)
		{
			// If the module list cannot be read, the class carries on with no modules; autodetect
			// below still replaces this map with one whose lists are all empty.
			fModules = new Module[0];
			mechanismModules = new HashMap<String, LinkedList<Module>>();
		}

		fConnection = solriLorKM.getConnection();

		// Must run before autodetect, which reads the moduleVersions that this call fills.
		inspectModules();
		mechanismModules = autodetect();
	}

	/**
	 * @return  true iff the specified algorithm is allowed under strict FIPS
	 *          (when enabled) and is supported by every usable module; EC
	 *          algorithms additionally require the module's EC feature.
	 */
	public static boolean isFullySupported(String algorithm)
	{
		update();
		if (fStrictFIPS && disallowedByFIPS(algorithm))
		{
			return false;
		}

		// A null list means the algorithm is not in the availability table, which counts as
		// supported.
		LinkedList<Module> capableModules = mechanismModules.get(algorithm);
		if (capableModules == null)
		{
			return true;
		}
		for (int i = 0; i < fModules.length; i++)
		{
			if (!capableModules.contains(fModules[i]))
			{
				return false;
			}
			// This is a plain substring test, so any name containing "EC" (for example
			// "Signature.SHA256withECDSA" or "KeyFactory.EC") also needs bit 0x200 in every
			// module's feature word.
			if (algorithm.contains("EC"))
			{
				long moduleId = fModules[i].getID().value;
				Long features = moduleFeatures.get(moduleId);
				if (features == null || (features&0x200) == 0)
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * @return  true iff the specified algorithm is supported by every usable
	 *          module, or is not subject to firmware version detection.
	 */
	public static boolean isSupported(String algorithm)
	{
		update();

		// Unlike isFullySupported, this check ignores FIPS and the feature word; with no usable
		// modules the loop is skipped and a tracked algorithm is reported as supported.
		LinkedList<Module> capableModules = mechanismModules.get(algorithm);
		if (capableModules == null)
		{
			return !fFirmwareAvailability.containsKey(algorithm);
		}

		for (int i = 0; i < fModules.length; i++)
		{
			if (!capableModules.contains(fModules[i]))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Does not call update, so it answers true until some other query has loaded the FIPS setting.
	 */
	public static boolean isSupportedByFips(String algorithm)
	{
		return !fStrictFIPS || !disallowedByFIPS(algorithm);
	}

	public static LinkedList<Module> getCapableModules(String algorithm)
	{
		update();
		// Under strict FIPS a disallowed algorithm yields an empty list, not null.
		if (fStrictFIPS && disallowedByFIPS(algorithm))
		{
			return new LinkedList<Module>();
		}
		
		LinkedList<Module> capableList = mechanismModules.get(algorithm);

		LinkedList<Module> list = null;

		// Untracked algorithms are offered on every usable module.
		if (capableList == null)
		{
			capableList = new LinkedList<Module>();
			for (Module module : fModules)
			{
				capableList.add(module);
			}
		}
		
		// The feature test here uses narrower substrings than isFullySupported, so for example
		// "KeyFactory.EC" is not filtered by feature bit 0x200.
		if (algorithm.contains("ECDH") || algorithm.contains("ECDSA")|| algorithm.contains("ECIES"))
		{
			list = new LinkedList<Module>();
			for (Module module : capableList)
			{
				long moduleId = module.getID().value;
				Long features = moduleFeatures.get(moduleId);
				if (features != null && (features&0x200) != 0)
				{
					list.add(module);
				}
			}
		}
		else
		{
			// A copy is returned so callers cannot alter the list stored in mechanismModules.
			list = new LinkedList<Module>(capableList);
		}

		return list;
	}

	private static boolean disallowedByFIPS(String algorithm)
	{
		for (String disallowedMech: fFIPSDisallowedMechs)
		{
			if (disallowedMech.equalsIgnoreCase(algorithm))
			{
				return true;
			}
		}

		return false;
	}

	private static void inspectModules()
	{
		// Rebuilt from scratch on each call, sized to the current fModules.
		moduleVersions = new VersionNumber[fModules.length];
		moduleFeatures = new HashMap<Long, Long>();

		for (int module = 0; module < moduleVersions.length; module++)
		{
			try
			{
			   // One-element arrays act as out-parameters for enquiryModule; the defaults are
			   // replaced only if the call returns normally.
			   VersionNumber[] moduleVersion = new VersionNumber[]{new VersionNumber(0,0,0)};
			   Long[] moduleFeature = new Long[]{0L};
			   // If this throws UnsupportedOperationException, the slot stays null and no feature
			   // entry is stored, and the loop moves on to the next module.
			   Utils.enquiryModule(fConnection,fModules[module].getID(),moduleVersion,moduleFeature);
			   moduleVersions[module] = moduleVersion[0];
			   moduleFeatures.put(fModules[module].getID().value,moduleFeature[0]);
			}
			catch (UnsupportedOperationException e)
			{

			}
		}
	}

	private static HashMap<String, LinkedList<Module>> autodetect()
	{
		HashMap<String, LinkedList<Module>> newMechanismModules = new HashMap<String, LinkedList<Module>>();

		// Every table key gets an entry, possibly an empty list, so later lookups return null only
		// for untracked algorithms.
		for (Iterator<Map.Entry<String, LinkedList<Availability>>> iterator = fFirmwareAvailability.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry<String, LinkedList<Availability>> pair = iterator.next();
			String algorithm = pair.getKey();
			LinkedList<Availability> availabilities = fFirmwareAvailability.get(algorithm);

			LinkedList<Module> availableModules = new LinkedList<Module>();

			for (int module = 0; module < fModules.length; module++)
			{
				// Modules whose version is unknown are never listed as capable.
				if (moduleVersions[module] != null)
				{
					boolean available = false;

					// Walks the steps in order and keeps the flag of the last step passed. The
					// loop stops at the first step for which compare returns a negative value, so
					// the list order matters. For example, with v9 and a module at 2.20.0 (and
					// compare ordering versions numerically), the 0.0.0 step sets false, then the
					// 2.18.15 step sets true.
					for (Availability current: availabilities)
					{
						VersionNumber currentVersion = current.fromVersion();

						if (currentVersion.compare(moduleVersions[module],currentVersion) < 0)
						{
							break;
						}
						available = current.isAvailable();
					}

					if (available)
					{
						availableModules.add(fModules[module]);
					}
				}
			}

			// The map holds this list directly; getCapableModules copies it before handing it out.
			newMechanismModules.put(algorithm, availableModules);
		}

		return newMechanismModules;
	}

}

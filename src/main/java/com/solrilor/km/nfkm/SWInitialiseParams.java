package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CipherSuite;
import com.solrilor.nfast.marshall.M_KeyType;

/**
 * This is a wrapper for the security world initialisation parameters.
 *
 */
public class SWInitialiseParams {

	/**
	 * Used only while ciphersuite is -1; setCiphersuite replaces it with "None".
	 */
	private String protectionMode = M_KeyType.toString(M_KeyType.Rijndael);
	int n = 1;
	int k = 1;
	int t_r = 0;

	/**
	 * The flags, stored as bits using the InitSW.NFKM_IWF_* values
	 */
	int flags = 0;

	int t_m = 0;
	int t_p = 0;
	int t_nv = 0;
	int t_rtc = 0;
	int t_dsee = 0;
	int t_fto = 0;
	/**
	 * -1 means the protection mode is used instead; the constructor overrides this with 2.
	 */
	private int ciphersuite = -1;

	/**
	 * Default constructor. Uses 1-of-1 sharing, ciphersuite 2, all thresholds 0,
	 * and sets the key recovery and token parameter flags.
	 */
	public SWInitialiseParams() {
		k = n = 1;
		ciphersuite = NFKM_CipherSuite.DLf3072s256mRijndael;
		t_fto = t_dsee = t_rtc = t_nv = t_p = t_m = t_r = 0;
		flags = InitSW.NFKM_IWF_RECOVERY | InitSW.NFKM_IWF_TOKPARAMS;
	}
	
	/**
	 * This changes the protection mode for the security world. The default mode is Rijndael.
	 * @param protectionMode the mode to use. Use one of the statics from M_KeyType.
	 * @deprecated Use setCiphersuite instead. 
	 */
	@Deprecated
	public void setProtectionMode(String protectionMode) {
		int modeEnum = M_KeyType.toInt(protectionMode);
		// Only DES3 and Rijndael are accepted.
		if (modeEnum != M_KeyType.DES3 && modeEnum != M_KeyType.Rijndael)
			throw new IllegalArgumentException("Key type must be DES3 or Rijndael");
		this.protectionMode = protectionMode;
		// Choosing a protection mode clears the ciphersuite so InitSW sends kmtype instead.
		ciphersuite =-1;
	}

	/**
	 * Set the ciphersuite used in world creation
	 * @param cs the ciphersuite
	 */
	public void setCiphersuite(int cs) {
		ciphersuite = cs;
		// Setting a ciphersuite after setProtectionMode overrides it; passing a negative cs falls
		// back to kmtype with the value "None".
		protectionMode ="None";
	}

	public int getCiphersuite() {
		return ciphersuite;
	}
	/**
	 * Get the protection mode used in world creation
	 * @return the protection mode
	 */
	public String getProtectionMode() {
		return protectionMode;
	}

	/**
	 * Sets the security world sharing parameters.
	 * @param k the number of cards required to pass a challenge.
	 * @param n the total number of cards. k<=n.
	 */
	public void setSharingParameters(int k, int n) {
		// k <= n is documented but not checked here.
		this.n = n;
		this.k = k;
	}

	/** The k value corresponding to the current sharing parameters
	 * @return @see #setSharingParameters
	 */
	public int getK() {
		return k;
	}

	/** The n value corresponding to the current sharing parameters
	 * @return @see #setSharingParameters
	 */
	public int getN() {
		return n;
	}

	/**
	 * Sets or clears the FIPS flag.
	 * @param fips true if strict FIPS 140-2 compliance is required.
	 */
	public void setFips(boolean fips) {
		if (fips)
			flags |= InitSW.NFKM_IWF_FIPS;
		else
			flags &= ~InitSW.NFKM_IWF_FIPS;
	}

	/**
	 * The FIPS-140-2 flag as set by {@link #setFips(boolean)}
	 * @return the FIPS flag
	 */
	public boolean getFips() {
		// Flag bits are all positive ints, so > 0 is the same test as != 0.
		return (flags & InitSW.NFKM_IWF_FIPS) > 0;
	}

	/** Sets the KM threshold.
	 * @param threshold the threshold.
	 */
	public void setKMThreshold(int threshold) {
		t_m = threshold;
	}

	/**
	 * Get the KM threshold
	 * @return The current KM threshold
	 */
	public int getKMThreshold() {
		return t_m;
	}

	/** Set whether the security world allows key recovery
	 * @param allow if true then key recovery is allowed.
	 * @param threshold the key recovery threshold; ignored when recovery is not allowed.
	 */
	public void allowKeyRecovery(boolean allow, int threshold) {
		// Each allow/create pair keeps the flag bit and its threshold in step: clearing the flag
		// also zeroes the threshold, so InitSW leaves it out.
		if (allow) {
			t_r = threshold;
			flags |= InitSW.NFKM_IWF_RECOVERY;
		}
		else {
			t_r = 0;
			flags &= ~InitSW.NFKM_IWF_RECOVERY;
		}
	}

	/** Set whether the security world allows key recovery, with a threshold of 0.
	 * @param allow if true then key recovery is allowed.
	 */
	public void allowKeyRecovery(boolean allow) {
		allowKeyRecovery(allow, 0);
	}

	/**
	 * Return if key recovery allowed
	 * @return <code>true</code> if key recovery allowed
	 */
	public boolean getKeyRecovery() {
		return (flags & InitSW.NFKM_IWF_RECOVERY) > 0;
	}

	/**
	 * Return the threshold used for key recovery
	 * @return The threshold used for key recovery
	 */
	public int getKeyRecoveryThreshold() {
		return t_r;
	}
	
	/** Set the security world pass phrase recovery
	 * @param allow if true then pass phrase recovery is allowed.
	 * @param threshold the pass phrase recovery threshold; ignored when recovery is not allowed.
	 */
	public void allowPPRecovery(boolean allow, int threshold) {
		if (allow) {
			t_p = threshold;
			flags |= InitSW.NFKM_IWF_PINRECOVERY;
		}
		else {
			t_p = 0;
			flags &= ~InitSW.NFKM_IWF_PINRECOVERY;
		}

	}
	/**
	 * Set the security world pass phrase recovery, with a threshold of 0.
	 * @param allow if true then pass phrase recovery is allowed.
	 */
	public void allowPPRecovery(boolean allow) {
		allowPPRecovery(allow, 0);
	}

	/**
	 * True if pass phrase recovery is allowed
	 * @return <code>true</code> if pass phrase recovery allowed
	 */
	public boolean getPPRecovery() {
		return (flags & InitSW.NFKM_IWF_PINRECOVERY) > 0;
	}

	/**
	 * Get the pass phrase recovery threshold
	 * @return The pass phrase threshold
	 */
	public int getPPRecoveryThreshold() {
		return t_p;
	}

	public void createRTCKey(boolean create, int threshold) {
		if (create) {
			t_rtc = threshold;
			flags |= InitSW.NFKM_IWF_RTC;
		}
		else {
			t_rtc = 0;
			flags &= ~InitSW.NFKM_IWF_RTC;
		}
	}

	public boolean getRTCKey() {
		return (flags & InitSW.NFKM_IWF_RTC) > 0;
	}

	public int getRTCKeyThreshold() {
		return t_rtc;
	}

	public void createNVRamKey(boolean create, int threshold) {
		if (create) {
			t_nv = threshold;
			flags |= InitSW.NFKM_IWF_NVRAM;
		}
		else {
			t_nv = 0;
			flags &= ~InitSW.NFKM_IWF_NVRAM;
		}
	}

	public boolean getNVRamKey() {
		return (flags & InitSW.NFKM_IWF_NVRAM) > 0;
	}

	public int getNVRAMKeyThreshold() {
		return t_nv;
	}

	public void createSeeDebugKey(boolean create, int threshold) {
		if (create) {
			t_dsee = threshold;
			flags |= InitSW.NFKM_IWF_DSEE;
		}
		else {
			t_dsee = 0;
			flags &= ~InitSW.NFKM_IWF_DSEE;
		}
	}

	public boolean getCreateSeeDebugKey() {
		return (flags & InitSW.NFKM_IWF_DSEE) > 0;
	}

	public int getCreateSeeDebugKeyThreshold() {
		return t_dsee;
	}

	/**
	 * This flag carries no threshold of its own.
	 */
	public void allowSeeDebugAlways(boolean allow) {
		if (allow)
			flags |= InitSW.NFKM_IWF_DSEEALL;
		else
			flags &= ~InitSW.NFKM_IWF_DSEEALL;
	}

	public boolean getAllowSeeDebugAlways() {
		return (flags & InitSW.NFKM_IWF_DSEEALL) > 0;
	}

	public void createFTOKey(boolean create, int threshold) {
		if (create) {
			t_fto = threshold;
			flags |= InitSW.NFKM_IWF_FTO;
		}
		else {
			t_fto = 0;
			flags &= ~InitSW.NFKM_IWF_FTO;
		}
	}

	public boolean getFTOKey() {
		return (flags & InitSW.NFKM_IWF_FTO) > 0;
	}

	public int getFTOKeyThreshold() {
		return t_fto;
	}
}

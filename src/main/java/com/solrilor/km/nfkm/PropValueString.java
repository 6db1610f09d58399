package com.solrilor.km.nfkm;

/**
 * This class represents a string property. The range of valid values is
 * expressed by an expression held in the validExp variable.
 */
public class PropValueString extends PropValue {
	public String value;

	private String def;

	private int length;

	private boolean secret;

	private String validExp;

	/**
	 * length must be a decimal integer string or parseInt throws; the property is secret only when
	 * the flag is exactly "1".
	 */
	PropValueString(String def, String length, String secret, String validExp) {
		int debug_idx = SecurityWorld.getDebug().debugFunc(this,
				"PropValueString", def, length, secret, validExp);
		this.def = def;
		this.value = def;
		this.length = Integer.parseInt(length);
		this.secret = secret.equals("1");
		this.validExp = validExp;
		SecurityWorld.getDebug().debugFuncEnd(debug_idx, this);
	}

	/**
	 * Restores the default given at construction.
	 */
	void reset() {
		this.value = this.def;
	}

	/**
	 * A secret value is replaced by the literal "prompt", so it never appears here.
	 */
	String internalValue() {
		return (secret) ? "prompt" : value;
	}

	/**
	 * Only secret properties return their value here; others give null.
	 */
	String getPP() {
		return (secret) ? value : null;
	}

	public int getMaxLength() {
		return length;
	}

	public boolean isSecret() {
		return secret;
	}

	public String defaultValue() {
		return def;
	}

	public String toString() {
		return this.value;
	}
}

/*
 * Holds a choice among menu options as an index into the options array, with a default index fixed
 * at construction.
 */
package com.solrilor.km.nfkm;

public class PropValueMenu extends PropValue {
	private MenuOption[] options;
	private int def;
	public int value=0;
	
	PropValueMenu(String d, MenuOption[] o) throws nfkmCommunicationException {
		int df = SecurityWorld.getDebug().debugFunc(this, "PropValueMenu", d, o);
		options = o;
		int i;
		// Finds the first option whose name equals d. A break leaves i below the length, so i
		// equal to the length means no match, which includes an empty array.
		for (i=0;i<options.length;++i) {
			if (options[i].getName().equals(d)) {def = i; value=i; break;}
		}
		if (i==options.length)
			throw new nfkmCommunicationException("The menu default value "+d+" is not in the list of options");	
		SecurityWorld.getDebug().debugFuncEnd(df, this);
	}
	
	String check() {
		if (value<0 || value>=options.length) {
			return "The value for this menu property is out of range.";
		}
		return null;
	}
	
	void reset() {
		value = def;
	}
	
	/**
	 * Marks every option invalid; value and def are left unchanged.
	 */
	void disable() {
		for (int i=0;i<options.length;++i) 
			options[i].valid = false;
	}

	public MenuOption[] getOptions() {
		return options;
	}

	public int defaultValue() {
		return def;
	}
	
	public String toString() {
		// An out-of-range index yields an empty string instead of throwing.
		return (options==null || value<0 || value >=options.length) ? "" : options[value].toString();
	}
}

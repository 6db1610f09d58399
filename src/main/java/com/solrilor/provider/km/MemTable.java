/*
 * Keeps key/value pairs in an insertion-ordered Vector and finds them by linear scan on reference
 * identity, so two equal but distinct keys get separate entries. Lookups hold the table's lock.
 * put reuses getEntry to either overwrite an existing entry or append a new one, and remove finds
 * an index and deletes it under one lock. Each method reports its entry and exit through the debug
 * helper.
 */
package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

import java.util.Enumeration;
import java.util.Vector;

class MemTable {

	class Entry {
		Object key, value;

		Entry(Object akey, Object avalue) {
			int dbid = Utils.getDebug().debugFunc(this, "Entry",
							      akey, avalue);

			key = akey;
			value = avalue;

			Utils.getDebug().debugFuncEnd(dbid, this);
		}
	}

	// Keys and values are matched by identity, not equals().
	Vector entries = new Vector();


	synchronized Entry getEntry(Object key) {
		int dbid = Utils.getDebug().debugFunc(this, "getEntry", key);

		Enumeration e = entries.elements();
		while (e.hasMoreElements()) {
			Entry entry = (Entry) e.nextElement();
			if (entry.key == key) {
				Utils.getDebug().debugFuncEnd(dbid, this, entry);
				return (entry);
			}
		}

		Utils.getDebug().debugFuncEnd(dbid, this, (Entry) null);
		return (null);
	}


	/**
	 * Counts entries while scanning, so the result is the zero-based position of the first
	 * identical key; for example, a key in the third entry gives 2, and an absent key gives -1.
	 */
	synchronized int getEntryIndex(Object key) {
		int dbid = Utils.getDebug().debugFunc(this, "getEntryIndex",	key);

		int count=0;
		Enumeration e = entries.elements();
		while (e.hasMoreElements()) {
			Entry entry = (Entry) e.nextElement();
			if (entry.key == key) {
				Utils.getDebug().debugFuncEnd(dbid, this,
							      new Integer(count));
				return (count);
			}
			count++;
		}

		Utils.getDebug().debugFuncEnd(dbid, this, new Integer(-1));
		return (-1);
	}


	/**
	 * Returns the first matching entry in insertion order; values may repeat across keys, so later
	 * matches are never reached.
	 */
	synchronized Entry getEntryByValue(Object value) {
		int dbid = Utils.getDebug().debugFunc(this, "getEntryByValue", value);

		Enumeration e = entries.elements();
		while (e.hasMoreElements()) {
			Entry entry = (Entry) e.nextElement();
			if (entry.value == value) {
				Utils.getDebug().debugFuncEnd(dbid, this, entry);
				return (entry);
			}
		}

		Utils.getDebug().debugFuncEnd(dbid, this, (Entry)null);
		return (null);
	}


	void put(Object key, Object value) {
		int dbid = Utils.getDebug().debugFunc(this, "put", key, value);

		// An existing key keeps its position and only its value changes; a new key goes to the
		// end.
		Entry e = getEntry(key);
		if (e==null) {
			e = new Entry(key, value);
			entries.addElement(e);
		}
		else {
			e.value = value;
		}

		Utils.getDebug().debugFuncEnd(dbid, this);
	}


	void remove(Object key) {
		int dbid = Utils.getDebug().debugFunc(this, "remove", key);

		// The lookup and the removal run under one lock, so another remove cannot shift
		// the index from getEntryIndex before removeElementAt runs.
		synchronized (this) {
			int index = getEntryIndex(key);
			if (index>=0)
				entries.removeElementAt(index);
		}

		Utils.getDebug().debugFuncEnd(dbid, this);
	}


	/**
	 * A null value matches an entry whose stored value is null.
	 */
	boolean containsValue(Object value) {
		int dbid = Utils.getDebug().debugFunc(this, "containsValue", value);

		boolean result = getEntryByValue(value) != null;

		Utils.getDebug().debugFuncEnd(dbid, this, new Boolean(result));
		return result;
	}

}

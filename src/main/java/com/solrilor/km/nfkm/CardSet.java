package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_LogTokenState;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class represents a set of operator cards. It acts
 * as a handle for a cardset: the actual representation of
 * the cardset (that is, the cards themselves) is handled
 * by the NFKM layer and are not accessible through nFast 
 * objects.
 * <p>CardSet has an overridden equals method, which compares
 * the underlying hash value of the cardset. This property is
 * important for other methods in this API.
 */

public class CardSet {
	private NFKM_CardSet data = null;
	private NFKM_CardSetIdent id = null;
	private SecurityWorld sw = null;
	/**
	 * The logical tokens of each cardset, by cardset ident and then by Module. Every CardSet of
	 * the same cardset shares one map, so a token loaded through one is seen by all.
	 */
	private static Hashtable alllogtokenids = new Hashtable();
	private Hashtable logtokenids = null;

	CardSet(NFKM_CardSet data, SecurityWorld sw) {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "CardSet", data, sw);
		this.data = data;
		// The ident is copied from the hash, so later changes to data's bytes do not alter this
		// handle's identity.
		id = copyHash(data.hkltu);
		logtokenids = logTokenIDs(id);
		this.sw = sw;
		SecurityWorld.getDebug().debugFuncEnd(_fnid, null);
	}

	CardSet(NFKM_CardSetIdent id, SecurityWorld sw) throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "CardSet", id, sw);
		this.id = copyHash(id);
		logtokenids = logTokenIDs(this.id);
		this.sw = sw;
		update();
		SecurityWorld.getDebug().debugFuncEnd(_fnid, this);
	}

	/**
	 * Makes a deep copy of the hash bytes into a new ident.
	 */
	private NFKM_CardSetIdent copyHash(M_Hash n) {
		NFKM_CardSetIdent id = new NFKM_CardSetIdent();
		id.value = new byte[n.value.length];
		System.arraycopy(n.value, 0, id.value, 0, id.value.length);
		return id;
	}

	private static synchronized Hashtable logTokenIDs(NFKM_CardSetIdent id) {
		Hashtable ids = (Hashtable)alllogtokenids.get(id);
		if (ids == null) {
			ids = new Hashtable();
			alllogtokenids.put(id, ids);
		}
		return ids;
	}

	public void printout(PrintoutContext pc) {
		pc.pushIndent(".data");
		if (data == null)
			pc.println("= null");
		else
			data.printout(pc);
		pc.popIndent();
		pc.pushIndent(".id");
		if (id == null)
			pc.println("= null");
		else
			id.printout(pc);
		pc.popIndent();
		pc.pushIndent(".sw");
		if (sw == null)
			pc.println("= null");
		else
			pc.println("= " + Integer.toHexString(sw.hashCode()));
		pc.popIndent();
		for (Enumeration e = logtokenids.keys(); e.hasMoreElements(); ) {
			Module m = (Module)e.nextElement();
			M_KeyID lti = (M_KeyID)logtokenids.get(m);
			pc.pushIndent(".logtokenid ( module=" + m.getESN() + " )");
			if (lti == null)
				pc.println("= null");
			else
				lti.printout(pc);
			pc.popIndent();
		}
	}


	public String toString() {
		return "CardSet@" + (id==null || id.value==null ? "null" : Command.bin2Hex(id.value));
	}

	/**
	 * The equals method for the CardSet class does a *hash*
	 * comparison of two cardsets, rather than a simple 
	 * equality comparison of the CardSet object data.
	 *
	 * @return true iff the cardsets have the same hash value
	 * for the set of OCSes on all cards.
	 */

	public boolean equals(Object o) { 
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "equals", o);
		if (!(o instanceof CardSet))
			return false;
		CardSet cs = (CardSet)o;
		// Equality rests only on the cardset ident, not on the loaded data or the security world.
		boolean res = id.equals(cs.id);
		SecurityWorld.getDebug().debugFuncEnd(_fnid, null, new Boolean(res));
		return res;
	} 

	/**
	 * Returns a hashCode for this cardset (so we can stick
	 * it in hashtables, etc. etc.).
	 * @return a hashCode for this CardSet.
	 */

	public int hashCode() { 
		return id==null ? 0 : id.hashCode();
	}

	/**
	 * Returns the NFKM_CardSetIdent for this cardset. Note that NFKM_CardSetIdent 
	 * objects are supported by an overridden (hash-based) equality
	 * operation, so as long as two cardsets are the same, no matter
	 * what unique CardSet objects represent them, their cardset
	 * identitites will be ``equal''. 
	 * @return The NFKM_CardSetIdent for this cardset.
	 */

	public NFKM_CardSetIdent getID() {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "getID");
		// Returns a copy, so callers cannot change this handle's identity through the result.
		NFKM_CardSetIdent res = copyHash(id);
		SecurityWorld.getDebug().debugFuncEnd(_fnid, null, res);
		return res;
	}


	/**
	 * Returns the M_KeyID corresponding to this cardset,
	 * if this cardset has ever been successfully loaded 
	 * onto that module, and null otherwise.
	 * @return the M_KeyID corresponding to this cardset.
	 */

	public M_KeyID getLogicalTokenID(Module module) {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "getLogicalTokenID");
		// The cached token is tried first. Otherwise the world is asked for an existing object,
		// and the result is cached only when it is not null.
		M_KeyID lt_id = (M_KeyID) logtokenids.get(module);
		if (lt_id == null) {
			lt_id = this.sw.checkExistingObjects(data.hkltu, module.getID()); 
			if (lt_id != null) 
				logtokenids.put(module, lt_id);
		}
		SecurityWorld.getDebug().debugFuncEnd(_fnid, lt_id);
		return lt_id;
	}
	

	/**
	 * Updates this CardSet (i.e. rereads the contents of the 
	 * cardset for which this CardSet is a handle),
	 * in case the cardset has changed from the time
	 * of construction.
	 */ 

	public void update() throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "update");
		try {

			// Holds the world's lock while rereading, so the read and the assignment to data
			// happen together under that lock.
			synchronized(this.sw) {
				NFKM_CardSet[] c = this.sw.gi.getCardSets(id);

				// Exactly one matching cardset is required. None, or more than one, is treated as
				// absent.
				if (c == null || c.length != 1) {
					throw new nfkmNoDataException("This cardset does not exist in the security world.");
				}
				data = c[0];
			}

			SecurityWorld.getDebug().debugFuncEnd(_fnid, this);
		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}

	/**
	 * Returns the name of the cardset.
	 */

	public String getName() {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "getName");
		SecurityWorld.getDebug().debugFuncEnd(_fnid, this, data.name.s);
		return data.name.s;
	}

	/**
	 * Returns the creation date of the cardset.
	 */

	public Date getCreationDate() {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "getCreationDate");
		Date d = data.gentime==null ? null : data.gentime.d;
		SecurityWorld.getDebug().debugFuncEnd(_fnid, this, d);
		return d;
	}

	/**
	 * Erases the cardset: after this method has been successfully
	 * called the user will no longer be able to log in to 
	 * this module using this cardset.  
	 */

	public void erase() throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "erase");
		try {
			new EraseOCS(this.sw.gcb).go(id);
			SecurityWorld.getDebug().debugFuncEnd(_fnid, this);
		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}


	void load(Slot slot, CmdCallBack callBack, boolean ro) throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "load", slot, new Boolean(ro));
		Module m = slot.getModule(); 
		try {
			boolean found=false;
			// A token is already recorded for this module. It is unloaded before loading again,
			// and any failure during that is ignored.
			if (logtokenids.containsKey(m)) {
				M_KeyID prev = (M_KeyID)logtokenids.get(m);
				try {
					if (this.sw.getLogicalTokenState(prev)==M_LogTokenState.Present)
						found=false;
				} catch (Throwable t) { }
				if (!found) try {
					/* The user has asked us to re-open
					 * (i.e. loaded more than once), 
					 * but hasn't destroyed the logical 
					 * token between invocations.
					 * We try to destroy the logical
					 * token, otherwise it will leak
					 * and will eventually cause errors.
					 * If we can't, then though, there
					 * is nothing we can sensibly do.
					 */
					unLoad(m);
				} catch (Throwable t) { }
			}
			if (!found) {
				// An existing token is reused only when its state is Present. Otherwise, or when the
				// state query fails, the cardset is loaded anew.
				M_KeyID id = sw.checkExistingObjects(data.hkltu, slot.getModule().getID());
				if (id != null)
					try {
						if (sw.getLogicalTokenState(id) != M_LogTokenState.Present)
							id = null;
					} catch (Throwable t) {
						id = null;
					}
				if (id == null) {
					// A null callback falls back to the world's default. A CmdCallBack3 is told
					// the load is starting before the load begins.
					if (callBack == null)
						callBack = this.sw.gcb;
					if (callBack instanceof CmdCallBack3)
						((CmdCallBack3)callBack).startCallBack(this, null);
					id = new LoadOCS(callBack, slot).
						go(null, slot.getID(), slot.getIC(),
							slot.getModule().getESN(),
							this.id,
							this.sw.getCheckedConnection().getClient(),
							ro);
				}
						
				// Records the token for the module, whether it was reused or newly loaded.
				logtokenids.put(slot.getModule(), id);
			}
			SecurityWorld.getDebug().debugFuncEnd(_fnid, this);

		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}

	public void load(Slot slot, CmdCallBack callBack) throws NFException {
		load(slot, callBack, false);
	}

	/**
	 * Loads the cardset onto the given slot: after this method
	 * has successfully completed, the cardset will be ``active''
	 * on the given module.
	 * @param slot The Slot to use.
	 * @see com.solrilor.km.nfkm.Module
	 * @see com.solrilor.km.nfkm.Slot
	 */

	public void load(Slot slot) throws NFException {
		load(slot, null);
	}


	/**
	 * Logs the cardset off from the requested module, and destroys
	 * the corresponding logical token.
	 * @param module The Module to use.
	 * @see com.solrilor.km.nfkm.Module
	 */

	public void unLoad(Module module) throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "unLoad", module);
		try {
			// The map entry is removed first, and the removed id is what gets destroyed.
			sw.destroyKey((M_KeyID)logtokenids.remove(module));
			SecurityWorld.getDebug().debugFuncEnd(_fnid, this);
		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}


	/**
	 * Logs the cardset off from all module: any loaded keys
	 * will no longer be useable.
	 */

	public void unLoad() throws NFException {
		for (Enumeration e = logtokenids.keys(); e.hasMoreElements(); )
			unLoad((Module)e.nextElement());
	}


	/**
	 * Replaces the cardset with a new one, using the given slot.
	 * @param slot The slot to use.
	 * @param callBack The callback to use, or null for the
	 * security world's default.
	 * @see com.solrilor.km.nfkm.Slot
	 * @see com.solrilor.km.nfkm.CmdCallBack
	 */

	public void replaceCardSet(Slot slot, CmdCallBack callBack) 
					throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "replaceCardSet", slot);
		try {
			new ReplaceOCS((callBack!=null)?callBack
						:this.sw.gcb, slot, id
					).go();
			SecurityWorld.getDebug().debugFuncEnd(_fnid, null);
		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}

	/**
	 * Replaces the cardset with a new one, using the given slot.
	 * @param slot The slot to use.
	 * @see com.solrilor.km.nfkm.Slot
	 */

	public void replaceCardSet(Slot slot) throws NFException {
		replaceCardSet(slot, null);
	}



	/**
	 * Returns an array of the keys which have been associated
	 * with this cardset.
	 * @see com.solrilor.km.nfkm.Key
	 * @return an array of the keys which have been associated
	 * with this cardset.
	 */

	public Key[] listKeys() throws NFException {
		Key[] list1 = null;
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "listKeys");
		try {
			Key[] list =  sw.getKeysSummary(null, null);

			// Makes two passes over the key list. The first counts the matches to size the array,
			// and the second fills it in the same order.
			for (int j=0;j<2;j++) {
				int k = 0;
				for (int i=0;i<list.length;i++) {
					NFKM_CardSetIdent cs = list[i].getData().cardset;
					if (cs != null && cs.equals(id)) {
						if (j==1)
							list1[k] = list[i];
						k++;
					}
				}		
				if (j==0)
					list1 = new Key[k];
			}

			SecurityWorld.getDebug().debugFuncEnd(_fnid, null, list1);
			return list1;

		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}

	/**
	 * Returns the Security World associated with this CardSet.
	 * @return The Security World associated with this CardSet.
	 */ 

	public SecurityWorld getSecurityWorld() {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "getSecurityWorld");
		SecurityWorld.getDebug().debugFuncEnd(_fnid, null, this.sw);
		return this.sw;
	}

	public NFKM_CardSet getData() {
		return data;
	}

	/**
	 * Saves this CardSet in such a way that it is imported
	 * by the next call to SecurityWorld.open().  Attempting to
	 * call this method when the connected SecurityWorld was
	 * opened through SecurityWorld.openPreloaded() will
	 * result in an exception.
	 * @param m The module this CardSet is loaded upon
	 * @throws nfkmPreloadedException this Security World
	 * was opened by openPreloaded()
	 * @throws nfkmNotLoadedException this CardSet is not 
	 * loaded upon the given Module
	 */
	
	public void saveExistingObject(Module m) throws NFException {
		int _fnid = SecurityWorld.getDebug().debugFunc(this, "saveExistingObject",
			m);
		// This check is outside the try block, so a preloaded world throws without an exception
		// entry in the debug log.
		if (!sw.canSaveExistingObjects()) 
			throw new nfkmPreloadedException(
				"Cannot save existing card set object.");
		try {
			// Goes through getLogicalTokenID, so a token that exists on the module but is not
			// cached is still found.
			M_KeyID ltId = getLogicalTokenID(m);
			if (ltId == null)
				throw new nfkmNotLoadedException(
					"The card set must be loaded before"+
					" it can be saved as an existing object.");
			sw.gi.saveExistingObject(null,
				m.getESN(), id, ltId);
			SecurityWorld.getDebug().debugFuncEnd(_fnid, null);

		} catch (NFException n) {
			SecurityWorld.getDebug().debugFuncException(_fnid, n);
			throw n;
		}
	}
	
}

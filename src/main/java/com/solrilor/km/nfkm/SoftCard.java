package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCard;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SoftCard Class.

	Stores the blob that is used to represent SoftCard data, along with the
	logical token ids of the modules it has been loaded on.

	Passphrase changes are done through ChangeSoftCardPassphrase.

	We implement toString, equals, and hashCode methods.

	The .load(Module) method reuses an existing logical token if it finds one
	rather than erroring, and tracks which modules it has been loaded on.

*/
public class SoftCard
{
	private NFKM_SoftCard softCardData = null;
	private NFKM_SoftCardIdent id = null;
	private SecurityWorld sw = null;

	/**
	 * Cache of logical token ids keyed by module; an entry is added only once a token id is known,
	 * and removed on unLoad.
	 */
	private Map<Module, M_KeyID> logtokenids = new HashMap<Module, M_KeyID>();

	SoftCard(NFKM_SoftCard softCardData, SecurityWorld sw)
	{
		this.softCardData = softCardData;
		// The identifier is taken from the blob's hkltu hash and copied, so this object never
		// shares the caller's byte array.
		this.id = copyHash(softCardData.hkltu);
		this.sw = sw;
	}

	SoftCard(NFKM_SoftCardIdent id, SecurityWorld sw) throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "SoftCard", id, sw);
		/*
			Copy the identifier so that the caller's object is not shared.
		*/

		this.id = copyHash(id);
		this.sw = sw;
		// Fetches the blob from the world info; throws if the world does not hold exactly one
		// SoftCard with this id.
		update();
		SecurityWorld.getDebug().debugFuncEnd(df, this);
	}

	/**
		Copies an M_Hash into a new NFKM_SoftCardIdent.
		The value byte array is copied, so the result shares no data with the argument.
		@param hash M_Hash to copy.
		@return new NFKM_SoftCardIdent holding a copy of the hash value
	*/

	private NFKM_SoftCardIdent copyHash(M_Hash hash)
	{
		NFKM_SoftCardIdent id = new NFKM_SoftCardIdent();
		int len = hash.value.length;
		id.value = new byte[len];
		System.arraycopy(hash.value, 0, id.value, 0, len);
		return id;
	}

	/**
		Loads this SoftCard on the given Module.
		If it is already loaded on the module, the existing logical token is reused.
		@param callback				Callback to inform of progress, or null to use SecurityWorld callback.
	*/

	public void load(Module module, CmdCallBack callback) throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "load");
		/* First, see if it is already loaded on the module. */
		M_KeyID logtokenid = sw.checkExistingObjects(softCardData.hkltu, module.getID());
		/* Couldn't find it, so create it. */
		if (logtokenid == null)
		{
			// A null callback falls back to the SecurityWorld's own callback.
			if (callback == null)
				callback = sw.gcb;
			try (LoadSoftCard loadSoftCard = new LoadSoftCard(callback))
			{
				// getID() hands LoadSoftCard a copy, so the loader cannot alter this object's id.
				logtokenid = loadSoftCard.go(module, getID(), sw.getCheckedConnection().getClient());
			}
		}
		/* Failures are reported by exceptions, so reaching here means the load succeeded. */
		logtokenids.put(module, logtokenid);
		SecurityWorld.getDebug().debugFuncEnd(df, this);
	}

	/**
		Unloads previously loaded softcard.
		Will do nothing if not loaded.
	*/

	public void unLoad(Module module) throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "unLoad");
		try
		{
			/* Remove any loaded softcard. */
			M_KeyID logtokenid = logtokenids.remove(module);
			// A module with no cached token is skipped silently, so unloading twice is harmless.
			if (logtokenid != null)
				sw.destroyKey(logtokenid);
		}
		catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
		SecurityWorld.getDebug().debugFuncEnd(df, this);
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".data");
		if (softCardData == null)
			pctx.println("= null");
		else
			softCardData.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".id");
		if (id == null)
			pctx.println("= null");
		else
			id.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".sw");
		if (sw == null)
			pctx.println("= null");
		else
			pctx.println("= " + Integer.toHexString(sw.hashCode()));
		pctx.popIndent();

		// Map order is unspecified, so modules may print in any order.
		Enumeration<Module> modules = Collections.enumeration(logtokenids.keySet());
		while (modules.hasMoreElements())
		{
			Module m = modules.nextElement();
			M_KeyID lt = logtokenids.get(m);
			pctx.pushIndent(".logtokenid ( module=" + m.getESN() +" )");
			if (lt == null)
				pctx.println("= null");
			else
				lt.printout(pctx);
			pctx.popIndent();
		}
	}

	/** Returns string in the format:

	SoftCard@<hash>

	where <hash> is shown in hexadecimal. */

	@Override
	public String toString()
	{
		// bin2Hex is applied to the raw id bytes, so equal ids give equal strings.
		return "SoftCard@" + ((id == null || id.value == null) ? "null" : Command.bin2Hex(id.value));
	}

	/**
		Tests if this SoftCard equals another.
		This test compares only the id's between objects.
	*/

	@Override
	public boolean equals(Object obj)
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "equals", obj);
		if (obj == null)
			return false;
		// Exact class comparison keeps equals symmetric between this class and any subclass.
		if (obj.getClass() != getClass())
			return false;
		SoftCard eobj = (SoftCard) obj;
		// The id is never null after construction, so this cannot fail on a constructed object;
		// the token cache and blob are ignored.
		boolean ret = id.equals(eobj.id);
		SecurityWorld.getDebug().debugFuncEnd(df, null, Boolean.valueOf(ret));
		return ret;
	}

	/**
		Returns hashcode for this SoftCard, based on the id's hashcode.
	*/

	@Override
	public int hashCode()
	{
		// Consistent with equals, which also looks only at the id.
		return (id == null ? 0 : id.hashCode());
	}

	/**
		Changes the passphrase on this SoftCard using the given callback and module.
	*/

	public void changePassphrase(CmdCallBack gcb, Module m) throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "changePassphrase");

		try
		{
			new ChangeSoftCardPassphrase(gcb, m, getID()).go();
			SecurityWorld.getDebug().debugFuncEnd(df, null);
		} catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
	}

	/**
	Return value of the id stored within the SoftCard.
	*/

	public NFKM_SoftCardIdent getID()
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "getID");
		/* External accessors always get a copy. */
		NFKM_SoftCardIdent ret = copyHash(id);
		SecurityWorld.getDebug().debugFuncEnd(df, null, ret);
		return ret;
	}
	public M_KeyID getLogicalTokenID(Module m)
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "getLogicalTokenID");
		// Only the local cache is consulted first; the world is asked only on a miss.
		M_KeyID ret = logtokenids.get(m);
		/* Value not cached; try again. Perhaps someone else loaded it. */
		if (ret == null)
		{
			ret = sw.checkExistingObjects(softCardData.hkltu, m.getID());
			// Null results are not cached, so a later call will ask the world again.
			if (ret != null) /* Only cache values that were found. */
				logtokenids.put(m, ret);
		}
		SecurityWorld.getDebug().debugFuncEnd(df, ret);
		return ret;
	}

	/**
		Update the SoftCard's object data.
		Throws nfkm exception if the softcard doesn't exist in the given security world.
	*/

	public void update() throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "update");
		try
		{
			// Holding the SecurityWorld lock keeps the lookup and the assignment together with
			// respect to other code synchronized on the same world.
			synchronized (sw) {
				NFKM_SoftCard [] softCardArray = sw.gi.getSoftCards(id);
				// Both a missing entry and several matches count as not found.
				if (softCardArray == null || softCardArray.length != 1)
					throw new nfkmNoDataException("This SoftCard does not exist in the security world.");
				// Replaces the cached blob, so name, date and flags reflect the new data from here
				// on.
				softCardData = softCardArray[0];
			}
			SecurityWorld.getDebug().debugFuncEnd(df, this);
		} catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
	}

	/**
	*	Return the SoftCard's name
	*/

	public String getName()
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "getName");
		// Throws if softCardData is null, which can only happen if the blob was never set.
		SecurityWorld.getDebug().debugFuncEnd(df, this, softCardData.name.s);
		return softCardData.name.s;
	}

	/**
		Return the creation date of the SoftCard, or null if none is recorded.
	*/

	public Date getCreationDate()
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "getCreationDate");
		Date ret = (softCardData.gentime == null) ? null : softCardData.gentime.d;
		SecurityWorld.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	/**
		Erase this softcard.

		@throws NFException
	*/
	public void erase() throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "erase");
		try
		{
			new EraseSoftCard().go(id);
			SecurityWorld.getDebug().debugFuncEnd(df, this);
		} catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
	}

	/**
		Get the list of keys associated with this SoftCard

		@return array of keys
		@throws NFException
	*/
	public Key[] listKeys() throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "listKeys");
		try
		{
			List<Key> keySet = new ArrayList<Key>();
			// Scans every key summary in the world; the cost grows with the total number of keys,
			// not with this card's.
			Key[] keys = sw.getKeysSummary(null, null);
			for (int n=0; n < keys.length; n++) {
				NFKM_SoftCardIdent softCardIdent = keys[n].getData().softcard;
				// Keys without a SoftCard are skipped before comparing, so none can match by
				// chance.
				if (softCardIdent != null) {
					if (softCardIdent.equals(id)) {
						keySet.add(keys[n]);
					}
				}
			}
			SecurityWorld.getDebug().debugFuncEnd(df, null);
			return keySet.toArray(new Key[keySet.size()]);
		} catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
	}

	/**
		Gets the SecurityWorld object holding this SoftCard.
	*/

	public SecurityWorld getSecurityWorld()
	{
		return sw;
	}

	/** Whether or not a logical token created from this SoftCard requires a PIN reset in order to be used (flag bit 4). */

	public boolean getPINRecoveryRequiredFlag()
	{
		// Tests bit value 4 of the flags word, e.g. flags 0x0C sets both this and the forbidden
		// flag.
		return (getData().flags & NFKM_SoftCard.flags_PINRecoveryRequired) == NFKM_SoftCard.flags_PINRecoveryRequired;
	}

	/** Whether or not a logical token created from this SoftCard forbids PIN reset (flag bit 8). **/

	public boolean getPINRecoveryForbiddenFlag()
	{
		// Tests bit value 8 of the flags word.
		return (getData().flags & NFKM_SoftCard.flags_PINRecoveryForbidden) == NFKM_SoftCard.flags_PINRecoveryForbidden;

	}

	/** Returns data associated with the softcard. */

	private NFKM_SoftCard getData()
	{
		return softCardData;
	}

	/**
	*	Saves this SoftCard as an existing object
	*	@throws NFException
	*/

	public void saveExistingObject(Module m) throws NFException
	{
		int df = SecurityWorld.getDebug().debugFunc(this, "saveExistingObject", m);
		// Checked before any lookup, so a world that cannot save gives this error even when the
		// card is not loaded.
		if (!sw.canSaveExistingObjects())
			throw new nfkmPreloadedException("Cannot save existing soft card object.");
		try
		{
			// May query the world and fill the cache when the token was loaded elsewhere.
			M_KeyID ltid = getLogicalTokenID(m);
			if (ltid == null)
				throw new nfkmNotLoadedException("The soft card must be loaded before it can be saved as an existing object.");
			sw.gi.saveExistingObject(null, m.getESN(), id, ltid);
			SecurityWorld.getDebug().debugFuncEnd(df, null);
		} catch (NFException nfe)
		{
			SecurityWorld.getDebug().debugFuncException(df, nfe);
			throw nfe;
		}
	}
}

/*
 * Represents one token slot on a module, caching slot information and refreshing it on request.
 * Identity is the pair of slot id and owning module, used by equals and hashCode. update reloads
 * the cached info while holding the security world's lock. getSlotState and getCardSet read that
 * cache, while getIC asks the module for its slot list on each call. Most methods log entry and
 * exit through SecurityWorld's debug hooks.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SlotInfo;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetSlotList;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetSlotList;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_SlotListData;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

/**
 *  A representation of a {@linkplain com.solrilor.km.nfkm.Module module} slot which can hold a {@linkplain com.solrilor.km.nfkm.Token token}.
 */
public class Slot {
	private NFKM_SlotInfo data = null;
	private Module m = null;
	private M_SlotID id = null;

	Slot (M_SlotID slot, NFKM_SlotInfo ms, Module m) {
		this.m = m;
		// Stores a new M_SlotID built from the given id's value, not the caller's object.
		this.id = new M_SlotID(slot.value);
		setData(ms);
		int df = SecurityWorld.getDebug().debugFunc(this, "Slot", slot, ms, m);
		SecurityWorld.getDebug().debugFuncEnd(df, null);
	}

	void setData(NFKM_SlotInfo slotinfo) {
		int df = SecurityWorld.getDebug().debugFunc(this, "setData", slotinfo);
		data = slotinfo;
		SecurityWorld.getDebug().debugFuncEnd(df, null,null);
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".data");
		if (data == null) {
			pctx.println("= null");
		} else {
			data.printout(pctx);
		}
		pctx.popIndent();

		pctx.pushIndent(".m");
		if (m == null) {
			pctx.println("= null");
		} else {
			pctx.println("= "+Integer.toHexString(m.hashCode()));
		}
		pctx.popIndent();

		pctx.pushIndent(".id");
		if (id == null) {
			pctx.println("= null");
		} else {
			id.printout(pctx);
		}
		pctx.popIndent();
	}

	@Override
	public String toString() {
		// Shows the raw id value, e.g. 'Slot@2'.
		return "Slot@"+id.value;
	}

	@Override
	public boolean equals(Object obj) {
		int df = SecurityWorld.getDebug().debugFunc(this, "equals", obj);
		if (obj == null) return false;
		if (obj.getClass() != this.getClass()) return false;
		Slot eobj = (Slot)obj;
		// Two slots match when both id and module are equal; the exact class check means a
		// subclass instance never equals a Slot.
		boolean ret = id.equals(eobj.id) && m.equals(eobj.m);
		SecurityWorld.getDebug().debugFuncEnd(df, this, Boolean.valueOf(ret));
		return ret;
	}

	@Override
	public int hashCode() {
		// Combines the module and id hashes in the 31-multiplier style, treating null as 0, then
		// truncates the result to int.
		long hh = 0;
		hh = 31*hh + (m==null? 0 : m.hashCode());
		hh = 31*hh + (id==null? 0 : id.hashCode());
		return (int)hh;
	}

	public void update() throws NFException {
		int df = SecurityWorld.getDebug().debugFunc(this, "update");
		try {
			// Locks the security world object, so the fetch and the cache write do not interleave
			// with other code holding that lock.
			synchronized (m.getSecurityWorld()) {
				setData(m.getSecurityWorld().gi.getSlotInfo(null, m.getESN(), id, m.getSecurityWorld().getPartialCardsets()));
			}
			SecurityWorld.getDebug().debugFuncEnd(df, this);
		} catch (NFException e) {
			SecurityWorld.getDebug().debugFuncException(df,e);
			throw e;
		}
	}

	public long getSlotState() {
		int df = SecurityWorld.getDebug().debugFunc(this, "getSlotState");
		// 7 is reported when no slot info is held
		long ret = (data==null)? NFKM_SlotState.Error : data.slotstate;
		SecurityWorld.getDebug().debugFuncEnd(df, this, Long.valueOf(ret));
		return ret;
	}

	public CardSet getCardSet() {
		int df = SecurityWorld.getDebug().debugFunc(this, "getCardSet");
		// Builds a fresh CardSet on each call; returns null when no info or no card set is cached.
		CardSet ret = ((data!=null)&&(data.cardset!=null))? new CardSet(data.cardset, m.getSecurityWorld()) : null;
		SecurityWorld.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	public Module getModule() {
		int df = SecurityWorld.getDebug().debugFunc(this, "getModule");
		SecurityWorld.getDebug().debugFuncEnd(df, null, m);
		return m;
	}

	public M_SlotID getID() {
		int df = SecurityWorld.getDebug().debugFunc(this, "getSlotID");
		SecurityWorld.getDebug().debugFuncEnd(df, null, id);
		return id;
	}

	public M_Word getIC() throws NFException {
		int df = SecurityWorld.getDebug().debugFunc(this, "getIC");
		M_Word ret = null;

		try {
			M_Command c = new M_Command();
			M_Cmd_Args_GetSlotList args = new M_Cmd_Args_GetSlotList();
			// GetSlotList command
			c.cmd = M_Cmd.GetSlotList;
			c.args = args;
			args.module = m.getID();
			// Makes a round trip to the module on every call; the cached slot info is not
			// consulted.
			M_Reply r = m.getSecurityWorld().transact(c, true);
			if (r.status == M_Status.OK) {
				M_Cmd_Reply_GetSlotList res = (M_Cmd_Reply_GetSlotList)r.reply;
	
				M_SlotListData[] slotlist = res.slots;
	
				for (int i=0; i<slotlist.length; i++) {
					// Takes the IC of the first entry whose token slot equals this slot's id.
					if (slotlist[i].token.slot.equals(id)) {
						ret = slotlist[i].token.ic;
						break;
					}
				}
			}
			// A non-OK status and an unlisted slot both yield an IC of 0 rather than null.
			ret = (ret!=null)? ret : new M_Word(0L);
			SecurityWorld.getDebug().debugFuncEnd(df, this, ret);
			return ret;
		} catch (NFException e) {
			// Logs the exception, then rethrows it unchanged.
			SecurityWorld.getDebug().debugFuncException(df, e);
			throw e;
		}
	}

	/**
	 * Returns the cached info as is; this is null if the constructor received null and nothing has
	 * replaced it.
	 */
	public NFKM_SlotInfo getData() {
		return data;
	}

}

/*
 * Module object for a loaded key that registers itself with the global key tracker when it becomes
 * present and releases itself from it on close. The key size is fetched lazily with a GetKeyInfoEx
 * command and then cached. The static helper that sends this command works for any connection and
 * key ID.
 */
package com.solrilor.nfast;

import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

public class NFKeyModuleObject extends NFModuleObject implements KeyObject {
	/**
	 * -1 marks a size not yet fetched; getKeySize sets it once.
	 */
	protected int keySize = -1; // size of the key.
	protected M_KeyHashAndMech signer;

	public NFKeyModuleObject() {
		super();
	}

	public NFKeyModuleObject(NFConnection conn, M_KeyID keyID) {
		super(conn, keyID);
		notifyLoaded();
	}

	private void notifyLoaded() {
		// Only present objects are tracked; present is inherited from NFModuleObject.
		if (present) {
			NFKeyModuleObjectTracker tracker = NFKeyModuleObjectTracker.getInstance();
			tracker.add(this);
		}
	}

	@Override
	public void setKeyID(NFConnection conn, M_KeyID keyID) {
		super.setKeyID(conn, keyID);
		notifyLoaded();
	}

	/**
	 * Get the size of the loaded key.
	 * @return the size of the key.
	 */
	@Override
	public int getKeySize() {
		if (keySize == -1) {
			// Needs a connection and a key ID; the reply's length is cached, so later calls send
			// no command.
			M_Cmd_Reply_GetKeyInfoEx keyInfoEx = NFKeyModuleObject.getKeyInfoEx(this.getConnection(), this.getKeyID());
			// The length will fit in an int.
			keySize = (int)keyInfoEx.length.value;
		}

		return keySize;
	}

	@Override
	public M_KeyHashAndMech getSigner() {
		return signer;
	}

	public static M_Cmd_Reply_GetKeyInfoEx getKeyInfoEx(NFConnection conn, M_KeyID keyID) {

		M_Command cmd = new M_Command();
		M_Cmd_Args_GetKeyInfoEx args = new M_Cmd_Args_GetKeyInfoEx();

		cmd.cmd = M_Cmd.GetKeyInfoEx;
		cmd.args = args;

		args.key = keyID;

		return (M_Cmd_Reply_GetKeyInfoEx) transact(conn, cmd, false).reply;
	}

	/**
     * Releases the key from the tracker and clears its key ID and connection.
     */
    @Override
	public void close() {
    	// Skipped when the key ID or connection is null. The release must run before the ID is
    	// cleared, since the tracker finds the key's client and entry through them.
    	if(this.getKeyID()!=null && this.getConnection()!=null) {
    		NFKeyModuleObjectTracker tracker = NFKeyModuleObjectTracker.getInstance();
    		tracker.release(this);
    		this.setKeyID(null, null);
    	}
    }
	
    @Override
    @Deprecated
    protected void finalize() throws Throwable {
    	this.close();
    }	

}

package com.solrilor.nfast;

import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.internal.NFKeyModuleObjectTrackerCommand;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetWhichModule;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetWhichModule;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;

import javax.security.auth.Destroyable;

/**
 * The root class for all objects on the security world.  The key ID is
 * allowed to change if the object is reloaded form some other location.
 *
 * <p>There might potentially not be an ID just for the moment, if the
 * object was just destroyed and not yet reloaded.  In this case,
 * objects might use {@link #setKeyID} so that they can
 * be reloaded.</p>
 *
 * <p>Another possibility is that the object never had a valid keyid, such
 * as if it were an embedded ku.</p>
 *
 * <p>Otherwise, transact provides a way to transact a command regarding
 * the object&mdash;this way the connection is maintained in once place.</p>
 */
public class NFModuleObject implements AutoCloseable, Destroyable {

	/**
	 * Null once destroy() has succeeded or before any ID is set; setKeyID replaces it and may
	 * point the object at a reloaded copy.
	 */
	private M_KeyID keyID;
	/**
	 * The ID that was destroyed; non-null exactly when isDestroyed() is true, and cleared again by
	 * setKeyID.
	 */
	private M_KeyID destroyed;
	private NFConnection connection;

	/** present should reflect the destroyed part of this object:  it is
	 *  set when the keyID is set.
	 */
	protected boolean present;

	/**
	 * Make a module object from a key ID.
	 *
	 * @param connection The nFast connection with which to do operations.
	 * @param keyID The key ID of the object (in external form)
	 */
	public NFModuleObject(NFConnection connection, M_KeyID keyID) {
		this.keyID = keyID;
		this.connection = connection;
		// Queries the module over the connection, so constructing with a live connection performs
		// a round trip.
		setLoaded();
	}

	/**
	 * Make a module object with an unspecified KeyID.
	 */
	public NFModuleObject() {
	}

	public M_KeyID getKeyID() {
		return this.keyID;
	}

	protected M_KeyID getDestroyed() {
		return destroyed;
	}


	/**
	 * Whether or not the object has been already destroyed.
	 * @return true if and only if already destroyed
	 */
	public boolean isDestroyed() {
		return destroyed != null;
	}

	/**
	 * Resets the destroyed state, so a destroyed object can be pointed at a reloaded key and used
	 * again.
	 */
	protected void setKeyID(NFConnection conn, M_KeyID keyID) {
		setConnection(conn);
		this.keyID = keyID;
		destroyed = null;
		setLoaded();
	}

	private void setLoaded() {
		// False without a connection or ID, and false when no module reports holding the key.
		this.present = isKeyLoaded(getKeyID());
	}

	public NFConnection getConnection() {
		return connection;
	}


	protected void setConnection(NFConnection conn) {
		connection = conn;
	}


	/**
	 * True only when the key was found on a module at the last set and the ID has not since been
	 * cleared by destroy().
	 */
	public boolean everPresent() {
		return this.present && this.keyID != null;
	}


	/**
	 * Do an nFast operation relating to the module object.  By default,
	 * check for errors in the reply; this may be overridden.
	 *
	 * @param c the command to transact.
	 * @return the M_Reply that is received
	 */
	protected M_Reply transact(M_Command c) {
		return transact(c, false);
	}

	/**
	 * Do an nFast operation relating to the module object.  Check for errors
	 * in the reply only when requested to do so.
	 *
	 * @param c the command to transact.
	 * @param canfail whether or not errors are permitted.
	 * @return the M_Reply that is received
	 */
	protected M_Reply transact(M_Command c, boolean canfail) {
		return transact(getConnection(), c, canfail);
	}

	public void close() {
		destroy();
	}

	public static boolean destroy(NFConnection conn, M_KeyID k) {
		return destroy(conn, k, null);
	}


	/**
	 * Sends Destroy with canfail set, so an error status comes back in the reply instead of being
	 * thrown.
	 */
	public static M_Reply internalDestroy(NFConnection conn, M_KeyID k, Object context) {
		NFKeyModuleObjectTrackerCommand c = new NFKeyModuleObjectTrackerCommand();
		c.setContext(context);

		M_Cmd_Args_Destroy args = new M_Cmd_Args_Destroy();
		args.key = k;

		c.cmd = M_Cmd.Destroy;
		c.args = args;

		return transact(conn, c, true);
	}


	public static boolean destroy(NFConnection conn, M_KeyID k, Object context) {
		boolean destroyedNow = false;
		M_Reply rep = internalDestroy(conn, k, context);
		// Status 6 is treated as already destroyed; any other error status is thrown, and
		// success counts as destroyed now.
		switch ((int)rep.status) {
		case M_Status.ObjectInUse:
			// already destroyed
			break;
		default:
			NFRuntimeException.checkThrow(rep);
			// destroyed now!
			destroyedNow = true;
		}
		return destroyedNow;
	}

	/**
	 * Destroy the underlying key in the nFast.
	 */
	public void destroy() {
		// don't bother
		if (isDestroyed())
			return;

		M_KeyID k = null;
		// If there is no key ID, there is nothing to destroy.
		if (getKeyID() == null)
			return;

		synchronized (this) {
			k = getKeyID();
			if (k == null)
				return;

			if (destroy(getConnection(), k)) {
				// Cleared only when destroy reports a fresh destroy; on status 6 the ID stays and
				// the object is not marked destroyed.
				this.keyID = null;
				this.destroyed = k;
			}
		}
	}

	private boolean isKeyLoaded(M_KeyID id) {
		if (getConnection() == null || id == null) {
			return false;
		}

		M_Command c = new M_Command();
		M_Cmd_Args_GetWhichModule args = new M_Cmd_Args_GetWhichModule();
		args.key = id;
		c.cmd = M_Cmd.GetWhichModule;
		c.args = args;

		// An error status throws here, so an unknown key surfaces as NFRuntimeException rather
		// than false.
		M_Reply r = transact(c, false);

		if (r.reply instanceof M_Cmd_Reply_GetWhichModule) {
			M_Cmd_Reply_GetWhichModule reply = (M_Cmd_Reply_GetWhichModule)r.reply;
			// An empty module list means no module currently holds the key.
			return (reply.module.length > 0);
		}

		return false;
	}


	protected static M_Reply transact(NFConnection conn, M_Command c, boolean canfail) {
		M_Reply r;
		try {
			r = conn.transact(c);
		} catch (NFException err) {
			throw new NFRuntimeException("Error in transact: " + err, err);
		}
		// A null reply is always an error, even when canfail is true.
		if (r == null)
			throw new NFRuntimeException("Null reply for cmd: " +
						     NFUtils.commandToString(c));
		// With canfail the caller must inspect rep.status itself.
		if (!canfail)
			NFRuntimeException.checkThrow(r);
		return r;
	}

}

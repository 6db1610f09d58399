/*
 * Keeps a per-client table of key IDs with reference counts. Claims add an entry at count one or
 * bump an existing one, and releases count down. When a release brings a count to zero, destroyKey
 * destroys the key over a connection that is opened lazily and bound to this client. Adds and
 * removals are reported to the shared tracker after the lock on this object is released. prune
 * retries entries left at zero when an earlier destroy did not succeed.
 */
package com.solrilor.nfast.internal;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFKeyModuleObjectTracker;
import com.solrilor.nfast.NFModuleObject;
import com.solrilor.nfast.NFRuntimeException;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Track keys for a client.
 */
public class NFKeyModuleObjectTrackerClient {

  private M_ClientID clientID = null;
  private NFKeyModuleObjectTracker tracker = null;
  private long destroyCount = 0;
  private long createdCount = 0;
  NFConnection connection = null;

  private final HashMap<M_KeyID, RefCountedKey> keys;

  public NFKeyModuleObjectTrackerClient(NFKeyModuleObjectTracker tracker, M_ClientID client) {
    super();

    this.keys = new HashMap<M_KeyID, RefCountedKey>();

    this.tracker = tracker;
    this.clientID = client;
  }

  /**
   * On failure the field stays null and any half-opened connection is closed, ignoring close
   * errors, so the next call tries again; callers must handle a null result.
   */
  synchronized NFConnection getConnection() {
    if (connection == null) {
      NFConnection conn = null;
      try {
        conn = NFConnection.newConnection(NFConnection.flags_NoClientID);
        conn.existingClient(clientID);
        this.connection = conn;
      } catch (NFException connectionFailed) {
        this.connection = null;
        if (conn != null) {
          try {
            conn.close(true);
          } catch (NFException closeFailed) {
          }
        }

      }
    }

    return connection;
  }

  public long getDestroyCount() {
    return destroyCount;
  }

  public long getCreatedCount() {
    return createdCount;
  }

  public M_ClientID getClientID() {
    return clientID;
  }

  /**
   * Returns null for an unknown key rather than creating an entry; a found entry gets its count
   * raised while the lock is held.
   */
  public RefCountedKey claimExisting(M_KeyID keyID) {
    RefCountedKey key = null;

    synchronized (this) {
      key = keys.get(keyID);
      if (key != null) {
        key.incRef();
      }
    }

    return key;

  }

  public void claim(NFModuleObject object) {
    boolean doNotify = false;

    NFConnection connection = object.getConnection();
    M_KeyID keyID = object.getKeyID();

    if (connection != null && keyID != null) {

      synchronized (this) {
        // The nested synchronized in claimExisting is re-entrant, so the lookup and the insert
        // below stay atomic.
        RefCountedKey key = this.claimExisting(keyID);

        if (key == null) {
          key = new RefCountedKey(clientID, keyID);
          key.incRef();
          this.keys.put(keyID, key);

          doNotify = true;
          createdCount++;
        }

      }

      if (doNotify) {
        // Notification happens outside the lock, and only for a newly created entry.
        tracker.notifyAdd(clientID, keyID);
      }
    }
  }

  public boolean contains(M_KeyID keyid) {
    synchronized (this) {
      return this.keys.containsKey(keyid);
    }
  }

  public int size() {
    return this.keys.size();
  }

  /**
   * Returns true only when this call dropped the count to zero and started a destroy, whatever
   * that destroy's outcome; with a count of 2, the first release returns false and the second
   * returns true. A release past zero throws NFRuntimeException from decRef.
   */
  public boolean release(NFModuleObject object) {
    boolean last = false;

    NFConnection connection = object.getConnection();
    M_KeyID keyID = object.getKeyID();

    if (connection != null && keyID != null) {
      M_ClientID client = connection.getClient();

      // Only keys of this tracked client are released here.
      if (clientID != null && clientID.equals(client)) {
        synchronized (this) {
          RefCountedKey key = keys.get(keyID);

          if (key != null) {
            if (key.decRef()) {
              last = true;

              destroyKey(key.getKeyID());
            }
          }
        }
      }
    }

    return last;
  }

  /**
   * Drops the entry without destroying the key or notifying the tracker.
   */
  public void remove(M_KeyID keyID) {
    synchronized (this) {
      if (keys.containsKey(keyID)) {
        keys.remove(keyID);
      }
    }
  }

  public boolean destroyKey(M_KeyID key) {
    boolean destroyed = false;

    synchronized (this) {
      NFConnection conn = getConnection();

      if (conn == null) {
        // No connection: treat the key as gone, so it is reported removed and no longer tracked.
        this.keys.remove(key);
        destroyed = true;
      } else {
        // If the destroy reports false, the entry stays at its current count, so prune can retry
        // it later.
        if (NFModuleObject.destroy(conn, key, this)) {
          destroyCount++;
          this.keys.remove(key);

          destroyed = true;
        }
      }
    }

    if (destroyed) {
      this.tracker.notifyRemove(clientID, key);
    }

    return destroyed;
  }

  /**
   * May open a connection as a side effect of getConnection.
   */
  public boolean hasActiveConnection() {
    synchronized (this) {
      NFConnection conn = getConnection();
      if (conn != null) {
        return conn.isConnected();
      } else {
        return false;
      }
    }
  }

  public void prune() {
    synchronized (this) {
      // Collect first, since destroyKey removes entries from keys
      ArrayList<RefCountedKey> claimable = new ArrayList<RefCountedKey>();
      for (RefCountedKey key : keys.values()) {
        if (key.getRefcount() == 0) {
          claimable.add(key);
        }
      }

      for (RefCountedKey key : claimable) {
        try {
          // A destroy that returns false leaves its entry and the loop continues.
          destroyKey(key.getKeyID());
        } catch (NFRuntimeException err) {
          // Stop at the first failed destroy
          break;
        }
      }
    }
  }
}

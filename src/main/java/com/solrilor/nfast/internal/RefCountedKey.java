package com.solrilor.nfast.internal;

import com.solrilor.nfast.NFRuntimeException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;

/**
 * The combination of a ClientID and a KeyID with a reference count.
 */
public class RefCountedKey extends ClientKeyID {
  /**
   * Guarded by this object's lock; reads through getRefcount are not.
   */
  int refcount = 0;

  public int getRefcount() {
    return refcount;
  }

  public RefCountedKey(M_ClientID clientID, M_KeyID keyID) {
    super(clientID, keyID);
  }

  /**
   * Call once per claim; each claim must be matched by exactly one decRef.
   */
  public void incRef() {
    synchronized (this) {
      refcount++;
    }
  }

  /**
   * @throws NFRuntimeException If this method is called when the refcount is zero meaning more references are being released than claimed which in turn means a bug in the caller handling.
   */
  public boolean decRef() {
    synchronized (this) {
      if (refcount == 0)
        throw new NFRuntimeException("Invalid NFKeyModuleObject reference count");
      refcount--;
      // True only on the transition to zero, so exactly one caller sees the last release.
      return refcount == 0;
    }
  }
}

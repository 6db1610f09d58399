/*
 * Pairs a client ID with a key ID as one value; equality and hashing use both parts, so a pair can
 * serve as a map or set key.
 */
package com.solrilor.nfast.internal;

import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;

/**
 * A client key ID tuple.
 */
public class ClientKeyID {
  M_ClientID clientID;
  M_KeyID keyID;

  public M_ClientID getClientID() {
    return clientID;
  }

  public M_KeyID getKeyID() {
    return keyID;
  }

  public String toString() {
    return "Key " + clientID.value + " " + keyID.value;
  }

  public int hashCode() {
    return this.clientID.hashCode() * this.keyID.hashCode();
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    // Classes must match exactly, so a RefCountedKey never equals a plain ClientKeyID with the
    // same IDs.
    if (o == null || getClass() != o.getClass()) return false;

    ClientKeyID that = (ClientKeyID) o;

    return clientID.equals(that.clientID) && keyID.equals(that.keyID);
  }

  public ClientKeyID(M_ClientID clientID, M_KeyID keyID) {
    this.clientID = clientID;
    this.keyID = keyID;
  }

}

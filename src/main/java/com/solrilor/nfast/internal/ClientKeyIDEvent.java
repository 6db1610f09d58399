package com.solrilor.nfast.internal;

/**
 * A change in the status of a client key ID.
 */
public class ClientKeyIDEvent {
  /**
   * Pairs a key with what happened to it; both fields are fixed at construction.
   */
  ClientKeyID key;
  ClientKeyIDEventType eventType;

  public ClientKeyID getKey() {
    return key;
  }

  public ClientKeyIDEventType getEventType() {
    return eventType;
  }

  public ClientKeyIDEvent(ClientKeyID key, ClientKeyIDEventType eventType) {
    this.key = key;
    this.eventType = eventType;
  }
}

package com.solrilor.nfast.internal;

/**
 * The type of event that occurred on the client key id
 */
public enum ClientKeyIDEventType {
  /**
   * Added is sent when a key is first claimed; Destroyed is sent after a destroy.
   */
  Added,
  Destroyed
}

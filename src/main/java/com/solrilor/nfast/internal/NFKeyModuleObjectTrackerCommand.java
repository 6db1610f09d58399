package com.solrilor.nfast.internal;

import com.solrilor.nfast.marshall.M_Command;

/**
 * A command issued by the key tracker itself, so that the connection does not route it back
 * through the tracker. It marshals exactly as an M_Command.
 */
public class NFKeyModuleObjectTrackerCommand extends M_Command {
  /**
   * Stored only; nothing in this class reads it.
   */
  private Object context = null;

  public void setContext(Object context) {
    this.context = context;
  }
}

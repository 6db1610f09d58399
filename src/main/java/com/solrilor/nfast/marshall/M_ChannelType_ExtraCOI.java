/*
 * Base type for extra channel-open info; marshall receives the tag from M_ChannelOpenInfo so
 * subclasses can check it.
 */
package com.solrilor.nfast.marshall;

public abstract class M_ChannelType_ExtraCOI implements Marshallable {
  public abstract void marshall(MarshallContext context, int tag) throws MarshallTypeError;

  public abstract int hashCode();

  public abstract boolean equals(Object other);

  public abstract Object clone();
}

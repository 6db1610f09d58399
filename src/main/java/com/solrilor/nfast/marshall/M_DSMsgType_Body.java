package com.solrilor.nfast.marshall;

/**
 * Base for dynamic-slot message bodies; marshall takes the message type so each subclass can
 * reject a mismatched one.
 */
abstract public class M_DSMsgType_Body implements Marshallable
{
    /**
     * lastTag is the enclosing message type, or -1 when the caller wants no tag check.
     */
    abstract public void marshall(MarshallContext c, int tag) throws MarshallTypeError;
    abstract public boolean equals(Object arg);
    abstract public int hashCode();
    abstract public Object clone();
}

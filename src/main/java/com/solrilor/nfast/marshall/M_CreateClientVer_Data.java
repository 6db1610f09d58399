package com.solrilor.nfast.marshall;

/**
 * Base for CreateClient version bodies; marshall takes the version so each subclass can reject a
 * mismatched one.
 */
abstract public class M_CreateClientVer_Data implements Marshallable
{
    /**
     * tag is the version being written, or -1 when untagged; a subclass throws on a tag that is
     * not its own.
     */
    abstract public void marshall(MarshallContext c, int tag) throws MarshallTypeError;
    abstract public boolean equals(Object arg);
    abstract public int hashCode();
    abstract public Object clone();
}

package com.solrilor.nfast.marshall;

/**
 * Base for GetPoolInfo request bodies; marshall takes the M_PoolInfo type so each subclass can
 * reject a mismatched one.
 */
abstract public class M_PoolInfo_ReqData implements Marshallable
{
    /**
     * tag is the selecting M_PoolInfo value, or -1 when the body is marshalled untagged.
     */
    abstract public void marshall(MarshallContext c, int tag) throws MarshallTypeError;
    abstract public boolean equals(Object arg);
    abstract public int hashCode();
    abstract public Object clone();
}

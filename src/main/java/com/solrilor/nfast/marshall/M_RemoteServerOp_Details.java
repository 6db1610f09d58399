package com.solrilor.nfast.marshall;

/**
 * Base for the per-operation details of a remote server permission; the subclass is chosen by the
 * op tag.
 */
public abstract class M_RemoteServerOp_Details implements Marshallable
  {
  /** marshall this struct in to the marshall context
    * @param cxt The context to marshall in to
    * @param variant With variadic types, set this to the expected tag to
    * check, using -1 to take any OK tag. Ignore with non-variadic types.
    * @exception MarshallTypeError Unacceptable internal state  */
  abstract public void marshall(MarshallContext cxt, int variant) throws MarshallTypeError;

  /** Returns true if obj is equal to this. Obj must be a struct
    * of the same type, and each field matches field. */
  abstract public boolean equals(Object obj);
  /** clone this struct into a fresh struct
    * @return the new struct */
  abstract public Object clone();
  /** return an arbitrary hash value, which will be the same for two equal
    * structs */
  abstract public int hashCode();
  }

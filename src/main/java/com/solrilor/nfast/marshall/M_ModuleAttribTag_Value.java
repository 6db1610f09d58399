/*
 * Abstract base for module-attribute tag values that marshall under a tag and are compared, hashed
 * and cloned.
 */
package com.solrilor.nfast.marshall;

public abstract class M_ModuleAttribTag_Value implements Marshallable {

    public abstract void marshall (MarshallContext ctx, int tag) throws MarshallTypeError;
    public abstract boolean equals( Object o );
      public abstract int hashCode();
      public abstract Object clone();
 }

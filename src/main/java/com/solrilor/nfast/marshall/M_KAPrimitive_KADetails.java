/*
 * Common base for the details a key-agreement primitive can carry; it requires a tagged marshall
 * so each subclass can check the selector it was chosen for.
 */
package com.solrilor.nfast.marshall;

abstract public class M_KAPrimitive_KADetails implements Marshallable {
  abstract public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError;
  abstract public Object clone();
  abstract public boolean equals(Object obj);
  abstract public int hashCode();
}

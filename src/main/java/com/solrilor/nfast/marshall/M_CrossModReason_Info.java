/*
 * Base type for the reason-specific payload of M_CrossModuleReason; a payload marshals itself
 * against the reason type passed as tag.
 */
package com.solrilor.nfast.marshall;

public abstract class M_CrossModReason_Info implements Marshallable {
    
    public M_CrossModReason_Info() {
        
    }

    public abstract void marshall(MarshallContext context, int tag) throws MarshallTypeError;

    public abstract boolean equals(Object obj);

    public abstract int hashCode();

    public abstract Object clone();
}

/*
 * Holds one non-null curve name as an immutable, serializable parameter spec; two specs are equal,
 * and hash alike, exactly when their names match, whichever constructor built them.
 */
package com.solrilor.provider;

import java.io.Serializable;
import java.security.spec.AlgorithmParameterSpec;

public class XEdParameterSpec implements AlgorithmParameterSpec, Serializable {
    private static final long serialVersionUID = -1764348736242007255L;

    /**
     * Name strings for the constructor; nothing here rejects other names.
     */
    public static final String X25519 = "X25519";
    public static final String ED25519 = "Ed25519";
    
    private final String curveName;
    
    public XEdParameterSpec(String curveName) {
        if (curveName == null)
            throw new NullPointerException("curveName is null");
        
        this.curveName = curveName;
    }
    
    public XEdParameterSpec(XEdParameterSpec origin) {
        if (origin == null)
            throw new NullPointerException("origin is null");
        
        this.curveName = origin.curveName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a base instance.
        if (getClass() != obj.getClass())
            return false;
        XEdParameterSpec other = (XEdParameterSpec) obj;
        if (curveName == null) {
            if (other.curveName != null)
                return false;
        } else if (!curveName.equals(other.curveName))
            return false;
        return true;
    }

    /**
     * Get curve name string.
     * 
     * @return curve name string
     */
    public String getCurveName() {
        return curveName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Agrees with equals: the same name gives the same hash, namely 31 plus the name's own
        // hash code.
        result = prime * result + ((curveName == null) ? 0 : curveName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "XEdParameterSpec [curveName=" + curveName + "]";
    }
}

/*
 * Holds a major.minor.patch triple that is its own Comparator, ordering versions by major first,
 * then minor, then patch.
 */
package com.solrilor.provider;

import java.util.Comparator;

public class VersionNumber implements Comparator {

    private long fMajor;
    private long fMinor;
    private long fPatch;

    public VersionNumber(long major, long minor, long patch) {
        this.fMajor = major;
        this.fMinor = minor;
        this.fPatch = patch;
    }

    long getMajor() {
        return this.fMajor;
    }

    long getMinor() {
        return this.fMinor;
    }

    long getPatch() {
        return this.fPatch;
    }

    /**
     * Both arguments are cast to VersionNumber, so any other type throws ClassCastException; e.g.
     * 1.2.10 against 1.3.0 is decided at minor and returns -1.
     */
    public int compare(Object o1, Object o2) {
        VersionNumber v1 = (VersionNumber) o1;
        VersionNumber v2 = (VersionNumber) o2;

        if (v1.getMajor() < v2.getMajor()) {
            return(-1);
        }
        if (v1.getMajor() > v2.getMajor()) {
            return(1);
        }
        if (v1.getMinor() < v2.getMinor()) {
            return(-1);
        }
        if (v1.getMinor() > v2.getMinor()) {
            return(1);
        }
        if (v1.getPatch() < v2.getPatch()) {
            return(-1);
        }
        if (v1.getPatch() > v2.getPatch()) {
            return(1);
        }
        return(0);
    }

    public boolean equals(Object o) {

        if (!(o instanceof VersionNumber)) {
            return(false);
        }

        VersionNumber other = (VersionNumber) o;
        if ((fMajor == other.getMajor()) && (fMinor == other.getMinor()) && (fPatch == other.getPatch())) {
            return(true);
        } else {
            return(false);
        }
    }

    /**
     * Folds each long into an int with a 31 multiplier, so versions equal under equals give equal
     * hashes.
     */
    public int hashCode() {
        int h = (int) (fMajor ^ (fMajor >>> 32));
        h = 31 * h + (int) (fMinor ^ (fMinor >>> 32));
        h = 31 * h + (int) (fPatch ^ (fPatch >>> 32));
        return(h);
    }

    /**
     * Produces the dotted form, e.g. "1.2.3".
     */
    public String toString() {
        return new StringBuffer().append(fMajor).append(".").append(fMinor).append(".").append(fPatch).toString();
    }    
}

/*
 * Represents an ACL as an array of permission groups for the marshalling layer. On the wire it is
 * a count word followed by each group in order. Equality, hashing and cloning are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_ACL implements Marshallable {

    /** The permission groups of this ACL. */
    public M_PermissionGroup[] groups;

    public M_ACL() {
    }

    public M_ACL(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The count comes from the stream as a word truncated to int, and each group is then read
        // from the same context in sequence.
        int count = (int)uctx.pullWord();

        /* Unmarshall groups */
        this.groups = new M_PermissionGroup[count];
        for (int i=0; i < count; i++) {
            groups[i] = new M_PermissionGroup(uctx);
        }
    }

    public M_ACL(M_PermissionGroup[] groups) {
        this();

        this.groups = groups;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // A null array is written as a zero count, the same as an empty one.
        int count = groups == null ? 0 : groups.length;

        mctx.stuffWord(count);
        for (int i=0; i < count; i++) {
            if (null == this.groups[i]) {
                // The count word has already been written when this throws.
                throw new MarshallTypeError("Member "+i+" of field groups of M_ACL must not be null");
            }
            this.groups[i].marshall(mctx);
        }
    }

    public void printout(PrintoutContext pctx) {
        int count = groups == null ? 0 : groups.length;

        pctx.println(".n_groups= "+count);
        for (int i=0; i < count; i++) {
            pctx.pushIndent(".groups["+i+"]");
            this.groups[i].printout(pctx);
            pctx.popIndent();
        }
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * A null ACL cannot be marshalled or printed; both paths throw NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}

/*
 * Serializes, parses and prints a trie node made of a childflags word and an array of hashes. On
 * the wire the node is childflags, then a word count of hashes, then each hash in order. marshall
 * writes that layout and the parsing constructor reads it back. printout prints the count before
 * each indexed entry. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_TrieNode implements Marshallable {
    public M_Word childflags;
    public M_Hash hashes[];

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        if (null == childflags) {
            M_Word.marshallNull(ctx);
        } else {
            childflags.marshall( ctx );
        }
        // A null array is treated as empty. It goes out as a count of 0 with no hashes and reads
        // back as a zero-length array rather than null.
        int n_hashes = (null == hashes) ? 0 : hashes.length;
        ctx.stuffWord(n_hashes);
        for (int i = 0; i < n_hashes; i++) {
            // Entries are checked one by one while writing. A null at index 2 therefore throws
            // only after the count and the first two hashes have already been written.
            if (null == hashes[i]) {
                throw new MarshallTypeError("Member " + i + " of field hashes of M_TrieNode must not be null");
            }
            hashes[i].marshall( ctx );
        }
    }

    public M_TrieNode(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        childflags = new M_Word(ctx);
        long n_hashes_word = ctx.pullWord();
        // The count arrives as a long word. Negative values and values above Integer.MAX_VALUE
        // cannot be an int array length, so they are rejected before any hash is read.
        if (n_hashes_word < 0 || n_hashes_word > Integer.MAX_VALUE) {
            throw new MarshallTypeError("Field hashes of M_TrieNode has invalid length " + n_hashes_word);
        }
        int n_hashes = (int)n_hashes_word;
        // Hashes are collected in a list and copied into an array of exactly that size once all
        // have been read. If data runs out midway, the constructor throws and no array is
        // assigned.
        ArrayList<M_Hash> hashList = new ArrayList<M_Hash>();
        for (int i = 0; i < n_hashes; i++) {
            hashList.add(new M_Hash(ctx));
        }
        hashes = hashList.toArray(new M_Hash[hashList.size()]);
    }

    public M_TrieNode() {
    }

    public M_TrieNode(long artg_childflags, M_Hash  artg_hashes[]) {
        this();
        childflags = new M_Word(artg_childflags);
        hashes = artg_hashes;
    }

    public void printout( PrintoutContext ctx ) {
        ctx.pushIndent(".childflags");
        if (null == childflags) {
            M_Word.printoutNull(ctx);
        } else {
            childflags.printout( ctx );
        }
        ctx.popIndent();
        int n_hashes = (null == hashes) ? 0 : hashes.length;
        ctx.println(".n_hashes= " + n_hashes);
        for (int i = 0; i < n_hashes; i++) {
            ctx.pushIndent(".hashes[" + i + "]");
            hashes[i].printout( ctx );
            ctx.popIndent();
        }
    }

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void printoutNull(PrintoutContext ctx) {
        throw new NullPointerException();
    }

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void marshallNull( MarshallContext ctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }
}

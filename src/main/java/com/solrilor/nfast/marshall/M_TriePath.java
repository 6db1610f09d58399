/*
 * Serializes, parses and prints a trie path: a flags word allowing only the pushdown (bit 0) and
 * pushup (bit 1) bits, followed by a counted list of M_TrieNode entries. marshall writes flags,
 * the node count and each node, and the parsing constructor reads the same sequence. Flags are
 * validated on both sides. printout prints the set flag names before the raw number, then prints
 * each node under an indexed indent.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_TriePath implements Marshallable {
    public long flags;
    public static final int flags_pushdown = 0x00000001;
    public static final int flags_pushup = 0x00000002;
    public M_TrieNode nodes[];

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        // 0x3 masks the two known bits, so flags 3 passes, while 4 or any negative value throws
        // before anything is written.
        if ((flags < 0) 
            || 0 != (flags & ~0x00000003)) {
            throw new MarshallTypeError("Field flags of M_TriePath contains unrecognized flags");
        }
        ctx.stuffWord(flags);
        // A null node array is written as count 0, matching the empty array the parsing
        // constructor builds for that count.
        int n_nodes = (null == nodes) ? 0 : nodes.length;
        ctx.stuffWord(n_nodes);
        for (int i = 0; i < n_nodes; i++) {
            if (null == nodes[i]) {
                throw new MarshallTypeError("Member " + i + " of field nodes of M_TriePath must not be null");
            }
            nodes[i].marshall( ctx );
        }
    }

    public M_TriePath(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = ctx.pullWord();
        if ((flags < 0) 
            || 0 != (flags & ~0x00000003)) {
            throw new MarshallTypeError("Field flags of M_TriePath contains unrecognized flags");
        }
        long n_nodes_word = ctx.pullWord();
        // Counts outside 0 to Integer.MAX_VALUE cannot size a Java array, so they are rejected
        // before any node is read.
        if (n_nodes_word < 0 || n_nodes_word > Integer.MAX_VALUE) {
            throw new MarshallTypeError("Field nodes of M_TriePath has invalid length " + n_nodes_word);
        }
        int n_nodes = (int)n_nodes_word;
        ArrayList<M_TrieNode> nodeList = new ArrayList<M_TrieNode>();
        for (int i = 0; i < n_nodes; i++) {
            nodeList.add(new M_TrieNode(ctx));
        }
        nodes = nodeList.toArray(new M_TrieNode[nodeList.size()]);
    }

    public M_TriePath() {
    }

    /**
     * Flags are not checked here; an unknown bit only surfaces as a MarshallTypeError when
     * marshall runs.
     */
    public M_TriePath(long artg_flags, M_TrieNode  artg_nodes[]) {
        this();
        flags = artg_flags;
        nodes = artg_nodes;
    }

    public void printout( PrintoutContext ctx ) {
        ctx.print(".flags= ");
        // For flags 3 the line reads ".flags= pushdown pushup 3".
        if (0 != (flags & flags_pushdown)) ctx.print("pushdown ");
        if (0 != (flags & flags_pushup)) ctx.print("pushup ");
        ctx.print(flags);
        ctx.println("");
        int n_nodes = (null == nodes) ? 0 : nodes.length;
        ctx.println(".n_nodes= " + n_nodes);
        for (int i = 0; i < n_nodes; i++) {
            ctx.pushIndent(".nodes[" + i + "]");
            nodes[i].printout( ctx );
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

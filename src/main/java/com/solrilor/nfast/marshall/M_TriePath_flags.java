/*
 * Holds a trie-path flags word limited to the pushdown and pushup bits. The word is checked both
 * when built from a long and when read from an unmarshall context. marshall writes the stored word
 * unchanged. The static toString and toInt map between single flag values and their names.
 */
package com.solrilor.nfast.marshall;

public class M_TriePath_flags implements Marshallable {
    public final static int f_pushdown = (1 << 0);
    public final static int f_pushup = (1 << 1);

    /**
     * FLAGS is the mask of every legal bit, 3. check rejects any value that has a bit outside it
     * or is negative.
     */
    public final static long FLAGS = 
    (f_pushdown | f_pushup);

    public final static long PRESENT =
    0
    ;

    /**
     * Left at 0 by the no-argument constructor, which skips check.
     */
    long value;

    private static void check(long value) throws MarshallTypeError {
        if ((value < 0) || 0 != (value & ~ FLAGS)) {
            throw new MarshallTypeError("M_TriePath_flags contains unrecognized flags");
        }
    }

    public M_TriePath_flags(long value) throws MarshallTypeError {
        check(value);
        this.value = value;
    }

    
    public M_TriePath_flags() {}

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        ctx.stuffWord( value );
    }

    public M_TriePath_flags(UnmarshallContext ctx) throws UnmarshallNoDataLeft,
           MarshallTypeError {
        long value = ctx.pullWord();
        check(value);
        this.value = value;
    }

    public static String toString(long value) {
        // Only a single set bit has a name: 1 gives "pushdown" and 2 gives "pushup". Both 3, with
        // both bits set, and 0 give "???".
        switch ((int)value) {
            case f_pushdown: return "pushdown";
            case f_pushup: return "pushup";
            default: return "???";
        }
    }

    /**
     * Returns -1 for any name other than the two flag names. Because compareTo is used, the match
     * is case-sensitive.
     */
    public static int toInt(String str) {
        if ( 0 == "pushdown".compareTo( str ) ) return f_pushdown;
        if ( 0 == "pushup".compareTo( str ) ) return f_pushup;
        return -1;
    }

    public void printout( PrintoutContext ctx ) {
        // Because toString names only single bits, a value holding both flags prints as "???".
        ctx.println(toString(value));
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
    public static void marshallNull( MarshallContext ctx ) throws MarshallTypeError {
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

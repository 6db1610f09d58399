/*
 * Describes a table of segments bracketed by a header word and a footer word, with a flags word
 * and a length-prefixed list of offset/size segments between them. The unmarshalling constructor
 * and marshall read and write the same sequence: header, flags, segment count, each segment,
 * footer. Both directions enforce the same ranges on header, footer and flags. The all-fields
 * constructor checks nothing and leaves validation to marshall.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_UserFlashTable implements Marshallable {

    public long header;                     /* Magic word */
    public long flags;                      /* Per-table flags */
    public M_SegmentData[] segments;        /* Table of segments */
    public long footer;                     /* Magic word */

    public M_UserFlashTable() { }

    public M_UserFlashTable(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
        this.header = uctx.pullWord();
        // Header must lie in [0, 2058481416); the footer below uses the same bound.
        if (this.header < (long)0 || this.header >= (long)(2058481416L)) {
            throw new MarshallTypeError("Field header of M_UserFlashTable must be >= 0 and < 2058481416");
        
        }
        this.flags = uctx.pullWord();
        // The mask allows only bits 16 to 31, so 0x10000 passes while 1, or any bit above 31,
        // throws.
        if (this.flags < (long)0 || (this.flags & (long)(~4294901760L)) != (long)(0L)) {
            throw new MarshallTypeError("Field flags of M_UserFlashTable contains unrecognized flags");
        
        }
        long __n = uctx.pullWord();
        // The count must fit in an int for the cast below; a negative or larger value throws
        // before any segment is read.
        if (__n < 0L || __n > (long)Integer.MAX_VALUE) {
            throw new MarshallTypeError("Length of field segments of M_UserFlashTable out of range (got " + __n + ")");
        }
        int __l = (int)__n;
        // The list grows as segments are read rather than being sized from the declared count, so
        // memory follows the data actually present.
        ArrayList<M_SegmentData> __segs = new ArrayList<M_SegmentData>();
        for (int __i=0; __i<__l; __i++) {
            __segs.add(new M_SegmentData(uctx));
        }
        this.segments = __segs.toArray(new M_SegmentData[__segs.size()]);

        this.footer = uctx.pullWord();
        if (this.footer < (long)0 || this.footer >= (long)(2058481416L)) {
            throw new MarshallTypeError("Field footer of M_UserFlashTable must be >= 0 and < 2058481416");
        
        }
    }

    /**
     * Keeps the caller's array itself, so later changes to it are seen by marshall.
     */
    public M_UserFlashTable(long header, long flags, M_SegmentData[] segments, long footer) {
        this();
        this.header = header;
        this.flags = flags;
        this.segments = segments;
        this.footer = footer;
    }


    /* Marshalling methods */

    public void marshall(MarshallContext mctx) throws MarshallTypeError {

        if (this.header < (long)0 || this.header >= (long)(2058481416L)) {
            throw new MarshallTypeError("Field header of M_UserFlashTable must be >= 0 and < 2058481416");
        
        }
        mctx.stuffWord(this.header);

        if (this.flags < (long)0 || (this.flags & (long)(~4294901760L)) != (long)(0L)) {
            throw new MarshallTypeError("Field flags of M_UserFlashTable contains unrecognized flags");
        
        }
        mctx.stuffWord(this.flags);

            // A null array is sent as count 0 with no segments, so it unmarshals as an empty
            // array, not null.
            int __l = (this.segments == null ? 0 : this.segments.length);
            mctx.stuffWord(__l);
            for (int __i=0; __i<__l; __i++) {
                // A null element throws, but only after the count and the earlier segments have
                // already been written to mctx.
                if (null == this.segments[__i]) {
                    throw new MarshallTypeError("Member " + __i + " of field segments of M_UserFlashTable must not be null");
                }
                this.segments[__i].marshall(mctx);
            }

        if (this.footer < (long)0 || this.footer >= (long)(2058481416L)) {
            throw new MarshallTypeError("Field footer of M_UserFlashTable must be >= 0 and < 2058481416");
        
        }
        mctx.stuffWord(this.footer);

    }


    /* Printout */
    public void printout(PrintoutContext pctx) { 
        // Header and footer each print as the M_MagicValue name followed by the raw number.
        pctx.println(".header= " + M_MagicValue.toString(this.header) + " " + this.header);
            pctx.print(".flags= ");
            pctx.print(this.flags);
            pctx.println(""); 
        int __l = (this.segments == null ? 0 : this.segments.length);
        pctx.println(".n_segments= " + __l);
        for (int __i=0; __i<__l; __i++) {
            pctx.pushIndent(".segments" + "[" + __i + "]");
            this.segments[__i].printout(pctx);
            pctx.popIndent();
        }
        pctx.println(".footer= " + M_MagicValue.toString(this.footer) + " " + this.footer);
    }


    public boolean equals(Object obj) { return MarshallContext.equals(this, obj);}
    public int hashCode() { return MarshallContext.hashCode(this);}
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

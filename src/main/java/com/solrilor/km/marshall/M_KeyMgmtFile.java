/*
 * Reads, writes and prints a record made of a hash, two words and a counted list of entries, using
 * the marshalling library's contexts. The unmarshalling constructor pulls the fields in a fixed
 * order: magic, timehigh, timelow, then a count word followed by that many entries. marshall
 * writes the same order, so the two must be changed together or data written by one will not read
 * back through the other. Equality, hashing and cloning are left to MarshallContext.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

import java.util.ArrayList;

public class M_KeyMgmtFile implements Marshallable {


    public M_Hash magic;
    public M_Word timehigh;
    public M_Word timelow;
    public M_KeyMgmtFileEntry entries[];

    public M_KeyMgmtFile() { }

    public M_KeyMgmtFile(UnmarshallContext ctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.magic = new M_Hash(ctx);
        this.timehigh = new M_Word(ctx);
        this.timelow = new M_Word(ctx);
        // The count word sits between timelow and the first entry. It is range-checked before the
        // cast below, so the int conversion cannot wrap: a count of 3 reads three entries, while
        // anything above Integer.MAX_VALUE is rejected.
        long n = ctx.pullWord();
        if ( n < 0 || n > Integer.MAX_VALUE )
            throw new MarshallTypeError
                ("Field entries of M_KeyMgmtFile has an invalid length");
        int xxx = (int)n;
        ArrayList<M_KeyMgmtFileEntry> list = new ArrayList<M_KeyMgmtFileEntry>();
        for ( int i=0; i<xxx; i++ ) {
            list.add(new M_KeyMgmtFileEntry(ctx));
        }
        // The array is sized from the list, so its length equals the count read, and a count of 0
        // gives an empty array rather than null.
        this.entries = list.toArray(new M_KeyMgmtFileEntry[list.size()]);
    }


    /**
     * magic and the entries array are stored by reference; only the two longs are wrapped in new
     * M_Word objects.
     */
    public M_KeyMgmtFile(M_Hash magic, long timehigh, long timelow, M_KeyMgmtFileEntry entries[]) {
        this();
        this.magic = magic;
        this.timehigh = new M_Word(timehigh);
        this.timelow = new M_Word(timelow);
        this.entries = entries;
    }


    public void marshall(MarshallContext ctx)
        throws MarshallTypeError
    {
        // magic is the one field that must be present; a null timehigh or timelow is handed to
        // M_Word.marshallNull instead.
        if ( null == this.magic )
            throw new MarshallTypeError("Field magic of M_KeyMgmtFile must not be null");
        this.magic.marshall(ctx);
        if ( this.timehigh == null )
            M_Word.marshallNull(ctx);
        else
            this.timehigh.marshall(ctx);
        if ( this.timelow == null )
            M_Word.marshallNull(ctx);
        else
            this.timelow.marshall(ctx);
        // A null entries array is written as a count of 0, so it reads back as an empty array, not
        // as null.
        int xxx = this.entries == null ? 0 : this.entries.length;
        ctx.stuffWord(xxx);
        for ( int i=0; i<xxx; i++ ) {
            // By the time a null member throws, the count and the earlier entries are already in
            // ctx, so the context holds a partial record.
            if ( null == this.entries[i] )
                throw new MarshallTypeError("Member "+i+
                                            " of field entries "
                                            +"of M_KeyMgmtFile must not be null");
            this.entries[i].marshall(ctx);
        }
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.pushIndent(".magic"); this.magic.printout(ctx); ctx.popIndent();
        ctx.pushIndent(".timehigh"); if ( this.timehigh == null )
            M_Word.printoutNull(ctx);
        else
            this.timehigh.printout(ctx); ctx.popIndent();
        ctx.pushIndent(".timelow"); if ( this.timelow == null )
            M_Word.printoutNull(ctx);
        else
            this.timelow.printout(ctx); ctx.popIndent();
        int xxx = this.entries == null ? 0 : this.entries.length;
        // The count line is printed before the entries, and a null array prints as 0.
        ctx.println(".n_entries= "+xxx);
        for ( int i=0; i<xxx; i++ ) {
            ctx.pushIndent(".entries[" +i +"]");
            this.entries[i].printout(ctx);
            ctx.popIndent();
        }
    }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this, o);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    /**
     * This type has no null form: both static null hooks throw NullPointerException.
     */
    public static void marshallNull(MarshallContext ctx)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }

}

/*
 * Holds one entry as a type word and a block of bytes, and passes both through the marshalling
 * contexts in the same order, type then data, when reading, writing and printing.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class M_KeyMgmtFileEntry implements Marshallable {


    public M_Word type;
    public M_ByteBlock data;

    public M_KeyMgmtFileEntry() { }

    public M_KeyMgmtFileEntry(UnmarshallContext ctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The read order must match the write order in marshall, or each field would be decoded
        // from the other's bytes.
        this.type = new M_Word(ctx);
        this.data = new M_ByteBlock(ctx);
    }


    /**
     * The type number is wrapped in a new M_Word, while the byte block is kept by reference.
     */
    public M_KeyMgmtFileEntry(long type, M_ByteBlock data) {
        this();
        this.type = new M_Word(type);
        this.data = data;
    }


    public void marshall(MarshallContext ctx)
        throws MarshallTypeError
    {
        // Neither field is required here; a null field is handed to its own type's marshallNull.
        if ( this.type == null )
            M_Word.marshallNull(ctx);
        else
            this.type.marshall(ctx);
        if ( this.data == null )
            M_ByteBlock.marshallNull(ctx);
        else
            this.data.marshall(ctx);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.pushIndent(".type"); if ( this.type == null )
            M_Word.printoutNull(ctx);
        else
            this.type.printout(ctx); ctx.popIndent();
        ctx.pushIndent(".data"); if ( this.data == null )
            M_ByteBlock.printoutNull(ctx);
        else
            this.data.printout(ctx); ctx.popIndent();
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
     * An entry has no null form of its own, so both static null hooks throw NullPointerException.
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

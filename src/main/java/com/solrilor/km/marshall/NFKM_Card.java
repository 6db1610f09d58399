/*
 * Reads and writes a card record framed by a leading length word. marshall writes a zero in its
 * place, writes the body (name, cardset, index, flags, intern), then writes the real body length
 * back over that zero and pads to a four-byte boundary. The unmarshalling constructor reads the
 * length first, decodes the known fields, then moves to the end of the body the length describes,
 * so bytes it did not decode are skipped. The field v is printed but never read or written.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_Card implements Marshallable {


    /**
     * v stays 0 after unmarshalling and is set to 0 by the value constructor.
     */
    public int v;
    public NFKM_UTF8String name;
    public NFKM_CardSetIdent cardset;
    public M_Word index;
    public long flags;
    public NFKM_CardInternalDataPointer intern;

    /**
     * This bit is the only flag printout names; other set bits show only in the number printed
     * after it.
     */
    public final static int flags_RecoverablePIN = 0x1;

    public NFKM_Card() { }

    public NFKM_Card(UnmarshallContext ctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The length counts the body bytes that follow the length word, so endpos is taken before
        // any field is read.
        int xxx = (int)ctx.pullWord();
        int endpos = ctx.getPos()+xxx;
        this.name = new NFKM_UTF8String(ctx);
        this.cardset = new NFKM_CardSetIdent(ctx);
        this.index = new M_Word(ctx);
        this.flags = ctx.pullWord();
        // flags must fit in 32 bits: 0xFFFFFFFF passes, while 0x100000000 is rejected.
        if ( (this.flags<0) ||
             ((this.flags)
              & ~ 0xFFFFFFFFL) != 0 )
            throw new MarshallTypeError
                ("Field flags of NFKM_Card contains unrecognized flags");
        this.intern = new NFKM_CardInternalDataPointer(ctx);
        // Jumping to endpos drops any body bytes the fields above did not consume; skipPad then
        // covers the alignment padding that marshall adds.
        ctx.setPos(endpos);
        ctx.skipPad(endpos);
    }


    public NFKM_Card(NFKM_UTF8String name, NFKM_CardSetIdent cardset, long index, long flags, NFKM_CardInternalDataPointer intern) {
        this();
        this.v = 0;
        this.name = name;
        this.cardset = cardset;
        this.index = new M_Word(index);
        this.flags = flags;
        this.intern = intern;
    }


    public void marshall(MarshallContext ctx)
        throws MarshallTypeError
    {
        // Placeholder for the body length, filled in once the body is written
        int szpos = ctx.getPos();
        ctx.stuffWord(0);
        if ( this.name == null )
            NFKM_UTF8String.marshallNull(ctx);
        else
            this.name.marshall(ctx);
        // cardset is the only required field; the others are handed to their types' null hooks.
        if ( null == this.cardset )
            throw new MarshallTypeError("Field cardset of NFKM_Card must not be null");
        this.cardset.marshall(ctx);
        if ( this.index == null )
            M_Word.marshallNull(ctx);
        else
            this.index.marshall(ctx);
        // The same 32-bit check as when reading, so marshall never writes flags the constructor
        // would reject.
        if ( (this.flags<0) ||
             ((this.flags)
              & ~ 0xFFFFFFFFL) != 0 )
            throw new MarshallTypeError
                ("Field flags of NFKM_Card contains unrecognized flags");
        ctx.stuffWord(this.flags);
        if ( this.intern == null )
            NFKM_CardInternalDataPointer.marshallNull(ctx);
        else
            this.intern.marshall(ctx);
        int endpos = ctx.getPos();
        // Subtracting 4 removes the length word itself. For example, with szpos 100 and endpos 130
        // the length is 26, and 26&3 is 2, so 2 pad bytes follow.
        int xxx = endpos-szpos-4;
        ctx.pushWordAtPos(xxx, szpos);
        // The padding is added after the back-patch, so it is not counted in the length word.
        if ( (xxx&3) != 0 ) ctx.pad(4-(xxx&3));
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.print(".v= "); ctx.print(this.v); ctx.println("");
        ctx.pushIndent(".name"); if ( this.name == null )
            NFKM_UTF8String.printoutNull(ctx);
        else
            this.name.printout(ctx); ctx.popIndent();
        ctx.pushIndent(".cardset"); this.cardset.printout(ctx); ctx.popIndent();
        ctx.pushIndent(".index"); if ( this.index == null )
            M_Word.printoutNull(ctx);
        else
            this.index.printout(ctx); ctx.popIndent();
        ctx.print(".flags= ");
        if ( (this.flags&flags_RecoverablePIN) != 0 ) ctx.print("RecoverablePIN ");
        ctx.print(this.flags); ctx.println("");
        ctx.pushIndent(".intern"); if ( this.intern == null )
            NFKM_CardInternalDataPointer.printoutNull(ctx);
        else
            this.intern.printout(ctx); ctx.popIndent();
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

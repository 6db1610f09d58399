/*
 * Encodes and decodes one IV variant made of a flags word, a client random, a server random and an
 * algs word. The reader constructor and marshall handle these fields in that same order, so bytes
 * written by marshall can be read back by the constructor. Both directions apply the same flags
 * mask and the same 0 to 53 range on algs, so a value rejected on the way in is also rejected on
 * the way out. printout shows the same fields with their names and indentation.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_SSLRecordLayer extends M_Mech_IV
                    implements Marshallable
{

    public M_SSLClientRandom crnd;
    public M_SSLServerRandom srnd;
    public long algs;
    public static final int flags_IsClient = 0x00000001;
    /**
     * Only bit 0 and bits 16 to 31 may be set; the mask checks in the reader constructor and in
     * marshall enforce this.
     */
    public long flags;

    public M_Mech_IV_SSLRecordLayer( UnmarshallContext reader )
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        this();
        flags = reader.pullWord();
        // The mask keeps bit 0 and the top 16 bits of a 32-bit word, so any bit in 0x0000fffe or
        // above bit 31 fails: 0x00010001 passes, while 0x2 or 0x100000000 throws.
        if( flags < 0 || (flags&~(0x00000001L|0xffff0000L))!=0
             )
            throw new MarshallTypeError( "Field flags of M_Mech_IV_SSLRecordLayer " +
                                         "contains unrecognized flags" );
        this.crnd = new M_SSLClientRandom( reader );
        this.srnd = new M_SSLServerRandom( reader );
        algs = reader.pullWord();
        if( algs < 0 || algs >= 54 )
        throw new MarshallTypeError( "Field algs of M_Mech_IV_SSLRecordLayer must be " +
                                     ">= 0 and < 54" );
    }

    public void marshall( MarshallContext writer )
        throws MarshallTypeError
    {
        // -1 marks a call made outside any enclosing variadic field, and the tag check accepts it.
        marshall( writer, -1 );
    }

    public void marshall( MarshallContext writer, int tag )
        throws MarshallTypeError
    {
        // Besides -1, only the three tags 0x6a, 0x6b and 0x6c are accepted, and any other value
        // throws before a word is written.
        if( tag != -1 && tag != 0x0000006a && tag != 0x0000006b && tag != 0x0000006c )
            throw new MarshallTypeError( "While marshaling variadic field M_Mech_" +
                                         "IV_SSLRecordLayer, tag not legal value (got " +
                                         tag + ")" );

        if( flags < 0 || (flags&~(0x00000001L|0xffff0000L))!=0
             )
            throw new MarshallTypeError( "Field flags of M_Mech_IV_SSLRecordLayer " +
                                         "contains unrecognized flags" );
        writer.stuffWord( flags );

        if( null == crnd )
            throw new MarshallTypeError( "Field crnd of M_Mech_IV_SSLRecordLayer " +
                                         "must not be null" );
        crnd.marshall( writer );

        if( null == srnd )
            throw new MarshallTypeError( "Field srnd of M_Mech_IV_SSLRecordLayer " +
                                         "must not be null" );
        srnd.marshall( writer );

        if( algs < 0 || algs >= 54 )
        throw new MarshallTypeError( "Field algs of M_Mech_IV_SSLRecordLayer must be " +
                                     ">= 0 and < 54" );
        writer.stuffWord( algs );

    }

    public void printout( PrintoutContext writer )
    {
        writer.print( ".flags= " );
        // Bit 0 adds the IsClient name before the raw number, so flags of 1 prints ".flags=
        // IsClient 1".
        if( (flags&0x00000001) != 0 )
            writer.print( "IsClient" + " " );
        writer.print( flags );
        writer.println( "" );
        writer.pushIndent( ".crnd" );
        crnd.printout( writer );
        writer.popIndent();
        writer.pushIndent( ".srnd" );
        srnd.printout( writer );
        writer.popIndent();
        writer.println( ".algs= " + M_SSLCipherSuite.toString(algs) + " " + algs );
    }

    //null constructor for inheriting classes
    public M_Mech_IV_SSLRecordLayer() {
    }
    public M_Mech_IV_SSLRecordLayer( long flags,
        M_SSLClientRandom crnd,
        M_SSLServerRandom srnd,
        long algs
        ) {
        this();
        this.flags = flags;
        this.crnd = crnd;
        this.srnd = srnd;
        this.algs = algs;
    }
    //overrided methods
    public boolean equals( Object that ) { return MarshallContext.equals( this, that ); }
    /**
     * Equality, hashing and copying are all handed to MarshallContext instead of being worked out
     * field by field here.
     */
    public int hashCode() { return MarshallContext.hashCode( this ); }
    public Object clone() { return MarshallContext.clone( this ); }

    //marshaling helpers
    public static void marshallNull( MarshallContext writer )
        throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull( PrintoutContext writer )  {
        throw new NullPointerException();
    }
}

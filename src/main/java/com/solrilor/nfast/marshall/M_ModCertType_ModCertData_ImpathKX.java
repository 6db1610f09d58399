/*
 * Encodes and decodes the ImpathKX payload of a ModCertMsg: a nonce, a cipher text gx, a group
 * word, a group selection, a string esn and two remote module records. The reader constructor and
 * marshall walk the fields in the same order, so changing the order in one without the other
 * breaks round trips. Only the group word is range-checked here, while the nested types do their
 * own encoding.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_ModCertData_ImpathKX extends M_ModCertType_ModCertData
                    implements Marshallable
{
    public M_Nonce n;
    public M_CipherText gx;
    /**
     * Must be 0 or 1, and this is checked on both reading and writing.
     */
    public long group;
    public M_ImpathKXGroupSelection mygroups;
    public M_ASCIIString esn;
    public M_RemoteModule me;
    public M_RemoteModule you;

    public M_ModCertType_ModCertData_ImpathKX( UnmarshallContext reader )
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        this();
        this.n = new M_Nonce( reader );
        this.gx = new M_CipherText( reader );
        group = reader.pullWord();
        // If this check fails, reading stops before mygroups, esn and the module records are taken
        // from the reader.
        if( group < 0 || group >= 2 )
        throw new MarshallTypeError( "Field group of M_ModCertType_ModCertData_ImpathKX " +
                                     "must be >= 0 and < 2" );
        this.mygroups = new M_ImpathKXGroupSelection( reader );
        this.esn = new M_ASCIIString( reader );
        this.me = new M_RemoteModule( reader );
        this.you = new M_RemoteModule( reader );
    }

    public void marshall( MarshallContext writer )
        throws MarshallTypeError
    {
        // -1 tells the tag check that no enclosing ModCertMsg supplied a type.
        marshall( writer, -1 );
    }

    public void marshall( MarshallContext writer, int tag )
        throws MarshallTypeError
    {
        // Accepts only the tag that ModCertMsg passes for type 3, or -1 from the single-argument
        // overload, so any other type pairing throws here.
        if( tag != -1 && tag != 0x00000003 )
            throw new MarshallTypeError( "While marshaling variadic field M_ModCertType_ModCertData_" +
                                         "ImpathKX, tag not legal value (got " +
                                         tag + ")" );

        if( null == n )
            throw new MarshallTypeError( "Field n of M_ModCertType_ModCertData_ImpathKX " +
                                         "must not be null" );
        n.marshall( writer );

        if( null == gx )
            throw new MarshallTypeError( "Field gx of M_ModCertType_ModCertData_ImpathKX " +
                                         "must not be null" );
        gx.marshall( writer );

        if( group < 0 || group >= 2 )
        throw new MarshallTypeError( "Field group of M_ModCertType_ModCertData_ImpathKX " +
                                     "must be >= 0 and < 2" );
        writer.stuffWord( group );

        if( null == mygroups )
            throw new MarshallTypeError( "Field mygroups of M_ModCertType_ModCertData_" +
                                         "ImpathKX must not be null" );
        mygroups.marshall( writer );

        // Unlike the other object fields, a null esn is not rejected but handed to
        // M_ASCIIString.marshallNull, and printout does the same with printoutNull.
        if( esn == null )
            M_ASCIIString.marshallNull( writer );
        else
            esn.marshall( writer );

        // me is written before you, matching the reader constructor, which reads the two
        // M_RemoteModule records back to back.
        if( null == me )
            throw new MarshallTypeError( "Field me of M_ModCertType_ModCertData_ImpathKX " +
                                         "must not be null" );
        me.marshall( writer );

        if( null == you )
            throw new MarshallTypeError( "Field you of M_ModCertType_ModCertData_ImpathKX " +
                                         "must not be null" );
        you.marshall( writer );

    }

    public void printout( PrintoutContext writer )
    {
        writer.pushIndent( ".n" );
        n.printout( writer );
        writer.popIndent();
        writer.pushIndent( ".gx" );
        gx.printout( writer );
        writer.popIndent();
        // The group is shown both by the name M_ImpathKXGroup gives it and as its raw number.
        writer.println( ".group= " + M_ImpathKXGroup.toString(group) + " " + group );
        writer.pushIndent( ".mygroups" );
        mygroups.printout( writer );
        writer.popIndent();
        writer.pushIndent( ".esn" );
        if( esn == null )
            M_ASCIIString.printoutNull( writer );
        else
            esn.printout( writer );
        writer.popIndent();
        writer.pushIndent( ".me" );
        me.printout( writer );
        writer.popIndent();
        writer.pushIndent( ".you" );
        you.printout( writer );
        writer.popIndent();
    }

    //null constructor for inheriting classes
    public M_ModCertType_ModCertData_ImpathKX() {
    }
    /**
     * Stores the arguments without checks, so a null required field or an out-of-range group shows
     * up only when marshall runs.
     */
    public M_ModCertType_ModCertData_ImpathKX( M_Nonce n,
        M_CipherText gx,
        long group,
        M_ImpathKXGroupSelection mygroups,
        M_ASCIIString esn,
        M_RemoteModule me,
        M_RemoteModule you
        ) {
        this();
        this.n = n;
        this.gx = gx;
        this.group = group;
        this.mygroups = mygroups;
        this.esn = esn;
        this.me = me;
        this.you = you;
    }
    //overrided methods
    public boolean equals( Object that ) { return MarshallContext.equals( this, that ); }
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

/*
 * Reads and writes a message whose type word selects which ModCertData subclass follows it in the
 * stream. The reader constructor checks the type range and then picks the subclass to decode.
 * marshall writes the type and passes it to the payload as its tag, so the payload can refuse a
 * type that does not match its class. printout labels the payload according to the same type.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertMsg
                    implements Marshallable
{

    public long type;
    public M_ModCertType_ModCertData data;

    public M_ModCertMsg( UnmarshallContext reader )
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        this();
        type = reader.pullWord();
        // The range admits 0 to 5, but only 2 to 5 have a payload class in the switch below, so a
        // type of 0 or 1 passes this check and then fails in the switch.
        if( type < 0 || type >= 6 )
        throw new MarshallTypeError( "Field type of M_ModCertMsg must be " +
                                     ">= 0 and < 6" );

        switch( (int)type ) {
          case 0x00000005:
            data = new M_ModCertType_ModCertData_KWARv0( reader );
            break;
          case 0x00000004:
            data = new M_ModCertType_ModCertData_StateCert( reader );
            break;
          case 0x00000003:
            data = new M_ModCertType_ModCertData_ImpathKX( reader );
            break;
          case 0x00000002:
            data = new M_ModCertType_ModCertData_KeyGen( reader );
            break;
          default:
            throw new MarshallTypeError( "Unrecognised tag " + type + " while "
                                        + "unmarshaling variadic type"  );
        }
    }

    public void marshall( MarshallContext writer )
        throws MarshallTypeError
    {
        // The same range check as on reading runs first, so an out-of-range type throws before
        // anything of this message is written.
        if( type < 0 || type >= 6 )
        throw new MarshallTypeError( "Field type of M_ModCertMsg must be " +
                                     ">= 0 and < 6" );
        writer.stuffWord( type );

        if( null == data )
            throw new MarshallTypeError( "Field data of M_ModCertMsg must not " +
                                         "be null" + " for the variadic type tag " + type );
        // The payload checks this tag itself; for example, a type of 2 paired with an ImpathKX
        // payload throws, since that class accepts only 3 or -1.
        data.marshall( writer, (int)type );

    }

    public void printout( PrintoutContext writer )
    {
        writer.println( ".type= " + M_ModCertType.toString(type) + " " + type );
        writer.pushIndent( ".data" );
        // Types 0 and 1 fall to the default case and print nothing inside the .data indent.
        switch( (int)type ) {
          case 0x00000005:
            writer.pushIndent( ".kwarv0" );
            data.printout( writer );
            writer.popIndent();
            break;
          case 0x00000004:
            writer.pushIndent( ".statecert" );
            data.printout( writer );
            writer.popIndent();
            break;
          case 0x00000003:
            writer.pushIndent( ".impathkx" );
            data.printout( writer );
            writer.popIndent();
            break;
          case 0x00000002:
            writer.pushIndent( ".keygen" );
            data.printout( writer );
            writer.popIndent();
            break;
         default: break;
        }
        writer.popIndent();
    }

    //null constructor for inheriting classes
    public M_ModCertMsg() {
    }
    /**
     * No checks run here; type and data are validated only when marshall is called.
     */
    public M_ModCertMsg( long type,
        M_ModCertType_ModCertData data
        ) {
        this();
        this.type = type;
        this.data = data;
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

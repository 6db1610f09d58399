/*
 * Wraps one ASCII string, the physical serial, as a tag value variant. It is read from an
 * UnmarshallContext, and both writing and printing go through M_ASCIIString. A null string is not
 * rejected here; marshall and printout pass the null case to M_ASCIIString's static null handlers.
 */
package com.solrilor.nfast.marshall;


public class M_ModuleAttribTag_Value_PhysSerial extends M_ModuleAttribTag_Value implements Marshallable {

    public M_ASCIIString physserial;

    public M_ModuleAttribTag_Value_PhysSerial ()
    {
    }

    public M_ModuleAttribTag_Value_PhysSerial(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        physserial = new M_ASCIIString(rd);
    }

    public M_ModuleAttribTag_Value_PhysSerial (M_ASCIIString physserial)
    {
        this();
        this.physserial = physserial;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Accepts -1, meaning no tag supplied, or 7; other values raise MarshallTypeError before
        // anything is written.
        if (tagvalue != -1 && tagvalue != 7) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_ModuleAttribTag_Value_PhysSerial, "
                + "tag not legal value (got "+tagvalue+")");
        // A null field goes to M_ASCIIString's null marshaller instead of raising
        // MarshallTypeError as the required fields of other variants do.
        if (physserial == null) M_ASCIIString.marshallNull(wr);
        else physserial.marshall(wr);
    }

    static public void marshallNull (MarshallContext wr)
        throws MarshallTypeError
    {
        // This class's own null marshaller throws NullPointerException and writes nothing.
        throw new NullPointerException();
    }

    public void printout (PrintoutContext wr)
    {
        wr.pushIndent(".physserial"); if (physserial == null) M_ASCIIString.printoutNull(wr); else physserial.printout(wr); wr.popIndent();
    }

    static public void printoutNull (PrintoutContext wr)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object  _r) { return MarshallContext.equals(this,_r); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}

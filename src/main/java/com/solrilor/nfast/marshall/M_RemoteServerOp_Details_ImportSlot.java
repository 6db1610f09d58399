package com.solrilor.nfast.marshall;

/** Marshalling template for struct RemoteServerOp_Details.ImportSlot.
 * <p>
 * Details of the ImportSlot operation. This type is used in the union
 * M_RemoteServerOp_Details.
 * <p> */
public class M_RemoteServerOp_Details_ImportSlot extends M_RemoteServerOp_Details implements Marshallable {
    /** Default constructor.
     * <p> */
    public M_RemoteServerOp_Details_ImportSlot() {
    }

    /** Constructor to unmarshall from an unmarshall connection,
     * raising an exception if there's a problem.
     * <p> */
    public M_RemoteServerOp_Details_ImportSlot(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The slot is the only field, so the unmarshalled form is exactly one M_SlotID and nothing
        // else is consumed from the context.
        this.slot = new M_SlotID(uc);
    }

    /** Convenience constructor initializing all fields.
     * <p> */
    public  M_RemoteServerOp_Details_ImportSlot(M_SlotID slot) {
        // Runs the default constructor first; the field is then overwritten with the given slot,
        // which may be null.
        this();
        this.slot = slot;
    }

    /** Field: <i>slot</i>.
     * <p>
     * The slot on which the operation is to be performed.
     */
    public M_SlotID slot;

    /** Write a M_RemoteServerOp_Details_ImportSlot as flat data, to an marshall.
     * <p>
     * Raises <tt>MarshallTypeError</tt> if there is an error.
     * <p> */
    public void marshall(MarshallContext mc) throws MarshallTypeError {
        marshall(mc, -1);
    }

    /** Write a variadic field of type M_RemoteServerOp_Details_ImportSlot as flat data, to an marshall.
     * <p>
     * Throws <code>MarshallTypeError</code> if the tag is neither -1 nor 5.
     * <p> */
    public void marshall(MarshallContext mc, int tag) throws MarshallTypeError {
        // Tag -1 means an untagged write; 5 is the only union tag this variant accepts, so any
        // other tag is rejected before anything is written.
        if(tag != -1 && tag != 5) throw new MarshallTypeError("While marshaling variadic field M_RemoteServerOp_Details_ImportSlot, tag not legal value (got "+tag+")");
        // A null slot goes to M_SlotID.marshallNull rather than being skipped, so the decision
        // about nulls belongs to the slot type.
        if(null == this.slot) M_SlotID.marshallNull(mc);
        else this.slot.marshall(mc);
    }

    /** Print a M_RemoteServerOp_Details_ImportSlot for debugging.
     * <p> */
    public void printout(PrintoutContext pc) {
        // Indent is pushed and popped around the slot so nested output is labelled ".slot"; both
        // branches keep the pair balanced.
        pc.pushIndent(".slot");
        if(null == this.slot) M_SlotID.printoutNull(pc);
        else this.slot.printout(pc);
        pc.popIndent();
    }

    /** Compare equality of this M_RemoteServerOp_Details_ImportSlot with an arbitrary object
     * <p> */
    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    /** Compute a M_RemoteServerOp_Details_ImportSlot's hash
     * <p> */
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    /** Copy
     * <p> */
    public Object clone() {
        return MarshallContext.clone(this);
    }

    /** Write a null pointer.
     * <p> */
    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /** Print a null pointer.
     * <p> */
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }
}

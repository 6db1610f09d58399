/*
 * Carries a single byte-block MAC as one firmware authentication response variant. The
 * unmarshalling constructor reads the block from the context, and marshall writes it back after
 * checking the tag. Printing works field by field, while equality, hashing and cloning go through
 * the shared MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_FwAuthType_Resp_NFFHMAC1
    extends M_FwAuthType_Resp
    implements Marshallable
{
    public M_ByteBlock mac;

    public M_FwAuthType_Resp_NFFHMAC1()
    {
        super();
    }

    public M_FwAuthType_Resp_NFFHMAC1(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.mac = new M_ByteBlock(uc);
    }

    /**
     * Stores the given block reference as is; the block is not copied.
     */
    public M_FwAuthType_Resp_NFFHMAC1(M_ByteBlock mac)
    {
        this();
        this.mac = mac;
    }

    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        this.marshall(mc, -1);
    }

    public void marshall(MarshallContext mc, int variadictag)
        throws MarshallTypeError
    {
        // Tag 1 is the only tagged value accepted here, where the parameter variant takes tag 2. A
        // value of -1 marks the untagged call from marshall(mc).
        if (variadictag != -1 && variadictag != 1)
        {
            throw new MarshallTypeError(
                "While marshaling variadic field M_FwAuthType_Resp_NFFHMAC1, "
                + "tag not legal value (got "
                + variadictag
                + ")");
        }

        // A null mac goes to M_ByteBlock.marshallNull instead of being dereferenced.
        if (this.mac == null)
        {
            M_ByteBlock.marshallNull(mc);
        }
        else
        {
            this.mac.marshall(mc);
        }

    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".mac");
        if (this.mac == null)
        {
            M_ByteBlock.printoutNull(pc);
        }
        else
        {
            this.mac.printout(pc);
        }

        pc.popIndent();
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
     * Always throws, so a missing response of this type cannot be encoded.
     */
    public static void marshallNull(MarshallContext mc)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}

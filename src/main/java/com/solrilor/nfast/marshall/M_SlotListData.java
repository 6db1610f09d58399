/*
 * Holds one slot entry: a type word, a flag word, a physical token, and extra data that is present
 * only for type 5. The unmarshalling constructor and marshall apply the same checks in the same
 * field order. Type must be 0 to 5, flags may use only permitted bits, token must be non-null, and
 * exdata must be null for types 0 to 4 and non-null for type 5. printout names the type through
 * M_SlotType and the set flags, then prints the token and the extra data.
 */
package com.solrilor.nfast.marshall;

public class M_SlotListData implements Marshallable
{
    /**
     * Slot kind tag from 0 to 5; it also decides whether exdata is present.
     */
    public long type;
    /**
     * Bitmask that accepts only bits inside 0xffff0003, meaning the low two bits and the upper 16
     * bits of a 32-bit word.
     */
    public long flags;
    public M_PhysToken token;
    /**
     * null for types 0 to 4. After unmarshalling type 5 it holds an
     * M_SlotType_SlotExData_Unconnected.
     */
    public M_SlotType_SlotExData exdata;

    public static final int flags_ProtectedPINPath = 0x1;
    public static final int flags_SupportsAuthentication = 0x2;
    /**
     * These bits sit in the accepted upper half, and the mask also allows upper bits that have no
     * constant, such as 0x80000.
     */
    public static final int flags_NotSoftSlot = 0x10000;
    public static final int flags_ReadOnly = 0x20000;
    public static final int flags_RemoteSlot = 0x40000;

    /** Default constructor */
    public M_SlotListData()
    {
    }

    /** Construct a M_SlotListData by unmarshalling some incoming data */
    public M_SlotListData(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        type = uc.pullWord();
        // Type is read and checked first because it later decides whether exdata follows the
        // token.
        if (!(type >= 0L && type < 6L))
            throw new MarshallTypeError("Field type of M_SlotListData must be >= 0 and < 6");
        flags = uc.pullWord();
        // Example: 0x30001 passes because 0x30001 & ~0xffff0003 is 0. 0x4 fails because bit 2 lies
        // outside the mask.
        if (!(flags >= 0L && (flags & ~0xffff0003L) == 0L))
            throw new MarshallTypeError("Field flags of M_SlotListData contains unrecognized flags");
        // The token is read before exdata, matching the order in which marshall writes them.
        token = new M_PhysToken(uc);
        switch ((int) type)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                // Only type 5 carries trailing data; the other types leave exdata null.
                exdata = new M_SlotType_SlotExData_Unconnected(uc);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag " + type + " while unmarshaling variadic type");
        }
    }

    /** Construct from Java value */
    public M_SlotListData(long type, long flags, M_PhysToken token, M_SlotType_SlotExData exdata)
    {
        // The fields are stored without checks; they are validated only when marshall runs.
        this();
        this.type = type;
        this.flags = flags;
        this.token = token;
        this.exdata = exdata;
    }

    /** Marshalling routine which marshalls the fields in order */
    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        // The checks are repeated here because the fields are public and can be set to anything
        // after construction.
        if (!(type >= 0L && type < 6L))
            throw new MarshallTypeError("Field type of M_SlotListData must be >= 0 and < 6");
        mc.stuffWord(type);
        if (!(flags >= 0L && (flags & ~0xffff0003L) == 0L))
            throw new MarshallTypeError("Field flags of M_SlotListData contains unrecognized flags");
        mc.stuffWord(flags);
        if (null==token)
            throw new MarshallTypeError("Field token of M_SlotListData must not be null");
        token.marshall(mc);
        // Tags 0 to 4 carry no exdata
        if (type == 2L || type == 1L || type == 0L || type == 4L || type == 3L)
        {
            // A non-null exdata with types 0 to 4 is refused instead of being left out of the
            // output.
            if (exdata != null)
                throw new MarshallTypeError("Field exdata was expected to be null for the variadic type tag " + type);
        }
        else
        {
            if (null==exdata)
                throw new MarshallTypeError("Field exdata of M_SlotListData must not be null for the variadic type tag " + type);
            // The type is passed as the tag so the subclass can reject a mismatch; the unconnected
            // variant accepts only 5 or -1.
            exdata.marshall(mc, (int) type);
        }
    }

    public void printout(PrintoutContext pc)
    {
        // M_SlotType.toString supplies the name, and the raw number follows it.
        pc.println(".type= " + M_SlotType.toString(type) + " " + type);
        pc.print(".flags= ");
        if ((flags & 0x1)!=0) pc.print("ProtectedPINPath ");
        if ((flags & 0x2)!=0) pc.print("SupportsAuthentication ");
        if ((flags & 0x10000)!=0) pc.print("NotSoftSlot ");
        if ((flags & 0x20000)!=0) pc.print("ReadOnly ");
        if ((flags & 0x40000)!=0) pc.print("RemoteSlot ");
        // The raw number is printed after the flag names, so set bits that have no name still
        // appear.
        pc.print(flags);
        pc.println("");
        pc.pushIndent(".token");
        // The token is printed without a null check, unlike in marshall.
        token.printout(pc);
        pc.popIndent();
        pc.pushIndent(".exdata");
        switch ((int) type)
        {
            case 0:
                pc.println(" empty");
                break;
            case 1:
                pc.println(" empty");
                break;
            case 2:
                pc.println(" empty");
                break;
            case 3:
                pc.println(" empty");
                break;
            case 4:
                pc.println(" empty");
                break;
            case 5:
                pc.pushIndent(".unconnected");
                // exdata is likewise assumed non-null for type 5.
                exdata.printout(pc);
                pc.popIndent();
                break;
        }
        pc.popIndent();
    }

    public boolean equals(Object other)
    {
        // Delegates to MarshallContext, as do hashCode and clone.
        return MarshallContext.equals(this, other);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError
    {
        // Always throws NullPointerException, and printoutNull does the same.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}

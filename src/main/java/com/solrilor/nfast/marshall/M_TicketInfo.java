/*
 * Describes a ticket: a type code that chooses which target variant follows, a flags word, and up
 * to three optional fields whose presence is given by the low three flag bits. Unmarshall and
 * marshall walk the same order, which is type, target when the type is not 0, flags, then
 * hclientid, destspace and challenge in bit order. The set_ methods keep each optional field and
 * its presence bit in step, and printout follows the wire order with one indent per field.
 */
package com.solrilor.nfast.marshall;

public class M_TicketInfo implements Marshallable {
    /**
     * Type code 0, 1 or 2; the same names as M_TicketType are used when printing.
     */
    public long type;
    /**
     * Null for type 0; otherwise the Hardserver variant for 1 or the Module variant for 2.
     */
    public M_TicketType_TicketObjSpec target;
    /**
     * Bits 1, 2 and 4 mark hclientid, destspace and challenge as present; 8, 16 and 65536 are
     * permission bits with no field of their own.
     */
    public long flags;
    public M_Hash hclientid;
    public M_Word destspace;
    public M_Nonce challenge;
    public static final int flags_hclientid = 1;
    public static final int flags_destspace = 2;
    public static final int flags_challenge = 4;
    public static final int flags_AllowClient = 8;
    public static final int flags_AllowSEEWorld = 16;
    public static final int flags_AllowKernelClient = 65536;
    public M_TicketInfo() { }

    public M_TicketInfo (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        type = uctx.pullWord();
        // Checked before the switch, so only 0, 1 or 2 reach it.
        if (type < 0 || type >= 3) {
            throw new MarshallTypeError("Field type of M_TicketInfo must be >= 0 and < 3");
        }
        switch((int)type) {
            case 0:
                break;
            case 1:
                target = new M_TicketType_TicketObjSpec_Hardserver (uctx);
                break;
            case 2:
                target = new M_TicketType_TicketObjSpec_Module (uctx);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag "+type+" while unmarshaling variadic type");
        }
        flags = uctx.pullWord();
        // ~0xffff001fl keeps every bit outside the low five bits and bits 16 to 31, so those two
        // groups are all that is allowed. Example: 0x10005 passes, with hclientid, challenge and
        // AllowKernelClient set, while 32 or 0x100000000 throws.
        if (flags < 0 || (flags & ~0xffff001fl) != 0) {
            throw new MarshallTypeError("Field flags of M_TicketInfo contains unrecognized flags");
        }
        // Optional fields are read only when their bit is set and in this fixed order, which must
        // match marshall.
        if ((flags & flags_hclientid) != 0) {
            hclientid = new M_Hash (uctx);
        }
        if ((flags & flags_destspace) != 0) {
            destspace = new M_Word (uctx);
        }
        if ((flags & flags_challenge) != 0) {
            challenge = new M_Nonce (uctx);
        }
    }

    /**
     * flags is taken as given here; when a presence bit is set, the matching field must be
     * supplied through the set_ methods or by assignment before marshall.
     */
    public M_TicketInfo (long type, M_TicketType_TicketObjSpec target, long flags)
    {
		this();
        this.type = type;
        this.target = target;
        this.flags = flags;
    }

    /**
     * A null value clears bit 1 and any other sets it, so the field is marshalled exactly when it
     * is present; returns this to allow chaining.
     */
    public M_TicketInfo set_hclientid(M_Hash newValue)
    {
        hclientid = newValue;
        if (newValue==null)
            flags &= ~flags_hclientid;
        else
            flags |= flags_hclientid;
        return this;
    }

    /**
     * Same pattern for bit 2: null clears it and any other value sets it.
     */
    public M_TicketInfo set_destspace(M_Word newValue)
    {
        destspace = newValue;
        if (newValue==null)
            flags &= ~flags_destspace;
        else
            flags |= flags_destspace;
        return this;
    }

    /**
     * Same pattern for bit 4, the challenge presence bit.
     */
    public M_TicketInfo set_challenge(M_Nonce newValue)
    {
        challenge = newValue;
        if (newValue==null)
            flags &= ~flags_challenge;
        else
            flags |= flags_challenge;
        return this;
    }


    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        if (type < 0 || type >= 3) {
            throw new MarshallTypeError("Field type of M_TicketInfo must be >= 0 and < 3");
        }
        mctx.stuffWord(type);
        // Type 0 carries no target on the wire, so a non-null target is an error rather than being
        // dropped.
        if (type==0) {
            if (target !=null) {
                throw new MarshallTypeError("Field target was expected to be null for the variadic type tag "+type);
            }
        } else {
            if (null==target) throw new MarshallTypeError("Field target of M_TicketInfo must not be null for the variadic type tag "+type);
            // The variant is told its tag so it can write the form that matches it.
            target.marshall (mctx, (int)type);
        }
        // The same mask as in unmarshalling, checked after type and target have already been
        // written to mctx.
        if (flags < 0 || (flags & ~0xffff001fl) != 0) {
            throw new MarshallTypeError("Field flags of M_TicketInfo contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        if ((flags & flags_hclientid)!=0) {
            hclientid.marshall(mctx);
        }
        if ((flags & flags_destspace)!=0) {
            destspace.marshall(mctx);
        }
        if ((flags & flags_challenge)!=0) {
            challenge.marshall(mctx);
        }
    }
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
    {
		throw new NullPointerException();
    }
    /**
     * Both the flag names and the raw number are printed; for example flags 9 prints "hclientid
     * AllowClient 9". Only fields whose bit is set are printed below.
     */
    public void printout (PrintoutContext pctx) {
        pctx.println(".type= "+M_TicketType.toString(type)+" "+type);
        pctx.pushIndent(".target");
        switch((int)type) {
            case 0:
                pctx.println(" empty");
                break;
            case 1:
                pctx.pushIndent(".hardserver");
                target.printout(pctx);
                pctx.popIndent();
                break;
            case 2:
                pctx.pushIndent(".module");
                target.printout(pctx);
                pctx.popIndent();
                break;
        }
        pctx.popIndent();
        pctx.print(".flags= ");
        if ((flags & flags_hclientid)!=0) pctx.print("hclientid ");
        if ((flags & flags_destspace)!=0) pctx.print("destspace ");
        if ((flags & flags_challenge)!=0) pctx.print("challenge ");
        if ((flags & flags_AllowClient)!=0) pctx.print("AllowClient ");
        if ((flags & flags_AllowSEEWorld)!=0) pctx.print("AllowSEEWorld ");
        if ((flags & flags_AllowKernelClient)!=0) pctx.print("AllowKernelClient ");
        pctx.print(flags);
        pctx.println("");
        if ((flags & flags_hclientid)!=0) {
            pctx.pushIndent(".hclientid");
            hclientid.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & flags_destspace)!=0) {
            pctx.pushIndent(".destspace=");
            destspace.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & flags_challenge)!=0) {
            pctx.pushIndent(".challenge");
            challenge.printout(pctx);
            pctx.popIndent();
        }
    }
    public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	public Object clone() {
		return MarshallContext.clone(this);
	}
}

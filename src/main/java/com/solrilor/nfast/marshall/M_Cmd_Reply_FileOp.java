/*
 * Models a reply made of an operation code in the range 0 to 13 and an optional result whose type
 * depends on that code. The unmarshalling constructor reads the op word and then a result. Ops 1
 * and 8 to 11 give a read result, op 12 gives a GetACL result, and ops 2 to 7 and 13 give no
 * result. marshall writes the op word, checks that res is present or absent as that op requires,
 * and hands the op to the result as its tag. printout follows the same grouping, and equals,
 * hashCode and clone defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FileOp extends M_Cmd_Reply implements Marshallable
{
    public M_Cmd_Reply_FileOp()
    {
    }

    public M_Cmd_Reply_FileOp(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.op = uctx.pullWord();
        // Op 0 passes this range check but matches no case below, so it reaches default and throws
        // "Unrecognised tag".
        if(!(this.op >= 0 && this.op < 14))
            throw new MarshallTypeError("Field op of M_Cmd_Reply_FileOp must be >= 0 and < 14");
         { switch((int) this.op) {
        case 1:
        case 8:
        case 9:
        case 10:
        case 11:
            // Five different ops share the same read-result layout, so one result type decodes all
            // of them.
            this.res = new M_NVMemOpType_OpRes_Read(uctx);
            break;
        case 12:
            this.res = new M_NVMemOpType_OpRes_GetACL(uctx);
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 13:
            // No payload follows the op word for these codes, so res stays null.
            break;
        default:
            throw new MarshallTypeError("Unrecognised tag " + this.op + " while unmarshaling variadic type");
        }}
    }

    public M_Cmd_Reply_FileOp(long op, M_NVMemOpType_OpRes res)
    {
        this();
        this.op = op;
        this.res = res;
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        // Passing -1 means there is no enclosing tag, so the tag check in the two-argument
        // overload is skipped.
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Only -1 or 145 is accepted as the enclosing tag.
        if(__last_tag != -1 && __last_tag != 145)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_FileOp, tag not legal value (got " + __last_tag + ")");
        }
        // The range is checked before anything is written, so an out-of-range op leaves the
        // context untouched.
        if(!(this.op >= 0 && this.op < 14))
            throw new MarshallTypeError("Field op of M_Cmd_Reply_FileOp must be >= 0 and < 14");
        // The op word goes first because the reader needs it to choose the result type.
        mctx.stuffWord(this.op);
         { switch((int) this.op) {
        case 6:
        case 5:
        case 4:
        case 7:
        case 3:
        case 13:
        case 2:
            if(this.res != null)
                throw new MarshallTypeError("Field res was expected to be null for the variadic type tag " + this.op);
            break;
        // Ops 0, 1 and 8 to 12 land here and need a non-null res.
        default:
            if(null == this.res)
                throw new MarshallTypeError("Field res of M_Cmd_Reply_FileOp must not be null for the variadic type tag " + this.op);
            // The op is passed as the tag so the result's own marshall receives the variant being
            // written.
            this.res.marshall(mctx, (int) this.op);
        }}
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(".op= " + M_NVMemOpType.toString(this.op) + " " + this.op);
        pctx.pushIndent(".res");
         { switch((int) this.op) {
        case 1:
        case 8:
        case 9:
        case 10:
        case 11:
            pctx.pushIndent(".read");
            this.res.printout(pctx);
            pctx.popIndent();
            break;
        case 12:
            pctx.pushIndent(".getacl");
            this.res.printout(pctx);
            pctx.popIndent();
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 13:
            pctx.println(" empty");
            break;
        }}
        pctx.popIndent();
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public long op;
    /**
     * Null for ops 2 to 7 and 13, and its concrete class must suit op.
     */
    public M_NVMemOpType_OpRes res;
}

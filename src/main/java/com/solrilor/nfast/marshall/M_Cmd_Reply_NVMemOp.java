/*
 * Reads and writes the reply to a non-volatile memory operation. The reply is a word tag op from 0
 * to 13, followed by a result whose type depends on op. The unmarshalling constructor, marshall
 * and printout each branch on op in the same way, so any change to which tags carry a result must
 * be made in all three. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_NVMemOp extends M_Cmd_Reply implements Marshallable
{
    public long op;
    public M_NVMemOpType_OpRes res;

    public M_Cmd_Reply_NVMemOp()
    {
        super();
    }

    public M_Cmd_Reply_NVMemOp(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        op = uctx.pullWord();
    // A negative or too large tag fails here, before the switch runs; for example, op 14 throws
    // with the range message.
    if (!((op>=0)&&(op<14))) throw new MarshallTypeError("Field op of M_Cmd_Reply_NVMemOp must be >= 0 and < 14");
        // Tags 1 and 8 to 11 read a Read result, and tag 12 reads a GetACL result. Tags 2 to 7 and
        // 13 leave res null. Tag 0 passes the range check but has no case, so it reaches default
        // and throws.
        switch ((int)op) {
            case 1: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
                res = new M_NVMemOpType_OpRes_Read(uctx);
                 break; 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 13: 
                break; 
            case 12: 
                res = new M_NVMemOpType_OpRes_GetACL(uctx);
                 break; 
            default: throw new MarshallTypeError("Unrecognised tag " + op + " while unmarshaling variadic type"); 
        }
    }

    public M_Cmd_Reply_NVMemOp(long op, M_NVMemOpType_OpRes res)
    {
        this();
        this.op = op;
        this.res = res;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only outer tag 90, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 90) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_NVMemOp, tag not legal value (got " + __last_tag + ")");
        }
        if (!((op>=0)&&(op<14))) throw new MarshallTypeError("Field op of M_Cmd_Reply_NVMemOp must be >= 0 and < 14");
        // The tag is written before the result, in the same order that the constructor reads them.
        mctx.stuffWord(op);
        // Seven tags carry no result. For any other tag, res must be set, and it is marshalled
        // with op as its outer tag.
        if (
            !(op==6)&&
            !(op==5)&&
            !(op==4)&&
            !(op==7)&&
            !(op==3)&&
            !(op==13)&&
            !(op==2)
        ) {
            if (null == res)
                throw new MarshallTypeError("Field "+"res"+" of M_Cmd_Reply_NVMemOp must not be null for the variadic type tag " + op);
            res.marshall(mctx, (int)op); 
        } else {
            // For a tag with no result, such as 4, a non-null res is rejected rather than dropped.
            if (res != null)
                throw new MarshallTypeError("Field "+"res"+" was expected to be null for the variadic type tag " + op);
        }
    }

    public void printout(PrintoutContext pctx)
    {
        // Prints the name that M_NVMemOpType gives the tag, followed by its number.
        pctx.println(".op= " + M_NVMemOpType.toString(op) + " " + op);
        pctx.pushIndent(".res");
        switch ((int)op) {
            case 1: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
                 {
                    pctx.pushIndent(".read");
                    res.printout(pctx);
                    pctx.popIndent();
                }break;
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 13: 
                pctx.println(" empty"); break; 
            case 12: 
                 {
                    pctx.pushIndent(".getacl");
                    res.printout(pctx);
                    pctx.popIndent();
                }break;
        }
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

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}

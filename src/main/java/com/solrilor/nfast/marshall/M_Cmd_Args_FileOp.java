/*
 * Carries the FileOp arguments: a flags word, a file spec, an optional file range, an operation
 * code and a value whose type depends on that code. Flags bit 0 records whether range appears on
 * the wire. The UnmarshallContext constructor and marshall both walk the fields in this order:
 * flags, file, range if flagged, op, then val. op chooses which M_NVMemOpType_OpVal subclass is
 * read and whether any value is present. printout mirrors these choices, and equals, hashCode and
 * clone go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * FileOp
 */
public class M_Cmd_Args_FileOp extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_FileSpec file;
    public M_FileRange range;
    /**
     * Must lie in 0 to 13; codes 1, 7 and 12 carry no value.
     */
    public long op;
    public M_NVMemOpType_OpVal val;
    /* FileOp flags values */
    public static final int flags_range = 1;


    public M_Cmd_Args_FileOp () {
    }

    /**
     * range is not a parameter here; set_range supplies it and sets bit 0 at the same time.
     */
    public M_Cmd_Args_FileOp (long _flags, M_FileSpec _file, long _op, M_NVMemOpType_OpVal _val)
    {
        this();
        flags = _flags;
        file = _file;
        op = _op;
        val = _val;
    }

    /* Sets range and keeps the range flag in step with it */
    public M_Cmd_Args_FileOp set_range (M_FileRange newValue)
    {
        range = newValue;
        // Passing null clears bit 0 and a non-null value sets it, so flags 0 becomes 1 and can go
        // back again. The returned this allows chained calls.
        if (newValue == null)
            flags &= ~1L;
        else
            flags |= 1L;
        return this;
    }

    public M_Cmd_Args_FileOp (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord ();
        if (!(flags >= 0L && (flags & (~ 0xffff0001L)) == 0L))
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FileOp contains unrecognized flags");
        file = new M_FileSpec (uctx);
        // Bit 0 decides whether a range follows the file spec.
        if ((flags & 1L) != 0L)
            range = new M_FileRange (uctx);
        op = uctx.pullWord ();
        // op 0 passes this range check but has no case below, so it reaches the default branch and
        // throws.
        if (!(op >= 0L && op < 14L))
            throw new MarshallTypeError ("Field op of M_Cmd_Args_FileOp must be >= 0 and < 14");
        // Paired codes share a value type: 3 and 8 read Incr, 4 and 9 Decr, 5 and 10 BitSet, 6 and
        // 11 BitClear, 2 Write and 13 Resize. Codes 1, 7 and 12 read nothing and leave val null.
        switch ((int) op)
        {
            default:
                throw new MarshallTypeError ("Unrecognised tag " + op + " while unmarshaling variadic type");
            case 1:
                break;
            case 3:
            case 8:
                val = new M_NVMemOpType_OpVal_Incr (uctx);
                break;
            case 4:
            case 9:
                val = new M_NVMemOpType_OpVal_Decr (uctx);
                break;
            case 5:
            case 10:
                val = new M_NVMemOpType_OpVal_BitSet (uctx);
                break;
            case 6:
            case 11:
                val = new M_NVMemOpType_OpVal_BitClear (uctx);
                break;
            case 2:
                val = new M_NVMemOpType_OpVal_Write (uctx);
                break;
            case 13:
                val = new M_NVMemOpType_OpVal_Resize (uctx);
                break;
            case 7:
            case 12:
                break;
        }
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        if (!(__last_tag == -1 || __last_tag == 145))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_FileOp, tag not legal value (got " + __last_tag + ")");
        // The whole body depends on valid flags, so a bad flags word throws before anything is
        // written.
        if (flags >= 0L && (flags & (~ 0xffff0001L)) == 0L)
        {
            mctx.stuffWord (flags);
            if (null == file)
                throw new MarshallTypeError ("Field file of M_Cmd_Args_FileOp must not be null");
            file.marshall (mctx);
            // range is written only when bit 0 is set, which matches the read side.
            if ((flags & 1L) != 0L)
                range.marshall (mctx);
            if (!(op >= 0L && op < 14L))
                throw new MarshallTypeError ("Field op of M_Cmd_Args_FileOp must be >= 0 and < 14");
            mctx.stuffWord (op);
            // The value-less codes 1, 7 and 12 require a null val, and every other code requires a
            // value. An object with op 1 and a non-null val is rejected rather than written with
            // data the reader would not consume.
            if (op == 7L || op == 12L || op == 1L)
            {
                if (val != null)
                    throw new MarshallTypeError ("Field val was expected to be null for the variadic type tag " + op);
            }
            else
            {
                if (null == val)
                    throw new MarshallTypeError ("Field val of M_Cmd_Args_FileOp must not be null for the variadic type tag " + op);
                // op is passed on as the tag, the same role __last_tag plays in this class's own
                // two-argument marshall.
                val.marshall (mctx, (int) op);
            }
        }
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FileOp contains unrecognized flags");
    }

    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError {
        throw new NullPointerException ();
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        if ((flags & 1L) != 0L)
        {
            pctx.print ("range ");
        }
        pctx.print (flags);
        pctx.println ("");
        pctx.pushIndent (".file");
        file.printout (pctx);
        pctx.popIndent ();
        // range is printed only under the same bit that governs its presence on the wire.
        if ((flags & 1L) != 0L)
        {
            pctx.pushIndent (".range");
            range.printout (pctx);
            pctx.popIndent ();
        }
        pctx.println (".op= " + M_NVMemOpType.toString (op) + " " + op);
        pctx.pushIndent (".val");
        // Chooses the sub-label by op, using the same pairings as unmarshalling. Codes 1, 7 and 12
        // print " empty", and op 0 prints nothing between the .val indents.
        switch ((int) op)
        {
            case 3:
            case 8:
                pctx.pushIndent (".incr");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 4:
            case 9:
                pctx.pushIndent (".decr");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 5:
            case 10:
                pctx.pushIndent (".bitset");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 6:
            case 11:
                pctx.pushIndent (".bitclear");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 2:
                pctx.pushIndent (".write");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 13:
                pctx.pushIndent (".resize");
                val.printout (pctx);
                pctx.popIndent ();
                break;
            case 1:
            case 7:
            case 12:
                pctx.println (" empty");
                break;
        }
        pctx.popIndent ();
    }

    public static void printoutNull (PrintoutContext p)
    {
        throw new NullPointerException ();
    }

    public boolean equals (Object __obj) {
        return MarshallContext.equals (this, __obj);
    }
    public int hashCode () {
        return MarshallContext.hashCode (this);
    }
    public Object clone () {
        return MarshallContext.clone (this);
    }
}

/*
 * Carries the NVMemOp command arguments: module, a flags word, a file name, an optional range, an
 * operation code op, and a value whose type op selects. Bit 0 of flags decides whether range is
 * present; op decides both whether val is present and which M_NVMemOpType_OpVal subclass it is.
 * The unmarshalling constructor and marshall use the same order: module, flags, name, range when
 * flagged, op, val. set_range keeps the flag bit in step with the range field, and printout labels
 * val by the same grouping of op codes.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) NVMemOp

 */
public class M_Cmd_Args_NVMemOp extends M_Cmd_Args implements Marshallable {

    /**
     * Reads in wire order; range is read only when bit 0 of the just-validated flags is set, and
     * is otherwise left null.
     */
    public M_Cmd_Args_NVMemOp(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field module
        this.module = new M_ModuleID (uctx);
        // field flags
        this.flags = uctx.pullWord ();
        // Only bit 0 may be set: flags 1 passes, 2 is rejected.
        if (this.flags < 0 || (flags & 0xfffffffffffffffeL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemOp contains unrecognized flags");
        // field name
        this.name = new M_FileID (uctx);
        // field range
        if ((this.flags & 1) != 0)
            this.range = new M_NVMemRange (uctx);
        // field op
        this.op = uctx.pullWord ();
        // This is only a range check: op 0 passes it but then reaches the default branch below and
        // is rejected.
        if (this.op < 0 || this.op >= 14)
            throw new MarshallTypeError ("Field op of M_Cmd_Args_NVMemOp must be >= 0 and < 14");
        // field val
        // Variadic field, switch on 'op'
        switch ((int)this.op) {
          // Codes 1, 7 and 12 carry no value, so val stays null.
          case 1 : 
          case 7 : 
          case 12 : 
            break;
          case 2 : 
            this.val = new M_NVMemOpType_OpVal_Write (uctx);
            break;
          // Pairs of codes share a value class: 3 and 8 read Incr, 4 and 9 Decr, 5 and 10 BitSet,
          // 6 and 11 BitClear, while 2 alone reads Write and 13 alone Resize.
          case 3 : 
          case 8 : 
            this.val = new M_NVMemOpType_OpVal_Incr (uctx);
            break;
          case 4 : 
          case 9 : 
            this.val = new M_NVMemOpType_OpVal_Decr (uctx);
            break;
          case 5 : 
          case 10 : 
            this.val = new M_NVMemOpType_OpVal_BitSet (uctx);
            break;
          case 6 : 
          case 11 : 
            this.val = new M_NVMemOpType_OpVal_BitClear (uctx);
            break;
          case 13 : 
            this.val = new M_NVMemOpType_OpVal_Resize (uctx);
            break;
          default : 
            throw new MarshallTypeError ("Unrecognised tag "+this.op+" while unmarshaling variadic type");
        }
    }

    public M_Cmd_Args_NVMemOp ()
    {}

    /**
     * Leaves range null and stores flags and op unchecked; set_range attaches a range and sets the
     * bit, and marshall validates the rest.
     */
    public M_Cmd_Args_NVMemOp (M_ModuleID module, long flags, M_FileID name, long op, M_NVMemOpType_OpVal val)
    {
        this();
        this.module = module;
        this.flags = flags;
        this.name = name;
        this.op = op;
        this.val = val;
    }

    /**
     * Bit 0 of flags, marking that range follows name on the wire.
     */
    public final static int flags_range = 1;

    /**
     * Sets or clears bit 0 to match whether newValue is null, so marshall writes range exactly
     * when one is held; for example, flags 0 plus a range becomes 1. Returns this for chaining.
     */
    public M_Cmd_Args_NVMemOp set_range(M_NVMemRange newValue)
    {
        this.range = newValue;
        if (null == newValue)
            this.flags &= ~flags_range;
        else
            this.flags |= flags_range;
        return this;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Accepts -1 for standalone use, or 0x5a when nested as the value of a variadic field with
        // that tag.
        if (__last_tag != -1 && __last_tag != 0x5a)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_NVMemOp, tag not legal value (got "+__last_tag+")");
        if (this.module == null)
            M_ModuleID.marshallNull (mctx);
        else
            this.module.marshall (mctx);
        // The checks repeat the unmarshalling rules because the public fields can be changed
        // directly; each error is thrown after the earlier fields have already gone into mctx.
        if (this.flags < 0 || (this.flags & 0xfffffffffffffffeL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemOp contains unrecognized flags");
        mctx.stuffWord (this.flags);
        // name is required; module is the only field here that may be null.
        if (null == this.name)
            throw new MarshallTypeError ("Field name of M_Cmd_Args_NVMemOp must not be null");
        this.name.marshall (mctx);
        // field range
        if ((this.flags & 1) != 0)
            this.range.marshall (mctx);
        // op is written before val, and val is marshalled with op as its tag so the value class
        // can check the code; for example, op 8 passes tag 8 to an Incr value.
        if (this.op < 0 || this.op >= 14)
            throw new MarshallTypeError ("Field op of M_Cmd_Args_NVMemOp must be >= 0 and < 14");
        mctx.stuffWord (this.op);
        // Codes 1, 7 and 12 require a null val; every other code requires a non-null one.
        if (this.op == 7 || this.op == 12 || this.op == 1) {
            if (null != this.val)
                throw new MarshallTypeError ("Field val was expected to be null for the variadic type tag "+this.op);
            // do nothing
        } else {
            if (null == this.val)
                throw new MarshallTypeError ("Field val of M_Cmd_Args_NVMemOp must not be null for the variadic type tag "+this.op);
            this.val.marshall (mctx, (int)this.op);
        }
    }

    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (this.module == null)
            M_ModuleID.printoutNull (pctx);
        else
            this.module.printout (pctx);
        pctx.popIndent ();
        // Prints "range " before the raw number when bit 0 is set, for example ".flags= range 1".
        pctx.print (".flags= ");
        if ((this.flags & flags_range) != 0)
            pctx.print ("range ");
        pctx.print (this.flags);
        pctx.println ("");
        pctx.pushIndent (".name");
        this.name.printout (pctx);
        pctx.popIndent ();
        // field range
        if ((this.flags & 1) != 0) {
            pctx.pushIndent (".range");
            this.range.printout (pctx);
            pctx.popIndent ();
        }
        // M_NVMemOpType.toString supplies the name printed before the numeric code.
        pctx.println (".op= " + M_NVMemOpType.toString(this.op) + " " +this.op+"");
        pctx.pushIndent (".val");
        // switch 'print' for the Variadic field 'val'
        // switch on 'op'
        switch ((int)this.op) {
          // Labels follow the unmarshalling groups; codes with no value print " empty", and a code
          // outside every case prints nothing inside .val.
          case 1 : 
          case 7 : 
          case 12 : 
            pctx.println (" empty");
            break;
          case 2 : 
            pctx.pushIndent (".write");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          case 3 : 
          case 8 : 
            pctx.pushIndent (".incr");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          case 4 : 
          case 9 : 
            pctx.pushIndent (".decr");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          case 5 : 
          case 10 : 
            pctx.pushIndent (".bitset");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          case 6 : 
          case 11 : 
            pctx.pushIndent (".bitclear");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          case 13 : 
            pctx.pushIndent (".resize");
            this.val.printout (pctx);
            pctx.popIndent ();
            break;
          default : 
            break;
        }
        // Closes the .val indent opened before the switch.
        pctx.popIndent ();
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    public M_ModuleID module;

    public long flags;

    public M_FileID name;

    /**
     * Present only when bit 0 of flags is set.
     */
    public M_NVMemRange range;

    public long op;

    /**
     * Null for op 1, 7 and 12; for any other op, the subclass that op selects.
     */
    public M_NVMemOpType_OpVal val;

    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}

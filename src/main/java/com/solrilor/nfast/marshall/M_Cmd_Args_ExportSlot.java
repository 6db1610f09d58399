/*
 * Converts the arguments of an export-slot command, a flags word, a module identifier and a slot
 * identifier, between wire form and a Java object. The UnmarshallContext constructor reads them in
 * that order and marshall writes the same order, so the two must change together. Flags are
 * checked against the 0xffff0000 mask on both paths. Null module or slot values are handed to
 * their types' static marshallNull and printoutNull rather than handled here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ExportSlot extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_ExportSlot() { }
    
    public M_Cmd_Args_ExportSlot(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // Flags may use only bits 16 to 31: 0x10000 passes, while 0x1 or a negative value throws
        // before module and slot are read.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_ExportSlot contains unrecognized flags");
        }
        
        module = new M_ModuleID(uctx);

        slot = new M_SlotID(uctx);

    }

    /** Constructor with all parameters */
    public M_Cmd_Args_ExportSlot(
                long flags, M_ModuleID module, M_SlotID slot){
        // No checks run here; a bad flags value is reported only by marshall.
        this();
        this.flags=flags;
        this.module=module;
        this.slot=slot;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0x79 passes. Flags are then validated before any word is written, so both
        // rejections leave mctx untouched.
        if (__last_tag != -1 && __last_tag != 0x79) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_ExportSlot, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_ExportSlot contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }

        // slot follows module directly, matching the read order in the constructor.
        if (null == slot) {
            M_SlotID.marshallNull(mctx);
        } else {
            slot.marshall(mctx);
        }

    }
    

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".slot");
        if (null == slot) {
            M_SlotID.printoutNull(pctx);
        } else {
            slot.printout(pctx);
        }
        pctx.popIndent();
    }






    public long flags;

    public M_ModuleID module;

    public M_SlotID slot;




    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}

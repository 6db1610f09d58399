/*
 * Converts the arguments of an erase-world command, a module identifier followed by a flags word,
 * between wire form and a Java object. Reading and writing both take module first and flags
 * second, and both reject flags with bits outside 0xffff0000. The all-parameters constructor
 * stores values unchecked, so bad flags surface only when marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_EraseWorld extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_EraseWorld() { }
    
    public M_Cmd_Args_EraseWorld(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
        module = new M_ModuleID(uctx);

        this.flags = uctx.pullWord();
        // The inverted mask 0xffff0000L also catches bits above bit 31 of the long. For example,
        // 0x30000 passes, while 0x1 or any negative value throws.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_EraseWorld contains unrecognized flags");
        }
        
    }

    /** Constructor with all parameters */
    public M_Cmd_Args_EraseWorld(
                M_ModuleID module, long flags){
        this();
        this.module=module;
        this.flags=flags;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0xeb passes; the tag is checked before anything is written.
        if (__last_tag != -1 && __last_tag != 0xeb) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_EraseWorld, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }

        // Checked after the module has been written, so a rejected flags value leaves the module's
        // words already in mctx.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_EraseWorld contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
    }
    

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }






    public M_ModuleID module;

    public long flags;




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

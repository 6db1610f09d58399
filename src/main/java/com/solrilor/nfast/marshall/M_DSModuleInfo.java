/*
 * Holds one module number, as an M_Word, for an entry of a module list. It reads and writes that
 * single word. The long constructor wraps the raw number in an M_Word first.
 */
package com.solrilor.nfast.marshall;

/**
 * One entry of a GetModuleListReply: the module that a CreateAssociation can name.
 */
public class M_DSModuleInfo implements Marshallable {
    public M_DSModuleInfo() {
    }
    public M_DSModuleInfo(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        module = new M_Word(uctx);
    }
    public M_DSModuleInfo(long module0) {
        this();
        module = new M_Word(module0);
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        // A null module is handed to M_Word.marshallNull rather than dereferenced, and printout
        // does the same with printoutNull.
        if (module == null)
            M_Word.marshallNull(mctx);
        else
            module.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (module == null)
            M_Word.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
    }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    /**
     * Though declared last, this is the only field, so the wire form is just this one word.
     */
    public M_Word module;
}

/*
 * Holds the arguments of an enquiry command, a flags word plus an optional module ID, and converts
 * them to and from a wire stream. Bit 0x01 of flags records whether module is present. set_module
 * keeps that bit in step with the field, but both fields are public and can also be assigned
 * directly. marshall writes flags and then module, and the stream constructor reads them back in
 * the same order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_OldEnquiry extends M_Cmd_Args implements Marshallable {
    public static final int flags_module=0x01;
  public long flags;
  public M_ModuleID module;
   /**
    * Passing null clears bit 0x01 so the module is skipped on output; for example, flags 0x01
    * becomes 0, and a non-null module sets it back to 1.
    */
   public M_Cmd_Args_OldEnquiry set_module(M_ModuleID arg){module=arg;if(arg==null)flags&=(~(long)0x01L);else flags|=0x01L;return this;}
    public void marshall(MarshallContext mc) throws MarshallTypeError { marshall(mc,-1); }
    public void marshall(MarshallContext _mc,int _mtag) throws MarshallTypeError {
        // A tag of -1 means the caller supplied no tag; otherwise only 6 is accepted for this
        // variant.
        if(_mtag!=-1 && _mtag!=6) throw new MarshallTypeError("While marshalling varadic field " + "M_Cmd_Args_OldEnquiry" + ", tag not legal value (got " + _mtag +")");
        // Rejecting negative values and every bit except 0x01 leaves 0 and 1 as the only legal
        // flags.
        if(flags<0 || (flags&(long)0xfffffffffffffffeL) != 0) throw new MarshallTypeError("Field flags of " + "M_Cmd_Args_OldEnquiry" + " contains unrecognized flags");
        _mc.stuffWord(flags);
        if((flags&(long)0x01L)!=0){module.marshall(_mc);}
    }
    public void printout(PrintoutContext pc){pc.print(".flags=");
            pc.print(" ");
            if((flags&(long)0x01L)!=0){pc.print("module ");}
            pc.print(flags);
            pc.println("");
            if((flags&(long)0x01L)!=0){
                pc.pushIndent(".module"+"=");
                module.printout(pc);
                pc.popIndent();
            }
    }
    public boolean equals(Object other){ return MarshallContext.equals(this,other); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone(){ return MarshallContext.clone(this); }
        public static void marshallNull(MarshallContext pc) throws MarshallTypeError{throw new NullPointerException();}
    public static void printoutNull(PrintoutContext pc){throw new NullPointerException();}
    public M_Cmd_Args_OldEnquiry(){}
    public M_Cmd_Args_OldEnquiry(UnmarshallContext _uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags=_uc.pullWord();
        // This is the same check as on output, so a stream carrying an unknown bit fails here
        // before any module bytes are read.
        if(flags < 0 || (flags&(long)0xfffffffffffffffeL) != 0) throw new MarshallTypeError("Field flags of " + "M_Cmd_Args_OldEnquiry" + " contains unrecognized flags");
        // The module is read only when the bit is set, mirroring marshall's write order.
        if((flags&(long)0x01L)!=0){module=new M_ModuleID(_uc);}
        }
    public M_Cmd_Args_OldEnquiry(long flags){
        this();
        this.flags=flags;
    }

}

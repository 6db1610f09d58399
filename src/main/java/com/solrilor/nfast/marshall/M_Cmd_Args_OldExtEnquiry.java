/*
 * Holds the arguments of an extended enquiry command, consisting of a single version word, and
 * writes or reads it as one M_Word. marshall accepts no tag or tag 31, and the stream constructor
 * reads exactly one word back.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_OldExtEnquiry extends M_Cmd_Args implements Marshallable {
  public M_Word version;
    public void marshall(MarshallContext mc) throws MarshallTypeError { marshall(mc,-1); }
    public void marshall(MarshallContext _mc,int _mtag) throws MarshallTypeError {
        // A tag of -1 means the caller supplied no tag; any tag other than 31 is rejected.
        if(_mtag!=-1 && _mtag!=31) throw new MarshallTypeError("While marshalling varadic field " + "M_Cmd_Args_OldExtEnquiry" + ", tag not legal value (got " + _mtag +")");
        // An unset version is handed to M_Word.marshallNull instead of being written here.
        if(version==null) M_Word.marshallNull(_mc); else version.marshall(_mc);
    }
    public void printout(PrintoutContext pc){
            pc.pushIndent(".version");
            if(version==null) M_Word.printoutNull(pc); else version.printout(pc);
            pc.popIndent();
    }
    public boolean equals(Object other){ return MarshallContext.equals(this,other); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone(){ return MarshallContext.clone(this); }
        public static void marshallNull(MarshallContext pc) throws MarshallTypeError{throw new NullPointerException();}
    public static void printoutNull(PrintoutContext pc){throw new NullPointerException();}
    public M_Cmd_Args_OldExtEnquiry(){}
    public M_Cmd_Args_OldExtEnquiry(UnmarshallContext _uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        { version = new M_Word(_uc); }
        }
    public M_Cmd_Args_OldExtEnquiry(long version){
        this();
        // The long is wrapped in a new M_Word, so version is non-null after this constructor.
        this.version=new M_Word(version);
    }

}

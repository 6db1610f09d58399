/*
 * Carries a flag word, an array of M_Bignum inputs and an array of M_StackOpVal entries, and
 * converts them to and from a word stream. The unmarshalling constructor reads flags, then the
 * stackin count and elements, then the ops count and elements. marshall writes the same sequence,
 * so the two must change together. printout renders the same fields with one indent level per
 * element, and equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_BignumOp extends M_Cmd_Args implements Marshallable {
    public long flags ;
    public M_Bignum[] stackin ;
    public M_StackOpVal[] ops ;

    public static final int flags_AllowNegative = 0x0001 ;

    public M_Cmd_Args_BignumOp() {}
    public M_Cmd_Args_BignumOp(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags =context.pullWord();
        // Any bit outside mask 0xffff0001 is rejected: bit 0 is AllowNegative and the top 16 bits
        // pass unchecked. For example, 0x10001 passes, while 0x2 fails because 0x2 & 0xfffe is
        // nonzero.
        if (flags<0 || (flags&~0xffff0001L) !=0 )
        throw new MarshallTypeError("Field flags of M_Cmd_Args_BignumOp contains unrecognized flags");
        // The word count is cast to int, and each element then consumes its own words from the
        // same context in order.
        int n_stackin = (int)context.pullWord();
        stackin=new M_Bignum[n_stackin] ;
        for (int i=0 ; i<n_stackin ; i++) stackin[i]=new M_Bignum(context);
        int n_ops = (int)context.pullWord();
        ops=new M_StackOpVal[n_ops] ;
        for (int i=0 ; i<n_ops ; i++) ops[i]=new M_StackOpVal(context);
    }
    
    public M_Cmd_Args_BignumOp(long flags_, M_Bignum[] stackin_, M_StackOpVal[] ops_) {
    this();
        this.flags=flags_ ;
        this.stackin=stackin_ ;
        this.ops=ops_ ;
    }
    
    public void marshall(MarshallContext context) throws MarshallTypeError {marshall(context,-1);}
    
    public void marshall(MarshallContext context,int tag) throws MarshallTypeError {
        // The tag -1 comes from the one-argument overload; 77 is the only other accepted value.
        if (tag!=-1 && tag!=77)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_BignumOp, tag not legal value (got "+tag+")");
        // The check from unmarshalling is repeated so that invalid flags fail before any word is
        // stuffed.
        if (flags<0 || (flags&~0xffff0001L) !=0 )
        throw new MarshallTypeError("Field flags of M_Cmd_Args_BignumOp contains unrecognized flags");
        context.stuffWord(flags);
        // A null array is written as count 0, so it reads back as an empty array rather than null.
        int n_stackin = (stackin==null)?0:stackin.length ;
        context.stuffWord(n_stackin);
        for (int i=0 ; i<n_stackin ; i++) {
            // A null element throws after the flags and earlier words have already been stuffed.
            if (null==stackin[i]) throw new MarshallTypeError("Member "+i+" of field stackin of M_Cmd_Args_BignumOp must not be null");
            stackin[i].marshall(context);
        }
        int n_ops = (ops==null)?0:ops.length ;
        context.stuffWord(n_ops);
        for (int i=0 ; i<n_ops ; i++) {
            if (null==ops[i]) throw new MarshallTypeError("Member "+i+" of field ops of M_Cmd_Args_BignumOp must not be null");
            ops[i].marshall(context);
        }
    }
    
    public void printout(PrintoutContext context) {
        context.print(".flags= ");
        // The AllowNegative name is printed when bit 0 is set, followed by the raw numeric value.
        if ((flags&1)!=0) context.print("AllowNegative ");
        context.print(flags);
        context.println("");
        int n_stackin = (stackin==null)?0:stackin.length ;
        context.println(".n_stackin= "+n_stackin);
        for (int i=0 ; i<n_stackin ; i++) {
            context.pushIndent(".stackin["+i+"]");
            stackin[i].printout(context);
            context.popIndent();
        }
        int n_ops = (ops==null)?0:ops.length ;
        context.println(".n_ops= "+n_ops);
        for (int i=0 ; i<n_ops ; i++) {
            context.pushIndent(".ops["+i+"]");
            ops[i].printout(context);
            context.popIndent();
        }
    }

    public boolean equals(Object other) {return MarshallContext.equals(this,other);}
    public int hashCode() {return MarshallContext.hashCode(this);}
    public Object clone() {return MarshallContext.clone(this);}

    public static void marshallNull(MarshallContext context) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext context) {throw new NullPointerException();}

}

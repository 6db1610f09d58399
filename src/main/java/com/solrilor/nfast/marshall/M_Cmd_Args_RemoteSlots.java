/*
 * Holds the arguments of one command (a flags word and a counted array of remote slot parameters),
 * reads and writes them in a stream, and prints them. On the wire the flags come first, then a
 * word giving the element count, then each element in order, and the unmarshalling constructor and
 * marshall must keep this order. Flags may only use bits inside 0xFFFF0000, and this is checked
 * both when reading and when writing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemoteSlots extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_RemoteSlots() {  }

    public M_Cmd_Args_RemoteSlots(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags= uctx.pullWord();
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoteSlots contains unrecognized flags");
      { final long __n= uctx.pullWord();
        // The count arrives as a word held in a long, so values outside 0..Integer.MAX_VALUE are
        // rejected before the int cast could wrap.
        if (__n < 0L || __n > Integer.MAX_VALUE)
            throw new MarshallTypeError("Field rsparams of M_Cmd_Args_RemoteSlots has invalid length " + __n);
        final int __l= (int)__n;
        // Initial capacity is capped at 16 so a large count read from the stream does not
        // preallocate a huge list; the list grows only as elements actually parse.
        final java.util.ArrayList __v= new java.util.ArrayList(Math.min(__l, 16));
        for (int __i=0;__i<__l;__i++) __v.add(new M_RemoteSlotParams(uctx));
        // A count of 0 gives an empty array, never null.
        rsparams= (M_RemoteSlotParams[])__v.toArray(new M_RemoteSlotParams[__v.size()]); }
    }


    public M_Cmd_Args_RemoteSlots(long flags,M_RemoteSlotParams[] rsparams) {
        this();
        this.flags = flags;
        this.rsparams = rsparams;
    }

    public M_RemoteSlotParams[] rsparams;
    public long flags;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        if (__last_tag!=-1 && __last_tag!=0x00a5)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemoteSlots, tag not legal value (got "
                + __last_tag + ")");
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoteSlots contains unrecognized flags");
        mctx.stuffWord(flags);
      { final int __l= rsparams==null ? 0 : rsparams.length;
        // A null array is written as count 0, so it reads back as an empty array rather than null.
        mctx.stuffWord(__l);
        for (int __i=0;__i<__l;__i++) {
        // A null element is refused with its index, for example "Member 2 ...", after the count
        // and earlier members are already in the context.
        if (null==rsparams[__i]) throw new MarshallTypeError("Member " + __i + " of field rsparams of M_Cmd_Args_RemoteSlots must not be null");
        rsparams[__i].marshall(mctx); } }

    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
      { final int __l= rsparams==null ? 0 : rsparams.length;
        // The count is printed first and each element is then indented under its index; a null
        // array prints ".n_rsparams= 0" and nothing more.
        pctx.println(".n_rsparams= " + __l);
        for (int __i=0;__i<__l;__i++) {
        pctx.pushIndent(".rsparams[" + __i + "]");
        rsparams[__i].printout(pctx);
        pctx.popIndent(); } }
    }

    /**@return true if this M_Cmd_Args_RemoteSlots is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_RemoteSlots */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_RemoteSlots  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_RemoteSlots */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/*
 * Holds a point in time as a Date and carries it as whole seconds since the Unix epoch, split into
 * a low word followed by a high word. Unmarshalling rebuilds the Date from those seconds, so any
 * milliseconds are lost in a round trip. Equality, hashing and cloning are done on the Date
 * directly rather than through MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.Date;

public class M_Time implements Marshallable
{
    /* We use the Java library Date class to store the time value */
	public Date d; 
   
	public M_Time() { }
    /* Construct M_Time object, storing value from Date passed in */
	public M_Time(Date d)
	{ this.d = d; }
    
    /**
     * The low word is read before the high one, matching marshall; seconds are multiplied by 1000
     * because Date counts milliseconds.
     */
    public M_Time (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        M_Word lo = new M_Word (uctx);
        M_Word hi = new M_Word (uctx);
        long secs = lo.value | (hi.value<<32);
        d = new Date (secs*1000);
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        // Integer division drops milliseconds, so 1500 ms and 1999 ms both marshall as 1 second.
        long secs = d.getTime()/1000;
        mctx.stuffWord (secs & 0xffffffff);
        mctx.stuffWord ((secs>>32) & 0xffffffff);
    }

	public static void marshallNull (MarshallContext mctx)
        throws MarshallTypeError
	{ 
        throw new NullPointerException();
    }
    public void printout (PrintoutContext pctx) { pctx.println(String.valueOf(d)); }
	public static void printoutNull (PrintoutContext pctx) 
    { throw new NullPointerException();
    }
    /**
     * Two objects are equal only when they are of exactly the same class and their Dates are
     * equal, so a subclass never equals an M_Time.
     */
    public boolean equals(Object obj)
    {
        if (obj==null) return false;
        if (obj.getClass()!=this.getClass()) return false;
        return this.d.equals(((M_Time)obj).d);
    }
    public int hashCode()
    {
        return 17 + d.hashCode();
    }
    /**
     * The Date is cloned so the copy does not share a mutable Date with this object.
     */
    public Object clone()
    {
        return new M_Time((Date)d.clone());
    }
}

/*
 * Gives this package its own time type with M_Time's wire form. All three constructors only
 * delegate to the matching M_Time constructors, the no-argument one implicitly.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

import java.util.Date;

public class NFKM_Time extends M_Time implements Marshallable {
    public NFKM_Time() { }
    public NFKM_Time(Date d) {super(d);}
    public NFKM_Time(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    { super (uctx); }
}

/*
 * Checked exception raised when a value cannot be encoded or decoded, such as for a null member or
 * a negative length prefix.
 */
package com.solrilor.nfast.marshall;

import com.solrilor.nfast.NFException;

public class MarshallTypeError extends NFException
{

    private static final long serialVersionUID = 4483654883616575913L;

    public MarshallTypeError()
    {
	super();
    }

    public MarshallTypeError(String s)
    { 
	super(s);
    }
}

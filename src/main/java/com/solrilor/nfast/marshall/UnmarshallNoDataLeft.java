/*
 * Message-less checked exception that the unmarshalling constructors declare alongside
 * MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

import com.solrilor.nfast.NFException;

public class UnmarshallNoDataLeft  extends NFException
{

    private static final long serialVersionUID = 2779337236983495724L;

    public UnmarshallNoDataLeft()
    {
	super();
    }
}

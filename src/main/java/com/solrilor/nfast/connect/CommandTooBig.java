/*
 * Error type declared by NFConnTransport's sendCommand and sendMarshalled, whose length limit is
 * set through setMaxCommandSize, where 0 means unlimited.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFException;

/**
 * Command too big to send.
 */
public class CommandTooBig extends NFException
{
	private static final long serialVersionUID = -3229664658136740009L;

	public CommandTooBig() { super();}
	public CommandTooBig(String message) { super(message); }
}

package com.solrilor.nfast.connect;

/**
 * Builds connections from an int flag set whose meaning is left to each implementation.
 */
public interface NFConnectionFactory
{
	/** Create a new connection.
	 * 
	 * @param flags The flags used to construct a new connection.
	 */
	public abstract NFConnection create(int flags);
}

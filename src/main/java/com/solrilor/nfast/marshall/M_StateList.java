package com.solrilor.nfast.marshall;

/** 

 * Marshalling class for the M_StateList marshalling group. It
 * contains the <tt>states</tt> field: the opaque state blocks sent with a command.

 */

public class M_StateList 
	implements Marshallable
{
	/**
	 * Representation of the states word.
	 */
	public M_ByteBlock	states[];
	public void marshall(MarshallContext m) throws MarshallTypeError 
	{
		// A null array is written as a count of 0, so it reads back as an empty array, not null.
		int states_len = (states==null)? 0: states.length;
		// The count word comes before the elements; the unmarshalling constructor reads it first
		// to size the array.
		m.stuffWord(states_len);
		for (int states_i=0; states_i<states_len; states_i++)
		{
			// A null element is refused only after the count and all earlier elements have been
			// written.
			if (states[states_i]==null)
			{
				throw new MarshallTypeError("Member "+states_i+" of field states of M_StateList must not be null");
			}
			states[states_i].marshall(m);
		}
	}

	public void printout(PrintoutContext p) 
	{
		int states_len = (states==null)? 0: states.length;
		p.println(".n_states= "+states_len);
		for (int states_i=0; states_i<states_len; states_i++)
		{
			p.pushIndent(".states["+states_i+"]");
			// Unlike marshall, this has no null-element check, so a null member throws
			// NullPointerException here.
			states[states_i].printout(p);
			p.popIndent();
		}
	}

	public boolean equals(Object o)
	{
		return MarshallContext.equals(this,o);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext t) throws MarshallTypeError 
	{
		// The group has no null encoding, so a null M_StateList can be neither marshalled nor
		// printed.
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext t) 
	{
		throw new NullPointerException();
	}

	/**
	 * The default constructor for M_StateList
	 */

	public M_StateList()
	{
		states = null;
	}

	/**
	 * The constructor for M_StateList which expects the marshalled
	 * representation of the target object as an octet stream in
	 * the UnmarshallContext. 
	 *
	 */

	public M_StateList(UnmarshallContext t) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		// The count is narrowed to int before sizing the array; a word that narrows to a negative
		// value makes the allocation throw NegativeArraySizeException.
		int states_len = (int)t.pullWord(); 
		states = new M_ByteBlock [states_len];
		for (int states_i=0; states_i<states_len; states_i++)
		{
			// Each block is read in full, padding included, before the next one starts.
			states[states_i] = new M_ByteBlock(t);
		}
	}

	/**
	 * The constructor for M_StateList which expects the field values of the group.
	 */

	public M_StateList(M_ByteBlock i_states[])
	{
		this();
		// The caller's array is kept, not copied, so later changes to it show in this object.
		states = i_states;
	}



}

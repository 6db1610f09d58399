/*
 * Holds a seed byte block and two word values, counter and h, all optional, and converts them to
 * and from a marshalled stream. The unmarshalling constructor and marshall both handle the fields
 * in the fixed order seed, counter, h. A null field is written as its type's null marker, so later
 * fields keep their positions. Printout labels each field inside a pushed and popped indent.
 * Equality, hashing and cloning are delegated to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_DSAInitValuesVarSeed
	implements Marshallable
{
	//-- STRUCT

	//-- Fields --------
	public /*optional*/ M_ByteBlock seed;
	public /*optional*/ M_Word counter;
	public /*optional*/ M_Word h;

	//-- Constructors --------
	public M_DSAInitValuesVarSeed()
	{
	}

	/**
	 * The read order must match marshall. Otherwise counter and h would parse from the wrong
	 * bytes. Errors from the field constructors propagate unchanged.
	 */
	public M_DSAInitValuesVarSeed(UnmarshallContext input)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
       	{
            	seed = new M_ByteBlock(input);
            }
       	{
            	counter = new M_Word(input);
            }
       	{
            	h = new M_Word(input);
            }
	}

	/*proto*/
	public M_DSAInitValuesVarSeed(M_ByteBlock seed, long counter, long h)
	{
		this();
        	this.seed = seed;
        	// The primitive longs are wrapped in new M_Word objects, while the seed reference is
        	// stored as passed.
        	this.counter = new M_Word(counter);
        	this.h = new M_Word(h);
	}

	//-- Marshall/Unmarshall/printout (public)
	public void marshall(MarshallContext output)
		throws MarshallTypeError
	{
		{
			// A null seed is written as a marker rather than skipped, which keeps the positions of
			// counter and h fixed.
			if (null == seed)
			{
				//optional
				M_ByteBlock.marshallNull(output);
			}
			else
			{
				seed.marshall(output);
			}
		}
		{
			if (null == counter)
			{
				//optional
				M_Word.marshallNull(output);
			}
			else
			{
				counter.marshall(output);
			}
		}
		{
			if (null == h)
			{
				//optional
				M_Word.marshallNull(output);
			}
			else
			{
				h.marshall(output);
			}
		}
	}

	public void printout(PrintoutContext output)
	{
		{
			// Each push is paired with a popIndent in the same block, so the indent depth returns
			// to where it started.
			output.pushIndent(".seed");
			if (null == seed)
			{
				//optional
				M_ByteBlock.printoutNull(output);
			}
			else
			{
				seed.printout(output);
			}
			output.popIndent();
		}
		{
			output.pushIndent(".counter");
			if (null == counter)
			{
				//optional
				M_Word.printoutNull(output);
			}
			else
			{
				counter.printout(output);
			}
			output.popIndent();
		}
		{
			output.pushIndent(".h");
			if (null == h)
			{
				//optional
				M_Word.printoutNull(output);
			}
			else
			{
				h.printout(output);
			}
			output.popIndent();
		}
	}

	//-- Other functions
	public boolean equals(Object rhs)
	{
		return MarshallContext.equals(this, rhs);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	//-- Marshall/printout (static)
	public static void marshallNull(MarshallContext output) throws MarshallTypeError
	{
		// This always throws, so an enclosing struct cannot encode this type as absent.
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext output)
	{
		throw new NullPointerException();
	}

}

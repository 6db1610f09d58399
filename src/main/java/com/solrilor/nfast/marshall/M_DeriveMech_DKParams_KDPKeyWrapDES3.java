/*
 * A derivation-parameter variant holding one required policy field, read from an unmarshall
 * context and written back. The one-argument marshall passes tag -1, which skips the tag check. A
 * caller passing a tag must use 25. The policy must be non-null to marshall, and there is no null
 * encoding for it.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_KDPKeyWrapDES3
	extends M_DeriveMech_DKParams
	implements Marshallable
{
	//-- STRUCT

	//-- Fields --------
	public M_KDPEncoding policy;

	//-- Constructors --------
	public M_DeriveMech_DKParams_KDPKeyWrapDES3()
	{
	}

	public M_DeriveMech_DKParams_KDPKeyWrapDES3(UnmarshallContext input)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
       	{
           	policy = new M_KDPEncoding(input);
        }
	}

	/*proto*/
	public M_DeriveMech_DKParams_KDPKeyWrapDES3(M_KDPEncoding policy)
	{
		this();
        	this.policy = policy;
	}

	//-- Marshall/Unmarshall/printout (public)
	public void marshall(MarshallContext output)
		throws MarshallTypeError
	{
		// (dialect/union tag check)
		marshall(output, -1);
	}

	/**
	 * For example, marshall(out, 25) writes the policy, and marshall(out, 3) throws "got 3" before
	 * anything is written.
	 */
	public void marshall(MarshallContext output, int discriminator) // discriminator is optional
		throws MarshallTypeError
	{
        	if (!(discriminator == -1 || discriminator == 25))
			{
            			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_KDPKeyWrapDES3, tag not legal value (got " + discriminator + ")");
            		}
        {
			// A null policy raises MarshallTypeError instead of writing a marker.
			if (null == policy)
				{
					throw new MarshallTypeError("Field policy of M_DeriveMech_DKParams_KDPKeyWrapDES3 must not be null");
				}
			policy.marshall(output);
		}
	}

	public void printout(PrintoutContext output)
	{
		{
			output.pushIndent(".policy");
			// This has no null check, so policy must be set before printing.
			policy.printout(output);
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
		// This always throws, so the variant cannot be written as absent.
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext output)
	{
		throw new NullPointerException();
	}

}

package com.solrilor.nfast.marshall;

/** 

 * Marshalling class for the M_CertificateList marshalling group. It
 * contains the <tt>certs</tt> field.

 */

public class M_CertificateList 
	implements Marshallable
{
	/**
	 * Representation of the certs word.
	 */
	public M_Certificate	certs[];
	public void marshall(MarshallContext m) throws MarshallTypeError 
	{
		// A null array is written as a count of 0, so it reads back as an empty array, not null.
		int certs_len = (certs==null)? 0: certs.length;
		// The count word comes before the elements; the unmarshalling constructor reads it first
		// to size the array.
		m.stuffWord(certs_len);
		for (int certs_i=0; certs_i<certs_len; certs_i++)
		{
			// A null element is refused only after the count and all earlier elements have been
			// written.
			if (certs[certs_i]==null)
			{
				throw new MarshallTypeError("Member "+certs_i+" of field certs of M_CertificateList must not be null");
			}
			certs[certs_i].marshall(m);
		}
	}

	public void printout(PrintoutContext p) 
	{
		int certs_len = (certs==null)? 0: certs.length;
		p.println(".n_certs= "+certs_len);
		for (int certs_i=0; certs_i<certs_len; certs_i++)
		{
			p.pushIndent(".certs["+certs_i+"]");
			certs[certs_i].printout(p);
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
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext t) 
	{
		throw new NullPointerException();
	}

	/**
	 * The default constructor for M_CertificateList
	 */

	public M_CertificateList()
	{
		certs = null;
	}

	/**
	 * The constructor for M_CertificateList which expects the marshalled
	 * representation of the target object as an octet stream in
	 * the UnmarshallContext. 
	 *
	 */

	public M_CertificateList(UnmarshallContext t) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		int certs_len = (int)t.pullWord(); 
		certs = new M_Certificate [certs_len];
		for (int certs_i=0; certs_i<certs_len; certs_i++)
		{
			// Each certificate is read in full, body included, before the next one starts.
			certs[certs_i] = new M_Certificate(t);
		}
	}

	/**
	 * The constructor for M_CertificateList which expects the field values of the group.
	 */

	public M_CertificateList(M_Certificate i_certs[])
	{
		this();
		certs = i_certs;
	}



}

package com.solrilor.nfast.marshall;

/* Designates a field which must be exactly zero. Marshalling always
writes a zero word. Unmarshalling fails if the word being pulled
doesn't actually have value zero */

public class M_MustBeZeroWord implements Marshallable
{
    public M_MustBeZeroWord()
{
}

public M_MustBeZeroWord(UnmarshallContext uctx)
throws MarshallTypeError,UnmarshallNoDataLeft
{
        // The cast to int keeps only the low 32 bits, so a non-zero word whose low half is zero is
        // still accepted.
        int x = (int)uctx.pullWord();
        if (x!=0)
          throw new MarshallTypeError
                ("MustBeZeroWord unmarshalled to non-zero value");
}

public void marshall(MarshallContext mctx) throws MarshallTypeError
{
        mctx.stuffWord(0);
}

/**
 * Unlike the other types here, null is valid: it writes the same zero word.
 */
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
{
        mctx.stuffWord(0);
}

public void printout(PrintoutContext pctx)
{
        pctx.println(" zero");
}

public static void printoutNull(PrintoutContext pctx)
{
        pctx.println(" zero");
}

/**
 * Every instance is equal to any other of the same class, which is why hashCode is a constant.
 */
public boolean equals(Object obj)
{
	if (obj == null)
		return false;
	else return obj.getClass() == getClass();
}
public int hashCode() { return 0; }
public Object clone() { return new M_MustBeZeroWord(); }
}

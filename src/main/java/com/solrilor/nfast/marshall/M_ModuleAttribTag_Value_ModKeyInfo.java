/*
 * Holds a list of module key info entries as one tag value variant. It is read as a word count
 * followed by that many entries, and marshall writes the same layout, so the two directions match.
 * A null array is written as count 0 and reads back as an empty array, and printing shows the
 * count and then each entry under its own indent.
 */
package com.solrilor.nfast.marshall;


public class M_ModuleAttribTag_Value_ModKeyInfo extends M_ModuleAttribTag_Value implements Marshallable {

    public M_ModKeyInfo[] kms;

    public M_ModuleAttribTag_Value_ModKeyInfo ()
    {
    }

    public M_ModuleAttribTag_Value_ModKeyInfo(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // If the cast gives a negative count, creating the array throws NegativeArraySizeException
        // before any entry is read.
        int n_kms = (int) rd.pullWord();
        kms = new M_ModKeyInfo[n_kms];
        for (int i=0;i<n_kms;i++) {
            kms[i] = new M_ModKeyInfo(rd);
        }
    }

    public M_ModuleAttribTag_Value_ModKeyInfo (M_ModKeyInfo[] kms)
    {
        this();
        this.kms = kms;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Accepts -1, meaning no tag given, or 12; any other tag throws before output.
        if (tagvalue != -1 && tagvalue != 12) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_ModuleAttribTag_Value_ModKeyInfo, "
                + "tag not legal value (got "+tagvalue+")");
        int i;
        int n_kms;
        if( kms == null )
            n_kms = 0;
        else
            n_kms = kms.length;
        // For three entries this writes 3 and then the three encodings in index order; a null
        // array writes only 0.
        wr.stuffWord(n_kms);
        for (i=0;i<n_kms;i++) {
            // A null entry throws after the count and the earlier entries are already written, so
            // wr may hold a partial record.
            if (null==kms[i])
            throw new MarshallTypeError("Member "+i+" of field kms of M_ModuleAttribTag_Value_ModKeyInfo must not be null");
            kms[i].marshall(wr);
        }
    }

    static public void marshallNull (MarshallContext wr)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void printout (PrintoutContext wr)
    {
        int i;
        int n_kms;
        if( kms == null )
            n_kms = 0;
        else
            n_kms = kms.length;
        // Prints the count line first, then each entry labelled ".kms[i]".
        wr.println(".n_kms= "+n_kms);
        for (i=0;i<n_kms;i++) {
        wr.pushIndent(".kms["+i+"]"); kms[i].printout(wr); wr.popIndent();
        }
    }

    static public void printoutNull (PrintoutContext wr)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object  _r) { return MarshallContext.equals(this,_r); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}

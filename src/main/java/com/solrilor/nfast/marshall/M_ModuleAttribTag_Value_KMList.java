/*
 * Holds a list of key hash attributes as one tag value variant. It is read from an
 * UnmarshallContext, written to a MarshallContext as a word count followed by each element, and
 * printed as indented text. Both directions use the same layout, so decoding what marshall writes
 * gives the elements back in the same order. A null array is encoded like an empty one and decodes
 * as an empty array, not as null.
 */
package com.solrilor.nfast.marshall;


public class M_ModuleAttribTag_Value_KMList extends M_ModuleAttribTag_Value implements Marshallable {

    public M_KeyHashAttrib[] hkms;

    public M_ModuleAttribTag_Value_KMList ()
    {
    }

    public M_ModuleAttribTag_Value_KMList(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The count comes first on the wire; if the cast gives a negative number, creating the
        // array throws NegativeArraySizeException.
        int n_hkms = (int) rd.pullWord();
        hkms = new M_KeyHashAttrib[n_hkms];
        for (int i=0;i<n_hkms;i++) {
            hkms[i] = new M_KeyHashAttrib(rd);
        }
    }

    public M_ModuleAttribTag_Value_KMList (M_KeyHashAttrib[] hkms)
    {
        this();
        this.hkms = hkms;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        // Passing -1 means no tag is supplied, and the tag check always accepts it.
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Only -1 or 6 pass; any other tag is rejected before anything is written.
        if (tagvalue != -1 && tagvalue != 6) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_ModuleAttribTag_Value_KMList, "
                + "tag not legal value (got "+tagvalue+")");
        int i;
        int n_hkms;
        if( hkms == null )
            n_hkms = 0;
        else
            n_hkms = hkms.length;
        // For two elements this writes the word 2 and then each element's own encoding in index
        // order; a null array writes just 0 and nothing more.
        wr.stuffWord(n_hkms);
        for (i=0;i<n_hkms;i++) {
            // A null element stops marshalling partway, after the count and the earlier elements
            // have already been written to wr.
            if (null==hkms[i])
            throw new MarshallTypeError("Member "+i+" of field hkms of M_ModuleAttribTag_Value_KMList must not be null");
            hkms[i].marshall(wr);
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
        int n_hkms;
        if( hkms == null )
            n_hkms = 0;
        else
            n_hkms = hkms.length;
        // Prints the count line first, then each element under an indent label such as ".hkms[0]".
        wr.println(".n_hkms= "+n_hkms);
        for (i=0;i<n_hkms;i++) {
        wr.pushIndent(".hkms["+i+"]"); hkms[i].printout(wr); wr.popIndent();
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

/*
 * Bundles six values into one record encoded as a flat sequence with no length prefix: a module,
 * two key identifiers, two hashes and a card kind word. Decoding reads them in the order mn, lt,
 * key, hkltfips, cardkind, hkltu, and marshall writes the same order, so the two must change
 * together. printout shows each field under an indented label. It shows cardkind both by name,
 * through NFKM_SlotState.toString, and as its number.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_FIPS140AuthState implements Marshallable {
    public M_ModuleID mn;
    public M_KeyID lt;
    public M_KeyID key;
    public M_Hash hkltfips;
    /**
     * Raw word with no range check on decode or encode, so any value read is stored and written
     * back as is.
     */
    public long cardkind;
    public M_Hash hkltu;
// Construct NFKM_FIPS140AuthState(v=0)
    public NFKM_FIPS140AuthState()
    {

    }



// Unmarshalling constructor
    public NFKM_FIPS140AuthState(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft, MarshallTypeError
    {

        // Each sub-object consumes its own bytes from uctx, so the position after one read is
        // where the next field starts.
        mn = new M_ModuleID(uctx);
        lt = new M_KeyID(uctx);
        key = new M_KeyID(uctx);
        hkltfips = new M_Hash(uctx);
        // Read directly as a word; unlike a flags field, no mask is applied.
        cardkind = uctx.pullWord();
        hkltu = new M_Hash(uctx);

    }

// Construct full NFKM_FIPS140AuthState(v=0)
    public NFKM_FIPS140AuthState(M_ModuleID mn, M_KeyID lt, M_KeyID key, M_Hash hkltfips, long cardkind, M_Hash hkltu)
    {
        // No validation here; null hashes are only caught when marshall runs.
        this();

        this.mn = mn;
        this.lt = lt;
        this.key = key;
        this.hkltfips = hkltfips;
        this.cardkind = cardkind;
        this.hkltu = hkltu;
    }


// Marshall
    public void marshall(MarshallContext mctx) 
        throws MarshallTypeError
    {




            // mn, lt and key fall back to their types' marshallNull when null, while hkltfips and
            // hkltu throw MarshallTypeError.
            if (mn == null)
            {
                M_ModuleID.marshallNull(mctx);
            } else {
                mn.marshall(mctx);
            }


            if (lt == null)
            {
                M_KeyID.marshallNull(mctx);
            } else {
                lt.marshall(mctx);
            }


            if (key == null)
            {
                M_KeyID.marshallNull(mctx);
            } else {
                key.marshall(mctx);
            }


            if (null == hkltfips) {
             throw new MarshallTypeError("Field hkltfips of NFKM_FIPS140AuthState must not be null");
            }
            hkltfips.marshall(mctx);

        // Written as a plain word between the two hashes, matching the decode order.
        mctx.stuffWord(cardkind);


            if (null == hkltu) {
             throw new MarshallTypeError("Field hkltu of NFKM_FIPS140AuthState must not be null");
            }
            hkltu.marshall(mctx);




    }

    /**
     * Always throws NullPointerException; a null record has no encoding.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {    throw new NullPointerException();
    }

// Print(out) functionality
    public void printout(PrintoutContext pctx) 
    {



                pctx.pushIndent(".mn"); 

                if (this.mn == null)
                {
                    M_ModuleID.printoutNull(pctx);

                } else {
                    this.mn.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".lt"); 

                if (this.lt == null)
                {
                    M_KeyID.printoutNull(pctx);

                } else {
                    this.lt.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".key"); 

                if (this.key == null)
                {
                    M_KeyID.printoutNull(pctx);

                } else {
                    this.key.printout(pctx);
                }
                pctx.popIndent();
                // hkltfips is printed directly, which requires it to be non-null, as marshall also
                // does.
                pctx.pushIndent(".hkltfips"); 

            this.hkltfips.printout(pctx);
                pctx.popIndent();

// Unenumerate uint32.CardKind
          pctx.println(".cardkind= "+
              NFKM_SlotState.toString(cardkind)+ " "+cardkind);



                pctx.pushIndent(".hkltu"); 

            this.hkltu.printout(pctx);
                pctx.popIndent();
    }

    public static void printoutNull(PrintoutContext p)
    {    throw new NullPointerException();
    }

// Generic marshalling support methods
    public boolean equals(Object obj) {
        // Equality, hashing and cloning go through MarshallContext, as in the other records.
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
}
}

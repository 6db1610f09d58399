/*
 * Carries four fields, module, hash, change and id, written and read back to back in that one
 * order with no length prefix or version level. The decoding constructor reads each field through
 * its own type's constructor, marshall writes them in the same sequence, and printout shows each
 * under an indented label. Because change is an NFKM_ChangeInfo, it occupies no bytes in the
 * encoded form.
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

public class NFKM_ExistingObjectInfo implements Marshallable {
    public M_ModuleID module;
    public M_Hash hash;
    public NFKM_ChangeInfo change;
    public M_KeyID id;
// Construct NFKM_ExistingObjectInfo(v=0)
    public NFKM_ExistingObjectInfo()
    {

    }




// Unmarshalling constructor
    public NFKM_ExistingObjectInfo(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft, MarshallTypeError
    {

        // Order must match marshall exactly, because nothing in the stream marks where one field
        // ends or which field comes next.
        module = new M_ModuleID(uctx);
        hash = new M_Hash(uctx);
        change = new NFKM_ChangeInfo(uctx);
        id = new M_KeyID(uctx);

    }

// Construct full NFKM_ExistingObjectInfo(v=0)
    public NFKM_ExistingObjectInfo(M_ModuleID module, M_Hash hash, NFKM_ChangeInfo change, M_KeyID id)
    {
        // this() does nothing beyond default construction. Fields are stored as given, with no
        // null checks until marshall runs.
        this();



        this.module = module;
        this.hash = hash;
        this.change = change;
        this.id = id;
    }


// Marshall
    public void marshall(MarshallContext mctx) 
        throws MarshallTypeError
    {








            // A null module or id is handed to its type's marshallNull, while a null change throws
            // NullPointerException through NFKM_ChangeInfo.marshallNull.
            if (module == null)
            {
                M_ModuleID.marshallNull(mctx);
            } else {
                module.marshall(mctx);
            }


            // hash is the one field rejected with MarshallTypeError when null.
            if (null == hash) {
             throw new MarshallTypeError("Field hash of NFKM_ExistingObjectInfo must not be null");
            }
            hash.marshall(mctx);


            if (change == null)
            {
                NFKM_ChangeInfo.marshallNull(mctx);
            } else {
                change.marshall(mctx);
            }


            if (id == null)
            {
                M_KeyID.marshallNull(mctx);
            } else {
                id.marshall(mctx);
            }


    }

    /**
     * Always throws, so a null NFKM_ExistingObjectInfo cannot be written.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {    throw new NullPointerException();
    }

// Print(out) functionality
    public void printout(PrintoutContext pctx) 
    {



                // Each field is printed between pushIndent and popIndent, so its lines nest under
                // its label.
                pctx.pushIndent(".module"); 

                if (this.module == null)
                {
                    M_ModuleID.printoutNull(pctx);

                } else {
                    this.module.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".hash"); 

            this.hash.printout(pctx);
                pctx.popIndent();
                pctx.pushIndent(".change"); 

                if (this.change == null)
                {
                    NFKM_ChangeInfo.printoutNull(pctx);

                } else {
                    this.change.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".id"); 

                if (this.id == null)
                {
                    M_KeyID.printoutNull(pctx);

                } else {
                    this.id.printout(pctx);
                }
                pctx.popIndent();
    }

    public static void printoutNull(PrintoutContext p)
    {    throw new NullPointerException();
    }

// Generic marshalling support methods
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
}
}

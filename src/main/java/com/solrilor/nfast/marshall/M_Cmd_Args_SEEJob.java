/*
 * Holds the two arguments of the SEEJob command, a key ID worldid and a byte block seeargs, and
 * converts them to and from marshalled form. The unmarshalling constructor reads worldid and then
 * seeargs, and marshall writes them in that same order, so the two must stay in step when fields
 * change. printout walks the fields in the same order.
 */
package com.solrilor.nfast.marshall;

/**
 * Class: M_Cmd_Args_SEEJob
 */
public class M_Cmd_Args_SEEJob extends M_Cmd_Args implements Marshallable {
    public M_KeyID worldid ;
    public M_ByteBlock seeargs ;

    
    /** default constructor */
    public M_Cmd_Args_SEEJob() {
    }
    
    /** make from marshalled data */
    public M_Cmd_Args_SEEJob(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
	worldid = new M_KeyID(uctx);
	seeargs = new M_ByteBlock(uctx);
    }

    /** make from values */
    public M_Cmd_Args_SEEJob(M_KeyID nworldid,M_ByteBlock nseeargs)
    {
	this();
	worldid=nworldid;
	seeargs=nseeargs;
	
    }
    
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    } 
    /**
     * @param __last_tag Previous variadic tag value (for checking).
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Only -1 (a top-level call) or 95 is accepted; any other tag raises MarshallTypeError before
	// anything is written.
	if (__last_tag != -1 && __last_tag != 95) {
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SEEJob, tag not legal value (got "+__last_tag+")");
	}
        
	
	// A null field is handed to its type's static marshallNull rather than dereferenced.
	if (worldid == null) {
	    M_KeyID.marshallNull(mctx);
	} else {
	    worldid.marshall(mctx);
	}
	
	if (seeargs == null) {
	    M_ByteBlock.marshallNull(mctx);
	} else {
	    seeargs.marshall(mctx);
	}
	
    }
    
    public void printout(PrintoutContext pctx) {	
	
	// Each field is printed inside a pushIndent/popIndent pair labelled with the field's name.
	pctx.pushIndent(".worldid");
	if (worldid == null) {
	    M_KeyID.printoutNull(pctx);
	} else {
	    worldid.printout(pctx);
	}
	pctx.popIndent();
	
	pctx.pushIndent(".seeargs");
	if (seeargs == null) {
	    M_ByteBlock.printoutNull(pctx);
	} else {
	    seeargs.printout(pctx);
	}
	pctx.popIndent();
	
    }

    public boolean equals(Object obj) {
	return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
	return MarshallContext.hashCode(this);
    }

    public Object clone() {
      return MarshallContext.clone(this);
    }
    /**
     * Throws NullPointerException, so a null SEEJob argument cannot be marshalled through this
     * static hook.
     */
    public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
	throw new NullPointerException(); 
    }
    public static void printoutNull(PrintoutContext p)
    {
      throw new NullPointerException(); 
    }
}

/*
 * Encodes a tagged union of job results: a tag word naming the operation, then the result record
 * for that operation, except for the delete tag, which carries none. marshall writes the tag and
 * then has the result object write itself. The unmarshalling constructor reads the tag and builds
 * the matching result subtype from the same context, so the two orders must stay aligned. Unlike
 * the arguments union, the error tag here does carry a result. The two-argument constructor stores
 * its inputs unchecked.
 */
package com.solrilor.nfast.marshall;

public class M_SEEJobRes implements Marshallable{

    public long op;

    public M_SEEOpType_SEERes res;

    public void marshall(MarshallContext mc) throws MarshallTypeError{
       // Accepts tags 0 through 4; 0 is in range, so it is written and then needs a non-null res.
       if(this.op<0 || this.op>=5 )
            throw new MarshallTypeError("Field op of M_SEEJobRes must be >= 0 and < 5");
        mc.stuffWord(this.op);
        // JavaSEECmdDeleteObject carries no result
        if (this.op== M_SEEOpType.JavaSEECmdDeleteObject){
            if ( this.res != null)
                throw new MarshallTypeError("Field res was expected to be null for the the varadic type tag "+this.op);
        }
        else{
            if ( this.res == null)
                throw new MarshallTypeError("Field res of M_SEEJobRes must not be null for the varadic type tag "+this.op);
            // The int cast is exact because op was range-checked above.
            this.res.marshall(mc,(int)this.op);
        }
    }

    public void printout(PrintoutContext pc){
            pc.println(".op= "+M_SEEOpType.toString(this.op)+" "+this.op);
        pc.pushIndent(".res");
        // Tag 0 matches no case and prints nothing under .res.
        switch((int) op)
        {
        case M_SEEOpType.JavaSEECmdInstantiateObject:
            pc.pushIndent(".javaseecmdinstantiateobject");
                this.res.printout(pc);
            pc.popIndent();
        break;
case M_SEEOpType.JavaSEECmdInvokeMethod:
            pc.pushIndent(".javaseecmdinvokemethod");
                this.res.printout(pc);
            pc.popIndent();
        break;
case M_SEEOpType.JavaSEECmdDeleteObject:
            pc.println(" empty");
        break;
case M_SEEOpType.JavaSEECmdError:
            pc.pushIndent(".javaseecmderror");
                this.res.printout(pc);
            pc.popIndent();
        break;
        }
        pc.popIndent();
    }

    public boolean equals(Object o){
        return MarshallContext.equals(this,o);
    }

    public int hashCode(){
       return MarshallContext.hashCode(this);
    }

    public Object clone(){
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError{
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext mc){
        throw new NullPointerException();
    }

    public M_SEEJobRes() {
    }

    public M_SEEJobRes (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError{
        this.op = uc.pullWord();
        if(this.op<0 || this.op>=5 )
            throw new MarshallTypeError("Field op of M_SEEJobRes must be >= 0 and < 5");
        // A tag of 0 clears the range check but falls to default and throws; the delete tag leaves
        // res null, the state marshall requires for it.
        switch ((int) this.op){
        case M_SEEOpType.JavaSEECmdInstantiateObject:
            this.res = new M_SEEOpType_SEERes_JavaSEECmdInstantiateObject(uc);
        break;
case M_SEEOpType.JavaSEECmdInvokeMethod:
            this.res = new M_SEEOpType_SEERes_JavaSEECmdInvokeMethod(uc);
        break;
case M_SEEOpType.JavaSEECmdDeleteObject:
        break;
case M_SEEOpType.JavaSEECmdError:
            this.res = new M_SEEOpType_SEERes_JavaSEECmdError(uc);
        break;
            default:
            throw new MarshallTypeError("Unrecognised tag "+this.op+" while unmarshalling varadic type");
        }
    }

    public M_SEEJobRes(long op,M_SEEOpType_SEERes res){
        this();
        this.op = op;
        this.res = res;
    }
}

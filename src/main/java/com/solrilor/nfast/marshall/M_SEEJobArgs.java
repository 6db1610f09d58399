/*
 * Encodes a tagged union of job arguments: a tag word naming the operation, then the argument
 * record for that operation, except for the error tag, which carries none. marshall writes the tag
 * and then passes control to the argument object. The unmarshalling constructor reads the tag and
 * then builds the matching argument subtype from the same context, so both must keep this order.
 * The two-argument constructor checks nothing; tag range and argument presence are enforced only
 * when marshalling or unmarshalling.
 */
package com.solrilor.nfast.marshall;

public class M_SEEJobArgs implements Marshallable{

    public long op;

    public M_SEEOpType_SEEArgs args;

    public void marshall(MarshallContext mc) throws MarshallTypeError{
       // The bound 5 matches M_SEEOpType.LIMIT; tag 0 is in range here, so it is written and then
       // needs non-null args.
       if(this.op<0 || this.op>=5 )
            throw new MarshallTypeError("Field op of M_SEEJobArgs must be >= 0 and < 5");
        mc.stuffWord(this.op);
        // JavaSEECmdError carries no arguments
        if (this.op== M_SEEOpType.JavaSEECmdError){
            if ( this.args != null)
                throw new MarshallTypeError("Field args was expected to be null for the the varadic type tag "+this.op);
        }
        else{
            if ( this.args == null)
                throw new MarshallTypeError("Field args of M_SEEJobArgs must not be null for the varadic type tag "+this.op);
            // Passes the tag as an int; the cast is exact because op was checked to lie in 0..4.
            this.args.marshall(mc,(int)this.op);
        }
    }

    public void printout(PrintoutContext pc){
            pc.println(".op= "+M_SEEOpType.toString(this.op)+" "+this.op);
        pc.pushIndent(".args");
        // A tag with no case, such as 0, prints nothing beneath .args.
        switch((int) op)
        {
        case M_SEEOpType.JavaSEECmdInstantiateObject:
            pc.pushIndent(".javaseecmdinstantiateobject");
                this.args.printout(pc);
            pc.popIndent();
        break;
case M_SEEOpType.JavaSEECmdInvokeMethod:
            pc.pushIndent(".javaseecmdinvokemethod");
                this.args.printout(pc);
            pc.popIndent();
        break;
case M_SEEOpType.JavaSEECmdDeleteObject:
            pc.pushIndent(".javaseecmddeleteobject");
                this.args.printout(pc);
            pc.popIndent();
        break;
case M_SEEOpType.JavaSEECmdError:
            pc.println(" empty");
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

    public M_SEEJobArgs() {
    }

    public M_SEEJobArgs (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError{
        this.op = uc.pullWord();
        if(this.op<0 || this.op>=5 )
            throw new MarshallTypeError("Field op of M_SEEJobArgs must be >= 0 and < 5");
        // Tag 0 passes the range check above but has no case, so it reaches default and is
        // rejected; the error tag leaves args null, which is what marshall demands for it.
        switch ((int) this.op){
        case M_SEEOpType.JavaSEECmdInstantiateObject:
            this.args = new M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject(uc);
        break;
case M_SEEOpType.JavaSEECmdInvokeMethod:
            this.args = new M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod(uc);
        break;
case M_SEEOpType.JavaSEECmdDeleteObject:
            this.args = new M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject(uc);
        break;
case M_SEEOpType.JavaSEECmdError:
        break;
            default:
            throw new MarshallTypeError("Unrecognised tag "+this.op+" while unmarshalling varadic type");
        }
    }

    public M_SEEJobArgs(long op,M_SEEOpType_SEEArgs args){
        this();
        this.op = op;
        this.args = args;
    }
}

/*
 * Bundles the arguments of a server no-op command (a module identifier, a byte payload and a reply
 * length) and moves them between objects and the marshalling stream. The stream constructor,
 * marshall and printout all visit module, payload and replylen in that order. Each field is
 * delegated to its own type, and a null field goes to that type's marshallNull or printoutNull. No
 * field is range-checked in this class.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ServerNoOp
    extends M_Cmd_Args
    
    implements Marshallable             
{

    public M_ModuleID module;
    public M_ByteBlock payload;
    /**
     * Held as an M_Word, and the convenience constructor wraps a long into it.
     */
    public M_Word replylen;


    // -------------------- Constructors --------------------

    public M_Cmd_Args_ServerNoOp ()
    {
    }

    public M_Cmd_Args_ServerNoOp (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.module = new M_ModuleID(uctx);
        this.payload = new M_ByteBlock(uctx);
        this.replylen = new M_Word(uctx);
    }

    
    /**
     * payload is stored as given, while replylen is wrapped in a new M_Word.
     */
    public M_Cmd_Args_ServerNoOp (M_ModuleID module, M_ByteBlock payload, long replylen)
    {
        this();
        this.module = module;
        this.payload = payload;
        this.replylen = new M_Word(replylen);
    }

    // -------------------- Marshalling/printout --------------------

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only the -1 sentinel from the one-argument overload or tag 153 passes.
        if (__last_tag != -1 && __last_tag != 153)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ServerNoOp, tag not legal value (got "+__last_tag+")");

        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);

        if (payload == null)
            M_ByteBlock.marshallNull(mctx);
        else
            payload.marshall(mctx);

        // replylen is written last, and moving it would break agreement with the stream
        // constructor's read order.
        if (replylen == null)
            M_Word.marshallNull(mctx);
        else
            replylen.marshall(mctx);
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent (".payload");
        if (payload == null)
            M_ByteBlock.printoutNull(pctx);
        else
            payload.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent (".replylen");
        if (replylen == null)
            M_Word.printoutNull(pctx);
        else
            replylen.printout(pctx);
        pctx.popIndent();
    }




    // -------------------- Object overrides --------------------

    public boolean equals (Object o)
    {
	return MarshallContext.equals (this, o);
    }

    public int hashCode ()
    {
	return MarshallContext.hashCode (this);
    }

    public Object clone ()
    {
	return MarshallContext.clone (this);
    }

    // -------------------- Static Methods --------------------

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException();
    }

}

/*
 * Converts the arguments of an existing-client command, a flags word then a client identifier,
 * between wire form and a Java object. The reader and writer handle the two fields in that order,
 * and both require flags to be exactly zero. A null client makes marshall throw MarshallTypeError
 * after flags are written, instead of being handed to a null encoder.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ExistingClient extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_ExistingClient() { }
    
    public M_Cmd_Args_ExistingClient(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // Masking with ~0x0L keeps every bit, so any nonzero value, such as 0x10000, throws; only
        // 0 is accepted.
        if (this.flags < 0 
                || (this.flags & ~0x0L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_ExistingClient contains unrecognized flags");
        }
        
        client = new M_ClientID(uctx);

    }

    /** Constructor with all parameters */
    public M_Cmd_Args_ExistingClient(
                long flags, M_ClientID client){
        // Nothing is validated here; nonzero flags or a null client are reported only when
        // marshall runs.
        this();
        this.flags=flags;
        this.client=client;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0x16 passes, checked before the flags word is written.
        if (__last_tag != -1 && __last_tag != 0x16) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_ExistingClient, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (this.flags < 0 
                || (this.flags & ~0x0L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_ExistingClient contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        // Reached after flags was already stuffed, so this failure leaves that word in mctx.
        if (null == client) {
            throw new MarshallTypeError("Field client of "
                    + "M_Cmd_Args_ExistingClient"
                    + " must not be null");
        }
        client.marshall(mctx);

    }
    

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".client");
        client.printout(pctx);
        pctx.popIndent();
    }






    /**
     * Must be 0 on both the read and the write path.
     */
    public long flags;

    public M_ClientID client;




    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}

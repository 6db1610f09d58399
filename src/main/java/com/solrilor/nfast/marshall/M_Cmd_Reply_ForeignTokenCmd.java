/*
 * Holds a token type tag and an optional reply whose presence and class depend on that tag, and
 * converts both to and from a marshalling stream. Type 0 means no reply, and type 1 means an
 * M_PhysTokenType_Reply_ISO7816 follows. The stream constructor, marshall and printout each branch
 * on the tag in the same way, and the type word is read or written before any reply.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ForeignTokenCmd extends M_Cmd_Reply implements Marshallable {
    /**
     * Only 0 and 1 are valid values, and this is enforced on both read and write.
     */
    public long /* M_PhysTokenType */ type;
    public M_PhysTokenType_Reply reply;
    
    public M_Cmd_Reply_ForeignTokenCmd() {
    }
    
    public M_Cmd_Reply_ForeignTokenCmd(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        this.type = uctx.pullWord();
	if (!(this.type >= 0 && this.type < 2))
	  throw new MarshallTypeError(
	    "Field type of M_Cmd_Reply_ForeignTokenCmd must be >= 0 and < 2");
        // With type 0, nothing more is read from uctx and reply stays null.
        switch ((int) this.type) {
          case 1:
            this.reply = new M_PhysTokenType_Reply_ISO7816(uctx);
            break;
          case 0:
            break;
          default:
            throw new MarshallTypeError(
              "Unrecognised tag " + this.type +
                " while unmarshaling variadic type");
        }
    }
    
    public M_Cmd_Reply_ForeignTokenCmd(long /* M_PhysTokenType */ type, M_PhysTokenType_Reply reply) {
        this();
        this.type = type;
        this.reply = reply;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Accepts -1 or 127 only.
        if (__last_tag != -1 &&
	    __last_tag != 127) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_ForeignTokenCmd, tag not legal value (got "
              + __last_tag + ")");
        }
	if (!(this.type >= 0 && this.type < 2))
	  throw new MarshallTypeError(
	    "Field type of M_Cmd_Reply_ForeignTokenCmd must be >= 0 and < 2");
        mctx.stuffWord(this.type);
        // Type and reply must agree: type 0 with a reply set throws, and type 1 with a null reply
        // throws. In both cases the type word has already been written to mctx.
        if (this.type == 0) {
          if (this.reply != null)
            throw new MarshallTypeError(
              "Field reply was expected to be null for the variadic type tag " +
                this.type);
        } else {
          if (null == this.reply)
            throw new MarshallTypeError(
              "Field reply of M_Cmd_Reply_ForeignTokenCmd must not be null for the variadic type tag " +
                this.type);
          // The reply receives type as its tag, so for an ISO7816 reply the value passed is 1.
          this.reply.marshall(mctx, (int) this.type);
        }
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.println(
          ".type= " + M_PhysTokenType.toString(this.type) + " " + this.type);
        pctx.pushIndent(".reply");
        switch ((int) this.type) {
          case 1:
            pctx.pushIndent(".iso7816");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
          case 0:
            // Type 0 prints the word empty under the ".reply" heading instead of a nested object.
            pctx.println(" empty");
            break;
        }
        pctx.popIndent();
    }

    public boolean equals(Object obj) 
    {
        return MarshallContext.equals(this, obj);
    }
    
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError {

        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}

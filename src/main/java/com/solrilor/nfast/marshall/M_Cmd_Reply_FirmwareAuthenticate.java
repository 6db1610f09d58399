/*
 * Holds a flags word, a type tag and a response whose concrete class depends on that tag, and
 * moves all three through a marshalling stream. The stream constructor validates flags and type,
 * then chooses the response class from type. marshall validates the same two words, writes them,
 * and passes type as the tag to the response's own marshall. printout uses the same tag to choose
 * the label under ".response". Flags, type and response must therefore agree with each other
 * before marshall is called.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FirmwareAuthenticate extends M_Cmd_Reply implements Marshallable {
    /**
     * Must be exactly zero, since the mask ~(0) covers every bit.
     */
    public long flags;
    public long /* M_FwAuthType */ type;
    public M_FwAuthType_Resp response;
    
    public M_Cmd_Reply_FirmwareAuthenticate() {
    }
    
    public M_Cmd_Reply_FirmwareAuthenticate(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        this.flags = uctx.pullWord();
	// ~(0) is the int -1, which widens to a long with all 64 bits set, so any set bit fails: flags
	// 0 passes and flags 1 fails.
	if (!(this.flags >= 0 && (this.flags & ~(0)) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FirmwareAuthenticate contains unrecognized flags");
        this.type = uctx.pullWord();
	if (!(this.type >= 0 && this.type < 3))
	  throw new MarshallTypeError(
	    "Field type of M_Cmd_Reply_FirmwareAuthenticate must be >= 0 and < 3");
        // type has passed the range check as 0, 1 or 2, but only 1 and 2 have a response class
        // here; 0 reaches default and throws.
        switch ((int) this.type) {
          case 1:
            this.response = new M_FwAuthType_Resp_NFFHMAC1(uctx);
            break;
          case 2:
            this.response = new M_FwAuthType_Resp_PRNG1(uctx);
            break;
          default:
            throw new MarshallTypeError(
              "Unrecognised tag " + this.type +
                " while unmarshaling variadic type");
        }
    }
    
    public M_Cmd_Reply_FirmwareAuthenticate(long flags, long /* M_FwAuthType */ type, M_FwAuthType_Resp response) {
        this();
        this.flags = flags;
        this.type = type;
        this.response = response;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        if (__last_tag != -1 &&
	    __last_tag != 130) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FirmwareAuthenticate, tag not legal value (got "
              + __last_tag + ")");
        }
	if (!(this.flags >= 0 && (this.flags & ~(0)) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FirmwareAuthenticate contains unrecognized flags");
        mctx.stuffWord(this.flags);
	if (!(this.type >= 0 && this.type < 3))
	  throw new MarshallTypeError(
	    "Field type of M_Cmd_Reply_FirmwareAuthenticate must be >= 0 and < 3");
        mctx.stuffWord(this.type);
        if (null == this.response)
          throw new MarshallTypeError(
            "Field response of M_Cmd_Reply_FirmwareAuthenticate must not be null for the variadic type tag " +
              this.type);
        // type is passed down as the response's tag argument, after casting the already
        // range-checked long to int.
        this.response.marshall(mctx, (int) this.type);
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.println(
          ".type= " + M_FwAuthType.toString(this.type) + " " + this.type);
        pctx.pushIndent(".response");
        // For types other than 1 and 2, nothing is printed between the ".response" push and pop.
        switch ((int) this.type) {
          case 1:
            pctx.pushIndent(".nffhmac1");
            this.response.printout(pctx);
            pctx.popIndent();
            break;
          case 2:
            pctx.pushIndent(".prng1");
            this.response.printout(pctx);
            pctx.popIndent();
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

/*
 * Carries the single cipher-text value of a reply. The unmarshalling constructor parses it from
 * the context, marshall checks the tag and that the value is set before writing it, and printout
 * dumps it under an indented label. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_Hash
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_CipherText</i></dt> <dd><code>sig </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_Hash
extends M_Cmd_Reply
implements Marshallable {

	public M_CipherText sig;

  // Constructors //
    public M_Cmd_Reply_Hash()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_Hash(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		// The reply is only the M_CipherText record, so its constructor consumes all of this
		// reply's bytes.
		sig = new M_CipherText(uctx);
  }

  public M_Cmd_Reply_Hash(M_CipherText sig)
  {
    this();  // Initialise the defaults
		this.sig = sig;
  }

  // Marshalling methods //
  public void marshall(MarshallContext mctx)
  throws MarshallTypeError
  {
    marshall(mctx,-1);  // Marshall with no tag
  }

  public void marshall(MarshallContext mctx,int __last_tag)
  throws MarshallTypeError
  {
      // Accepts only -1 from the untagged overload or tag 69.
      if(__last_tag!=-1 && __last_tag!=69 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_Hash, tag "+
            "not legal value (got "+__last_tag+")");
      }

		// sig is mandatory; null raises MarshallTypeError before any byte is written.
		if( null==sig )
		{ throw new MarshallTypeError(
				"Field sig of M_Cmd_Reply_Hash must not be null");
		}

		sig.marshall(mctx);
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".sig");
    sig.printout(pctx);
    pctx.popIndent();
  }

  public static void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }

  // Utility methods //
  public boolean equals(Object obj)
  { return MarshallContext.equals(this,obj); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }
}

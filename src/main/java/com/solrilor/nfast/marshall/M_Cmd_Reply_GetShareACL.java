/*
 * Carries one ACL record in a reply. The unmarshalling constructor parses it from the context,
 * marshall writes it after checking the tag and that the field is set, and printout dumps it under
 * an indented label. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetShareACL
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_ACL</i></dt> <dd><code>acl </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetShareACL
extends M_Cmd_Reply
implements Marshallable {

	public M_ACL acl;

  // Constructors //
    public M_Cmd_Reply_GetShareACL()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetShareACL(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		// The reply is nothing but the ACL, so the nested M_ACL constructor consumes all of this
		// reply's bytes.
		acl = new M_ACL(uctx);
  }

  public M_Cmd_Reply_GetShareACL(M_ACL acl)
  {
    this();  // Initialise the defaults
		this.acl = acl;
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
      // Apart from the untagged -1, only tag 139 is allowed here.
      if(__last_tag!=-1 && __last_tag!=139 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetShareACL, tag "+
            "not legal value (got "+__last_tag+")");
      }

		// acl is mandatory on the wire, so null fails with MarshallTypeError rather than writing
		// any placeholder.
		if( null==acl )
		{ throw new MarshallTypeError(
				"Field acl of M_Cmd_Reply_GetShareACL must not be null");
		}

		acl.marshall(mctx);
  }

  /**
   * This type has no null encoding; the static null hook throws NullPointerException on every
   * call.
   */
  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".acl");
    acl.printout(pctx);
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

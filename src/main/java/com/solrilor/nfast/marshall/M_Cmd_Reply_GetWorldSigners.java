/*
 * Carries a reply made of an array of key hash and mechanism pairs. The wire layout is a count
 * word followed by each pair: the unmarshalling constructor builds the array from it and marshall
 * produces it. printout dumps each entry under an indexed label, and equality, hashing and cloning
 * are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetWorldSigners
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_KeyHashAndMech[]</i></dt> <dd><code>sigs </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetWorldSigners
extends M_Cmd_Reply
implements Marshallable {

	public M_KeyHashAndMech[] sigs;

  // Constructors //
    public M_Cmd_Reply_GetWorldSigners()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetWorldSigners(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
    {
      // Reads the count, narrows it to int and parses that many M_KeyHashAndMech records in
      // sequence; a count of zero leaves sigs as an empty array.
      int __l = (int)uctx.pullWord();
      sigs = new M_KeyHashAndMech[__l];
      for(int __i=0;  __i<__l;  __i++)
        sigs[__i] = new M_KeyHashAndMech(uctx);
    }
  }

  public M_Cmd_Reply_GetWorldSigners(M_KeyHashAndMech[] sigs)
  {
    this();  // Initialise the defaults
		this.sigs = sigs;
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
      // Only -1, from the one-argument overload, or tag 125 passes.
      if(__last_tag!=-1 && __last_tag!=125 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetWorldSigners, tag "+
            "not legal value (got "+__last_tag+")");
      }

    { int __l=(sigs==null?0:sigs.length);
      // A null sigs is written as count 0, identical to an empty array, so the two cannot be told
      // apart after a round trip. A null entry raises MarshallTypeError once the loop reaches it,
      // with earlier entries already written.
      mctx.stuffWord(__l);
      for(int __i=0;  __i<__l;  __i++)
        if(sigs[__i]==null)
          throw new MarshallTypeError("Member "+__i+" of field sigs of M_Cmd_Reply_GetWorldSigners must not be null");
				else
				{ sigs[__i].marshall(mctx); }
    }
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    { int __l=(sigs==null?0:sigs.length);
      // Count and labels such as .sigs[0] follow the array order used on the wire.
      pctx.println(".n_sigs= "+__l);
      for(int __i=0;  __i<__l;  __i++)
      {
        pctx.pushIndent(".sigs["+__i+"]");
        sigs[__i].printout(pctx);
        pctx.popIndent();
      }
    }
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

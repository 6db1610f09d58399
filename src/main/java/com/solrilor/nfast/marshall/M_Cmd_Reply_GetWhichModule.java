/*
 * Carries a reply listing module identifiers as one array. marshall writes a count word then each
 * ID, and the unmarshalling constructor reads the same shape back. printout shows the count and
 * each element with its index, and equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetWhichModule
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_ModuleID[]</i></dt> <dd><code>module </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetWhichModule
extends M_Cmd_Reply
implements Marshallable {

	public M_ModuleID[] module;

  // Constructors //
    public M_Cmd_Reply_GetWhichModule()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetWhichModule(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
    {
      // The count word sets the array size after narrowing to int. Each M_ModuleID constructor
      // consumes its own bytes in turn, so elements must be read strictly in order.
      int __l = (int)uctx.pullWord();
      module = new M_ModuleID[__l];
      for(int __i=0;  __i<__l;  __i++)
        module[__i] = new M_ModuleID(uctx);
    }
  }

  public M_Cmd_Reply_GetWhichModule(M_ModuleID[] module)
  {
    this();  // Initialise the defaults
		this.module = module;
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
      // Apart from the untagged -1, only tag 23 is allowed.
      if(__last_tag!=-1 && __last_tag!=23 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetWhichModule, tag "+
            "not legal value (got "+__last_tag+")");
      }

    { int __l=(module==null?0:module.length);
      // module may be null, which is encoded as an empty list, so unmarshalling never gives back
      // null. Each element must be non-null, and a null one stops marshalling with
      // MarshallTypeError after earlier elements are already written.
      mctx.stuffWord(__l);
      for(int __i=0;  __i<__l;  __i++)
        if(module[__i]==null)
          throw new MarshallTypeError("Member "+__i+" of field module of M_Cmd_Reply_GetWhichModule must not be null");
				else
				{ module[__i].marshall(mctx); }
    }
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    { int __l=(module==null?0:module.length);
      // Uses the same null-as-zero count as marshall, so the printed count matches what was
      // written.
      pctx.println(".n_module= "+__l);
      for(int __i=0;  __i<__l;  __i++)
      {
        pctx.pushIndent(".module["+__i+"]");
        module[__i].printout(pctx);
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

/*
 * Carries a variable-length array of M_CrossModuleReason values, encoded as a word count followed
 * by the elements in order. Unmarshalling reads the count, validates it, then builds the elements
 * one by one. Marshalling writes the length and then every element, treating a null array as
 * empty.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_CrossModule extends M_Status_ErrorInfo implements Marshallable {
  public M_CrossModuleReason[] reasons;
  public M_Status_ErrorInfo_CrossModule() { super(); }
  public M_Status_ErrorInfo_CrossModule(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      int i1, n1_r0;
      long n1_w=uc.pullWord();
      // Rejects negative counts and counts above Integer.MAX_VALUE, so the cast to int below
      // cannot wrap.
      if (n1_w < 0 || n1_w > Integer.MAX_VALUE)
        throw new MarshallTypeError("Field reasons of M_Status_ErrorInfo_CrossModule has invalid length "+n1_w);
      n1_r0=(int)n1_w;
      // Initial capacity is capped at 16, so a huge claimed count does not preallocate memory
      // before the elements are actually read. For example, a count of 1000000 starts with room
      // for 16 and grows as elements arrive.
      java.util.ArrayList reasonList = new java.util.ArrayList(Math.min(n1_r0, 16));
      for (i1=0;i1<n1_r0;i1++) {
  reasonList.add(new M_CrossModuleReason(uc));
}
      reasons = (M_CrossModuleReason[])reasonList.toArray(new M_CrossModuleReason[reasonList.size()]);

    }

  }

  public M_Status_ErrorInfo_CrossModule(M_CrossModuleReason[] reasons)
  {
    this();
    this.reasons = reasons;
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    if (disc!=-1 && disc!=23) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_CrossModule, tag not legal value (got "+disc+")");
      {
        int i1;
        mc.stuffWord(reasons==null ? 0 : reasons.length);
        for (i1=0;i1<(reasons==null ? 0 : reasons.length);i1++) {
          // A null element is refused with its index, because the count already written promises
          // one encoded element per slot.
          if (null==reasons[i1]) throw new MarshallTypeError("Member "+i1+" of field reasons of M_Status_ErrorInfo_CrossModule must not be null");
          reasons[i1].marshall(mc);
        }
      }
  }

  public void printout(PrintoutContext pc)
  {
    {
      int i1, n1;
      n1 = reasons==null ? 0 : reasons.length;
      pc.println(".n_reasons= "+n1);
      for (i1=0;i1<n1;i1++)
      {
        pc.pushIndent(".reasons["+i1+"]");
        reasons[i1].printout(pc);
        pc.popIndent();
      }
    }
  }

  public boolean equals(Object ar)
  { return MarshallContext.equals(this, ar); }
  public int hashCode()
  { return MarshallContext.hashCode(this); }
  public Object clone()
  { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext mc)  throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
}

/*
 * Holds the three argument fields of one command and converts them to and from the marshalled form
 * and an indented printout. marshall writes module, needcertperms and hknso in that order, and the
 * UnmarshallContext constructor reads them back in the same order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetKNSO extends M_Cmd_Args implements Marshallable
{
 public M_ModuleID module;
 public M_NSOPerms needcertperms;
 public M_KeyHash hknso;
 public void marshall(MarshallContext ctx) throws MarshallTypeError
 { marshall(ctx,-1); }
public void marshall(MarshallContext ctx,int tag) throws MarshallTypeError
 {
  // A tag of -1 means no tag was supplied; otherwise only 46 is accepted.
  if ((tag!=-1) && (tag!=46))
   throw new MarshallTypeError("While marshalling varadic field M_Cmd_Args_SetKNSO, tag not legal value (got "+tag+")");
  // Only module may be null; it is then written through M_ModuleID.marshallNull, while the other
  // two fields throw.
  if (module==null)
   M_ModuleID.marshallNull(ctx);
  else
   module.marshall(ctx);
  if (needcertperms==null)
   throw new MarshallTypeError("Field needcertperms of M_Cmd_Args_SetKNSO must not be null");
  needcertperms.marshall(ctx);
  if (hknso==null)
   throw new MarshallTypeError("Field hknso of M_Cmd_Args_SetKNSO must not be null");
  hknso.marshall(ctx);
 }
 public void printout(PrintoutContext ctx)
 {
  ctx.pushIndent(".module");
  if (module==null)
   M_ModuleID.printoutNull(ctx);
  else
   module.printout(ctx);
  ctx.popIndent();
  ctx.pushIndent(".needcertperms");
  needcertperms.printout(ctx);
  ctx.popIndent();
  ctx.pushIndent(".hknso");
  hknso.printout(ctx);
  ctx.popIndent();
 }
 public boolean equals(Object other) { return MarshallContext.equals(this,other); }
 public int hashCode() { return MarshallContext.hashCode(this); }
 public Object clone()	{ return MarshallContext.clone(this); }
 /**
  * Always throws, so this argument record itself can never be marshalled as absent.
  */
 public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
 { throw new NullPointerException(); }
 public static void printoutNull(PrintoutContext ctx)
 { throw new NullPointerException(); }
 public M_Cmd_Args_SetKNSO()
 {
 }
 public M_Cmd_Args_SetKNSO(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
 {
  // Field order must match marshall, or decoding misreads every later field.
  module=new M_ModuleID(ctx);
  needcertperms=new M_NSOPerms(ctx);
  hknso=new M_KeyHash(ctx);
 }
 public M_Cmd_Args_SetKNSO(M_ModuleID module_,M_NSOPerms needcertperms_,M_KeyHash hknso_)
 {
  this();
  module=module_;
  needcertperms=needcertperms_;
  hknso=hknso_;
 }
}

/*
 * Wraps a single M_Hash48 value as a subclass of M_Mech_Cipher, and moves it between object and
 * stream through the unmarshalling constructor and marshall. Printout nests the value under ".h".
 * Value comparison, hashing and copying rely on MarshallContext's shared routines.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SHA384Hash extends M_Mech_Cipher implements Marshallable {
public M_Mech_Cipher_SHA384Hash() {}
public M_Mech_Cipher_SHA384Hash(UnmarshallContext g_uc_
) throws UnmarshallNoDataLeft, MarshallTypeError {
// Reads the hash in place with nothing before it, so the caller supplies the stream position.
h=new M_Hash48(g_uc_);
}
public M_Mech_Cipher_SHA384Hash(M_Hash48 h)
{this();
this.h=h;
}
public M_Hash48 h;
public void marshall(MarshallContext g_mc_) throws MarshallTypeError {marshall(g_mc_,-1);}
public void marshall(MarshallContext g_mc_, int g_dtm_) throws MarshallTypeError {
// Tag -1 writes the hash without checking; tags 94 and 98 write the same bytes; any other tag
// throws.
boolean  g_dispatch_on_tag_=(g_dtm_!=-1);
if (!g_dispatch_on_tag_)
{ if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA384Hash must not be null");
h.marshall(g_mc_);
return;}
switch(g_dtm_) {
case 94: 
case 98: {
if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA384Hash must not be null");
h.marshall(g_mc_);
break;
}
// For example, tag 95 is rejected here.
default:throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SHA384Hash, tag not legal value (got "+g_dtm_+")");
}
}
public static void marshallNull(MarshallContext g_mc_) throws MarshallTypeError { 
 throw new NullPointerException(); 
}
public void printout(PrintoutContext g_pc_){
g_pc_.pushIndent(".h");
h.printout(g_pc_);
g_pc_.popIndent();
}
public static void printoutNull(PrintoutContext g_pc_) { 
 throw new NullPointerException(); 
}
public boolean equals(Object o){ return MarshallContext.equals(this,o); }
public int hashCode(){ return MarshallContext.hashCode(this); }
public Object clone(){ return MarshallContext.clone(this); }
}

/*
 * Wraps a single M_Hash32 value as a subclass of M_Mech_Cipher. It is built either from an
 * UnmarshallContext or from a given hash, and written back through marshall. Printout labels the
 * value ".h", and equals, hashCode and clone go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SHA256Hash extends M_Mech_Cipher implements Marshallable {
public M_Mech_Cipher_SHA256Hash() {}
public M_Mech_Cipher_SHA256Hash(UnmarshallContext g_uc_
) throws UnmarshallNoDataLeft, MarshallTypeError {
// Consumes the hash directly, so the context must already sit at its first byte.
h=new M_Hash32(g_uc_);
}
public M_Mech_Cipher_SHA256Hash(M_Hash32 h)
{this();
this.h=h;
}
public M_Hash32 h;
public void marshall(MarshallContext g_mc_) throws MarshallTypeError {marshall(g_mc_,-1);}
public void marshall(MarshallContext g_mc_, int g_dtm_) throws MarshallTypeError {
// Passing -1 skips the tag check; only tags 93 and 97 are accepted otherwise.
boolean  g_dispatch_on_tag_=(g_dtm_!=-1);
if (!g_dispatch_on_tag_)
{ if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA256Hash must not be null");
h.marshall(g_mc_);
return;}
switch(g_dtm_) {
case 93: 
case 97: {
// If h is null, this throws MarshallTypeError before anything is written for this value.
if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA256Hash must not be null");
h.marshall(g_mc_);
break;
}
// For example, tag 94 lands here and throws MarshallTypeError.
default:throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SHA256Hash, tag not legal value (got "+g_dtm_+")");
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

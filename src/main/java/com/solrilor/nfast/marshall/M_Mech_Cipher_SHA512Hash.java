/*
 * Wraps a single M_Hash64 value as a subclass of M_Mech_Cipher. It is created from a stream or
 * from a given hash, serialized through marshall and shown through printout as ".h". Equals,
 * hashCode and clone delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SHA512Hash extends M_Mech_Cipher implements Marshallable {
public M_Mech_Cipher_SHA512Hash() {}
public M_Mech_Cipher_SHA512Hash(UnmarshallContext g_uc_
) throws UnmarshallNoDataLeft, MarshallTypeError {
// Consumes the hash directly from the context, with no prefix read first.
h=new M_Hash64(g_uc_);
}
public M_Mech_Cipher_SHA512Hash(M_Hash64 h)
{this();
this.h=h;
}
public M_Hash64 h;
public void marshall(MarshallContext g_mc_) throws MarshallTypeError {marshall(g_mc_,-1);}
public void marshall(MarshallContext g_mc_, int g_dtm_) throws MarshallTypeError {
// -1 means no tag dispatch; otherwise only 95 and 99 are legal.
boolean  g_dispatch_on_tag_=(g_dtm_!=-1);
if (!g_dispatch_on_tag_)
{ if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA512Hash must not be null");
h.marshall(g_mc_);
return;}
switch(g_dtm_) {
case 95: 
case 99: {
// The null check runs only after the tag matches, so a bad tag with null h reports the tag error.
if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA512Hash must not be null");
h.marshall(g_mc_);
break;
}
default:throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SHA512Hash, tag not legal value (got "+g_dtm_+")");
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

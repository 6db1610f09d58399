/*
 * Wraps a single M_Hash28 value as a subclass of M_Mech_Cipher. It is read from an
 * UnmarshallContext, written to a MarshallContext and printed under the label ".h". Equality,
 * hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SHA224Hash extends M_Mech_Cipher implements Marshallable {
public M_Mech_Cipher_SHA224Hash() {}
public M_Mech_Cipher_SHA224Hash(UnmarshallContext g_uc_
) throws UnmarshallNoDataLeft, MarshallTypeError {
// Reads the hash straight from the current stream position, with no tag of its own.
h=new M_Hash28(g_uc_);
}
public M_Mech_Cipher_SHA224Hash(M_Hash28 h)
{this();
this.h=h;
}
public M_Hash28 h;
public void marshall(MarshallContext g_mc_) throws MarshallTypeError {marshall(g_mc_,-1);}
public void marshall(MarshallContext g_mc_, int g_dtm_) throws MarshallTypeError {
// A value of -1 means write without a tag check; any other value must be 167 or 168.
boolean  g_dispatch_on_tag_=(g_dtm_!=-1);
if (!g_dispatch_on_tag_)
{ if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA224Hash must not be null");
h.marshall(g_mc_);
return;}
switch(g_dtm_) {
case 167: 
case 168: {
if (null==h) throw new MarshallTypeError("Field h of M_Mech_Cipher_SHA224Hash must not be null");
h.marshall(g_mc_);
break;
}
// For example, tag 93 reaches this branch and throws before any bytes are written.
default:throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SHA224Hash, tag not legal value (got "+g_dtm_+")");
}
}
public static void marshallNull(MarshallContext g_mc_) throws MarshallTypeError { 
 throw new NullPointerException(); 
}
public void printout(PrintoutContext g_pc_){
// The field is not null-checked here, so a null h throws NullPointerException between the push and
// the pop.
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

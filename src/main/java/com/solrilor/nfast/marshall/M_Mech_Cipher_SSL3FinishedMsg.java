/*
 * Carries two hash values, an M_Hash16 and then an M_Hash20, as a subclass of M_Mech_Cipher. The
 * constructor reads them from a stream, marshall writes them back in the same order, and printout
 * labels them ".md5hash" and ".sha1hash". Equals, hashCode and clone delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SSL3FinishedMsg extends M_Mech_Cipher implements Marshallable {
public M_Mech_Cipher_SSL3FinishedMsg() {}
public M_Mech_Cipher_SSL3FinishedMsg(UnmarshallContext g_uc_
) throws UnmarshallNoDataLeft, MarshallTypeError {
// The order matters: md5hash is read first and sha1hash second, matching the order marshall writes
// them.
md5hash=new M_Hash16(g_uc_);
sha1hash=new M_Hash20(g_uc_);
}
public M_Mech_Cipher_SSL3FinishedMsg(M_Hash16 md5hash,M_Hash20 sha1hash)
{this();
this.md5hash=md5hash;
this.sha1hash=sha1hash;
}
public M_Hash16 md5hash;
public M_Hash20 sha1hash;
public void marshall(MarshallContext g_mc_) throws MarshallTypeError {marshall(g_mc_,-1);}
public void marshall(MarshallContext g_mc_, int g_dtm_) throws MarshallTypeError {
boolean  g_dispatch_on_tag_=(g_dtm_!=-1);
if (!g_dispatch_on_tag_)
{ if (null==md5hash) throw new MarshallTypeError("Field md5hash of M_Mech_Cipher_SSL3FinishedMsg must not be null");
md5hash.marshall(g_mc_);
if (null==sha1hash) throw new MarshallTypeError("Field sha1hash of M_Mech_Cipher_SSL3FinishedMsg must not be null");
sha1hash.marshall(g_mc_);
return;}
switch(g_dtm_) {
// 107 is the only accepted tag; any other value other than -1 throws.
case 107: {
if (null==md5hash) throw new MarshallTypeError("Field md5hash of M_Mech_Cipher_SSL3FinishedMsg must not be null");
md5hash.marshall(g_mc_);
if (null==sha1hash) throw new MarshallTypeError("Field sha1hash of M_Mech_Cipher_SSL3FinishedMsg must not be null");
sha1hash.marshall(g_mc_);
break;
}
default:throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SSL3FinishedMsg, tag not legal value (got "+g_dtm_+")");
}
}
public static void marshallNull(MarshallContext g_mc_) throws MarshallTypeError { 
 throw new NullPointerException(); 
}
public void printout(PrintoutContext g_pc_){
// Neither field is null-checked here, so a null field throws NullPointerException partway through
// the output.
g_pc_.pushIndent(".md5hash");
md5hash.printout(g_pc_);
g_pc_.popIndent();
g_pc_.pushIndent(".sha1hash");
sha1hash.printout(g_pc_);
g_pc_.popIndent();
}
public static void printoutNull(PrintoutContext g_pc_) { 
 throw new NullPointerException(); 
}
public boolean equals(Object o){ return MarshallContext.equals(this,o); }
public int hashCode(){ return MarshallContext.hashCode(this); }
public Object clone(){ return MarshallContext.clone(this); }
}

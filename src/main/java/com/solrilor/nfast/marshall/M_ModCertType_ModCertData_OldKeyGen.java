/*
 * Carries three required fields, genparams, acl and hka, that are written to a MarshallContext in
 * that fixed order and read back in the same order by the unmarshalling constructor. printout
 * walks the fields in the same order, each under its own indent label. Equality, hashing and
 * cloning are all handed to static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_ModCertData_OldKeyGen extends M_ModCertType_ModCertData implements Marshallable {
public M_KeyGenParams genparams;
public M_ACL acl;
public M_Hash hka;
public void marshall(MarshallContext ctx) throws MarshallTypeError { marshall(ctx, -1); }
public void marshall(com.solrilor.nfast.marshall.MarshallContext context,int tag)
throws com.solrilor.nfast.marshall.MarshallTypeError
{
// Only tag 1 or -1 is accepted, and -1 is what the one-argument form passes; a tag such as 2
// throws before anything is written.
if(!(tag == -1 || tag == 1)) throw new com.solrilor.nfast.marshall.MarshallTypeError("While marshalling varadic field "+"M_ModCertType_ModCertData_OldKeyGen"+", tag not legal value (got "+tag+")");
// Every field must be non-null, and a null one throws partway through, after any earlier fields
// are already in the context.
if( genparams!= null)
genparams.marshall(context);
else throw new com.solrilor.nfast.marshall.MarshallTypeError("Field genparams of M_ModCertType_ModCertData_OldKeyGen must not be null");
if( acl!= null)
acl.marshall(context);
else throw new com.solrilor.nfast.marshall.MarshallTypeError("Field acl of M_ModCertType_ModCertData_OldKeyGen must not be null");
if( hka!= null)
hka.marshall(context);
else throw new com.solrilor.nfast.marshall.MarshallTypeError("Field hka of M_ModCertType_ModCertData_OldKeyGen must not be null");
}
public void printout(com.solrilor.nfast.marshall.PrintoutContext context)
{
// No null checks are made here, so a null field gives a NullPointerException instead of a
// MarshallTypeError.
context.pushIndent(".genparams");
genparams.printout(context);
context.popIndent();
context.pushIndent(".acl");
acl.printout(context);
context.popIndent();
context.pushIndent(".hka");
hka.printout(context);
context.popIndent();
}
public boolean equals( Object o) {return MarshallContext.equals(this,o);} 
public int hashCode() {return MarshallContext.hashCode(this);}    
public Object clone() {return MarshallContext.clone(this);}    
public static void marshallNull(MarshallContext context) throws MarshallTypeError {throw new NullPointerException();} 
public static void printoutNull(PrintoutContext context) {throw new NullPointerException();}
public M_ModCertType_ModCertData_OldKeyGen() {super();	}
public M_ModCertType_ModCertData_OldKeyGen(com.solrilor.nfast.marshall.UnmarshallContext context) throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft,com.solrilor.nfast.marshall.MarshallTypeError
{
// The read order must match the write order in marshall; swapping either one breaks round trips.
this.genparams= new M_KeyGenParams(context);
this.acl= new M_ACL(context);
this.hka= new M_Hash(context);
}

/** Recommended constructor, simply fills in all members with parameters */
public M_ModCertType_ModCertData_OldKeyGen(M_KeyGenParams genparams, M_ACL acl, M_Hash hka)
{this();
this.genparams=genparams;
this.acl=acl;
this.hka=hka;
}
}

/*
 * Holds a counted array of M_ModuleAttrib. marshall writes the element count as a word and then
 * each element. The unmarshalling constructor reads that count back, checks its range and reads
 * that many elements. printout shows the count and then each element under an indexed label.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribList implements Marshallable {
public M_ModuleAttrib[] attribs;
public void marshall(MarshallContext context) throws MarshallTypeError
{
// A null array is written as count 0, so it unmarshalls back as an empty array and not as null.
int n_attribs = (attribs == null ? 0 : attribs.length);
context.stuffWord(n_attribs);
for(int i=0; i< n_attribs; i++)
{
// A null element throws after the count and any earlier elements have already been written.
if( attribs[i]!= null)
attribs[i].marshall(context);
else throw new com.solrilor.nfast.marshall.MarshallTypeError("Member "+i+" of field attribs of M_ModuleAttribList must not be null");
}
}
public void printout(PrintoutContext context)
{
int i;
int n_attribs= (attribs == null ? 0 : attribs.length);
context.println(".n_attribs= "+n_attribs);
for(i=0;i< n_attribs;i++)
{
context.pushIndent(".attribs["+i+"]"); 
// There is no null check here, so a null element throws NullPointerException.
attribs[i].printout(context);
context.popIndent();
}
}
public boolean equals( Object o) {return MarshallContext.equals(this,o);} 
public int hashCode() {return MarshallContext.hashCode(this);}    
public Object clone() {return MarshallContext.clone(this);}    
public static void marshallNull(MarshallContext context) throws MarshallTypeError {throw new NullPointerException();} 
public static void printoutNull(PrintoutContext context) {throw new NullPointerException();}
public M_ModuleAttribList() {	}
public M_ModuleAttribList(com.solrilor.nfast.marshall.UnmarshallContext context) throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft,com.solrilor.nfast.marshall.MarshallTypeError
{
long count = context.pullWord();
// The word is read as a long and checked before the int cast, because a value like 2147483648
// would otherwise wrap to a negative count.
if(count < 0 || count > Integer.MAX_VALUE) throw new com.solrilor.nfast.marshall.MarshallTypeError("Field n_attribs of M_ModuleAttribList out of range (got "+count+")");
int n_attribs = (int)count;
int i;
java.util.ArrayList<M_ModuleAttrib> list = new java.util.ArrayList<M_ModuleAttrib>();
for(i=0; i< n_attribs;i++)
list.add(new M_ModuleAttrib(context));
this.attribs=list.toArray(new M_ModuleAttrib[list.size()]);
}

/** Recommended constructor, simply fills in all members with parameters */
public M_ModuleAttribList(M_ModuleAttrib[] attribs)
{this();
// The caller's array reference is stored as is, so the caller's later changes to it show up here.
this.attribs=attribs;
}
}

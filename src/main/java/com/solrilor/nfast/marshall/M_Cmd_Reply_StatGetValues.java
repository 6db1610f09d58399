/*
 * Decodes and encodes a reply made of a flags word and two counted arrays, in the order flags,
 * statinfos, values. The unmarshalling constructor reads each array as a word count followed by
 * that many elements. marshall writes the fields back in the same order, so the two paths must
 * change together. Both paths reject flags outside the allowed mask. Equality, hashing and cloning
 * are passed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_StatGetValues extends M_Cmd_Reply implements Marshallable {

public long flags;
public M_StatInfo statinfos[];
public M_Word values[];
public M_Cmd_Reply_StatGetValues(){}

public M_Cmd_Reply_StatGetValues(UnmarshallContext buf) throws UnmarshallNoDataLeft,MarshallTypeError {
	 flags = buf.pullWord();
	// Only bits 16 to 31 may be set, and negative values are refused; for example 0x00010000
	// passes and 0x00000001 throws.
	if( flags < 0 || (flags & ~((long)0xffff0000L)) != 0 )
		throw new MarshallTypeError("Field flags of M_Cmd_Reply_StatGetValues contains unrecognized flags");
	// The count word is cast to int, so a value that turns negative makes the array allocation
	// throw NegativeArraySizeException.
	int n_statinfos = (int)buf.pullWord();
	int statinfos_count;
	statinfos_count = n_statinfos;
	 statinfos = new M_StatInfo[statinfos_count];
	for( int i=0; i < statinfos_count; i++ )
		statinfos[i] = new M_StatInfo(buf);
	// The values count is read only after every statinfos element is consumed, matching the write
	// order in marshall.
	int n_values = (int)buf.pullWord();
	int values_count;
	values_count = n_values;
	 values = new M_Word[values_count];
	for( int i=0; i < values_count; i++ )
		values[i] = new M_Word(buf);
}

public M_Cmd_Reply_StatGetValues( long  newflags,M_StatInfo newstatinfos[],M_Word newvalues[] ) { this(); flags = newflags; statinfos = newstatinfos; values = newvalues; }
public void marshall(MarshallContext buf) throws MarshallTypeError {
marshall(buf, -1); }
public void marshall(MarshallContext buf,int nextTag) throws MarshallTypeError {
// -1 skips the tag check; otherwise only tag 81 is accepted.
if (nextTag != -1 && nextTag != 81) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_StatGetValues, tag not legal value (got "+nextTag+")");
	if( flags < 0 || (flags & ~((long)0xffff0000L)) != 0 )
		throw new MarshallTypeError("Field flags of M_Cmd_Reply_StatGetValues contains unrecognized flags");
	 buf.stuffWord( flags) ; 
	// A null array is written as count 0, so it reads back as an empty array, not null.
	int statinfos_count_value = statinfos == null ? 0 : statinfos.length;
	 buf.stuffWord(statinfos_count_value); 
	for( int i=0; i < statinfos_count_value; i++ ) {
		// A null element throws after the flags, the count and any earlier elements have already
		// been written to buf.
		if( statinfos[i] == null )
			throw new MarshallTypeError("Member "+i+" of field statinfos of M_Cmd_Reply_StatGetValues must not be null");
		statinfos[i].marshall(buf);
	}
	int values_count_value = values == null ? 0 : values.length;
	 buf.stuffWord(values_count_value); 
	for( int i=0; i < values_count_value; i++ ) {
		if( values[i] == null )
			throw new MarshallTypeError("Member "+i+" of field values of M_Cmd_Reply_StatGetValues must not be null");
		values[i].marshall(buf);
	}
}
public void printout(PrintoutContext buffer) {
	buffer.print(".flags= "); buffer.print(flags); buffer.println("") ; 
	int statinfos_count_value = statinfos == null ? 0 : statinfos.length;
	buffer.println(".n_statinfos= " + statinfos_count_value);
	for( int i=0; i < statinfos_count_value; i++ ) {
		buffer.pushIndent(".statinfos[" + i + "]");
		statinfos[i].printout(buffer);
		buffer.popIndent();
	}
	int values_count_value = values == null ? 0 : values.length;
	buffer.println(".n_values= " + values_count_value);
	for( int i=0; i < values_count_value; i++ ) {
		buffer.pushIndent(".values[" + i + "]");
		values[i].printout(buffer);
		buffer.popIndent();
	}
}
public boolean equals(Object j) { return MarshallContext.equals(this, j); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
/**
 * This type has no null encoding, so both null helpers always throw.
 */
public static void marshallNull(MarshallContext buf) throws MarshallTypeError {
	throw new NullPointerException();
}
public static void printoutNull(PrintoutContext buffer) {
	throw new NullPointerException();
}
}

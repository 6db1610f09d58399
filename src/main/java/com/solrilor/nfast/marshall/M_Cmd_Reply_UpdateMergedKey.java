/*
 * Decodes and encodes a reply holding one counted array of key IDs. The constructor reads a word
 * count and then that many M_KeyID elements. marshall writes the array length and then each
 * element, in the same layout. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_UpdateMergedKey extends M_Cmd_Reply implements Marshallable {

public M_KeyID keys[];
public M_Cmd_Reply_UpdateMergedKey(){}

public M_Cmd_Reply_UpdateMergedKey(UnmarshallContext buf) throws UnmarshallNoDataLeft,MarshallTypeError {
	int n_keys = (int)buf.pullWord();
	int keys_count;
	keys_count = n_keys;
	 keys = new M_KeyID[keys_count];
	for( int i=0; i < keys_count; i++ )
		keys[i] = new M_KeyID(buf);
}

public M_Cmd_Reply_UpdateMergedKey( M_KeyID newkeys[] ) { this(); keys = newkeys; }
public void marshall(MarshallContext buf) throws MarshallTypeError {
marshall(buf, -1); }
public void marshall(MarshallContext buf,int nextTag) throws MarshallTypeError {
// -1 means no tag check; any other tag but 124 is refused.
if (nextTag != -1 && nextTag != 124) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_UpdateMergedKey, tag not legal value (got "+nextTag+")");
	// A null array is written as count 0 and reads back as an empty array.
	int keys_count_value = keys == null ? 0 : keys.length;
	 buf.stuffWord(keys_count_value); 
	for( int i=0; i < keys_count_value; i++ ) {
		// A null element throws after the count and earlier keys are already in buf.
		if( keys[i] == null )
			throw new MarshallTypeError("Member "+i+" of field keys of M_Cmd_Reply_UpdateMergedKey must not be null");
		keys[i].marshall(buf);
	}
}
public void printout(PrintoutContext buffer) {
	int keys_count_value = keys == null ? 0 : keys.length;
	buffer.println(".n_keys= " + keys_count_value);
	for( int i=0; i < keys_count_value; i++ ) {
		buffer.pushIndent(".keys[" + i + "]");
		keys[i].printout(buffer);
		buffer.popIndent();
	}
}
public boolean equals(Object j) { return MarshallContext.equals(this, j); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
/**
 * No null form exists for this reply, so this always throws.
 */
public static void marshallNull(MarshallContext buf) throws MarshallTypeError {
	throw new NullPointerException();
}
public static void printoutNull(PrintoutContext buffer) {
	throw new NullPointerException();
}
}

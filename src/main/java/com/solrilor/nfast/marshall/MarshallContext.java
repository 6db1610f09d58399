/*
 * Builds byte encodings in a growable buffer and derives value semantics for Marshallable objects
 * from them. Implementations append through addByte, addBytes, stuffWord, stuffWord64 and pad,
 * each of which calls ensure_room first and then advances last_used. getBytes trims the result to
 * the bytes written. The static marshall uses a fresh context per object, and hashCode, equals and
 * clone all work on those bytes, with clone decoding them again through UnmarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class MarshallContext {
    public MarshallContext() {
	data= new byte[chunk_size];
	current_size= chunk_size;
	last_used= 0;
    }

    byte data[];
    int current_size;
    /**
     * last_used is both the count of valid bytes and the next write index, and ensure_room keeps
     * it within current_size, the length of data.
     */
    int last_used;
    /**
     * This is set from the bignumsLE argument of marshall and is not read anywhere in this class.
     */
    boolean littleEndian= false;

    public static byte[] marshall(Marshallable obj)
	throws MarshallTypeError
    {
	return marshall(obj, false);
    }
    /* internal */
    public static byte[] marshall(Marshallable obj, boolean bignumsLE)
	throws MarshallTypeError
    {
	if (obj == null)
	    throw new MarshallTypeError("A null reference cannot be marshalled");

	MarshallContext mctx= new MarshallContext();
	mctx.littleEndian= bignumsLE;
	obj.marshall(mctx);
	return mctx.getBytes();
    }

    static public int hashCode(Marshallable obj) {
	try {
	    final byte[] bytes= marshall(obj, false);
	    final int len= bytes.length;
	    // Rolling hash over the marshalled bytes: each signed byte is added and the sum is then
	    // multiplied by 31, with int overflow wrapping silently.
	    int h= 0xbb40e63b;
	    for (int i= 0; i < len; ++i) {
		h+= bytes[i];
		h*= 31;
	    }
	    return h;
	} catch (NullPointerException npe) {
	    return System.identityHashCode(obj);
	} catch (MarshallTypeError mte) {
	    return System.identityHashCode(obj);
	}
    }

    static public boolean equals(Marshallable obj, Object other) {
	if (other == null)
	    return null == obj;
	if (obj == null)
	    return false;

	final Class<? extends Marshallable> thisClass = obj.getClass();
	final Class<? extends Object> otherClass= other.getClass();
	// The classes must match exactly, so an instance of a subclass never equals one of its parent
	// even when the bytes are identical.
	if (!thisClass.equals(otherClass)) {
	    return false;
	}

	final Marshallable otherMarshallable = (Marshallable)other;
	try {
	    final byte[] objBytes= marshall(obj);
	    final byte[] otherBytes= marshall(otherMarshallable);

	    return Arrays.equals(objBytes, otherBytes);

	} catch (MarshallTypeError e) {
	    throw new IllegalStateException(e.toString());
	}
    }

    static public Marshallable clone(Marshallable obj) {
	final Class<? extends Marshallable> cls = obj.getClass();
	try {
	    final byte[] bytes = marshall(obj);
	    return UnmarshallContext.unmarshall(bytes, cls, false);
	} catch (MarshallTypeError e) {
	    throw new IllegalStateException(e.toString());
	}
    }

    private final int chunk_size= 8192;
    private void ensure_room(int byte_count)
    {
	// Grows by the shortfall or by chunk_size, whichever is larger. With current_size 8192,
	// last_used 8190 and a 4-byte word, the shortfall is 2, so the buffer grows to 16384. A
	// 20000-byte addBytes at position 0 grows it by 11808 to exactly 20000.
	if (last_used + byte_count > current_size) {
	    int grow_by
		= last_used + byte_count - current_size;
	    if (grow_by < chunk_size)
		grow_by= chunk_size;
	    byte newdata[]= new byte[current_size + grow_by];
	    System.arraycopy(data, 0, newdata, 0, last_used);
	    data= newdata;
	    current_size+= grow_by;
	}
    }

    public void addByte(byte b)
    {
	ensure_room(1);
	data[last_used]= b;
	++last_used;
    }

    public void addBytes(byte[] bytes)
    {
	int len= bytes.length;
	ensure_room(len);
	System.arraycopy(bytes, 0, data, last_used, len);
	last_used+= len;
    }

    public void stuffWord(int word)
    {
	ensure_room(4);
	// Least significant byte first: 0x12345678 is stored as 78 56 34 12.
	data[last_used + 0]= (byte)(word >> (8*0) & 0xff);
	data[last_used + 1]= (byte)(word >> (8*1) & 0xff);
	data[last_used + 2]= (byte)(word >> (8*2) & 0xff);
	data[last_used + 3]= (byte)(word >> (8*3) & 0xff);
	last_used+= 4;
    }

    public void stuffWord(long word)
    {
	// Only the low 32 bits of the long are written, and the upper half is dropped.
	ensure_room(4);
	data[last_used + 0]= (byte)(word >> (8*0) & 0xff);
	data[last_used + 1]= (byte)(word >> (8*1) & 0xff);
	data[last_used + 2]= (byte)(word >> (8*2) & 0xff);
	data[last_used + 3]= (byte)(word >> (8*3) & 0xff);
	last_used+= 4;
    }

    public void stuffWord64(long word)
    {
	ensure_room(8);
	data[last_used + 0]= (byte)(word >> (8*0) & 0xff);
	data[last_used + 1]= (byte)(word >> (8*1) & 0xff);
	data[last_used + 2]= (byte)(word >> (8*2) & 0xff);
	data[last_used + 3]= (byte)(word >> (8*3) & 0xff);
	data[last_used + 4]= (byte)(word >> (8*4) & 0xff);
	data[last_used + 5]= (byte)(word >> (8*5) & 0xff);
	data[last_used + 6]= (byte)(word >> (8*6) & 0xff);
	data[last_used + 7]= (byte)(word >> (8*7) & 0xff);
	last_used+= 8;
    }

    public void pad(int byte_count)
    {
	ensure_room(byte_count);
	while (byte_count > 0) {
	    data[last_used]= 0;
	    ++last_used;
	    --byte_count;
	}
    }

    /**
     * The trimmed copy replaces data and is also what gets returned, so caller and context share
     * one array. Any later append makes ensure_room reallocate, because current_size now equals
     * last_used.
     */
    public byte[] getBytes() {
	byte newdata[]= new byte[last_used];
	System.arraycopy(data, 0, newdata, 0, last_used);
	data= newdata;
	current_size= last_used;
	return data;
    }

    /* internal */
    public byte[] getBytes(M_Word offset, M_Word length)
    {
	// Returns the untrimmed buffer without copying, so only the first length.value bytes starting
	// at offset 0 are meaningful.
	offset.value= 0;
	length.value= last_used;
	return data;
    }

    int lastTagValue;
    /* internal */
    public void setLastTag(int lastTag) {
        this.lastTagValue = lastTag;
    }
    /* internal */
    public int getLastTag() {
        return lastTagValue;
    }

    /* internal */
    public int getPos() {
        return last_used;
    }

    /* internal */
    public void pushWordAtPos(long word, int pos) {
        // Overwrites four bytes at a position earlier taken from getPos, in stuffWord's byte
        // order. It neither checks room nor moves last_used, so those bytes must already have been
        // written.
        data[pos + 0]= (byte)(word >> (8*0) & 0xff);
	data[pos + 1]= (byte)(word >> (8*1) & 0xff);
	data[pos + 2]= (byte)(word >> (8*2) & 0xff);
	data[pos + 3]= (byte)(word >> (8*3) & 0xff);
    }
}

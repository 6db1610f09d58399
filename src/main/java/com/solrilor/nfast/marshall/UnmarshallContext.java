package com.solrilor.nfast.marshall;

import java.lang.reflect.Constructor;

/**
 * Reads words from a byte array. pos plus left always equals the end of the data, and each read
 * checks left before advancing.
 */
public class UnmarshallContext
{
	byte[] data;
	int pos;
	int left;
	boolean littleEndian=false;
	public UnmarshallContext(byte[] data_)
	{
		data = data_;
		pos=0;
		left=data.length;
	}
	/*
	 * unmarshall: Unmarshall the bytes into an instance of the class c.
	 *
	 */
	public static Marshallable unmarshall(byte[] data, Class c)
		throws MarshallTypeError
	{
		return unmarshall(data,c,false);
	}
	/*
	 * unmarshall: Unmarshall the bytes into an instance of the class c.
	 *
	 */
	public static Marshallable unmarshall(byte[] data,
	                                      Class c, boolean littleEndian)
		throws MarshallTypeError
	{
		Marshallable m = null;
		if (data == null) throw new MarshallTypeError("Null data given to unmarshall");
		Class d = classForName("com.solrilor.nfast.marshall.Marshallable");
		// c must be a concrete class implementing Marshallable with a public constructor taking an
		// UnmarshallContext.
		if (c.isInterface() || !d.isAssignableFrom(c))
			throw new MarshallTypeError("Class "+c.getName()+" does not implement Marshallable");
		UnmarshallContext uctx = new UnmarshallContext(data);

		uctx.littleEndian=littleEndian;
		try {
			Constructor constructor
				= c.getConstructor
					(new Class[]{
						(classForName("com.solrilor.nfast.marshall.UnmarshallContext"))
					});

			m = (Marshallable) constructor.newInstance(new Object[]{ uctx});
		}
		catch (Exception reflectiveerror) {
			throw new MarshallTypeError("Class "+c.getName()+" is unsuitable (does not match the byte stream?)");
		}
		return m;
	}
	public long pullWord() throws UnmarshallNoDataLeft
	{
		// Bytes are read least significant first, so 01 02 00 00 gives 513. The result always lies
		// from 0 to 2^32-1.
		if (left < 4) throw new UnmarshallNoDataLeft();
		long val = 	((long)(data[pos+0]&0xff)<<0) +
				((long)(data[pos+1]&0xff)<<8) +
				((long)(data[pos+2]&0xff)<<16) +
				((long)(data[pos+3]&0xff)<<24);
		pos += 4;
		left -= 4;
		return val;
	}
	public long pullWord64() throws UnmarshallNoDataLeft
	{
		if (left < 8) throw new UnmarshallNoDataLeft();
		// If the last byte is 0x80 or above, the result is negative.
		long val = 	((long)(data[pos+0]&0xff)<<0) +
				((long)(data[pos+1]&0xff)<<8) +
				((long)(data[pos+2]&0xff)<<16) +
				((long)(data[pos+3]&0xff)<<24) + 
				((long)(data[pos+4]&0xff)<<32) +
				((long)(data[pos+5]&0xff)<<40) +
				((long)(data[pos+6]&0xff)<<48) +
				((long)(data[pos+7]&0xff)<<56);
		pos += 8;
		left -= 8;
		return val;
	}
	public byte[] pullBytes(int this_many) throws UnmarshallNoDataLeft
	{
		if (left < this_many) throw new UnmarshallNoDataLeft();
		byte[] rtn = new byte[this_many];
		System.arraycopy(data, pos, rtn, 0, this_many);
		pos += this_many;
		left -= this_many;
		return rtn;
	}
	public void skipPad(int already_read)
		throws UnmarshallNoDataLeft
	{
		int pad;
		if (((already_read & 0x3)) == 0) { pad = 0; }
		else pad = 4 - (already_read & 0x3);
		if (left < pad) throw new UnmarshallNoDataLeft();
		left -= pad;
		pos += pad;
	}
	/**
	 * Get the effective position within the data.
	 */
	public int getPos()
	{
		return pos;
	}
	/**
	 * Set the effective position within the data.
	 * @param pos_in_buffer The absolute position in the buffer to start
	 * @throws UnmarshallNoDataLeft if you attempt to set the position off 
	 * the current buffer.
	 */
	public void setPos(int pos_in_buffer) throws UnmarshallNoDataLeft
	{
		// The end of the data is an allowed position. left is recomputed so that pos plus left
		// stays the same.
		if ((pos_in_buffer < 0)
			|| (pos_in_buffer > pos+left)) 
			throw new UnmarshallNoDataLeft();
		left = pos + left - pos_in_buffer;
		pos = pos_in_buffer;
	}

	// Loads a class by name, turning a missing class into NoClassDefFoundError.
	static Class classForName(String className) {
		Class rtn = null;
		try {
			rtn = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			Error e2 = new NoClassDefFoundError();
			throw (Error) e2.initCause(e);
		}
		return rtn; 
	}
}

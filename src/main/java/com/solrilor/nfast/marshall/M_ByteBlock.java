/*
 * Holds a variable-length byte array. It is written as a length word, the bytes, and then as many
 * pad bytes as needed to reach a 4-byte boundary. The unmarshall constructor reads the length, the
 * bytes and the padding back in that order. Equality requires the exact same class and equal
 * contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_ByteBlock
implements Marshallable
{
	public byte[] value;

	public boolean equals(Object obj)
	{
	    if (obj == null)
		    return false;

	    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
	    // M_ByteBlock.
	    if (obj.getClass() != getClass())
	    	return false;

    	final M_ByteBlock xBB = (M_ByteBlock)obj;

    	return Arrays.equals(this.value, xBB.value);
	}

    public int hashCode() {
        if (null == value)
            return 0;
        int h=0;
        for(int i=0; i<value.length; i++) {
            h = 31*h + value[i];
        }
        return h;
    }

    public Object clone()
    {
        final M_ByteBlock rv = new M_ByteBlock();

        if (null != this.value)
        {
	        final int l = this.value.length;
        	rv.value = new byte[l];
        	System.arraycopy(this.value, 0, rv.value, 0, l);
        }

        return rv;
    }

	public M_ByteBlock() { }
	public M_ByteBlock(byte[] data) {
		value = data;
	}
	public M_ByteBlock(UnmarshallContext uctx) throws UnmarshallNoDataLeft {
		int n = (int)uctx.pullWord();
		value = uctx.pullBytes(n);
		uctx.skipPad(n);
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if (value==null)
			throw new MarshallTypeError("ByteBlock value not set");
		int l = value.length;
		mctx.stuffWord(l);
		mctx.addBytes(value);
		// For example, 5 bytes give l&3 = 1 and 3 pad bytes, while 8 bytes need none.
		if ((l&3)!=0)
			mctx.pad(4-(l&3));
	}
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public void printout(PrintoutContext pctx) {
		pctx.print(value);
	}
	public static void printoutNull(PrintoutContext pctx) {
		throw new NullPointerException();
	}
}

package com.solrilor.nfast.marshall;

import java.math.BigInteger;

/** A bignum (big integer).
 * <p>
 * Marshalled as a word holding the byte count, followed by the
 * magnitude bytes, in the byte order given by the context's
 * <code>littleEndian</code> setting.
 */


public class M_Bignum implements Marshallable {
    public BigInteger value;

    /**
     * Throws NullPointerException if this value is null. Only objects of the exact same class
     * compare equal.
     */
    public boolean equals(Object obj) {
		if (obj == null)
	    	return false;
		if (obj.getClass() != getClass())
	    	return false;
		M_Bignum xBN = (M_Bignum)obj;
		return value.equals(xBN.value);
    }


    public int hashCode() {
        if (null == value) return 0;
		return value.hashCode();
    }

    /**
     * Shares the BigInteger reference; BigInteger is immutable, so the copy cannot be changed
     * through the original.
     */
    public Object clone() {
		return new M_Bignum(value);
    }

    /** Constructs a bignum with no value set. */
    public M_Bignum() {

    }


    public M_Bignum(int v) {
        value=BigInteger.valueOf(v);
    }

    public M_Bignum(String v) {
        value = new BigInteger(v);
    }


    /** Constructs a bignum, given a string and a base.
     * @param   v a <code>String</code> which will be used
     *  as the bignum's value.
     * @param base the base in which the string is expressed.
     * @throws NumberFormatException	if <code>v</code> is not a valid
     * representation of a <code>BigInteger</code>
     * @throws NumberFormatException	if <code>base</code> is >
     * Character.MAX_RADIX.
     */
    public M_Bignum(String v, int base) {
        value = new BigInteger(v, base);
    }

    /** Constructs a bignum, given a BigInteger.
     * @param   v a <code>BigInteger</code> which will be used
     *  as the bignum's value.
     */
    public M_Bignum(BigInteger v) {
        value = v;
    }



    /** Constructs a bignum for unmarshalling, given an unmarshalling context. */
     public M_Bignum(UnmarshallContext uctx) throws UnmarshallNoDataLeft {
        byte[] data;
        // The word is cast to int. A bytecount of 0 on the big-endian path makes data[0] throw.
        int bytecount = (int)uctx.pullWord();
        data = uctx.pullBytes(bytecount);
        if (uctx.littleEndian) {
			{
	    		// We have been sent Little-Endian data, and need to reverse
	    		// it into Big-Endian, as per BigIntegers' constructor.
	    		// Also we need to prepend a zero byte to prevent the code
	    		// from assuming the data to be negative, should it have
	    		// the MSB set.
	    		
				byte[] newData;
				newData = new byte[data.length+1];
				newData[0] = 0;
				// Reverses into positions 1 to n, leaving position 0 as the zero sign byte. For
				// example, little-endian {01 80} becomes {00 80 01}, which is 0x8001.
				for (int i=0, j=data.length; i<data.length; i++, j--) {
		    		newData[j] = data[i];
				}
				data = newData;
			}
        } else {
	    	// We have been sent Big-Endian data.  However, if the MSB is
	    	// set, Java will think we are trying to transmit a negative
	    	// number.  so in this case we need to prepend a zero byte
	    	// before passing it into the BigIntegers' constructor.

            if ((data[0] & 0x80) != 0)
            {
                byte[] newData;
                newData = new byte[data.length+1];
                newData[0] = 0;
                System.arraycopy(data, 0, newData, 1, data.length);
                data = newData;
            }
        }
        // At this point data is big-endian with a nonnegative leading bit, so the result is never
        // negative.
        value = new BigInteger(data);
     }




        //The marshalled length is the value's byte length l rounded up to a
        //multiple of four by p := (4-l) & 3 leading pad bytes. A leading zero
        //sign byte that makes l == 4n+1 (n>0) is dropped first.

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // A null value and a negative value are both refused, since there is no sign on the wire.
        if (value == null) {
			throw new MarshallTypeError("BigNum value not set");
		}
        if (-1 == value.signum()) {
			throw new MarshallTypeError("Negative BigIntegers are not supported");
		}

        byte[] value_bytes = value.toByteArray();  //.. is, for our purposes, Big-Endian of arbitrary length.
	 	int l=value_bytes.length;
		//if the value has length 4n+1 bytes...
        if((l&0x3) == 1 && l != 1 && value_bytes[0] == 0)
            {				
			   // ...and the first byte is only the zero sign byte
			   // added by toByteArray(), drop it.

				l--;			//the new length is a multiple of 4
				byte[] newBytes=new byte[l];		//we need to chop the unwanted leading byte
				System.arraycopy(value_bytes, 1, newBytes, 0, l);
				value_bytes=newBytes;
            }

		int pad;
		// The pad brings the length to a multiple of 4. For example, l=3 gives pad=1 and the word
		// 4.
		if((l&0x3) != 0) pad=4-(l&0x3); else pad=0;
        mctx.stuffWord(l+pad);

        // Little-endian writes the low byte first and pads after, while big-endian pads before, so
        // in both cases the padding is zero bytes in the most significant positions.
        if (mctx.littleEndian) {
            for (int i=l-1; i >= 0; i--) { 
				mctx.addByte(value_bytes[i]); 
			}
            mctx.pad(pad);
        } else {
            mctx.pad(pad);
            mctx.addBytes( value_bytes );
        }
    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx) {
        // Throws if value is null. The leading sign byte is not trimmed here, so the byte count
        // shown can differ from what is marshalled.
        byte[] value_bytes = value.toByteArray();
        int l=value_bytes.length;
		pctx.print(" " + l + " bytes");
		int pad;
        if((l&0x3) != 0) pad=4-(l&0x3); else pad=0;

        int ctr=0;
        // Negative indices stand for pad positions, so blanks come first and the bytes line up in
        // groups of 4.
        for (int i=-pad; i<l; ++i) {
            if ((ctr & 0x1f)==0){  //newline every 32 bytes
                pctx.print("\n   ");
                if(l<32){
                    //right-align short values
                    int jump=70-(l+pad)*2;
                    for (int j=0; j<jump; j++){
                        pctx.print(" ");
                    }
                }
			}
			if ((ctr & 3 )==0) pctx.print(" ");

            if (i < 0) {			//blank for each pad position
                pctx.print("  ");
            } else {
				pctx.print(value_bytes[i]);
            }

            ctr++;
        }
        pctx.println("");
    }

    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}

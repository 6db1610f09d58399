/*
 * Builds and parses the DER pieces of key encodings: tag and length headers, INTEGERs, OCTET and
 * BIT STRINGs, object identifiers and fixed identifier byte sequences. The write helpers take a
 * buffer and an offset and return the offset just past what they wrote. The len helpers give byte
 * counts so a caller can size the buffer before writing. The read helpers consume a
 * ByteArrayInputStream and throw InvalidKeySpecException on a wrong tag, wrong content or too few
 * bytes. The optional readers mark and reset the stream, so an absent field consumes nothing.
 */
package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

/* package */
class Asn1
{

  protected static final byte TAG_SEQUENCE   = (byte)0x30;
  protected static final byte TAG_INTEGER    = (byte)0x02;
  protected static final byte TAG_BITSTRING  = (byte)0x03;
  protected static final byte TAG_OCTETSTRING= (byte)0x04;
  protected static final byte TAG_NULL       = (byte)0x05;
  protected static final byte TAG_OID        = (byte)0x06;

  /**
   * Copied and matched verbatim by writeRSAAlgID and readRSAAlgID, with no tag or length added.
   */
  protected static final byte[] RSAAlgID = {
    (byte)0x30, (byte)0x0d,
    (byte)0x06, (byte)0x09, (byte)0x2a, (byte)0x86, (byte)0x48,
				(byte)0x86, (byte)0xf7, (byte)0x0d, (byte)0x01, (byte)0x01, (byte)0x01,
    (byte)0x05, (byte)0x00 };
  
  /**
   * Content bytes only: writeOID adds the tag and length, and readOID expects the caller to have
   * consumed them already.
   */
  protected static final byte[] DHOID = {
    (byte)0x2a, (byte)0x86, (byte)0x48, (byte)0x86, (byte)0xf7, 
		(byte)0x0d, (byte)0x01, (byte)0x03, (byte)0x01 };

  protected static final byte[] DSAOID = {
    (byte)0x2a, (byte)0x86, (byte)0x48, (byte)0xce, (byte)0x38,
		(byte)0x04, (byte)0x01 };

  /**
   * decodeXEdParameterSpec compares encoded identifiers against this array and the three below it.
   */
  protected static final byte[] X25519OID= {
    (byte)0x2b, (byte)0x65, (byte)0x6e };

  protected static final byte[] X448OID= {
    (byte)0x2b, (byte)0x65, (byte)0x6f };

  protected static final byte[] ED25519OID= {
    (byte)0x2b, (byte)0x65, (byte)0x70 };

  protected static final byte[] ED448OID= {
    (byte)0x2b, (byte)0x65, (byte)0x71 };

  /**
   * Counts the length octets writeLen emits: one short-form byte below 128, otherwise a prefix
   * byte plus n big-endian bytes, so 200 gives 2 and 300 gives 3.
   */
  static int lenLen(int len)
  {
    return (len < 128) ? 1 :
           (len < 256) ? 2 :
           (len < 65536) ? 3 :
           (len < 16777216) ? 4 : 5;
  }

  static int writeLen(int len, byte[] buf, int offset)
  {
    if (len < 128) buf[offset++] = (byte)len;
    else {
      int n = (len < 256) ? 1 :
              (len < 65536) ? 2 :
              (len < 16777216) ? 3 : 4;
      // Long form: the high bit is set and the low bits hold how many length bytes follow.
      buf[offset++] = (byte)(0x80 | n);
      // Emits the most significant byte first; for 300, n is 2, giving 0x82, then 0x01 (300 >> 8),
      // then 0x2C (300 cut to one byte).
      for (n--; n >= 0; n--)
        buf[offset++] = (byte)(len >> n*8);
    }
    return offset;
  }

  /**
   * toByteArray gives the minimal two's-complement form, so 128 becomes 0x00 0x80 and the total is
   * 1 + 1 + 2 = 4.
   */
  static int lenInt(BigInteger value)
  {
		byte b[] = value.toByteArray();
    return 1 + lenLen(b.length) + b.length;
  }

  /**
   * Writes exactly the bytes lenInt counts, so the two must agree for a buffer sized by lenInt to
   * fit.
   */
  static int writeInt(BigInteger value, byte[] buf, int offset)
  {
    buf[offset++] = TAG_INTEGER;

		byte b[] = value.toByteArray();
    offset = writeLen(b.length, buf, offset);

    System.arraycopy(b, 0, buf, offset, b.length);
    offset += b.length;

    return offset;
  }

  /**
   * Header size only; the content length passed in is not added, so callers add it themselves.
   */
  static int lenSeq(int len)
  {
    return 1 + lenLen(len);
  }

  /**
   * Writes only the tag and length, and the caller must write exactly len content bytes next.
   */
  static int writeSeq(int len, byte[] buf, int offset)
  {
    buf[offset++] = TAG_SEQUENCE;
    offset = writeLen(len, buf, offset);
    return offset;
  }

  /**
   * Unlike lenSeq, this also counts the content bytes.
   */
  static int lenOct(byte[] buf)
  {
    return lenLen(buf.length) + buf.length + 1;
  }

  static int writeOct(int len, byte[] buf, int offset)
  {
    buf[offset++] = TAG_OCTETSTRING;

    offset = writeLen(len, buf, offset);

    return offset;
  }

  static int writeOct(byte[] buf_in, byte[] buf_out, int offset_out)
  {
    offset_out = writeOct(buf_in.length, buf_out, offset_out);
    System.arraycopy(buf_in, 0, buf_out, offset_out, buf_in.length);
    offset_out += buf_in.length;

    return offset_out;
  }

  /**
   * Includes the len content bytes; the tag byte itself comes from the caller of
   * writeNonStructuredContext.
   */
  static int lenNonStructuredContext(int len)
  {
    return (1 + lenLen(len) + len);
  }

  /**
   * The header records len while data.length bytes are copied, so callers pass len equal to
   * data.length.
   */
  static int writeNonStructuredContext(int len, byte[] data, byte[] buf, int offset, byte ctx_tag)
  {
    buf[offset++] = ctx_tag;
    offset = writeLen(len, buf, offset);

    System.arraycopy(data, 0, buf, offset, data.length);
    offset += data.length;

    return offset;
  }

  /**
   * Counts the tag, the length field for len + 1, and the leading unused-bits octet, but not the
   * len data bytes.
   */
  static int lenBit(int len)
  {
    return 1 + lenLen(len + 1) + 1;
  }

  static int writeBit(int len, byte[] buf, int offset)
  {
    buf[offset++] = TAG_BITSTRING;
    // The encoded length counts the unused-bits octet, hence len + 1.
    offset = writeLen(len + 1, buf, offset);
    // Zero unused bits, which readBytes demands back when parsing.
    buf[offset++] = 0;

    return offset;
  }

  static int writeBit(byte[] buf_in, byte[] buf_out, int offset_out)
  {
    offset_out = writeBit(buf_in.length, buf_out, offset_out);
    System.arraycopy(buf_in, 0, buf_out, offset_out, buf_in.length);
    offset_out += buf_in.length;

    return offset_out;
  }

  static int lenRSAAlgID()
  {
    return (RSAAlgID.length);
  }

  static int writeRSAAlgID(byte[] buf, int offset)
  {
    System.arraycopy(RSAAlgID, 0, buf, offset, RSAAlgID.length);
    offset += RSAAlgID.length;

    return offset;
  }

  static int writeOID(byte[] oid, byte[] buf, int offset)
  {
    buf[offset++] = TAG_OID;

    offset = writeLen(oid.length, buf, offset);

    System.arraycopy(oid, 0, buf, offset, oid.length);
    offset += oid.length;

    return offset;
  }

  /**
   * The availability check comes first so that read() cannot return -1 inside the loop.
   */
  static void readRSAAlgID(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    byte b;

    checkAvailable(RSAAlgID.length, bais);

    for (byte element : RSAAlgID) {
      b = (byte)bais.read();
      if (b != element) {
        throw new InvalidKeySpecException("Read " + b + " but expected " + element + " reading the RSAAlgID.");
      }
    }

  }

  static void readOID(ByteArrayInputStream bais, byte[] oid)
    throws InvalidKeySpecException
  {
    byte b;

    checkAvailable(oid.length, bais);

    for (byte element : oid) {
      b = (byte)bais.read();
      if (b != element) {
        throw new InvalidKeySpecException("Read " + b + " but expected " + element + " reading the OID.");
      }
    }

  }

  static void readTag(byte tag, ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    byte b;

    checkAvailable(1, bais);

    // The byte is consumed even on a mismatch, which is why the optional readers reset the stream.
    b = (byte)bais.read();
    if (tag != b) {
      throw new InvalidKeySpecException("Read " + b + " but expected " + tag + " reading a tag.");
    }

  }

  // This method checks if the next tag is a class 2 tag. 
  static int readClass2Tag(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    checkAvailable(1, bais);

    byte b = (byte)bais.read();
    // b is a signed byte, so the shift keeps the sign: 0xA1 (-95) >> 6 is -2, whose absolute value
    // gives class 2, while 0xC0..0xFF give 1 and 0x00..0x7F give 0 or 1.
    int tagClass = Math.abs((byte)(b >> 6));

    if(tagClass != 2) {
      throw new InvalidKeySpecException("Read tag class " + tagClass + " but expected tag class 2");
    }

    // The low five bits are the tag number, so 0xA0 returns 0 and 0xA1 returns 1.
    return b & (byte)0x1f;
  }

  static byte readByte(ByteArrayInputStream bais)
  	throws InvalidKeySpecException
    {
    checkAvailable(1, bais);

    return ((byte)bais.read());
  }

  /**
   * The readers call this only after readLen has confirmed the bytes remain, so a short read is
   * raised as an internal assertion rather than InvalidKeySpecException.
   */
  private static byte[] readByteStream(ByteArrayInputStream bais,int expected_len)
  {
    byte[] b = new byte[expected_len];

    try {
			int totalRead = bais.read(b);
			if(totalRead != expected_len) throw new RuntimeException("ASSERT: Read " + totalRead + " bytes, expecting " + expected_len);
    }
    catch (IOException e) {
			// We should never get an I/O exception reading from a byteArrayInputStream.
      throw new RuntimeException("ASSERT: IOException: " + e.getMessage(), e);
    }

    return b;
  }

  private static byte[] readBytes(byte tag, ByteArrayInputStream bais, boolean optional)
    throws InvalidKeySpecException
  {
		// This function reads a tag and a length and then the appropriate number of octets, returning them in a byte array.
		if(optional) bais.mark(1);
		try { readTag(tag, bais); }
		catch (InvalidKeySpecException e) {
			if(optional) {
				// It was an optional value which was not present, so we should NOT have consumed any of the stream.
				bais.reset();
				return null;
			}
			else {
				throw e;
			}
		}

		// If the tag matches the desired tag, then we get here and can read the following bytes.
    int len = readLen(bais);

		// If we're reading a BIT STRING, strip off the first octet
		if(tag == TAG_BITSTRING) {
			// A nonzero first content byte is rejected, and that byte is left out of the returned
			// data, so a length of 33 yields 32 bytes.
			readTag((byte)0x00, bais); // should always be 0
			len--;
		}

		return readByteStream(bais, len);
  }

  static byte[] readBitString(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readBytes(Asn1.TAG_BITSTRING, bais, false);
  }

  static byte[] readBitStringOptional(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readBytes(Asn1.TAG_BITSTRING, bais, true);
  }

  private static byte[] readOct(ByteArrayInputStream bais, boolean optional)
    throws InvalidKeySpecException
  {
    return readBytes(Asn1.TAG_OCTETSTRING, bais, optional);
  }

  static byte[] readOct(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readOct(bais, false);
  }

  static byte[] readOctOptional(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readOct(bais, true);
  }

  private static BigInteger readInt(ByteArrayInputStream bais,boolean optional)
    throws InvalidKeySpecException
  {
		if(optional) bais.mark(1);
		try { readTag(TAG_INTEGER, bais); }
		catch (InvalidKeySpecException e) {
			if(optional) {
				bais.reset();
				return null;
			}
			else {
				throw e;
			}
		}

			// If we've got this far, the TAG is our INTEGER TAG, even if it was optional
    int len = readLen(bais);
    // The bytes are read as big-endian two's complement, so 0x00 0x80 gives 128 and 0x80 alone
    // gives -128.
    BigInteger bi = new BigInteger(readByteStream(bais, len));

    return bi;
  }

  static BigInteger readInt(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readInt(bais, false);
  }

  static BigInteger readIntOptional(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    return readInt(bais, true);
  }

  /**
   * Besides readLen's minimum check, requires the remaining byte count to equal the length
   * exactly, so any bytes after the value are rejected.
   */
  static int readLenExact(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    int len = readLen(bais);
		checkExactAvailable(len, bais);
    return len;
  }

  static int readLen(ByteArrayInputStream bais)
    throws InvalidKeySpecException
  {
    int len;

    checkAvailable(1, bais);

    len = bais.read();

    if (len >= 128) {
      // The low seven bits say how many length bytes follow, combined big-endian, so 0x82 0x01
      // 0x00 yields 256.
      int n = (len % 128);

			checkAvailable(n, bais);

      len = 0;
      for (int i = 0; i < n; i++)
        len = len * 256 + bais.read();
    }

		// Both forms finish by requiring the content itself to be present, which the readers that
		// follow rely on.
		checkAvailable(len, bais);

    return len;
  }

	/**
	 * An equality test, whereas checkAvailable below only sets a lower bound.
	 */
	static void checkExactAvailable(int len, ByteArrayInputStream bais)
		throws InvalidKeySpecException
	{
		if(len != bais.available()) {
			throw new InvalidKeySpecException("Bad length, expected "
					+ len
					+ " got "
					+ bais.available());
		}
	}

  static void checkAvailable(int len, ByteArrayInputStream bais)
    throws InvalidKeySpecException
	{
		if(len > bais.available()) {
			throw new InvalidKeySpecException("Bad length, wanting to read "
				+ len
				+ " bytes but only "
				+ bais.available()
				+ "left");
		}
	}

  /**
   * Only Ed25519 and X25519 produce a spec; the other two listed identifiers and any unknown one
   * throw, with the identifier's text in the message.
   */
  static XEdParameterSpec decodeXEdParameterSpec(nCObjectIdentifier oid)
  		throws InvalidKeySpecException
  {
    final byte[] enc = oid.getEncoded();

    XEdParameterSpec spec;

    if (Arrays.equals(enc, Asn1.ED25519OID))
    {
      spec = new XEdParameterSpec("Ed25519");
    }
    else if (Arrays.equals(enc, Asn1.X25519OID))
    {
      spec = new XEdParameterSpec("X25519");
    }
    else if (Arrays.equals(enc, Asn1.X448OID))
    {
      throw new InvalidKeySpecException(oid.toString() + " X448 not supported");
    }
    else if (Arrays.equals(enc, Asn1.ED448OID))
    {
      throw new InvalidKeySpecException(oid.toString() + " Ed448 not supported");
    }
    else {
			throw new InvalidKeySpecException(oid.toString() + " does not match any known supported Edwards or Montgomery curve OID");
    }

    return spec;
  }

	// Skips the length and contents of a value whose tag has already been read.
	private static void skipOneValue(ByteArrayInputStream bais)
		throws InvalidKeySpecException
	{
		// readLen has already verified that len bytes remain, so the skip is expected to take them
		// all.
		long len = readLen(bais); // will throw exception if not enough bytes left
		long skipped = bais.skip(len);
		if (skipped != len) throw new RuntimeException("ASSERT: Skipped " + skipped + " bytes, expecting " + len);
	}

    /**
     * Consumes every remaining byte as context-class fields: number 0 is skipped in any version,
     * number 1 is skipped only when version is 1, and any other class or number throws. The loop
     * checks only tag numbers, so fields may come in any order or repeat.
     */
    public static void parseOneAsymmetricKeyOptional(ByteArrayInputStream bais, int version)
            throws InvalidKeySpecException
    {
        while(bais.available() > 0) {
            int tag_number = readClass2Tag(bais);

            switch(tag_number) {
                case 0:
                    //attributes
                    skipOneValue(bais);
                    break;

                case 1:
                    // optional publickey
                    if(version != 1) {
                        throw new InvalidKeySpecException("Optional public key specified but version of OneAsymmetricKey set to 0 not 1");
                    }
                    skipOneValue(bais);
                    break;

                default:
                    throw new InvalidKeySpecException("Read optional tag number " + tag_number + " but expected optional tag number 0 or 1");
            }
        }
    }
}

/*
 * Wraps a Java String and converts it to and from a length-prefixed, NUL-terminated byte form.
 * marshall writes a word holding the byte count including the terminating zero, then the bytes,
 * then padding to a four-byte multiple, and the UnmarshallContext constructor reads the same
 * layout back. equals and hashCode both depend only on s, and printout renders it as quoted,
 * escaped lines.
 */
package com.solrilor.nfast.marshall;

public class M_ASCIIString implements Marshallable {

	@Override
	public boolean equals(Object obj) {
	   if (obj == null) {
	       return false;
	   }
	   if (obj.getClass() != this.getClass()) {
	      return false;
	   }
	   final M_ASCIIString xMAS = (M_ASCIIString) obj;
	   return(s == null ? xMAS.s == null : s .equals( xMAS.s ));
	}

	@Override
	public int hashCode() {
	   if( null == s)
	      return 0;
	   return s.hashCode();
	}

	public Object clone() {
		return new M_ASCIIString(s);
	}

	public String s;

	public M_ASCIIString() {

	}

	public M_ASCIIString(String s) {
		this.s = s;
	}

	public M_ASCIIString(UnmarshallContext uctx) throws UnmarshallNoDataLeft {
		int len = (int)uctx.pullWord();
		// len counts the NUL, so only len - 1 bytes become characters; a zero length yields an
		// empty string.
		s = (len > 0) ? new String(uctx.pullBytes(len), 0, len - 1) : "";
		uctx.skipPad(len);
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if(s==null) {
			throw new MarshallTypeError("String value not set");
		}

		int l = s.length();
		byte[] sbytes = new byte[l + 1]; // room for the trailing NUL byte

		for(int i = 0; i < l; i++) {
			char c = s.charAt(i);
			// Only characters whose high byte is zero, 0 to 255, are accepted; each is stored as
			// one byte.
			if( (c & 0xff00) != 0)
				throw new MarshallTypeError("Non-ASCII character '" + c + "' " + "in String");
			sbytes[i] = (byte)c;
		}

		sbytes[l] = 0;

		mctx.stuffWord(l + 1);
		mctx.addBytes(sbytes);
		// For "abcd", l + 1 = 5, so 5 & 3 = 1 and 3 pad bytes follow, making 8 bytes in all.
		if( ((l + 1) & 3) != 0 )
			mctx.pad( 4 - ((l + 1) & 3));


	}

	/**
	 * Marshalling a null string is not supported.
	 */
	public static void marshallNull(MarshallContext mctx ) throws MarshallTypeError {
		throw new NullPointerException();
	}

	private static final int STRING_PRINTOUT_MAX_LINE = 44;

	public void printout(PrintoutContext pctx) {
		pctx.print("= \"");
		int col = 1;
		if (s != null) {
			for( int i = 0; i < s.length(); i++ ) {
				char c = s.charAt(i);
				if( c == '\n' ) {
					pctx.println("\\n\"");
					pctx.print("\"");
					col = 1;
				} else {
					// Starts a new quoted line once col reaches 40, leaving room for an escape
					// pair and the closing quote within 44 columns.
					if( col + 5 > STRING_PRINTOUT_MAX_LINE ) {
						pctx.println("\"");
						pctx.print("\"");
						col = 1;
					}

					switch( c ) {
					case '\\': pctx.print("\\\\");
					col += 2;
					break;
					case '"':  pctx.print("\\\"");
					col += 2;
					break;
					case '\t': pctx.print("\\t");
					col += 2;
					break;
					default:   pctx.print(c + "");
					++col;
					break;
					}
				}
			}
		}
		pctx.println("\"");
	}

	public static void printoutNull(PrintoutContext pctx) {
		throw new NullPointerException();
	}

}

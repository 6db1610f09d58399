package com.solrilor.jnfopt;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Arrays;

/**
 * Supports word wrapping and indents.
 * 
 * <p>Constructors take 3 parameters (cf PrintWriter):
 * <ol>
 * <li>The Output stream.
 * <li>A boolean to indicate whether it is autoflushed or not
 *     (default true).
 * <li>The integer word wrap column (default {@link #DEFAULT_WRAP}).
 * </ol>
 * 
 * <p>Newlines contained within Strings are written through unchanged;
 * they do not reset the wrap position.  We do not detect any
 * leading whitespace, but The client may print that separately.
 *
 * <p>In written text, <tt>$t</tt> sets the indent for wrapped lines to
 * the current column and <tt>$$</tt> writes a literal <tt>$</tt>.
 */
public class WordWrapPrintWriter extends PrintWriter {
	public static final int DEFAULT_WRAP = 79;

	/**
	 * Column to wrap the text at.
	 */
	protected final int wrapcol;
	/**
	 * Contains the currently set tab position.
	 * Default is 0.
	 */
	protected int tabcol = 0;

	static final String SPACES = "          ";
	static final int NSPACES = SPACES.length();

	public WordWrapPrintWriter(OutputStream p) {
		this(p, true);
	}
	public WordWrapPrintWriter(Writer p) {
		this(p, true);
	}
	public WordWrapPrintWriter(OutputStream p, boolean autoFlush) {
		this(p, autoFlush, DEFAULT_WRAP);
	}
	public WordWrapPrintWriter(Writer p, boolean autoFlush) {
		this(p, autoFlush, DEFAULT_WRAP);
	}

	public WordWrapPrintWriter(OutputStream p, boolean af, int wrap) {
		super(p, af);
		this.wrapcol = wrap;
		spos = 0;
		// Holds the current word until a space or the end of the write decides whether it fits; it
		// starts at twice the wrap width and grows for longer words.
		buffer = new char[2*wrap];
	}
	public WordWrapPrintWriter(Writer p, boolean af, int wrap) {
		super (p, af);
		this.wrapcol = wrap;
		spos = 0;
		buffer = new char[2*wrap];
	}

	public synchronized void println() {
		spos = 0;
		tabcol = 0;
		super.println();
	}

	/**
	 * Like super.println but leaves a tabpos() indent.
	 */
	synchronized void println_tab() {
		// After a wrap, the new line starts at tabcol and is indented with spaces in chunks of at
		// most NSPACES.
		spos = tabcol;
		super.println();
		for(int i=tabcol, x; i>0; i-=x ) {
			x = (NSPACES>i)?i:NSPACES;
			super.write(SPACES,0,x);
		}
	}

	public void write(String msg, int start, int len) {
		write(msg.toCharArray(), start, len);
	}

	private char[] buffer;
	/** The position in the printed line.
	 */
	int spos;
	public void write(char[] msg, int pos, int len) {
	    int stop = pos+len;
	    int bpos = 0;//post in buffer write position
	    // bmax is the room left on this line; with a wrap of 79 at column 70 it is 9.
	    int bmax = wrapcol - spos;//max that will fit on this line
	    boolean haveJustWrapped = false;

	    for(; pos<stop; pos++)
	    {
		if (bpos == buffer.length) {
		    buffer = Arrays.copyOf(buffer, 2*bpos+1);
		}
		switch (msg[pos])
		{
		case '$': {
		    if ( ++pos == stop ) {
			throw new RuntimeException("Unconnected trailing $");
		    }
		    switch (msg[pos]) {
		    case 't': {
			//Tab
			tabcol = spos + bpos;
			continue;
		    }
		    case '$': {
			//A Literal $
			//so set next char to $ and continue loop
			//writing that $ to the stream.
			buffer[bpos++] = '$';
			haveJustWrapped = false;
			continue;
		    }
		    default: {
			throw new RuntimeException("Unrecognised $ directive $" + msg[pos]);
		    }
		    }
		}
		}
		    
		if  (msg[pos]==' ') {
		    // Spaces directly after a wrap are dropped, so a new line does not begin with blanks.
		    if (haveJustWrapped) {
			//do not send any whitespace after a wrap
			continue;
		    }
		    // Wraps only when something beyond the indent is already on this line, so a word too
		    // long for an empty line is written unwrapped.
		    if ( (!(spos==tabcol)) && (bpos>=bmax) ) {
			//needs wrap (and are outputting another word to this line)
			println_tab();
			haveJustWrapped = true;
			if (0==bpos) {//No whitespace to fill buffer - do nothing
			    continue;
			}
		    }
		    buffer [ bpos++ ] = msg[pos];
		    // Each completed word is written together with its trailing space.
		    super.write(buffer, 0, bpos);
		    spos += bpos;
		    bmax = wrapcol - spos;
		    bpos = 0;
		    continue;
		}

		buffer [ bpos++ ] = msg[pos];
		haveJustWrapped = false;
	    }

	    // A final word with no trailing space is written as is, so the next write continues on the
	    // same line.
	    if (!(0==bpos)) {
		if ( (!(spos==tabcol)) && (bpos>=bmax) ) {
		    println_tab();
		    haveJustWrapped = true;
		}
		super.write(buffer, 0, bpos);
		spos += bpos;
		//We know there will be no 'spaces' in buffer.  bpos!=0
	    }
	}
}

/*
 * Writes indented, human-readable dumps to a PrintWriter. Indentation is lazy: the first print on
 * a line emits the current width in spaces, and println ends the line and re-arms it. pushIndent
 * saves the current width on a stack and popIndent restores it. Numbers are shown as fixed-width
 * lowercase hex.
 */
package com.solrilor.nfast.marshall;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Stack;

public class PrintoutContext {
    public PrintoutContext(PrintWriter o)
    { os= o; indent= 0; had_indent= false;
      levels= new Stack<Integer>(); }

    public PrintoutContext(PrintStream o)
    { this(new PrintWriter(o, true)); }

    PrintWriter os;
    int indent;
    boolean had_indent;
    Stack<Integer> levels;

    public int flags; /* may contain a combination of the flag_ constants */

    public static final int flag_StrictTypes= 1;

    static final String spaces= "                                                                ";
    static final int spaces_size= spaces.length();
    void indent()
    {
	if (had_indent) return;

	int i= indent;
	// Spaces are printed in slices no longer than the spaces string, so indents wider than that
	// string still come out in full.
	while (i > 0) {
	    int this_go= i;
	    if (this_go > spaces_size) this_go= spaces_size;
	    os.print(spaces.substring(0, this_go));
	    i-= this_go;
	}

	had_indent= true;
    }

    public void print(String s)
    { /* internal */
	indent();
	os.print(s);
    }

    private static final String hexDigit = "0123456789abcdef";
    public void print(byte b)
    {
	indent();
	os.print(hexDigit.charAt((b >> 4) & 0x0F));
	os.print(hexDigit.charAt(b & 0x0F));
    }
    public void print(int i)
    {
	int idx;
	indent();
	os.print(" 0x");
	for (idx = 28; idx >= 0; idx -= 4) {
	    os.print(hexDigit.charAt((i >> idx) & 0x0F));
	}
    }
    public void print64(long i)
    {
	int idx;
	indent();
	os.print(" 0x");
	for (idx = 60; idx >= 0; idx -= 4) {
	    os.print(hexDigit.charAt((int)((i >> idx) & 0x0F)));
	}
    }

    /* binary nums are forced to 32 bits */
    public void print(long l)
    {
        // The int cast keeps only the low 32 bits, so the value prints as eight hex digits.
        print((int)(l & 0xFFFFFFFF));
    }

    public void print(byte p[])
    {
	// This writes to os directly, bypassing indent(), so the header and row breaks ignore the
	// current indentation. Bytes go in rows of 32, shown as groups of four hex pairs. For a final
	// row of 5 bytes, indline is 7 and skip is 63 - 2 = 61 spaces.
	os.print(' '); os.print(p.length); os.print(" bytes");
	int x= 0;
	for (int i= 0; i<p.length; i++) {
	    if ((x&31) == 0) {
		int look_ahead= p.length-i;
		os.print("\n   ");
		if (look_ahead < 32) {
		    /* right align final line */
		    int indline= 8-(look_ahead/4);
		    int skip= indline*9 - (look_ahead%4)*2;
		    for (int j= 0; j<skip; j++) os.print(" ");
		}
	    }
	    if ((x&3)==0) os.print(" ");
	    this.print(p[i]);
	    x++;
	}
	this.println("");
    }

    public void println(String s)
    { /* internal */
	indent();
	os.println(s);
	had_indent= false;
    }

    public void pushIndent(int columns)
    { /* internal */
	// The width before this push is saved so that popIndent can return to it exactly.
	levels.push(Integer.valueOf(indent));
	indent+= columns;
    }
    public void pushIndent(String s)
    { /* internal */
	print(s);
	pushIndent(s.length());
    }
    public void popIndent()
    { /* internal */
	// An unmatched pop leaves the indent unchanged rather than failing.
	if (!levels.empty()) {
	    Integer i= levels.pop();
	    indent= i.intValue();
	}
    }
}

package com.solrilor.jnfopt;

import java.util.Vector;

/** The command-line option-processing and Help/Version/
  * Usage message generating code consists of a class, `Option',
  * some options (subclasses of Option), and the class `Parser'. */

public abstract class Option {

  /** The <code>Parser</code> run takes an array of <code>Option</code>
    * objects and parses them.  Instantiation of an <code>Option</code>
    * creates an object which may not necessarily have any direct
    * effect on the <code>Parser</code> which consumes it.
    * <p>Options which have variables as output-parameters synchronize
    * on the output reference while setting it. */

  public abstract void convert(Parser parent, String argument, String prefix)
    throws ParseException;

  /** Constructor */
  public Option(char s, String l, String aname, String help)
  {	shortname=s; longname=(l==null ? null : l.intern());
	argname=aname;
        helpmsg=help;
  }

  /**
   * Builds the option's spelling as given on the command line, such as "--name" or "-n", for use
   * in error messages; any prefix other than "--" or "-" raises a ParseException.
   */
  protected StringBuffer thisarg(String prefix) throws ParseException
    { StringBuffer rv = new StringBuffer(prefix);
      prefix.intern();
      if ("--"==prefix)
	return rv.append(longname);
      if ("-"==prefix)
	return rv.append(shortname);
      throw new ParseException("Unhandled prefix "+prefix+" given to thisarg");
    }

  /**
   * Appends each element in order to the buffer and returns that same buffer, so calls can be
   * chained.
   */
  public static StringBuffer StringBufferMulti(StringBuffer b, Object[] o) {
    for (int i=0; i<o.length; i++)
      b.append(o[i]);
    return b;
  }

  /**
   * Adds each element in order to the vector and returns that same vector.
   */
  public static Vector<Object> VectorAddMulti(Vector<Object> v, Object[] o) {
    for (int i=0; i<o.length; i++)
      v.add(o[i]);
    return v;
  }

  /** For use by subclasses. */
  char shortname;
  String longname, argname, helpmsg;

  // For Option constructors (and throughout this file) the `outref'
  // argument indicates a Reference which the converted option will
  // be placed in when the option is specified.


  ////////////////////////////////////////////////////////////////////
  // Non-Option classes
  //

  /** For bundling ranges of values into options. */
  static public class ValueRange {
    @Deprecated public int lo, hi; // for subclass's convenience
    public ValueRange(int lo, int hi) { this.lo=lo; this.hi=hi; }
  }

  static public class DoubleRange {
    @Deprecated public double lo, hi; // for subclass's convenience
    @Deprecated public boolean loIncl, hiIncl;
    public DoubleRange(double lo, double hi) { this(lo,true, hi,true); }
    public DoubleRange(double lo, boolean loIncl, double hi, boolean hiIncl)
      { this.lo=lo; this.hi=hi; this.loIncl=loIncl; this.hiIncl=hiIncl; }
    /**
     * Rejects d below lo or above hi, and also rejects d equal to an endpoint whose inclusive flag
     * is false. For example, DoubleRange(0,false,1,true) rejects 0.0 and accepts 1.0.
     */
    void check(double d, StringBuffer arg) throws ParseException {
      boolean ok=true;
      if (d<lo || !loIncl && 0==java.lang.Double.compare(d,lo)) ok=false;
      if (d>hi || !hiIncl && 0==java.lang.Double.compare(d,hi)) ok=false;
      if (!ok)
	throw new ParseException("Illegal argument for "+arg+" (allowable range: "+
				 lo+' '+(loIncl?"<=":"<")+" x "+(hiIncl?"<=":"<")+
				 ' '+hi+" )");
    }
  }

  static public class KeyVal {
    @Deprecated public String key;
    @Deprecated public int value;
    public KeyVal(String key, int value) { this.key=key; this.value=value; }
  }


  ////////////////////////////////////////////////////////////////////
  // No-argument options
  //

  // No-argument options (except `Help', `Usage', `Version' and
  // `MessageLine') are generally `Flags'.


  /** Text for `--help' output, not recognized as an option. */
  static public class MessageLine extends Option {
    /**
     * The zero short name and null long name make Help print msg as a line on its own. No option
     * spelling can reach this object, so convert should never run.
     */
    public MessageLine(String msg) { super('\000',null,null, msg); }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException { throw new RuntimeException("CAN'T HAPPEN: MessageLine converted"); }
  }


  /** `Help' documents itself when parameterless.  Its `help'
    * message is shown between the options and the helpmsg to the
    * Parser. */
  static public class Help extends Option {
    static final int HELP_COLUMN=28; // Put help at least 2 spaces after longest option.

    public Help(char s, String l, String msg) { super(s, l, null, msg); }

    /**
     * Prints the version, the usage, each option's help line, then the Parser's help message, and
     * ends the process with status 0. It never returns.
     */
    public void convert(Parser parent, String arg, String prefix) throws ParseException {
      Vector<Object> lines = new Vector<Object>(parent.options.length+8);
      VectorAddMulti(lines, new String[]
	{ parent.version, "", "Usage: "+parent.usage, "",
	  "Options:" });
      // ...followed by the options' help messages...
      for (int i=0; i<parent.options.length; i++) {
	Option o = parent.options[i];
	if (null!=o.helpmsg) {
	  // Entries without a long name, such as MessageLine, are printed verbatim and are not
	  // aligned.
	  if (null==o.longname)
	    lines.add(o.helpmsg);
	  else {
	    StringBuffer msg = new StringBuffer(HELP_COLUMN+o.helpmsg.length());
	    // buflen counts the visible width so the help text can start at HELP_COLUMN. The
	    // short-name part is always 6 wide, either blanks or "  -v, ".
	    int buflen=0;
	    if (0==o.shortname)
	      { msg.append("      "); buflen+=6; } else
	      { msg.append("  -"); msg.append(o.shortname); msg.append(", "); buflen+=6; }
	    msg.append("--"); msg.append(o.longname); buflen+=2+o.longname.length();
	    if (null!=o.argname)
	      { msg.append("="); msg.append(o.argname); buflen+=1+o.argname.length(); }
	    // At least one space is always added, so a long spelling past the column still stays apart
	    // from its text. For example, "  -v, --verbose" has width 15 and is padded with 13 spaces
	    // to column 28.
	    do {
	      msg.append(' ');
	      buflen++;
	    } while (buflen<HELP_COLUMN);
	    if (o.helpmsg.length()<2)
	      msg.append(o.helpmsg);
	    else {
	      // "$t" goes after the first two characters of the help text. Text shorter than two
	      // characters is appended unchanged.
	      msg.append(o.helpmsg.charAt(0));
	      msg.append(o.helpmsg.charAt(1));
	      msg.append("$t");
	      msg.append(o.helpmsg.substring(2));
	    }
	    lines.add(msg.toString());
	  }
	}
      }
        lines.add("");
        lines.add(parent.helpmsg);
        // print the lines
        String [] l = lines.toArray(new String[0]);
        for (int i=0; i<l.length; i++) parent.out.println(l[i]);
        System.exit(0);
    }
  }


  static public class Usage extends Option {
    public Usage(char s, String l) { super(s, l, null/*argname*/,
					   "Displays a brief usage summary."); }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException { parent.out.println("Usage: "+parent.usage); System.exit(0); }
  }


  static public class Version extends Option {
    public Version(char s, String l) { super(s, l, null/*argname*/,
					     "Displays the version number of this program."); }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException { parent.out.println(parent.version); System.exit(0); }
  }


  // Flags.
  //

  // Flags set and unset bits.  The simplest form doesn't check for
  // anything.

  static public class Flag extends Option {
    Reference.Integer outref; int bitmask;
    public Flag(char shortname, String longname, String helpmsg, Reference.Integer outref, int flag)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.bitmask=flag; this.outref = outref; }
    public void convert(Parser parent, String arg, String prefix) {
      // OR-ing only sets the bits in bitmask. Other bits in the shared integer are kept, so
      // several Flags can share one reference.
      synchronized (outref) { outref.set(outref.get() | bitmask); }
    }
  }

  static public class Unflag extends Option {
    Reference.Integer outref; int bitmask;
    public Unflag(char shortname, String longname, String helpmsg, Reference.Integer outref, int flag)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.bitmask=flag; this.outref = outref; }
    public void convert(Parser parent, String arg, String prefix) {
      // Clears only the bits in bitmask and leaves the rest of the integer alone.
      synchronized (outref) { outref.set(outref.get() & ~bitmask); }
    }
  }

  static public class FlagBoolTrue extends Option {
    Reference.Bool outref;
    public FlagBoolTrue(char shortname, String longname, String helpmsg, Reference.Bool outref)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.outref = outref; }

    public void convert(Parser parent, String arg, String prefix) {
      synchronized (outref) { outref.set(true); }
    }
  }

  static public class FlagBoolFalse extends Option {
    Reference.Bool outref;
    public FlagBoolFalse(char shortname, String longname, String helpmsg, Reference.Bool outref)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.outref = outref; }

    public void convert(Parser parent, String arg, String prefix) {
      synchronized (outref) { outref.set(false); }
    }
  }


  ////////////////////////////////////////////////////////////////////
  // Arguments
  //


  static public class Integer extends Option {
    Reference.Integer outref; ValueRange vr;
    // last arg is a ValueRange
    public Integer(char shortname, String longname, String argname, String helpmsg,
		   Reference.Integer outref, ValueRange vr) {
      super(shortname, longname, argname, helpmsg);
      this.outref=outref; this.vr=vr;
      if (null==argname) throw new IllegalStateException("Argument name for an Integer must be specified");
    }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException {
      // Don't be clever, be clear
      int p;
      try {
	p = java.lang.Integer.decode(arg).intValue();
      } catch (NumberFormatException e) {
	throw new ParseException("Couldn't parse argument `"+arg+"' for "+
			         thisarg(prefix)); }
      if (vr!=null) {
	// Both ends of the range are inclusive.
	if (p>vr.hi || p<vr.lo)
	  throw new ParseException("Illegal argument for "+thisarg(prefix)+
				   " (must be between "+vr.lo+" and "+vr.hi+")");
      }
      synchronized (outref) { outref.set(p); }
    }
  }


  static public class IncDec extends Option {
    Reference.Integer outref; int step; ValueRange vr;
    // last arg is ValueRange
    public IncDec(char shortname, String longname, String helpmsg, Reference.Integer outref, int step, ValueRange vr)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.step=step; this.outref=outref; this.vr=vr; }
    public void convert(Parser parent, String arg, String prefix) {
      synchronized (outref) {
	// Read, step and clamp happen under one lock, so repeated uses such as -v -v accumulate. Once
	// the value passes a bound it is held at that bound, not wrapped.
	int ival = outref.get();
	ival+=step;
	if (vr != null) {
	  if (ival>vr.hi) ival=vr.hi;
	  if (ival<vr.lo) ival=vr.lo;
	}
	outref.set(ival);
      }
    }
  }


  static public class Enum extends Option {
    Reference.Integer outref; KeyVal values[];
    // last arg is `Option.KeyVal[]'
    public Enum(char shortname, String longname, String argname, String helpmsg,
		Reference.Integer outref, KeyVal[] values) {
      super(shortname, longname, argname, helpmsg);
      this.outref=outref; this.values=values;
      if (null==argname) throw new IllegalStateException("Argument name for an Enum must be specified");
    }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException {
      int matchval=0; boolean matched=false; String matchKey=null;
      { if (1>values.length) throw new RuntimeException("No values for "+thisarg(prefix)); }
      // The argument and keys are interned so that == tests for an exact match. startsWith accepts
      // any unambiguous abbreviation, and keys are scanned from last to first.
      arg = arg.intern(); int i = values.length;
      for (int j=values.length; j>0;)
	if (values[--j].key.intern()==arg) { matched=true; matchval=values[j].value; matchKey=values[j].key;
	                                     i=0; break; }
      while (i>0) {
	if (values[--i].key.intern().startsWith(arg)) {
	  // An exact key wins at once, even when it is also a prefix of another key. For example, "in"
	  // chooses "in" over "input".
	  if (values[i].key==arg) { matched=true; matchval=values[i].value; matchKey=values[i].key;
                                    break; } // (don't bother looking for ambiguity)
	  // A second prefix match makes the value ambiguous. An empty argument matches every key, so
	  // it is accepted only when there is a single value.
	  if (matched) { // we already had a value; hasten ambiguity message
	    StringBuffer emsg = StringBufferMulti(new StringBuffer(),
	      new Object[] { "Ambiguous value ", arg, " for ", thisarg(prefix), " (might be `", matchKey, "'" });
	    throw new ParseException
	      (StringBufferMulti(emsg, new Object[] { " or `", values[i].key, "')" }).toString()); }
	  else { matched=true; matchval=values[i].value; matchKey=values[i].key; } } }
      if (!matched) {
	StringBuffer emsg;
	if (1==values.length)
	  throw new ParseException
	    (StringBufferMulti(new StringBuffer(),
	       new Object[] { "Unrecognized value `", arg, "' for `", thisarg(prefix),
                              "' (permitted value is `", values[0].key, "')" }).toString());
	else {
          emsg = StringBufferMulti(new StringBuffer(), new Object[]
            { "Unrecognized value `", arg, "' for `", thisarg(prefix), "' (permitted values are " });
	  // Lists the keys from last to first, joined with ", " and a final " and ". For values a,b,c
	  // this gives `c', `b' and `a'.
	  i=values.length; while (i>2) StringBufferMulti(emsg, new Object[] { "`", values[--i].key, "', " });
	  StringBufferMulti(emsg, new Object[] { "`", values[1].key, "' and `", values[0].key, "')" });
	  throw new ParseException(emsg.toString()); } }
      synchronized (outref) { outref.set(matchval); }
    }
  }


  static public class StringArg extends Option {
    Reference.String outref;
    public StringArg(char shortname, String longname, String argname, String helpmsg,
		     Reference.String outref) {
      super(shortname, longname, argname, helpmsg);
      this.outref=outref;
      if (null==argname) throw new IllegalStateException("Argument name for a String must be specified");
    }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException {
      synchronized (outref) { outref.set(arg); }
    }
  }


  // Mutex options: the mutex must be an Integer initialised to 0.
  // Only one Mutex sharing it may be given; a Mutex may carry a
  // suboption which receives the argument.

  static public class Mutex extends Option {
    Reference.Integer mutex; int muval; Option subopt; // ...if any!
    // last arg is Option
    public Mutex(char shortname, String longname, String argname, String helpmsg,
                 Reference.Integer outref, int muval, Option subopt) {
      super(shortname, longname, argname, helpmsg);
      mutex=outref; this.muval=muval; this.subopt=subopt;
      if (null!=subopt && null==argname) throw new IllegalStateException("Argument name for a Mutex with suboption must be specified");
    }
    public void convert(Parser parent, String arg, String prefix) throws ParseException {
      // note the error message lists every Mutex option known to the Parser.
      synchronized (mutex) {
	// A nonzero value means some Mutex sharing this reference has already been given. A muval of 0
	// therefore leaves the reference unclaimed, and another Mutex could follow.
	if (0!=mutex.get()) {
	  // The message names every Mutex in the Parser, not just those sharing this reference. `last'
	  // holds each name back so the final one gets " and ". For three options the message reads
	  // `--a', `--b' and `--c'.
	  int first=1; Mutex last=null;
	  StringBuffer msg = new StringBuffer("Only one of ");
	  for (int i=0; i<parent.options.length; i++) {
	    Option o = parent.options[i];
	    if (o instanceof Mutex) {
	      Mutex m = (Mutex)o;
	      if (last != null) {
                StringBufferMulti(msg, new Object[] { 1==first?"":", ", "`--", last.longname, "'" });
                first=0; }
	      last=m; } }
	  if (last != null)
            StringBufferMulti(msg, new Object[] { 1==first?"":" and ", "`--", last.longname, "' may be specified." });
	  throw new ParseException(msg.toString());
	} else mutex.set(muval);
      }
      // The suboption gets the same argument and prefix, and its errors reach the caller
      // unchanged.
      if (null != subopt) subopt.convert(parent, arg, prefix);
    }
  }


  static public class NYI extends Option {
    String message;
    // last arg is the string the exception will contain
    public NYI(char shortname, String longname, String helpmsg, String errmsg)
      { super(shortname, longname, null/*argument*/, helpmsg);
	this.message=errmsg; }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException {
      // Any use of this option fails with the given message.
      throw new ParseException(message);
    }
  }


  static public class Double extends Option {
    Reference.Double outref; DoubleRange vr;
    // the last argument is a `DoubleRange'
    public Double(char shortname, String longname, String argname, String helpmsg,
		  Reference.Double outref, DoubleRange vr) {
      super(shortname, longname, argname, helpmsg);
      this.outref=outref; this.vr=vr;
      if (null==argname) throw new IllegalStateException("Argument name for a Double must be specified");
    }
    public void convert(Parser parent, String arg, String prefix) 
      throws ParseException {
      // Don't be clever, be clear
      double d;
      try {
	// Accepts the forms Double.valueOf takes, including exponents and "Infinity". Parse failures
	// are reported using the option's spelling.
	d = java.lang.Double.valueOf(arg).doubleValue();
      } catch (NumberFormatException e) {
	throw new ParseException("Couldn't parse argument `"+arg+"' for "+
			         thisarg(prefix)); }
      if (vr!=null) vr.check(d,thisarg(prefix));
      synchronized (outref) { outref.set(d); }
    }
  }

}

package com.solrilor.jnfopt;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A class for parsing command line arguments.
 */
public class Parser
{
	/**
	 * A short synopsis of the program's usage.
	 */
	String usage;
	/**
	 * The version message.
	 */
	String version;
	/**
	 * The general help message.
	 */
	String helpmsg;
	/**
	 * The options to be parsed.
	 */
	Option[] options;

	WordWrapPrintWriter out;

	/**
	 * Create a Parser with given parameters.
	 * @param usage      a short synopsis of this program's usage
	 * @param version    the version message
	 * @param helpmsg    a general description of the program
	 * @param options    an array of Options that are to be parsed
	 * @param outputFile the place to write messages
	 */
	public Parser(String usage, String version, String helpmsg,
		      Option[] options,
		      PrintWriter outputFile)
	{
	    this.usage = usage;
	    this.version = version;
	    this.helpmsg = helpmsg;
	    this.options = options;
	    
	    out = new WordWrapPrintWriter(outputFile);
	    
	    // A duplicate name throws here, so a bad option table fails when the Parser is built
	    // rather than during parsing.
	    SanityCheckOptions(options);
	}
	
	/**
	 * Create a Parser with given parameters.
	 * @param usage      a short synopsis of this program's usage
	 * @param version    the version message
	 * @param helpmsg    a general description of the program
	 * @param options    an array of Options that are to be parsed
	 * @param outputFile the place to write messages
	 */
	public Parser(String usage, String version, String helpmsg,
		      Option[] options,
		      PrintStream outputFile)
	{
	    // Autoflush is on, so each println reaches the stream at once.
	    this(usage, version, helpmsg, options, new PrintWriter(outputFile, true));
	}
	
	/**
	 * Does some quick sanity checking on the options, ensuring there
	 * are no duplicate short or long names.
	 * Throws a <tt>RuntimeException</tt> if there are duplicate names.
	 */
	static void SanityCheckOptions(Option options[]) {
		Set<Character> shorts = new HashSet<Character>(options.length);
		Set<String> longs = new HashSet<String>(options.length);
		Set<String> errors = new HashSet<String>();
		
		for (int i=0; i<options.length; i++) {
			Option o = options[i];
			
			if (o.shortname != 0) {
				Character sn = o.shortname;
				if (shorts.contains(sn)) {
					// Errors are collected in a set, so a name repeated three times is reported
					// once.
					errors.add((" Duplicate short names '" + sn + "'.").intern());
				} else {
					shorts.add(sn);
				}
			}
			if (o.longname != null) {
				if (longs.contains(o.longname.intern())) {
					errors.add((" Duplicate long names \"" + o.longname + "\".").intern());
				} else {
					longs.add(o.longname);
				}
			}
		}
		
		if (!errors.isEmpty()) {
			Iterator<String> t = errors.iterator();
			StringBuffer output = new StringBuffer("Error");
			if (errors.size() > 1) {
				output.append('s');
			}
			output.append(" in options:");
			while (t.hasNext()) {
				output.append(t.next());
			}
			throw new RuntimeException(output.toString());
		}
	}

	/**
	 * Parse arguments with this <tt>Parser</tt> instance.
	 *
	 * This method takes care of catching the ParseException, writing
	 * its message with <tt>sendMessage</tt> to this parser's output
	 * and throwing <tt>HaveDescribed</tt>.
	 * 
	 * @param args The argument list being parsed
	 * @param index The position to start parsing from
	 * @return The index of the first non-option argument
	 * 
	 * @throws HaveDescribed if have already handled the ParseException
	 */
	public int parse(String[] args, int index) throws ParseException.HaveDescribed {
	    try {
		return parse(args, index, false);
	    }
	    catch (ParseException.HaveDescribed hd) {
		throw hd;
	    }
	    catch (ParseException e) {
		// With maythrow false, the three-argument parse turns every other ParseException into
		// HaveDescribed, so reaching this means that contract was broken.
		throw new RuntimeException("ASSERT: Unhandled ParseException made it to parse(String[],int)");
	    }
	}

	/**
	 * Parse arguments with this <tt>Parser</tt> instance.
	 *
	 * @param args The argument list being parsed
	 * @param index The position to start parsing from
	 * @param maythrow Whether a ParseException is passed on to the caller
	 * @return The index of the first non-option argument
	 * @throws ParseException if <tt>maythrow</tt> is true
	 * @throws HaveDescribed if <tt>maythrow</tt> is false and a
	 * ParseException was caught.
	 */
	public int parse(String[] args, int index, boolean maythrow)
		throws ParseException, ParseException.HaveDescribed
	{
	    try {
		return parseInternal(args, index);
	    }
	    catch (ParseException e) {
		if (maythrow) {
		    throw e;
		}
		
		// The message is written before HaveDescribed is thrown, so whoever catches HaveDescribed
		// must not print it again.
		e.sendMessage(out);
		throw new ParseException.HaveDescribed();
	    }
	}

	/**
	 * Does the actual work of parsing.
	 * 
	 * @param args The argument list being parsed
	 * @param index The position to start parsing from
	 * @return The index of the first non-option argument
	 * @throws ParseException if an error is encountered
	 */
	int parseInternal(String[] args, int index)
	    throws ParseException
	{
		int i;
		for (; index<args.length; index++) {
			String thisraw = args[index];
			char[] thisarg = thisraw.toCharArray();
			
			/* If we have not got an option or we have meant `-' then stop */
			if ( (thisarg.length==0) || (thisarg[0]!='-') || (thisarg.length==1) ) {
				break;
			}
			
			if ('-'==thisarg[1]) {
				/* We have `--', stop processing */
				if (thisarg.length==2) {
					// Step past "--" so the returned index is the first operand after it.
					index++;
					break;
				}
				
				int equals = thisraw.indexOf('=');
				Option hit = null;
				String matchsubstr = null;
				String optsubstr = null;
				if (-1==equals) {
					equals = thisarg.length;
					matchsubstr = new String(thisarg, 2, thisarg.length-2).intern();
					optsubstr = null;
				} else {
					matchsubstr = new String(thisarg, 2, equals-2).intern();
					// Splits at the first '=', so "--a=b=c" gives name "a" and value "b=c"; "--a="
					// gives an empty value rather than a missing one.
					optsubstr = new String(thisarg, equals+1, thisarg.length-(equals+1));
				}
				List<Option> hits = new ArrayList<Option>();
				
				/* Seek longname prefix matches */
				for (i=0; i<options.length; i++){
					Option thisopt = options[i];
					
					if ( null != thisopt.longname ) {
						// An exact match wins at once, even when the name is also a prefix of
						// other long names.
						if (matchsubstr==thisopt.longname){
							hit = thisopt;
							break;
						}
						// Prefix matches count only for options with a help message, so an option
						// without one must be spelled in full.
						if ( (thisopt.longname.startsWith(matchsubstr)) &&
						     (thisopt.helpmsg!=null) ) {
							hits.add(thisopt);
						}
					}
				}
				
				if (null==hit) {
					switch (hits.size()) {
					case 0: {
						throw new ParseException("No match for option `" + matchsubstr + "'");
					}
					case 1: {
						hit = hits.get(0);
						break;
					}
					default: {
						Option[] hitsA = hits.toArray(new Option[0]);
						// Hits are listed from last to first, with the first one found placed
						// after "or"; for hits a, b, c the text reads "might be `--c', `--b' or
						// `--a')".
						i = hitsA.length-1;
						StringBuffer sb = Option.StringBufferMulti(new StringBuffer(),
							new String[]{
								"Ambiguous option `--", matchsubstr,
								"' (might be `--", hitsA[i--].longname,"'"});
						while (i>0) {
							Option.StringBufferMulti(sb, new String[] {
								", `--", hitsA[i--].longname,"'" });
						}
						Option.StringBufferMulti(sb, new String[] {
							" or `--", hitsA[0].longname,"')" });
						throw new ParseException(sb.toString());
					}
					}
				}
				
				/* If the matched option does not take a value */
				String argument;
				if (null==hit.argname) {
					argument=null;
				} else if (null==optsubstr) {
					// With no '=', the next argument is taken as the value, even if it starts with
					// '-'.
					index++;
					/* No value in longname, use next argument */
					if (index>=args.length) {
						throw new ParseException("Argument required for `--" + hit.longname + "'");
					}
					argument = args[index];
				} else {
					argument = optsubstr;
				}
				hit.convert( this, argument, "--" );
			}
			else {
				/* Handle short options */
				int pos;
				shortloop:
				for (pos=0; pos<thisarg.length-1; ) {
					// pos begins past the leading '-', and each pass handles one bundled letter,
					// so "-ab" processes a and then b.
					pos++;
					char thischar = thisarg[pos];
					for (i=0; i<options.length; i++) {
						Option thisopt = options[i];
						
						if (thischar==thisopt.shortname) {
							if (null==thisopt.argname) {
								//no argument
								thisopt.convert(this, null, "-");
								// A letter without a value lets the next letter in the same
								// argument be read.
								continue shortloop;
							} else if (pos+1 == thisarg.length) {
								index++;
								if (index==args.length) {
									throw new ParseException("Argument required for `-" + thisopt.shortname + "'");
								}
								thisopt.convert(this, args[index], "-");
							} else {
								pos++;
								// The rest of the argument is the value, so "-ofile" gives "file"
								// to option o.
								thisopt.convert(this, new String(thisarg, pos, thisarg.length-pos), "-");
							}
							
							/* The value has used up the rest of this argument */
							break shortloop;
						}
					}
					
					/* No match for thischar found */
					throw new ParseException("Unrecognised option `-" + thischar + "'");
				}
			}
		}
		// Equals args.length when every argument was consumed as an option.
		return index;
	}
}

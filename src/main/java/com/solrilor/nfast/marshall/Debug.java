/*
 * Gates diagnostic output on a bit mask of flags, writing messages, object dumps and function
 * entry and exit traces to a PrintoutContext. A caller brackets a traced call by taking the int id
 * returned by a debugFunc overload and passing it back to debugFuncEnd or debugFuncException.
 * Those close the brace block that the entry opened and end the timing started in FuncTimings. The
 * mask and the output context are shared by every reporting method, and the public reporting
 * methods are synchronized on this object. Per-object detail comes from a
 * printout(PrintoutContext) method found by reflection on the object's own class.
 */
package com.solrilor.nfast.marshall;

import com.solrilor.nfast.nfjavaversion;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Date;

public class Debug {
	
	/**
	 * Bit mask built from the flag constants below; each check needs every requested bit to be
	 * set.
	 */
	private int debuglevel;
	private PrintoutContext	debugfile = null;
	private Object[] funcargs = new Object[11];
	/**
	 * Counter that hands out trace ids, starting at 0.
	 */
	private int nextID = 0;

	/**
	 * The flags are distinct powers of two so they can be OR-ed, e.g. FUNC_TRACE|REPORT_CONTEXT =
	 * 8|32 = 40 gives traced calls with thread and time headers and #id markers.
	 */
	public final static int NONE = 0;
	public final static int MESS_NOTIFICATIONS = 1;
	public final static int MESS_VERBOSE = 2;
	public final static int MESS_RESOURCES = 4;
	public final static int FUNC_TRACE = 8;
	public final static int FUNC_VERBOSE = 16;
	public final static int REPORT_CONTEXT = 32;
	public final static int FUNC_TIMINGS = 64;
	public final static int NFJAVA_DEBUG_ON = 128;
	public final static int DUMP_STACK = 256;
	

	/**
	 * Takes its mask and output target from system properties before reporting, so the creation
	 * messages appear only when MESS_NOTIFICATIONS is set.
	 */
	public Debug() {
		debugSetup();
		reportDebugMessage(MESS_NOTIFICATIONS, 
			"Creating Debug object");
		reportDebugMessage(MESS_NOTIFICATIONS,
		  "nfjava version = " 
		    + nfjavaversion.versionString());
	}

	/**
	 * Uses the given context and mask directly and reads no system properties.
	 */
	public Debug(PrintoutContext pc,int flags) {
		debugfile = pc;
		debuglevel = flags;
		reportDebugMessage(MESS_NOTIFICATIONS, 
			"Creating Debug object");
		reportDebugMessage(MESS_NOTIFICATIONS,
		  "nfjava version = " 
		    + nfjavaversion.versionString());
	}

	private void debugSetup() {
		debuglevel = NONE;
		OutputStream debugstream = System.out;
		String debugsetting = System.getProperty("NFJAVA_DEBUG");
		if (debugsetting != null) {
			try {
				// Integer.decode accepts "40", "0x28" or "#28". A non-numeric value leaves the
				// level at NONE and output on System.out, and NFJAVA_DEBUGFILE is then never read.
				debuglevel = Integer.decode(debugsetting).intValue();
				debugsetting = System.getProperty("NFJAVA_DEBUGFILE");
				if (debugsetting != null) {
					try {
						debugstream 
						= new FileOutputStream(debugsetting);
					}
					catch (IOException ioe1) {
						// If the file can't be opened, output stays on System.out.
						System.err.print("Error opening file " 
							+ debugsetting + ": "
							+ ioe1.getMessage());
					}
				}
			}
			catch (NumberFormatException nfe) {}
		}
		// Autoflush is on, so each line reaches the stream without an explicit flush.
		debugfile = new PrintoutContext(new PrintStream(debugstream,true));
	}

	public int getDebugLevel() {
		return debuglevel;
	}

	public synchronized void setDebugLevel(int flags) {
		debuglevel = flags;
	}

	public PrintoutContext getDebugPrintoutContext() {
		return debugfile;
	}

	public synchronized void setDebugPrintoutContext(PrintoutContext pc) {
		debugfile = pc;
	}

	public synchronized void reportDebugMessage(int flag, String message) {
		// All bits of flag must be enabled: with flag MESS_VERBOSE|MESS_RESOURCES (6) and a level
		// of 2, nothing is printed.
		if ((debuglevel & flag) != flag) return;
		debugPrintTime();
		debugfile.println(message);
	}

	public synchronized void printObjectDebug(int flags, String marker, 
											  Object value) 
	{
		if ((debuglevel & flags) != flags) return;
		debugPrintTime();
		// The marker becomes the indent prefix for the object's own printout lines.
		debugfile.pushIndent(marker);
		debugObjectPrintout(value);
		debugfile.popIndent();
	}

	/**
	 * Each overload returns 0 at level NONE without taking an id or starting a timing. Otherwise
	 * obj goes into slot 0, where it serves as the name prefix and timing owner, and the later
	 * slots are printed as arguments.
	 */
	public int debugFunc(Object obj, String name) {
		if (debuglevel == NONE) return 0;
		Object args[] = {obj};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1) {
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2) {
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5)
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4,arg5};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5,Object arg6) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4,arg5,arg6};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5,Object arg6,
						 Object arg7) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5,Object arg6,
						 Object arg7, Object arg8) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5,Object arg6,
						 Object arg7, Object arg8, Object arg9) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = {obj,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9};
		return debugFunc(name,args);
	}

	public int debugFunc(Object obj, String name, Object arg1, Object arg2,
						 Object arg3, Object arg4, Object arg5,Object arg6,
						 Object arg7, Object arg8, Object arg9, Object arg10) 
	{
		if (debuglevel == NONE) return 0;
		Object args[] = 
		{obj,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10};
		return debugFunc(name,args);
	}

	/**
	 * With one value the array has length 1, so the "Returning:" line stays empty and the value
	 * shows only under FUNC_VERBOSE. The two-value form puts its second value in the printed
	 * position.
	 */
	public void debugFuncEnd(int context, Object out) {
		if (debuglevel == NONE) return;
		Object outs[] = {out};
		debugFuncEnd(context,outs);
	}

	public void debugFuncEnd(int context, Object out1, Object out2) {
		if (debuglevel == NONE) return;
		Object outs[] = {out1,out2};
		debugFuncEnd(context,outs);
	}

	public synchronized void debugFuncException(int context, Exception e) {
		// The timing is ended whether or not FUNC_TRACE is set, then the exception is printed and
		// the block is closed.
		FuncTimings.end(context,debuglevel);
		if ((debuglevel & FUNC_TRACE) != FUNC_TRACE) return;
		debugPrintTime();
		debugfile.println(e.getClass().getName() + ": " + e.getMessage());
		debugShutFunc(context);
	}

	private synchronized int debugFunc(String name, Object[] args) {
		// An id is taken even when FUNC_TRACE is off, so the timing still gets one.
		int funcid = nextID();
		if ((debuglevel & FUNC_TRACE) == FUNC_TRACE) {
			debugPrintTime();
			// For receiver "Conn", name "send" and arguments 1 and "x", this builds "Conn.send( 1,
			// x )", with null arguments written as "null".
			String call = debugFuncName(name,args) + "( ";
			for (int i=1;i<args.length;i++) {
				if (i != 1) call = call + ", ";
				call = call + (args[i] == null ? "null" : args[i].toString());
			}
			call = call + " )";
			debugfile.println(debugStripPackages(call));
			debugOpenFunc(funcid);
			debugFuncArgs(args);
		}
		FuncTimings.start(args[0],name,funcid,debuglevel);
		return funcid;
	}

	private synchronized void debugFuncEnd(int context, Object[] outs) {
		FuncTimings.end(context,debuglevel);
		if ((debuglevel & FUNC_TRACE) != FUNC_TRACE) return;
		debugPrintTime();
		debugfile.pushIndent("Returning: ");
		// Slot 1 holds the printed return value. An array prints its hash code and then each
		// element on its own line.
		if (outs.length > 1) {
			Object out = outs[1];
			if (out instanceof Object[]) {
				debugfile.println(Integer.toHexString(out.hashCode()));
				Object[] array = (Object[])out;
				for (int i=0;i<array.length;i++) {
					debugfile.println(array[i] == null ? 
										"null" 
										: 
									debugStripPackages(array[i].toString()));
				}
			}
			else {
				debugfile.println(out == null ? 
									"null" 
									: 
								debugStripPackages(out.toString()));
			}
		}
		else debugfile.println("");
		debugfile.popIndent();
		// Under FUNC_VERBOSE this dumps every slot, slot 0 included.
		debugFuncArgs(outs);
		debugShutFunc(context);
	}

	private String debugFuncName(String name, Object[] args) {
		// A non-empty array needs a non-null slot 0, since toString is called on it.
		return (args.length > 0 ? args[0].toString() : "") + "." + name;
	}

	private void debugOpenFunc(int funcid) {
		String marker =
		  ((debuglevel & REPORT_CONTEXT) == REPORT_CONTEXT) ?
			" #" + funcid 
			: 
			"";
		debugfile.println("{" + marker);
		debugfile.pushIndent(2);
	}

	private void debugShutFunc(int funcid) {
		String marker =
		  ((debuglevel & REPORT_CONTEXT) == REPORT_CONTEXT) ?
			" #" + funcid 
			: 
			"";
		debugfile.popIndent();
		debugfile.println("}" + marker);
	}

	private String debugStripPackages(String s) {
		// Longer prefixes come before their parents; stripping "com.solrilor.km." first would leave
		// "marshall.Foo" instead of "Foo".
		String [] classprefixes = 
		{
			"com.solrilor.km.marshall.",
			"com.solrilor.km.nfkm.",
			"com.solrilor.km.",
			"com.solrilor.nfast.marshall.",
			"com.solrilor.nfast.connect.",
			"com.solrilor.nfast.",
		};
		for (int i=0;i<classprefixes.length;i++) {
			// Each prefix removes all of its occurrences before the next prefix is tried.
			s = debugStripPackage(s,classprefixes[i]);
		}
		return s;
	}

	/**
	 * Removes every occurrence of prefix: "com.solrilor.nfast.Foo and com.solrilor.nfast.Bar" with
	 * prefix "com.solrilor.nfast." gives "Foo and Bar".
	 */
	private String debugStripPackage(String s, String prefix) {
		String result = "";
		int start = 0;
		int index = 0;
		while ((index = s.indexOf(prefix,start)) >= 0) {
			result = result + s.substring(start,index);
			start = index + prefix.length();
		}
		return result + s.substring(start);
	}

	private void debugFuncArgs(Object[] args) {
		if ((debuglevel & FUNC_VERBOSE) == FUNC_VERBOSE) {
			for (int i=0;i<args.length;i++) {
				if (args[i] == null) debugfile.println("null");
				else {
					// Each non-null argument is labelled by its hex hash code, and array elements
					// get nested ".0", ".1" labels.
					debugfile.pushIndent(
						Integer.toHexString(args[i].hashCode()));
					if (args[i] instanceof Object[]) {
						Object[] array = (Object[])args[i];
						for (int j=0;j<array.length;j++) {
							debugfile.pushIndent("." + j);
							debugObjectPrintout(array[j]);
							debugfile.popIndent();
						}
					}
					else {
						debugObjectPrintout(args[i]);
					}
					debugfile.popIndent();
				}
			}
		}
	}

	/**
	 * getDeclaredMethod finds only a printout declared on the object's exact class, not an
	 * inherited one. A null value, a missing method or an exception thrown from printout all end
	 * in ": no printout".
	 */
	private void debugObjectPrintout(Object value) {
		try {
			Class clazz = value.getClass();
			Class[] pctypearray = new Class[1];
			pctypearray[0] = Class.forName("com.solrilor.nfast.marshall.PrintoutContext");
			Object[] pcdataarray = new Object[1];
			pcdataarray[0] = debugfile;
			Method m = clazz.getDeclaredMethod("printout",pctypearray);
			if (m != null) {
				m.invoke(value,pcdataarray);
			}
		}
		catch (Exception e) {
			debugfile.println(": no printout");
		}
	}

	/**
	 * Runs before each report. REPORT_CONTEXT adds a blank line and a "threadname@date" header,
	 * and DUMP_STACK prints the caller's stack to standard error.
	 */
	private void debugPrintTime() {
		if ((debuglevel & REPORT_CONTEXT) == REPORT_CONTEXT) {
			String time = Thread.currentThread().getName()
					      + "@" + new Date(System.currentTimeMillis()).toString();
			debugfile.println("");
			debugfile.println(time);
		}
		if ((debuglevel & DUMP_STACK) == DUMP_STACK) {
			Thread.dumpStack();
		}
	}

	private synchronized int nextID() {
		// Post-increment, so ids run 0, 1, 2, and so on.
		return nextID++;
	}

	/**
	 * Ends any timings still open and prints the collected timings through this object.
	 */
	protected void finalize() throws Throwable {
		FuncTimings.endAll(debuglevel);
		FuncTimings.printOut(this);
	}
}

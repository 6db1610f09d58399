/*
 * Finds the installation and log directories from JVM properties or environment variables, with
 * platform defaults, quotes strings for a shell, and launches external processes. Two shared
 * ProcessBuilders are each configured once, under their own lock, and one of them also passes a
 * tokens-file property. Both launch through nfkmExec, which strips library path variables, logs
 * the command and starts it. The home and log locations are cached in static fields after the
 * first lookup.
 */
package com.solrilor.km.nfkm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/*
 * provides java access to platform specific functions and variables,
 * required to run preloadprogs etc.
 */
 
public class nfkmUtils {

	/**
	 * Set by the first nFastHome call; null means it has not been looked up yet.
	 */
	static String Home = null;
	static String logdir = null;
	static final String logVarName = "NFLOG_FILE";


	/** check if platform is Windows */
	static boolean isNT() {
		String os = System.getProperty("os.name");
		SecurityWorld.getDebug().reportDebugMessage(2,"os.name=" + os);
		return os.toLowerCase().indexOf("windows") >= 0;
	}

	/** get a variable from java or OS env */
	public static String getVariableValue(String var) {
		// A JVM system property wins over an environment variable of the same name; null if
		// neither is set.
		String ret = System.getProperty(var);
		if (ret == null)
			ret = System.getenv(var);
		return ret;
	}

	/** get nFast's installation root directory */
	public static String nFastHome() {
		if (Home == null) {
			Home = getVariableValue("NFAST_HOME");
			// An empty value is treated like an unset one and replaced by the platform default.
			if (Home == null || Home.length() == 0)
				Home = isNT() ? "c:\\nfast" : "/opt/nfast";
		}
		return Home;
	}

	/** get nFast's log directory */
	public static String nFastLog() {
		if (logdir == null) {
			logdir = getVariableValue("NFAST_USER_LOGDIR");
			// Falls back to a fixed subdirectory of the user's home, which is created here if it
			// does not exist.
			if (logdir == null || logdir.length() == 0) {
				File file = null;
				Path path = Paths.get(System.getProperty("user.home"), "nshieldlogs");
				logdir = path.toString();
				file = new File(logdir);
				if (!file.exists()) {
					file.mkdir();
				}
			}

		}
		return logdir;
	}


	private static String defaultLogfile() {
		if (isNT())
			return nFastLog() + "\\cmdadp-debug.log";
		else
			return nFastLog() + "/cmdadp-debug.log";
	}

	/**
	 * Wraps the input in double quotes and backslash-escapes each quote and backslash; for example
	 * a"b\c becomes "a\"b\\c".
	 */
	public static String shellquote(String input) {
		String result = "\"";
		for (int i = 0; i < input.length(); i++) {
			// escape quotes and backslashes
			if (input.charAt(i) == '"' || input.charAt(i) == '\\')
				result = result + '\\';
			result = result + input.charAt(i);
		}
		result = result + '"';
		return result;
	}

	// shared builder, environment set up once on first use
	private static ProcessBuilder preloadProc = new ProcessBuilder();
	private static boolean preloadProcUnset = true;

	public static Process execWithPreloadedObjects(String[] cmd) throws IOException {
		@SuppressWarnings("SynchronizeOnNonFinalField")
		Process process;
		synchronized (preloadProc) {
			// Environment edits persist in the shared builder, so this runs once; the tokens file
			// comes from a JVM property, not the process environment.
			if (preloadProcUnset) {
				String preloadfile = System.getProperty("NFAST_NFKM_TOKENSFILE");
				Map<String, String> env = preloadProc.environment();

				if (preloadfile != null)
					env.put("NFAST_NFKM_TOKENSFILE", preloadfile);

				// An NFLOG_FILE inherited from this process's environment is kept; only a missing
				// one gets the default debug log path.
				if (!env.containsKey("NFLOG_FILE"))
					env.put("NFLOG_FILE", defaultLogfile());

				preloadProcUnset = false;
			}
			// Started inside the lock because the command and environment live in the shared
			// builder.
			process = nfkmExec(cmd, preloadProc);
		}
		return process;
	}

	private static ProcessBuilder stdProc = new ProcessBuilder();
	private static boolean stdProcUnset = true;

	public static Process exec(String[] cmd) throws IOException {
		@SuppressWarnings("SynchronizeOnNonFinalField")
		Process process;
		synchronized (stdProc) {
			if (stdProcUnset) {
				Map<String, String> env = stdProc.environment();
				if (!env.containsKey("NFLOG_FILE"))
					env.put("NFLOG_FILE", defaultLogfile());

				stdProcUnset = false;
			}
			process = nfkmExec(cmd, stdProc);
		}
		return process;
	}

	private static Process nfkmExec(String[] cmd, ProcessBuilder runProc) throws IOException {
		Map<String, String> env = runProc.environment();
		// A ProcessBuilder's environment starts as a copy of this process's environment, so
		// removing these keeps the child from inheriting them; this is done on every call.
		env.remove("LD_LIBRARY_PATH");
		env.remove("LIBPATH");

		StringBuilder mess = new StringBuilder("exec :");
		if (env.containsKey("NFLOG_FILE"))
			mess.append(" NFLOG_FILE=" + env.get("NFLOG_FILE"));
		if (env.containsKey("NFAST_NFKM_TOKENSFILE"))
			mess.append(" NFAST_NFKM_TOKENSFILE=" + env.get("NFAST_NFKM_TOKENSFILE"));
		for (String arg : cmd)
			mess.append(" " + arg);

		SecurityWorld.getDebug().reportDebugMessage(2,mess.toString());

		runProc.command(cmd);
		return runProc.start();
	}
}

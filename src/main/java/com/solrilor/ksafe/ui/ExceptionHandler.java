package com.solrilor.ksafe.ui;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * The global exception handler. An exception that reaches it, or that a caller hands to die(),
 * is logged and reported, and then KeySafe ends.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * The window that owns the error dialog; null until the main window exists.
	 */
	private static Component mOwner = null;

	/**
	 * Installs the handler for every thread, with no owner window for its dialog.
	 */
	public ExceptionHandler() {
		this(null);
	}

	/**
	 * Installs the handler for every thread; its dialog is owned by the given window.
	 */
	public ExceptionHandler(Component owner) {
		// mOwner is static, so the last handler created chooses the owner of every dialog,
		// including those from die().
		mOwner = owner;
		// Replaces any earlier default handler.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uncaughtException(Thread t, Throwable e) {
		fatal(e, true);
	}

	/**
	 * Logs the exception, shows it in an error dialog and ends KeySafe.
	 */
	public static void die(Exception e) {
		fatal(e, true);
	}

	/**
	 * Logs the exception and ends KeySafe, with no dialog: the caller has shown its own.
	 */
	public static void dieQuietly(Exception e) {
		fatal(e, false);
	}

	private static void fatal(final Throwable e, boolean report) {
		Keysafe.log("Fatal exception - stack trace follows");
		e.printStackTrace();
		if (report) {
			try {
				// A RuntimeException from showing the dialog is ignored, so the exit below still
				// happens.
				Utilities.runOnEventThread(new Runnable() {
					public void run() {
						// The text wraps at a fixed width, so a long exception stays on the screen.
						JTextArea text = new JTextArea(Keysafe.getString("ExceptionHandler_Dialog_FatalBody") + e);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setEditable(false);
						text.setOpaque(false);
						// A fixed width of 500 lets the wrapped text compute its height from that
						// width.
						text.setSize(500, Short.MAX_VALUE);
						JOptionPane.showMessageDialog(mOwner, text,
								Keysafe.getString("ExceptionHandler_Dialog_FatalTitle"),
								JOptionPane.ERROR_MESSAGE);
					}
				});
			} catch (RuntimeException dialogFailure) {
				// No display to report on: the log holds the exception.
			}
		}
		// Exit status 1 whether or not the dialog was shown.
		Keysafe.exit(1);
	}
}

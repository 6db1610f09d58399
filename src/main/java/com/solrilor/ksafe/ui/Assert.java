package com.solrilor.ksafe.ui;

/**
 * Checks that always run, unlike the assert statement: the argument is evaluated even when the
 * JVM runs without -ea.
 */
public class Assert {

	private Assert() {
	}

	public static void assertTrue(boolean condition) {
		if (!condition) {
			// AssertionError is an Error, so catch (Exception) blocks do not stop it.
			throw new AssertionError("Assertion failed");
		}
	}
}

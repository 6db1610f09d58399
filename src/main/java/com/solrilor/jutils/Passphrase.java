package com.solrilor.jutils;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;

/**
 * Reads a passphrase from the user.
 */
public class Passphrase {

  private Passphrase() { }; /* Instantiation not allowed. */

  /**
   * Prints the prompt and reads one line. On a console the input is not echoed; otherwise the
   * line is read from System.in a byte at a time, so nothing past it is consumed.
   * @throws IOException at end of input
   */
  public static String readPassphrase(String prompt) throws IOException {
    Console console = System.console();
    if (console != null) {
      // Passing "%s" stops a % in the prompt from being read as a format directive. A null result
      // means end of input.
      char[] pp = console.readPassword("%s", prompt);
      if (pp == null)
        throw new IOException("EOF reading passphrase");
      return new String(pp);
    }
    System.out.print(prompt);
    System.out.flush();
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    int c;
    while ((c = System.in.read()) != '\n') {
      if (c < 0) {
        // End of input after some bytes gives back the partial line; with no bytes read it is an
        // error.
        if (line.size() == 0)
          throw new IOException("EOF reading passphrase");
        break;
      }
      line.write(c);
    }
    String pp = line.toString();
    // A trailing carriage return from a CRLF line ending is dropped.
    return pp.endsWith("\r") ? pp.substring(0, pp.length() - 1) : pp;
  }
}

package com.solrilor.jnfopt;

import java.io.PrintWriter;

/**
 * Exception for parsing errors encountered during arguments parsing.
 *
 * Upon parsing, an instance of this class should thrown when a
 * non-program error has occured, such as a missing argument.
 *
 * The parser may catch this exception, <tt>e</tt>, and invoke
 * <tt>sendMessage</tt> to write <tt>e</tt>'s message to the user.
 */
public class ParseException extends Exception {
    private static final long serialVersionUID = 1984959019916834552L;

    /**
     * Constructs a new exception with given message.
     */
    public ParseException(String s) {
        super(s);
    }
    
    /**
     * Write the message associated with this Exceptions to
     * <tt>p</tt>.
     */
    public void sendMessage(PrintWriter p) {
        p.println(getMessage());
    }

    /**
     * Exception to that causes a message to be output and the option
     * processing to exit.
     * For example, option `--help', should cause the program to describe
     * the available options before processing continues.
     */
    public static class MessageExit extends ParseException {
        private static final long serialVersionUID = 8098304248973477158L;

        /**
         * Single line constructor.
         */
        public MessageExit(String s) {
            super(s);
        }

        /**
         * Multiline constructor creates an exception that writes each line
         * of <tt>s</tt> followed by a newline to the <tt>sendMessage</tt>
         * route.  Generally, the first line should be a version message,
         * and remaining lines helpmessage.
         */
        public MessageExit(String[] s) {
            // The first line becomes the exception message, so s must hold at least one element;
            // an empty array throws here.
            this(s[0]);
            lines = s;
        }
        
        String[] lines;

        /**
         * Writes lines to <tt>p</tt>.
         */
        public void sendMessage(PrintWriter p) {
            // Only the single-line constructor leaves lines null; then just the message is
            // written.
            if (lines == null) {
                super.sendMessage(p);
                return;
            }
            for (int i = 0; i < lines.length; i++) {
                p.println(lines[i]);
            }
        }
    }

    /**
     * Thrown from <tt>parse</tt> when the <tt>ParseException</tt>
     * handling has caused the Exception's route to have already been
     * used and no further action should be taken.
     */
    public static class HaveDescribed extends ParseException {
        private static final long serialVersionUID = 7942725282454242210L;

        /**
         * Constructs a new `HaveDescribed' exception.
         */
        public HaveDescribed() {
            // Carries no message: by the time this is thrown the message has already been written,
            // so callers should only stop.
            super(null);
        }
    }
}

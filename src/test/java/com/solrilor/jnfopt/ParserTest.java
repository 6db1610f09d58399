/*
 * Tests a command-line option parser. Each option writes what it parses into a Reference holder,
 * which the tests then read back. parse(args, start) returns the index of the first argument that
 * is not an option. The tests expect errors to be reported in one of two ways: the two-argument
 * form prints the message to the PrintWriter and throws ParseException.HaveDescribed, while the
 * form with a trailing true carries the message in the thrown exception.
 */
package com.solrilor.jnfopt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class ParserTest {

    /**
     * Holders the parser fills in. JUnit makes a new test instance for each test method, so every
     * test starts from null or false.
     */
    private final Reference.String keystore = new Reference.String(null);
    private final Reference.String alias = new Reference.String(null);
    private final Reference.Bool debug = new Reference.Bool(false);
    /**
     * Collects what the parser prints. The PrintWriter below flushes automatically, so the text
     * shows here at once.
     */
    private final StringWriter out = new StringWriter();
    /**
     * "algorithm" and "alias" share the prefix "al", which the ambiguity case relies on. Only
     * "algorithm" begins with "alg".
     */
    private final Parser parser = new Parser("test [options] file", "test 1.0", "A test.",
        new Option[] {
            new Option.StringArg('k', "keystore", "PATH", "The key store.", keystore),
            new Option.StringArg('a', "alias", "ALIAS", "The alias.", alias),
            new Option.StringArg('A', "algorithm", "ALG", "The algorithm.", new Reference.String(null)),
            new Option.FlagBoolTrue('d', "debug", "Debug output.", debug),
        }, new PrintWriter(out, true));

    @Test
    void parsesValueAndFlag() throws ParseException {
        String[] args = {"--keystore", "ks.jks", "-d", "file"};
        // "--keystore" takes "ks.jks" (indices 0 and 1), "-d" is at index 2, so the first plain
        // argument, "file", is at index 3.
        assertEquals(3, parser.parse(args, 0));
        assertEquals("ks.jks", keystore.get());
        assertTrue(debug.get());
    }

    @Test
    void valueForms() throws ParseException {
        // a long name after '=', a prefix of a long name, a value joined to a short name,
        // a flag bundled before a short name whose value is the next argument, then "--"
        String[] args = {"--keys=a", "--ali=b", "-kc", "-da", "d", "--", "-k"};
        // Traced through the arguments: "--keys=a" sets a, and "-kc" at index 2 then overrides it
        // with c. "-da" sets the flag, and 'a' takes "d" at index 4. "--" at index 5 ends the
        // options, so the result 6 points at "-k", which is left as a plain argument.
        assertEquals(6, parser.parse(args, 0));
        assertEquals("c", keystore.get());
        assertEquals("d", alias.get());
        assertTrue(debug.get());
    }

    @Test
    void reportsMistakes() {
        // Without the trailing true, the message goes to out rather than into the exception.
        assertThrows(ParseException.HaveDescribed.class, () -> parser.parse(new String[] {"--nope"}, 0));
        // trim drops the line end that the printer adds.
        assertEquals("No match for option `nope'", out.toString().trim());
        assertEquals("Ambiguous option `--al' (might be `--algorithm' or `--alias')",
            assertThrows(ParseException.class, () -> parser.parse(new String[] {"--al"}, 0, true)).getMessage());
        assertEquals("Argument required for `-k'",
            assertThrows(ParseException.class, () -> parser.parse(new String[] {"-k"}, 0, true)).getMessage());
        // The 'd' in "-dx" is accepted; the message names only the unknown 'x'.
        assertEquals("Unrecognised option `-x'",
            assertThrows(ParseException.class, () -> parser.parse(new String[] {"-dx"}, 0, true)).getMessage());
    }

    @Test
    void numberAndEnumValues() throws ParseException {
        Reference.Integer count = new Reference.Integer(0);
        Reference.Integer mode = new Reference.Integer(0);
        // Gets its own holders but prints to the same out as the shared parser.
        Parser p = new Parser("test [options] file", "test 1.0", "A test.",
            new Option[] {
                new Option.Integer('n', "count", "N", "The count.", count, null),
                new Option.Enum('m', "mode", "MODE", "The mode.", mode, new Option.KeyVal[] {
                    new Option.KeyVal("in", 1), new Option.KeyVal("input", 2), new Option.KeyVal("inside", 3) }),
            }, new PrintWriter(out, true));
        // "in" is a key and a prefix of the two keys after it
        assertEquals(2, p.parse(new String[] {"--mode=in", "-n16", "file"}, 0));
        // An exact key wins over the longer keys it prefixes, so "in" gives 1 and not an ambiguity
        // error.
        assertEquals(1, mode.get());
        // The value 16 is joined directly to the short name.
        assertEquals(16, count.get());
        // a value that is no number is reported, however long it is
        String path = "/a/long/path/given/for/the/count".repeat(8);
        // The path is 32 characters repeated 8 times, giving a 256-character value.
        assertThrows(ParseException.HaveDescribed.class, () -> p.parse(new String[] {"--count=" + path}, 0));
        // The report quotes the whole value between ` and ' rather than cutting it short.
        assertTrue(out.toString().contains("`" + path + "'"));
    }
}

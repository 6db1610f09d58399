/*
 * Checks that kmversion's two string methods and nfjavaversion all report the same version text,
 * and that version() gives major.minor as a double.
 */
package com.solrilor.km;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solrilor.nfast.nfjavaversion;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void reportsVersion() {
        assertEquals("1.2.21cam9", kmversion.versionString());
        assertEquals("1.2.21cam9", kmversion.versionstrString());
        assertEquals("1.2.21cam9", nfjavaversion.versionnoString());
        // major.minor only
        assertEquals(1.2, kmversion.version());
    }
}

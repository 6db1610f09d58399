/*
 * Holds fixed release metadata for the ksafe component as constants built when the class loads,
 * and exposes them through static getters. Nothing changes after loading, and main prints the
 * version number, build string and tag list.
 */
package com.solrilor.ksafe;

public class Autoversion {
    private static final int version_releasemajor = 12;
    private static final int version_releaseminor = 40;
    private static final int version_releasepatch = 0;

    private static final char version_infixchar = '+';
    private static final char version_suffixchar = '+';

    private static final long version_checkintimehigh = 0;
    private static final long version_checkintimelow = 1500623003;
    private static final String version_checkinstring = "Fri Jul 21 08:43:23 2017";

    private static final String version_buildstring = "main d72cf159f94d74ad8ab8317a1266a486de5402e9 nshield/nshield-project ";
    private static final String version_compname = "ksafe";
    /**
     * Evaluates to "12.40.0+" because the infix char is appended to the literal number.
     */
    private static final String version_no = "12.40.0" + version_infixchar;

    /**
     * Joins the version number, a space and the build string, so the result also keeps the build
     * string's trailing space.
     */
    private static final String version_str = version_no + " " + version_buildstring;
    /**
     * Entries are separated by newlines, so printing this gives one line per component tag.
     */
    private static final String version_alltagsstring = "ksafe 12.40.0+\nksafe/branding 12.40.0+\nksafe/build 12.40.0+\nksafe/cutils 12.40.0+\nksafe/kmjava 12.40.0+\nksafe/nfjava 12.40.0+";
    private static final String version_sub_nfjava ="12.40.0"+version_suffixchar;
    private static final String version_sub_branding ="12.40.0"+version_suffixchar;
    private static final String version_sub_kmjava ="12.40.0"+version_suffixchar;
    private static final String version_sub_cutils ="12.40.0"+version_suffixchar;
    private static final String version_sub_build ="12.40.0"+version_suffixchar;
    
    /**
     * A private constructor blocks instantiation, so every access goes through the static getters.
     */
    private Autoversion() {}

    /**
     * Returns a fixed literal that is not derived from the other constants, so it must be kept in
     * step with the version strings by hand.
     */
    public static final double version()             { return 12.040000099999999; }
    public static final String versionString()       { return version_no; }
    public static final String checkinString()       { return version_checkinstring; }
    public static final String buildString()         { return version_buildstring; }
    public static final String compnameString()      { return version_compname; }
    /**
     * Returns the same string as versionString().
     */
    public static final String versionnoString()     { return version_no; }
    public static final String versionstrString()    { return version_str; }
    public static final String alltagsString()       { return version_alltagsstring.toString(); }

    public static void main (String[] args) {
        // Prints, for example, "This is Autoversion 12.40.0+ " followed by the build string.
        System.out.println("This is Autoversion "+versionnoString()+" "+buildString());
        System.out.println(alltagsString());
    }

    // Interface for subcomponents:
    public static final String subnfjavaString() { return version_sub_nfjava; }
    /**
     * Each subcomponent getter returns "12.40.0+", built from the suffix char rather than the
     * infix char.
     */
    public static final String subbrandingString() { return version_sub_branding; }
    public static final String subkmjavaString() { return version_sub_kmjava; }
    public static final String subcutilsString() { return version_sub_cutils; }
    public static final String subbuildString() { return version_sub_build; }
}

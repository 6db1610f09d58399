/*
 * Exposes the component's fixed release data through static accessors. The three numeric parts are
 * combined into a double or a dotted string, while the other strings are returned as stored. A
 * private constructor blocks instantiation.
 */
package com.solrilor.jutils;

public class jutilsVersion {
  private static final int version_releasemajor  =    1;
  private static final int version_releaseminor  =    2;
  private static final int version_releasepatch  =   21;
  private static final char version_infixchar = '.';
  private static final char version_suffixchar = ' ';
  private static final long version_checkintimehigh = 0;
  private static final long version_checkintimelow  = 1214211002; /* Mon Jun 23 09:50:02 2008 */
  private static final String version_checkinstring = "2008-06-23 09:50:02";
  private static final String version_buildstring = "2008-06-23 09:50:02";
  private static final String version_compname = "jutils";
  private static final String version_no = "1.2.21cam9";
  private static final String version_str = "1.2.21cam9";
  /**
   * Holds one tag per line: the component first, then its two sub-components, each of which also
   * has its own accessor below.
   */
  private static final String version_alltagsstring = ""+
   "jutils 1.2.21cam9\n"+
   "jutils/build 2.38.12cam4\n"+
   "jutils/cutils 1.17.41cam42";
  private static final String version_sub_cutils    = "1.17.41cam42";
  private static final String version_sub_build    = "2.38.12cam4";


  private jutilsVersion() { }; /* Instantiation not allowed. */

  /**
   * Adds major, minor scaled by a thousandth and patch scaled by a millionth, so 1, 2 and 21 give
   * 1.002021.
   */
  public static final double version() {
    return (((double) version_releasemajor) +
            (((double) version_releaseminor) / 1000) +
            (((double) version_releasepatch) / 1000000));
  }

  /**
   * Joins the parts with the infix char and appends the suffix char, giving "1.2.21" followed by a
   * space.
   */
  public static final String versionString() {
    return (""+version_releasemajor+
            version_infixchar+
            version_releaseminor+
            version_infixchar+
            version_releasepatch+
            version_suffixchar);
  }

  public static final String checkinString() {
    return version_checkinstring;
  }

  public static final String buildString() {
    return version_buildstring;
  }

  public static final String compnameString() {
    return version_compname;
  }

  public static final String versionnoString() {
    return version_no;
  }

  public static final String versionstrString() {
    return version_str;
  }

  public static final String alltagsString() {
    return version_alltagsstring.toString();
  }

  /**
   * Prints the version number with the build string, then the tag list on three further lines.
   */
  public static void main(String[] argv) {
    System.out.println("This is jutilsVersion "+
                       versionnoString()+" "+version_buildstring);
    System.out.println(version_alltagsstring);
  }

  public static final String subcutilsString() {
    return version_sub_cutils;
  }
  public static final String subbuildString() {
    return version_sub_build;
  }
}

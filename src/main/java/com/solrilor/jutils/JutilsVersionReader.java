package com.solrilor.jutils;

/**
 * Reads the version of this build from {@link jutilsVersion}.
 */
public class JutilsVersionReader {

  /**
   * A version number; only major and minor are kept.
   */
  public static class Version {
    private final int major;
    private final int minor;

    Version(int major, int minor) {
      this.major = major;
      this.minor = minor;
    }

    public int getMajor() {
      return major;
    }

    public int getMinor() {
      return minor;
    }
  }

  /**
   * Read once, when the reader is created; every later call uses this same string.
   */
  private final String versionString = jutilsVersion.versionnoString();

  /**
   * The version string, e.g. "1.2.21cam9".
   */
  public String getVersionString() {
    return versionString;
  }

  /**
   * The major and minor numbers of the version string: "1.2.21cam9" gives 1 and 2.
   */
  public Version getVersion() {
    // split takes a regex, so the dot is escaped. With no dot, parts[1] throws
    // ArrayIndexOutOfBoundsException; a non-numeric part throws NumberFormatException.
    String[] parts = versionString.split("\\.");
    return new Version(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
  }
}

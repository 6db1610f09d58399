package com.solrilor.jutils;

/**
 * Hex encoding of byte arrays.
 */
public class HexFunctions {

  private HexFunctions() { }; /* Instantiation not allowed. */

  /**
   * Two lower case hex digits per byte, e.g. {0x0a, (byte)0xff} gives "0aff".
   */
  public static String byte2hex(byte[] bytes) {
    StringBuilder out = new StringBuilder(bytes.length * 2);
    for (int n = 0; n < bytes.length; n++) {
      // The mask drops the sign bits that the shift copies in for bytes of 0x80 and up: (byte)0xff
      // >> 4 is -1, and masking gives 15.
      out.append(Character.forDigit((bytes[n] >> 4) & 0x0f, 16));
      out.append(Character.forDigit(bytes[n] & 0x0f, 16));
    }
    return out.toString();
  }
}

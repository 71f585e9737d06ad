/*
 * Shifts each character of a string by a repeating 200-entry key and wraps the result in an "s"
 * prefix and an "e" suffix. unscramble reverses scramble by checking and removing those markers
 * and then subtracting the same key entry at each position.
 */
package com.app.codec;

public final class StringScrambler
{
  // placeholder for the 200-entry scramble key
  private static int[] key = new int[200];

  public static String scramble(String text)
  {
    if (text == null) return "";
    StringBuilder builder = new StringBuilder();
    builder.append("s");
    char[] chars = text.toCharArray();
    int i = 0;
    try {
      while (i < chars.length) {
        // Position i uses key[i % key.length], so index 201 reuses key[1]. The char cast wraps any
        // sum above 65535, and the matching subtraction in unscramble wraps it back, so the round
        // trip still holds.
        builder.append((char)(chars[i] + key[(i % key.length)]));
        i++;
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    builder.append("e");
    return builder.toString();
  }

  public static String unscramble(String text)
  {
    if (text == null) return ""; 
    // Both null input and input that lacks either marker return an empty string rather than
    // throwing.
    if ((!text.startsWith("s")) || (!text.endsWith("e"))) return ""; 
    StringBuilder builder = new StringBuilder(text);
    builder.deleteCharAt(0);
    builder.deleteCharAt(builder.length() - 1);
    char[] chars = builder.toString().toCharArray();
    StringBuilder result = new StringBuilder();
    int i = 0;
    try {
      while (i < chars.length) {
        result.append((char)(chars[i] - key[(i % key.length)]));
        i++;
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return result.toString();
  }
}

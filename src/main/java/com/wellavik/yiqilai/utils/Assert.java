/*
 * Argument checks that throw on failure and otherwise return the checked value, so a check can sit
 * inside an expression. isTrue, and hasText on null or empty text, throw IllegalArgumentException;
 * notNull throws NullPointerException.
 */
package com.wellavik.yiqilai.utils;

import android.text.TextUtils;

public final class Assert {

  public static void isTrue(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static <T> T notNull(T object) {
    if (object == null) {
      throw new NullPointerException();
    }
    return object;
  }

  public static <T extends CharSequence> T hasText(T text) {
    return hasText(text, "[Assertion failed] - this string must not be null or empty.");
  }

  public static <T extends CharSequence> T hasText(T text, String message) {
    if (TextUtils.isEmpty(text)) {
      throw new IllegalArgumentException(message);
    }
    return text;
  }
}

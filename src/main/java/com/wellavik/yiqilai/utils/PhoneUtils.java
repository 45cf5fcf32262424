/*
 * Regex-based mobile number check. Both the login forms and the form validator use it.
 */
package com.wellavik.yiqilai.utils;

import java.util.regex.Pattern;

/**
 * Checks mobile numbers: eleven digits starting with 1 and a network digit from 3 to 9.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String number) {
        // A null number returns false instead of throwing. For example, "13812345678" matches, but
        // "12812345678" and "138123456789" do not.
        return number != null && MOBILE.matcher(number).matches();
    }
}

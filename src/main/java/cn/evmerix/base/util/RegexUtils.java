/*
 * Checks mobile numbers and email addresses against fixed patterns, and rejects null input.
 */
package cn.evmerix.base.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits; for example,
     * 13912345678 matches.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean checkMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean checkEmail(String email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email);
    }
}

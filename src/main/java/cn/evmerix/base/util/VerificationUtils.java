/*
 * Forwards phone and email checks to RegexUtils, so both share its patterns and its null handling.
 */
package cn.evmerix.base.util;

/**
 * 输入校验
 */
public class VerificationUtils {

    public static boolean matcherPhoneNum(String phone) {
        return RegexUtils.checkMobile(phone);
    }

    public static boolean matcherEmail(String email) {
        return RegexUtils.checkEmail(email);
    }
}

/*
 * Spells a decimal amount in Chinese capital numerals for yuan, jiao and fen. toChinese rounds to
 * cents, handles the sign, and writes the yuan through integerToChinese. That method splits the
 * number into four-digit groups joined by 万 and 亿, and sectionToChinese spells each group.
 */
package cn.evmerix.tongGuangYi.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 阿拉伯数字金额转人民币大写，如 1001.05 -> 壹仟零壹元零伍分
 */
public class MoneyUtil {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};

    /**
     * @param amount 金额（数字和小数点），精确到分，分以下四舍五入
     */
    public static String toChinese(String amount) {
        // A null amount throws NullPointerException at trim and non-numeric text throws
        // NumberFormatException; HALF_UP turns 2.005 into 2.01.
        BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        StringBuilder sb = new StringBuilder();
        if (value.signum() < 0) {
            sb.append("负");
            value = value.negate();
        }
        long yuan = value.longValue();
        // Scale 2 makes the fraction times 100 an exact int: 1001.05 gives yuan 1001 and cents 5,
        // so jiao is 0 and fen is 5.
        int cents = value.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        if (yuan == 0 && cents == 0) {
            return "零元整";
        }
        if (yuan > 0) {
            sb.append(integerToChinese(yuan)).append("元");
        }
        if (cents == 0) {
            sb.append("整");
        } else {
            // When there are no jiao but some yuan, a 零 fills the gap: 1001.05 ends in 元零伍分, while
            // 0.05 gives just 伍分.
            if (jiao > 0) {
                sb.append(DIGITS[jiao]).append("角");
            } else if (yuan > 0) {
                sb.append("零");
            }
            if (fen > 0) {
                sb.append(DIGITS[fen]).append("分");
            }
        }
        return sb.toString();
    }

    private static String integerToChinese(long n) {
        if (n >= 100000000L) {
            long low = n % 100000000L;
            return integerToChinese(n / 100000000L) + "亿"
                    + (low == 0 ? "" : (low < 10000000L ? "零" : "") + integerToChinese(low));
        }
        if (n >= 10000) {
            // Inside a 万 group, a low part under 1000 needs a leading 零: 100200 gives 壹拾万零贰佰.
            int low = (int) (n % 10000);
            return sectionToChinese((int) (n / 10000)) + "万"
                    + (low == 0 ? "" : (low < 1000 ? "零" : "") + sectionToChinese(low));
        }
        return sectionToChinese((int) n);
    }

    /**
     * 1 到 9999
     */
    private static String sectionToChinese(int n) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 3, base = 1000; unit >= 0; unit--, base /= 10) {
            int digit = n / base % 10;
            if (digit == 0) {
                // A zero is noted only after a nonzero digit and is written only before a later
                // one. Leading and trailing zeros therefore add nothing: 1001 gives 壹仟零壹 and 1000
                // gives 壹仟.
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append("零");
                zero = false;
            }
            sb.append(DIGITS[digit]).append(UNITS[unit]);
        }
        return sb.toString();
    }
}

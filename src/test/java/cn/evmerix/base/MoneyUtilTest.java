/*
 * Checks MoneyUtil.toChinese against fixed amounts covering zero, inner zeros, ten-thousand and
 * hundred-million groups, jiao and fen, and a three-decimal input.
 */
package cn.evmerix.base;

import static org.junit.Assert.assertEquals;

import cn.evmerix.tongGuangYi.helper.MoneyUtil;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void convertsAmountsToChineseCapitals() {
        assertEquals("零元整", MoneyUtil.toChinese("0"));
        assertEquals("壹仟零壹元零伍分", MoneyUtil.toChinese("1001.05"));
        assertEquals("壹万零壹拾元整", MoneyUtil.toChinese("10010"));
        assertEquals("壹佰万元整", MoneyUtil.toChinese("1000000"));
        assertEquals("壹亿零壹万元整", MoneyUtil.toChinese("100010000"));
        assertEquals("壹万零壹亿元整", MoneyUtil.toChinese("1000100000000"));
        assertEquals("壹佰贰拾叁万肆仟伍佰陆拾柒元捌角玖分", MoneyUtil.toChinese("1234567.89"));
        assertEquals("伍角", MoneyUtil.toChinese("0.5"));
        // 0.999 is expected to come out as one whole yuan, so fractions below a fen are rounded
        // rather than cut off.
        assertEquals("壹元整", MoneyUtil.toChinese("0.999"));
    }
}

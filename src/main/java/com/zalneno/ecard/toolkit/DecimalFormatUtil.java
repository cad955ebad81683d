/*
 * Formats a numeric string with thousands grouping and exactly two decimals. It uses one lazily
 * created shared instance whose DecimalFormat is given the pattern again on every call.
 */
package com.zalneno.ecard.toolkit;

import java.text.DecimalFormat;

/**
 * @Description: Android格式化数字
 * <p>
 * 1. 千分位显示 ，是三个一组
 *
 */

public class DecimalFormatUtil {

    private static DecimalFormatUtil decimalFormatUtil = null;
    private String threeGroupPatter = ",##0.00";
    private DecimalFormat myFormat = new DecimalFormat();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static DecimalFormatUtil getInstance() {
        if (decimalFormatUtil == null) {
            decimalFormatUtil = new DecimalFormatUtil();
        }

        return decimalFormatUtil;
    }

    private String init(String patter, String numStr) {
        myFormat.applyPattern(patter);

        // The string is parsed as a double first, so "1234567.891" gives "1,234,567.89" and
        // non-numeric text throws NumberFormatException.
        return myFormat.format(Double.parseDouble(numStr)) + "";

    }

    /**
     * 1 三个一组的形式 例如：100,000,000.00
     */
    public String formats(String numStr) {
        return init(threeGroupPatter, numStr);
    }
}

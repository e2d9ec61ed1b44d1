/*
 * Validates resident ID numbers. validateCard checks the shape and parses the birth date. For
 * 18-digit numbers it also compares the last character with a weighted check code.
 */
package com.rallavex.pii.data.classification.id.handler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * 居民身份证号码校验
 */
public class IdNumberUtils {

    // 18位号码前17位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // 加权和模11对应的校验码
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A null idNo throws NullPointerException from matches.
     */
    public static boolean validateCard(String idNo) {
        // Fifteen-digit numbers carry no check code, so only the date is tested; prefixing "19"
        // gives BASIC_ISO_DATE its eight digits.
        if (idNo.matches("\\d{15}")) {
            // 15位：出生日期为第7-12位的yyMMdd
            return isDate("19" + idNo.substring(6, 12));
        }
        if (idNo.matches("\\d{17}[\\dxX]")) {
            // 18位：出生日期为第7-14位的yyyyMMdd，末位为校验码
            return isDate(idNo.substring(6, 14)) && Character.toUpperCase(idNo.charAt(17)) == checkCode(idNo);
        }
        return false;
    }

    /**
     * ISO 7064 MOD 11-2 校验码
     */
    private static char checkCode(String idNo) {
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 is 0 to 10, so every index of CHECK_CODES is reachable; a lowercase x still
        // passes because validateCard upper-cases it first.
        return CHECK_CODES[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        try {
            // BASIC_ISO_DATE rejects impossible dates, so a month of 13 returns false.
            LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}

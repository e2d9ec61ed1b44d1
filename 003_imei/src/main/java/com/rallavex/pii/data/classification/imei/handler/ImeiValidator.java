/*
 * Checks an IMEI candidate: it must be all digits and exactly 15 or 17 long, so 16 digits fail,
 * and then its first 15 digits must pass the Luhn checksum.
 */
package com.rallavex.pii.data.classification.imei.handler;

import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * IMEI
 */
public class ImeiValidator {

    private final static Set<Integer> IMEI_LENGTH_RULE = Sets.newHashSet(15, 17);

    public static boolean validate(String imei) {
        if (StringUtils.isEmpty(imei)) {
            return false;
        }

        if (!NumberUtils.isDigits(imei)) {
            return false;
        }

        // 长度要求
        if (!IMEI_LENGTH_RULE.contains(imei.length())) {
            return false;
        }

        return val(imei);
    }


    private static boolean val(String imeiStr) {
        // 截取imei前15位，用计算
        imeiStr = imeiStr.substring(0, Math.min(imeiStr.length(), 15));

        int imeiLength = imeiStr.length();
        // Fifteen digits stay below Long.MAX_VALUE, so this parse cannot overflow.
        long imeiLong = Long.parseLong(imeiStr);
        //计算imei
        int sum = 0;
        // Digits are read from the right with mod 10, while i is each digit's position from the
        // left, and digits at odd positions are doubled. For 490154203237518, the doubled digits
        // sum to 30 and the others to 30, giving 60, so it is valid.
        for (int i = imeiLength - 1; i >= 0; i--) {
            int lastDigit = (int) (imeiLong % 10);
            if (i % 2 == 1) {
                lastDigit = getSumDigits(2 * lastDigit);
            }
            sum += lastDigit;
            imeiLong /= 10;
        }
        return sum % 10 == 0;
    }

    /**
     * Adds the decimal digits of a doubled digit, so 14 gives 5, and values below 10 are
     * unchanged.
     */
    private static int getSumDigits(int n) {
        int sum = 0;
        while (n > 0) {
            sum += n % 10;
            n /= 10;
        }
        return sum;
    }

}

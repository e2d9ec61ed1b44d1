/*
 * Applies the Luhn check: it doubles every second digit from the right and accepts totals
 * divisible by 10.
 */
package com.rallavex.pii.data.classification.bank.handler;

/**
 * 银行卡号校验（Luhn）
 */
public class BankCardNumberValidator {

    public static boolean validate(String cardNo) {
        int sum = 0;
        // 从右往左，偶数位的数字乘2
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the doubled value's digits, e.g. 7*2=14 gives 5.
                    digit -= 9;
                }
            }
            sum += digit;
        }
        // An empty string sums to 0 and passes.
        return sum % 10 == 0;
    }
}

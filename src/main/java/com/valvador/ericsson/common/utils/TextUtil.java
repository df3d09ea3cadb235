/*
 * Static string helpers for masking and Luhn-checking bank card numbers, length checks on phone
 * numbers and other text, email matching, and turning byte counts into b/k/M labels. isBankCard
 * splits off the last digit and compares it with what getBankCardCheckCode computes from the rest.
 * formatSize picks byteToMB or byteToKB by size.
 */
package com.valvador.ericsson.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    public static String bankCardNumberFormat(String bankCardNumber) {
        // Both null and empty input give an empty string.
        if (TextUtils.isEmpty(bankCardNumber)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bankCardNumber.length(); i++) {
            char c = bankCardNumber.charAt(i);
            // Every character before the last four becomes '*', so "6222021234" gives
            // "******1234"; input of four characters or fewer comes back unchanged.
            if (i < bankCardNumber.length() - 4) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isMobileNO(String mobiles) {
        // Checks only that there are exactly 11 characters; their content isn't examined.
        return mobiles.length() == 11;
    }

    public static boolean isEmail(String email) {
        if (email == null)
            return false;
        Pattern pattern = Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
        Matcher mc = pattern.matcher(email);
        return mc.matches();
    }

    public static boolean isLengthRange(String text, int min, int max) {
        // Bounds are inclusive, and null or empty text is always out of range, even when min is 0.
        return TextUtils.isEmpty(text) ? false : text.length() >= min && text.length() <= max;
    }
    public static boolean isBankCard(String bankCardNo) {
        int bankCardNumberLength = bankCardNo.length();
        // Drops the final digit and recomputes it; a body that isn't all digits yields 'N', which
        // rejects the card.
        String str = bankCardNo.substring(0, bankCardNumberLength - 1);
        char c = getBankCardCheckCode(str);
        if (c == 'N') {
            return false;
        }
        return bankCardNo.charAt(bankCardNo.length() - 1) == c;
    }

    // Luhn check digit for the card number without its last digit; 'N' if not all digits
    public static char getBankCardCheckCode(String nonCheckCodeBankCardNo) {
        if (nonCheckCodeBankCardNo == null || nonCheckCodeBankCardNo.trim().length() == 0
                || !nonCheckCodeBankCardNo.matches("\\d+")) {
            return 'N';
        }
        char[] chs = nonCheckCodeBankCardNo.trim().toCharArray();
        int luhmSum = 0;
        // Starting from the rightmost digit, every other digit (j even) is doubled and its two
        // digits summed; for "7992739871" the total is 67, so the check digit is 10 - 7 = 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum ending in 0 gives '0' directly, since 10 - 0 would be 10, not a single digit.
        return luhmSum % 10 == 0 ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 文件大小类型（b,k,M）
     */
    public static String formatSize(long size) {
        // 1048576 bytes and up use MB, 1024 and up KB, so 2048 gives "2k" and 500 gives "500b".
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else {
            return size + "b";
        }
    }

    /**
     * 将字节转换成MB，保留两位小数
     */
    public static float byteToMB(long size) {
        // Scales to MB, multiplies by 100, rounds, then divides by 100 to keep two decimals:
        // 1500000 bytes gives 143, then 1.43.
        return (float) (Math.round(((float) size) / (1024 * 1024) * 100)) / 100;
    }

    /**
     * 将字节转换成KB
     */
    public static int byteToKB(long size) {
        // size / 1024 is long division, so the remainder is dropped before Math.round, and 1536
        // bytes gives 1.
        return Math.round(size / 1024);
    }
}

package com.zalrito.mz_seller.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Format checks and date parsing. The date parsers give null for text they cannot read.
 */
public class FormatUtil {
    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobiles) {
        // matches needs the whole string, so spaces or a country prefix fail.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * Bank card number: 12 to 19 digits whose last one is the Luhn check digit.
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{12,19}"))
            return false;
        int sum = 0;
        // Every second digit from the right is doubled. A digit 8 there counts as 16 - 9 = 7.
        for (int i = cardId.length() - 1, pos = 0; i >= 0; i--, pos++) {
            int d = cardId.charAt(i) - '0';
            if (pos % 2 == 1) {
                d *= 2;
                if (d > 9)
                    d -= 9;
            }
            sum += d;
        }
        // The number is valid only when the total, check digit included, is a multiple of ten.
        return sum % 10 == 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss".
     */
    public static Date strToDateLong(String strDate) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing. Text after a match is ignored. The default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate, new ParsePosition(0));
    }

    /**
     * Parses "yyyyMMdd".
     */
    public static Date strToDateString(String strDate) {
        return new SimpleDateFormat("yyyyMMdd").parse(strDate, new ParsePosition(0));
    }
}

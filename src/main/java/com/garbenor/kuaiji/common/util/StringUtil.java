/*
 * Small checks for empty values and for phone numbers made of 11 digits that start with 1.
 */
package com.garbenor.kuaiji.common.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Only null or a String equal to the empty string count; an empty StringBuilder or a
     * whitespace string is not empty.
     */
    public static boolean empty(Object cs) {
        return cs == null || "".equals(cs);
    }

    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        boolean isMobile = false;
        if (phone.length() == 11) {
            for (int i = 0; i < 11; i++) {
                boolean isNumber = PhoneNumberUtils.isISODigit(phone.charAt(i));
                if (isNumber) {
                    continue;
                } else {
                    return false;
                }
            }
            // After the digit loop, the pattern adds the leading-1 rule: "12345678901" passes,
            // "22345678901" fails.
            Pattern p = Pattern.compile("^1[0-9]{10}$");
            Matcher m = p.matcher(phone);
            isMobile = m.matches();
        }
        return isMobile;
    }
}

/*
 * Validates ID numbers: the 15-digit form passes on its pattern alone, while the 18-character form
 * must also match a check character computed from the first 17 digits.
 */
package com.nordevex.medical.utils;

/**
 *    desc   : 输入校验
 */
public final class CheckUtil {

    private static final CheckUtil INSTANCE = new CheckUtil();
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private CheckUtil() {}

    public static CheckUtil getInstance() {
        return INSTANCE;
    }

    /** 身份证号：15 位数字，或 17 位数字加校验位（0-9 或 X） */
    public boolean persionNumberCheck(String number) {
        if (number == null) {
            return false;
        }
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum mod 11 indexes CHECK_CODES, so a sum of 13 gives 2 and requires
        // 'X'; toUpperCase lets a lowercase 'x' match.
        return Character.toUpperCase(number.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}

package com.zalrito.mz_seller.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Money input: digits and one decimal point, at most two decimals, no leading zeros; a leading
 * point becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    /**
     * @param editText the field this filter guards; its current text arrives as dest
     */
    public CashierInputFilter(EditText editText) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Empty input is a deletion; returning null keeps it unchanged.
        if (input.isEmpty())
            return null;
        // This is the whole text as it would read after the edit. Typing "4" after "12.3" checks
        // "12.34".
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.startsWith("."))
            return result.equals(".") ? "0." : "";
        // "12.34" passes and "12.345" fails.
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?"))
            return "";
        // "05" is refused and "0.5" is kept.
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.')
            return "";
        return null;
    }
}

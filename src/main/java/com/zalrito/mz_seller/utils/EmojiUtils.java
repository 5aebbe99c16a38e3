package com.zalrito.mz_seller.utils;

/**
 * Emoji detection for text input.
 */
public class EmojiUtils {
    /**
     * True when the text holds an emoji: a character outside the basic plane (a surrogate), a
     * symbol or dingbat, or an emoji variation selector.
     */
    public static boolean containsEmoji(String source) {
        if (source == null)
            return false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Any surrogate half counts, so a character outside the basic plane is caught at its
            // first char.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F)
                return true;
        }
        return false;
    }
}

package com.garvanix.aeps.sdk.utils;

/** The SDK's input patterns. */
public class RegexController {

    /** Whether the text is an address line: letters, digits, spaces and , . - / # ( ) ' & only. */
    public static boolean isValidStringSpecialCharacters(String text) {
        return text != null && !text.trim().isEmpty() && text.matches("[\\p{L}\\p{N} ,.\\-/#()'&]+");
    }
}

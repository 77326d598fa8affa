/*
 * Title-cases text by capitalising the first letter after whitespace and lowercasing every other
 * letter.
 */
package com.nordalio.EcologySurveyAssistant.utils;

public class TextUtilities {


    // Converts a string to title case
    public static String toTitleCase(String input) {
        // Null in gives null out rather than an exception.
        if (input == null) {
            return null;
        }
        StringBuilder titlecase = new StringBuilder(input);
        boolean nextTitleCase = true;

        for (int i = 0; i < input.length(); i++) {
            char c = titlecase.charAt(i);
            // Whitespace is kept as it is and marks the next character for title case, so "hELLO
            // wORLD" becomes "Hello  World".
            if (Character.isWhitespace(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            } else {
                c = Character.toLowerCase(c);
            }

            titlecase.setCharAt(i, c);
        }

        return titlecase.toString();
    }
}

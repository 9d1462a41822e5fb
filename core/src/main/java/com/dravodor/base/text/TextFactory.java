package com.dravodor.base.text;

/**
 * Standard texts of technical messages.
 */
public final class TextFactory {

    private TextFactory() {
    }

    /** "Argument not supported: [value]" – for a switch over a value the code does not know. */
    public static String makeArgumentNotSupported(Object argument) {
        // A null argument prints as "[null]".
        return "Argument not supported: [" + argument + "]";
    }

    /** "Error in Class.method" */
    public static String makeErrorMethod(String className, String methodName) {
        // For example ("Order", "save") gives "Error in Order.save".
        return "Error in " + className + "." + methodName;
    }
}

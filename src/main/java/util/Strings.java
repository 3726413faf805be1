package util;

/**
 * String helpers shared by generated-style code.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * Returns prefix followed by the text of value, e.g. for error messages that quote a tag.
     */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}

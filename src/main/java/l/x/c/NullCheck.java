package l.x.c;

/**
 * Argument checks for setters whose parameters are declared non-null.
 */
public final class NullCheck {

    private NullCheck() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}

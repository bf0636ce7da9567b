/*
 * Throws a NullPointerException naming the argument when the value is null.
 */
package checks;

public class ArgChecks {
    public static void requireNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }
}

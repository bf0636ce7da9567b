/*
 * Prefixes a number to text, so 3 and "px" give "3px".
 */
package format;

public class Texts {
    public static String concat(int number, String s) {
        return number + s;
    }
}

/*
 * Locale-independent ASCII case folding.
 */
package shared;

public class AsciiCase {
    /** Lower-cases the ASCII letters only. */
    public static String toLowerCase(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                // Adds 32, so 'Q' (81) becomes 'q' (113); non-ASCII capitals stay unchanged.
                chars[i] += 'a' - 'A';
            }
        }
        return new String(chars);
    }
}

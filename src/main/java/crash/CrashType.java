/*
 * Kinds of crash; the constant's name is written into crash records.
 */
package crash;

public enum CrashType {
    JAVA
}

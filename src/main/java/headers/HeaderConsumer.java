/*
 * Receives one header as a name and value pair.
 */
package headers;

public interface HeaderConsumer {
    void addHeader(String name, String value);
}

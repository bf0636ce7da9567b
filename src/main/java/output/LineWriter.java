/*
 * Writes one serializable value as a line of output.
 */
package output;

import java.io.Serializable;

public interface LineWriter {
    void writeLine(Serializable line);
}

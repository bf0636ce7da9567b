package input;

import java.io.EOFException;
import java.io.IOException;

/** An input over bytes that can be peeked ahead of the read position. */
public class PeekableInput {
    private final byte[] data;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    /** Returns false instead of throwing when allowed and the input ended before the peek. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        if (!advancePeek(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}

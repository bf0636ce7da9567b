/*
 * Receives an edit's progress percentage, then either failure or the output path.
 */
package editor;

public interface EditListener {
    void onProgress(int percent);

    void onFailure();

    void onSuccess(String outputPath);
}

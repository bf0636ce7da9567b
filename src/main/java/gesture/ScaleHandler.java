/*
 * Receives a zoom scale factor with an x and y position.
 */
package gesture;

public interface ScaleHandler {
    void applyZoom(float scale, float posX, float posY);
}

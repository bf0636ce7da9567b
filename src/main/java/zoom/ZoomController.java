/*
 * Zooms an ImageView through one matrix: the constructor switches the view to matrix scaling, and
 * matrix changes take effect only after applyMatrix.
 */
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ZoomController {
    public final Matrix matrix = new Matrix();
    public final float maxScale;
    private final ImageView view;

    public ZoomController(ImageView view, float maxScale) {
        this.view = view;
        this.maxScale = maxScale;
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        view.setImageMatrix(matrix);
    }
}

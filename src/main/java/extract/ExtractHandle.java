package extract;

import android.app.Activity;

public class ExtractHandle {
    /** The activity that the extraction reports to. */
    public final Activity activity;

    public ExtractHandle(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Robolectric tests that drive TypedHolder, built around a live activity, fragment or zoom
 * controller plus an integer, and check what each call leaves behind on Android. The checks cover
 * a progress dialog and toasts for audio extraction, the activity started after a successful
 * extraction, adapter contents and toasts for home results, preview fields on the picture-select
 * activity, and the image matrix for zoom. Each test creates its real target first, because the
 * holder's callbacks act on that object.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.TextView;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;

import extract.ExtractHandle;
import flc.ast.fragment.HomeFragment;
import zoom.ZoomController;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    /**
     * EXTRA_REQ_RET carries the flag; setup() takes the activity through create, start and resume
     * so it can show dialogs and start other activities.
     */
    private static VideoExtractAudioActivity extractor(boolean hasReqRet) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoExtractAudioActivity.class)
                .putExtra(VideoExtractAudioActivity.EXTRA_REQ_RET, hasReqRet);
        return Robolectric.buildActivity(VideoExtractAudioActivity.class, intent).setup().get();
    }

    private static String latestToastText() {
        // Reads the toast's android.R.id.message text view, so a toast must have been shown with a
        // view that has that id.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void extractionProgressThenFailure() {
        VideoExtractAudioActivity activity = extractor(false);
        TypedHolder holder = new TypedHolder(new ExtractHandle(activity), 0);
        // Progress 50 should open a ProgressDialog whose message ends with the percentage,
        // "Extracting audio 50%".
        holder.onProgress(50);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Extracting audio 50%", shadowOf(dialog).getMessage().toString());
        // Failure must dismiss the same dialog fetched above and report through a toast instead.
        holder.onFailure();
        assertFalse(dialog.isShowing());
        assertEquals("Failed to extract audio", latestToastText());
    }

    @Test
    public void extractionSuccessOpensThePlayer() {
        VideoExtractAudioActivity activity = extractor(true);
        new TypedHolder(new ExtractHandle(activity), 0).onSuccess("/out.mp3");
        // With the request flag set, success should start the player for a result with request
        // code 1, pass the output path under EXTRA_PATH and keep the extractor open.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, forResult.requestCode);
        assertEquals("/out.mp3", forResult.intent.getStringExtra(AudioPlayerActivity.EXTRA_PATH));
        assertFalse(activity.isFinishing());

        // A fresh activity without the flag should start the player plainly and finish itself.
        activity = extractor(false);
        new TypedHolder(new ExtractHandle(activity), 0).onSuccess("/out.mp3");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/out.mp3", started.getStringExtra(AudioPlayerActivity.EXTRA_PATH));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeResultFillsAdapterOrToasts() {
        HomeFragment fragment = new HomeFragment();
        TypedHolder holder = new TypedHolder(fragment, 0);
        // The empty list comes after a filled one; a count of 2 at the end shows that an empty
        // successful result leaves the earlier items in place.
        holder.onResult(true, null, List.of("a", "b"));
        holder.onResult(true, null, List.of());
        assertEquals(2, fragment.getAdapter().getCount());
        // A failed result is shown as a toast carrying its message; the list is null here.
        holder.onResult(false, "no media", null);
        assertEquals("no media", latestToastText());
    }

    @Test
    public void previewTypeFollowsKind() {
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        // The fragments are found by the tags "all" and "video", so activity setup must have added
        // them.
        Fragment all = activity.getFragmentManager().findFragmentByTag("all");
        // Kind 2 from "all" should give preview type 0 and kind 4 from "video" type 1; the
        // position argument, 3 then 5, is expected back unchanged.
        new TypedHolder(all, 2).onItemPreview(3, "item");
        assertEquals(0, activity.previewType);
        assertEquals(3, activity.previewPosition);
        Fragment videos = activity.getFragmentManager().findFragmentByTag("video");
        new TypedHolder(videos, 4).onItemPreview(5, "item");
        assertEquals(1, activity.previewType);
        assertEquals(5, activity.previewPosition);
    }

    @Test
    public void zoomScalesAboutThePointUpToMax() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Laying the view out at 100 by 100 gives it a size before any matrix is applied.
        view.layout(0, 0, 100, 100);
        ZoomController zoom = new ZoomController(view, 2f);
        TypedHolder holder = new TypedHolder(zoom, 0);
        // Factor 2 about (10, 20) must match postScale(2, 2, 10, 20) exactly.
        holder.applyZoom(2f, 10f, 20f);
        Matrix expected = new Matrix();
        expected.postScale(2f, 2f, 10f, 20f);
        assertEquals(expected, view.getImageMatrix());
        // 2 times 1.5 would be 3, but the scale stays at the maximum of 2 passed to the
        // controller.
        holder.applyZoom(1.5f, 0f, 0f);
        assertEquals(2f, zoom.getScale(), 0f);
        // 2 times 0.5 brings the scale down to 1.
        holder.applyZoom(0.5f, 0f, 0f);
        assertEquals(1f, zoom.getScale(), 0f);
    }
}

/*
 * Provides static helpers that set a TextView's text from a string resource and fade an ImageView
 * in after a delay that grows with its order.
 */
package app.ui.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/** The binding adapters of the layouts. */
public final class BindingAdapters {
    /** Sets the text of a string resource. */
    public static void setTextResource(TextView view, int resId) {
        view.setText(resId);
    }

    /** The home images' adapter: fades the image in, staggered by its number. */
    public static void fadeIn(ImageView view, int order) {
        view.setAlpha(0f);
        // Order 2 starts after 600 ms and is fully opaque at 1100 ms; alpha is reset to 0 first,
        // so every fade starts from invisible.
        view.animate().alpha(1f).setStartDelay(300L * order).setDuration(500L).start();
    }
}

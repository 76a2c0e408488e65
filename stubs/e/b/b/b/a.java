// Stand-in for minified binding-adapter helpers, handing on to the Android framework.
package e.b.b.b;

import android.widget.ImageView;
import android.widget.TextView;

public final class a {
    /** Sets the text of a string resource. */
    public static void a0(TextView view, int resId) {
        view.setText(resId);
    }

    /** The home images' binding adapter: fades the image in, staggered by its number. */
    public static void M(ImageView view, int order) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setStartDelay(300L * order).setDuration(500L).start();
    }
}

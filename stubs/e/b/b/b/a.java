// Stand-in for minified kotlinx.coroutines, kotlin and binding-adapter helpers, handing on to the served
// kotlinx-coroutines, kotlin-stdlib and Android framework.
package e.b.b.b;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

public final class a {
    /** launch; bit 1 of defaultsMask defaults the context, bit 2 the start. */
    public static Job G(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
                        int defaultsMask, Object unused) {
        return BuildersKt.launch(scope,
                (defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaultsMask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** Throws the exception of a failed Result. */
    public static void h0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** delay */
    public static Object o(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    /** checkState */
    public static void g(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }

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

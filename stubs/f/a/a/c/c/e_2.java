// Stand-in for Hilt's FragmentComponentManager (minified): the component comes from the fragment's activity.
package f.a.a.c.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import f.a.b.b_2;

public final class e_2 implements b_2 {
    private final Fragment fragment;

    public e_2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        return ((b_2) fragment.getActivity()).d();
    }

    /** The Activity behind a (wrapped) context. */
    public static Activity b(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

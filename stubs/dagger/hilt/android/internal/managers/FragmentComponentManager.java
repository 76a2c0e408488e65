// Stand-in for Hilt's FragmentComponentManager: the component comes from the fragment's activity.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object generatedComponent() {
        // Returns the activity's own component, unlike Hilt, which builds a fragment component
        // from it.
        return ((GeneratedComponentManager<Object>) fragment.getActivity()).generatedComponent();
    }

    /** The Activity behind a (wrapped) context. */
    public static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

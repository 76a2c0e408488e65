// Stand-in for Hilt's ViewComponentManager, holding its FragmentContextWrapper.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    /** A fragment's context, built from a Context or a LayoutInflater. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        public final Fragment fragment;

        /**
         * Unlike Hilt, no null checks on either argument and no lifecycle observer.
         */
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            this(inflater.getContext(), fragment);
        }
    }
}

// Stand-in for Hilt's FragmentContextWrapper (minified): a fragment's context, built from a Context or a
// LayoutInflater.
package f.a.a.c.c;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class f_2 extends ContextWrapper {
    public final Fragment fragment;

    public f_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public f_2(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
    }
}

// Stand-in for androidx.fragment.app.Fragment (minified members) over the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class Fragment extends android.app.Fragment {
    /** Set by the attach steps (mCalled). */
    public boolean F;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        I(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        J(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return S(savedInstanceState);
    }

    /** onAttach(Activity) */
    public void I(Activity activity) {
        F = true;
    }

    /** onAttach(Context) */
    public void J(Context context) {
        F = true;
    }

    /** onGetLayoutInflater */
    public LayoutInflater S(Bundle savedInstanceState) {
        return q();
    }

    /** The host's layout inflater. */
    public LayoutInflater q() {
        return super.onGetLayoutInflater(null);
    }

    /** getContext */
    public Context k() {
        return getContext();
    }
}

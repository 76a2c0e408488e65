package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.core.BaseFragment;
import dev.ayoub.millionare.ui.cheque.CheckFragment;

import f.a.a.c.c.e_2;
import f.a.a.c.c.f_2;
import f.a.b.b_2;

public abstract class BaseCheckFragment<D extends ViewDataBinding> extends BaseFragment<D> implements b_2 {
    /** Context wrapper returned by {@link #getContext()}; created on first attach. */
    public ContextWrapper componentContext;

    /** Component manager rooted at this fragment, created lazily. */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public BaseCheckFragment(int layout) {
        super(layout);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, or when the existing context maps back to the same activity.
        e.b.b.b.a.g(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped with the fragment.
        return LayoutInflater.from(new f_2(superLayoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking on a volatile field creates the manager at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    public final void injectIfNecessary() {
        // componentContext is set before injecting, so later attach calls skip injection.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new f_2(parentContext, this);
            ((CheckFragmentInjector) d()).inject((CheckFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null until the first attach.
        return componentContext;
    }
}

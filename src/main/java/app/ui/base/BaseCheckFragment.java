/*
 * Wraps the fragment's context in a Hilt FragmentContextWrapper on first attach and injects the
 * fragment through a lazily built component. Both onAttach overloads call injectIfNecessary. Its
 * null check on componentContext makes the wrapping and the injection happen once per instance.
 * getContext() returns that wrapper, so it is null before the first attach.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.core.BaseFragment;
import dev.ayoub.millionare.ui.cheque.CheckFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCheckFragment<D extends ViewDataBinding> extends BaseFragment<D>
        implements GeneratedComponentManager<Object> {
    /** Context wrapper returned by {@link #getContext()}; created on first attach. */
    public ContextWrapper componentContext;

    /** Component manager rooted at this fragment, created lazily. */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();

    public BaseCheckFragment(int layout) {
        super(layout);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one attaching now; any other activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Calls super.getContext() because this class's getContext() returns componentContext,
            // which is still null here. The cast below requires this instance to be a
            // CheckFragment.
            Context parentContext = super.getContext();
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((CheckFragmentInjector) generatedComponent()).inject((CheckFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
}

// Stand-in for androidx.databinding.ViewDataBinding: maps a layout's views, observes LiveData
// and rebinds on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

public abstract class ViewDataBinding {
    private final View root;
    private final LiveData<?>[] observed;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new LiveData<?>[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** The views of a layout: the root at 0, a view tagged "binding_N" at N, a view of the id map at its slot. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count, SparseIntArray viewIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, viewIds);
        bindings[0] = root;
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        } else if (viewIds != null && viewIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                map(group.getChildAt(n), bindings, viewIds);
            }
        }
    }

    /** Runs executeBindings() on the main thread when hasPendingBindings() says something is pending. */
    protected void requestRebind() {
        // Each call posts a separate runnable, unlike the library, which coalesces requests into
        // one pending rebind per frame.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasPendingBindings()) executeBindings();
        });
    }

    /** Notifies a property change; no property callbacks are registered here. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Observes liveData as local field localFieldId; a change that onFieldChange() takes requests a rebind. */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (observed[localFieldId] == liveData) return;
        observed[localFieldId] = liveData;
        if (liveData != null) {
            // A replaced LiveData keeps this observer, muted by the identity check, whereas the
            // library removes the old observer.
            liveData.observeForever(value -> {
                if (observed[localFieldId] == liveData && onFieldChange(localFieldId, liveData, 0)) requestRebind();
            });
        }
    }

    protected abstract void executeBindings();

    protected abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}

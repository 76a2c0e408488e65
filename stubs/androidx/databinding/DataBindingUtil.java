// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and hands back its binding through
// the app's layout-to-binding mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dev.ayoub.millionarebalaga.DataBinderMapperImpl;

public final class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToParent, this binds the parent, unlike the library, which binds the added
        // child.
        return (T) DataBinderMapperImpl.getDataBinder(null, inflater.inflate(layoutId, parent, attachToParent),
                layoutId);
    }
}

/*
 * Binds the intro layout. The constructor maps three views, with index 2 given to the image found
 * by id, registers itself under R.id.dataBinding and requests a bind. With no variables or
 * observed fields, the one dirty bit is the initial bind, and executeBindings only sets the about
 * text from R.string.about.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.ayoub.millionarebalaga.R;

public class IntroBinding extends TextBaseBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imageView6, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewIds));
    }
    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the image and index 1 the about text; index 0 is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aboutText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones start value, so the first executeBindings still sets the
                // text.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first bind; no method here sets bit 0x1 again.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setTextResource(this.aboutText, R.string.about);
        }
    }
    // dirty flags: 0x1 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

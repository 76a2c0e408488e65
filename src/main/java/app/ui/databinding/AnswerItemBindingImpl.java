/*
 * Binds one Answer to a row. The constructor takes three views mapped from the root, clears their
 * tags, registers itself under R.id.dataBinding and requests the first bind. setItem sets dirty
 * bit 0x1 and asks for a rebind. executeBindings reads and clears the dirty bits under the lock,
 * then writes the item's text and check state into the views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.ayoub.millionarebalaga.R;

public class AnswerItemBindingImpl extends AnswerItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root layout, 1 the check box and 2 the title text.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }
    private AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones start value with just the initial-bind bit, so the first
                // executeBindings still writes the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is tracked here.
        return false;
    }

    @Override
    public void setItem(app.quiz.model.Answer Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item dirty, so the next executeBindings() rebinds the text and the check state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.model.Answer item = mItem;
        boolean booleanState = false;
        java.lang.String stringText = null;

        // Mask 0x3 covers both the item bit and the initial bit. For example, flags 0x2 right
        // after construction still bind the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item binds null text and an unchecked box. Only selected 1 checks the
                // box; any other value unchecks it.
                if (item != null) {
                    // read item.selected
                    booleanState = item.selected == 1;
                    // read item.text
                    stringText = item.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stringText);
            CompoundButton checkBox = this.checkBox;
            // Leaves the box untouched when it already shows the wanted state.
            if (checkBox.isChecked() != booleanState) {
                checkBox.setChecked(booleanState);
            }
        }
    }
    // dirty flags: 0x1 item, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

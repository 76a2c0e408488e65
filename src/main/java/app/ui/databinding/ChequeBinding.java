/*
 * Binds the cheque layout's prize text to the view model's prizeTextData. Setting the view model,
 * or a change in that LiveData, raises a dirty bit and requests a rebind. executeBindings then
 * clears the bits, registers the LiveData again as local field 0 and copies its value into
 * prizeText.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.ayoub.millionare.data.repository.AppViewModel;
import dev.ayoub.millionarebalaga.R;

public class ChequeBinding extends ViewDataBinding {

    public final TextView prizeText;
    public AppViewModel viewModel;

    public ChequeBinding(DataBindingComponent bindingComponent, View root) {
        // There is no id map. The 2 slots hold root at 0 and prizeText at 1.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }
    private ChequeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.prizeText = (TextView) bindings[1];
        // The view's tag is cleared once mapBindings has put the view in its slot.
        this.prizeText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Overwrites the all-ones initial value with the view model bit, so the first
                // rebind runs even before setViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the prize text, is observed.
        synchronized(this) {
                // Returning true below asks ViewDataBinding to schedule a rebind.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setViewModel(AppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the values are read, so a change that arrives during the
            // pass sets them again and brings another pass.
            mDirtyFlags = 0;
        }
        AppViewModel viewModel = this.viewModel;
        // With no view model, nothing is registered and prizeText keeps its current text.
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.prizeTextData);
            TextViewBindingAdapter.setText(this.prizeText, viewModel.prizeTextData.getValue());
        }
    }
    // dirty flags: 0x1 viewModel.prizeTextData, 0x2 viewModel
    public long mDirtyFlags = 0xffffffffffffffffL;
}

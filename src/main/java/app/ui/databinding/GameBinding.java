/*
 * Binds the game start screen to an AppViewModel. The constructor maps ten views, clears the tags
 * of the bound ones, registers itself under R.id.dataBinding and requests the first bind. Setting
 * the view model, or a change in its answers LiveData, sets a dirty bit. executeBindings then
 * re-reads the answers, keeps that LiveData observed as local field 0 and installs a fresh
 * SelectCategoryAdapter on the spinner. Only the initial bind starts the fade-ins and sets the
 * about text.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.ayoub.millionarebalaga.R;

import app.ui.category.SelectCategoryAdapter;

public class GameBinding extends GameBaseBinding {

    public static final SparseIntArray sViewIds;
    static {
        // Gives the views looked up by id their slots 6 to 9 in the bindings array; the tagged
        // bound views fill slots 0 to 5.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.button_start, 6);
        sViewIds.put(R.id.imageView6, 7);
        sViewIds.put(R.id.guideline3, 8);
        sViewIds.put(R.id.guideline4, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GameBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewIds));
    }
    private GameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the answers LiveData, can be observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categorySpinner.setTag(null);
        this.aboutText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 is the initial-bind flag. It replaces the all-ones field value, so the first
        // executeBindings() also sets the static text and images.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered through updateLiveDataRegistration(0, ...).
                return onChangeViewModelAnswers((androidx.lifecycle.LiveData<java.util.List<app.quiz.model.Answer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnswers(androidx.lifecycle.LiveData<java.util.List<app.quiz.model.Answer>> ViewModelAnswers, int fieldId) {
        // Field id 0 means the whole value changed; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(dev.ayoub.millionare.data.repository.AppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.ayoub.millionare.data.repository.AppViewModel viewModel = this.viewModel;
        java.util.List<app.quiz.model.Answer> viewModelAnswersGet = null;
        androidx.lifecycle.LiveData<java.util.List<app.quiz.model.Answer>> viewModelAnswers = null;

        // Mask 0x7 re-reads the answers when any of the three bits is set, for example 0x2 after
        // setViewModel.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.answers
                viewModelAnswers = viewModel.answers;
            }
            // Swaps the observed LiveData for the current one, or stops observing when it is null,
            // so later changes arrive in onFieldChange.
            updateLiveDataRegistration(0, viewModelAnswers);


            // A LiveData with no value yet yields null, which leaves the new adapter empty.
            if (viewModelAnswers != null) {
                // read viewModel.answers.get()
                viewModelAnswersGet = viewModelAnswers.getValue();
            }
        }
        // Only the initial bind fades in the three images, with arguments 1, 2 and 3, and sets the
        // about text.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.fadeIn(this.imageView1, 1);
            BindingAdapters.fadeIn(this.imageView2, 2);
            BindingAdapters.fadeIn(this.imageView3, 3);
            BindingAdapters.setTextResource(this.aboutText, R.string.about);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            AppCompatSpinner categorySpinner = this.categorySpinner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categorySpinner, "$this$setAdapter");
            // A new adapter is built on every pass instead of the old one being updated, so the
            // spinner shows only the list read in this pass.
            SelectCategoryAdapter adapter = new SelectCategoryAdapter();
                    if (viewModelAnswersGet != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelAnswersGet, "list");
                        adapter.items.addAll(viewModelAnswersGet);
                        adapter.notifyDataSetChanged();
                    }
                    categorySpinner.setAdapter(adapter);
                }
    }
    // dirty flags: 0x1 viewModel.answers, 0x2 viewModel, 0x4 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

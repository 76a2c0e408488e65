/*
 * Binds the game layout to the view model. It takes twelve views out of the inflated layout, wires
 * the eight action views to ActionClickListener, and copies twelve LiveData values into the views
 * on each rebind. setViewModel and onFieldChange set bits in mDirtyFlags and request a rebind;
 * executeBindings clears the bits, registers every LiveData again and rewrites every view,
 * whichever bit was set.
 */
package app.ui.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.quiz.model.Question;
import app.ui.listeners.ActionClickListener;
import dev.ayoub.millionare.data.repository.AppViewModel;
import dev.ayoub.millionarebalaga.R;

/**
 * Passed to each ActionClickListener as its host, together with that view's action number.
 */
public class GameFragment extends GameFragmentBase implements ActionClickListener.Host {

    public GameFragment(DataBindingComponent bindingComponent, View root) {
        // There is no id map. Slots 1 to 8 hold the clickables of actions 1 to 8, then the question
        // text, the clock, the prize text and the prize image.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null));
    }
    private GameFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, one for each LiveData registered in executeBindings, with ids 0 to
        // 11; the slots must be cast and passed in GameFragmentBase's parameter order.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Starts at 1, so slot 0 is left untouched.
        for (int slot = 1; slot < bindings.length; slot++) {
            ((View) bindings[slot]).setTag(null);
        }
        // 1 withdraw, 2 50:50, 3 extra time, 4 skip, 5-8 choices A-D.
        for (int actionId = 1; actionId <= 8; actionId++) {
            ((View) bindings[actionId]).setOnClickListener(new ActionClickListener(this, actionId));
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1000 marks the initial bind; each observed LiveData adds its own bit.
                mDirtyFlags = 0x1000L;
        }
        // Schedules the first executeBindings pass, which binds nothing until a view model is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending: a LiveData bit, the initial bind or the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
                // Local field n sets bit 1 << n; prizeTextData, registered as field 3, sets 0x8.
                mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true asks ViewDataBinding to schedule a rebind.
        return true;
    }

    @Override
    public void setViewModel(AppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit sits above the twelve LiveData bits and the initial-bind bit.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that arrives mid-pass sets a bit again and brings another
            // pass.
            mDirtyFlags = 0;
        }
        AppViewModel viewModel = this.viewModel;
        // Each pass binds the whole view model; with none there is nothing to show.
        if (viewModel == null) {
            return;
        }
        // The array's order fixes each LiveData's local field id from 0 to 11; it must stay within
        // the 12 fields given to the constructor and match the bit layout noted on mDirtyFlags.
        LiveData<?>[] observed = {viewModel.currentQuestion, viewModel.answerLocked, viewModel.timerSecondsLive,
                viewModel.prizeTextData, viewModel.prizeImageData, viewModel.fiftyFiftyUsed,
                viewModel.extraTimeUsed, viewModel.switchUsed, viewModel.choiceAData, viewModel.choiceBData,
                viewModel.choiceCData, viewModel.choiceDData};
        for (int localFieldId = 0; localFieldId < observed.length; localFieldId++) {
            // Registering on every pass follows the view model's current LiveData objects, and a
            // change in any of them comes back through onFieldChange.
            updateLiveDataRegistration(localFieldId, observed[localFieldId]);
        }
        Question question = viewModel.currentQuestion.getValue();
        // With no current question, the text is set to null.
        TextViewBindingAdapter.setText(this.questionText, question != null ? question.text : null);
        // The choices and the lifelines answer only while the answers are unlocked.
        boolean unlocked = Boolean.TRUE.equals(viewModel.answerLocked.getValue());
        for (int n = 0; n < 4; n++) {
            // Index n pairs choiceDataArray[n] with choices[n], A to D, so a choice that the 50:50
            // callback set to null shows no text.
            TextViewBindingAdapter.setText(this.choices[n], viewModel.choiceDataArray[n].getValue());
            this.choices[n].setEnabled(unlocked);
        }
        this.fiftyFiftyButton.setEnabled(unlocked && !viewModel.fiftyFiftyUsed.getValue());
        this.extraTimeButton.setEnabled(unlocked && !viewModel.extraTimeUsed.getValue());
        this.skipButton.setEnabled(unlocked && !viewModel.switchUsed.getValue());
        Integer seconds = viewModel.timerSecondsLive.getValue();
        // A null count sets no text; 30 becomes the text 30.
        TextViewBindingAdapter.setText(this.timerText, seconds != null ? String.valueOf(seconds) : null);
        TextViewBindingAdapter.setText(this.prizeText, viewModel.prizeTextData.getValue());
        this.prizeImage.setImageResource(viewModel.prizeImageData.getValue());
    }
    // dirty flags: 0x1 to 0x800 the observed LiveData, 0x1000 initial bind, 0x2000 viewModel
    public long mDirtyFlags = 0xffffffffffffffffL;
}

package app.ui.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import app.quiz.model.Question;
import app.ui.listeners.ActionClickListener;
import dev.ayoub.millionare.data.repository.AppViewModel;
import dev.ayoub.millionarebalaga.R;

public class GameFragment extends GameFragmentBase implements ActionClickListener.Host {

    public GameFragment(d.l.d_2 bindingComponent, View root) {
        // There is no id map. Slots 1 to 8 hold the clickables of actions 1 to 8, then the question
        // text, the clock, the prize text and the prize image.
        this (bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 13, null));
    }
    private GameFragment(d.l.d_2 bindingComponent, View root, Object[] bindings) {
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
        for (int slot = 1; slot < bindings.length; slot++) {
            ((View) bindings[slot]).setTag(null);
        }
        // 1 withdraw, 2 50:50, 3 extra time, 4 skip, 5-8 choices A-D.
        for (int actionId = 1; actionId <= 8; actionId++) {
            ((View) bindings[actionId]).setOnClickListener(new ActionClickListener(this, actionId));
        }
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1000 marks the initial bind; each observed LiveData adds its own bit.
                mDirtyFlags = 0x1000L;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean i(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setViewModel(AppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        a(2);
        l();
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        AppViewModel viewModel = this.viewModel;
        // Each pass binds the whole view model; with none there is nothing to show.
        if (viewModel == null) {
            return;
        }
        LiveData<?>[] observed = {viewModel.currentQuestion, viewModel.answerLocked, viewModel.timerSecondsLive,
                viewModel.prizeTextData, viewModel.prizeImageData, viewModel.fiftyFiftyUsed,
                viewModel.extraTimeUsed, viewModel.switchUsed, viewModel.choiceAData, viewModel.choiceBData,
                viewModel.choiceCData, viewModel.choiceDData};
        for (int localFieldId = 0; localFieldId < observed.length; localFieldId++) {
            o(localFieldId, observed[localFieldId]);
        }
        Question question = viewModel.currentQuestion.d();
        d.i.b.e_2.l0(this.questionText, question != null ? question.text : null);
        // The choices and the lifelines answer only while the answers are unlocked.
        boolean unlocked = Boolean.TRUE.equals(viewModel.answerLocked.d());
        for (int n = 0; n < 4; n++) {
            d.i.b.e_2.l0(this.choices[n], viewModel.choiceDataArray[n].d());
            this.choices[n].setEnabled(unlocked);
        }
        this.fiftyFiftyButton.setEnabled(unlocked && !viewModel.fiftyFiftyUsed.d());
        this.extraTimeButton.setEnabled(unlocked && !viewModel.extraTimeUsed.d());
        this.skipButton.setEnabled(unlocked && !viewModel.switchUsed.d());
        Integer seconds = viewModel.timerSecondsLive.d();
        d.i.b.e_2.l0(this.timerText, seconds != null ? String.valueOf(seconds) : null);
        d.i.b.e_2.l0(this.prizeText, viewModel.prizeTextData.d());
        this.prizeImage.setImageResource(viewModel.prizeImageData.d());
    }
    // dirty flags: 0x1 to 0x800 the observed LiveData, 0x1000 initial bind, 0x2000 viewModel
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Handles clicks on the game controls. Each listener carries a host and an action id, and onClick
 * casts the host to GameFragment and acts on its view model. Ids 1 to 4 post state changes or
 * start effects directly. Ids 5 to 8 read the matching choice of the current question and pass it
 * to checkAnswer. Any other id, or a missing view model, question LiveData or question, does
 * nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LiveData;

import dev.ayoub.millionare.data.repository.AppViewModel;
import dev.ayoub.millionarebalaga.R;

import app.quiz.model.Question;
import app.quiz.repository.AudioStartCallback;
import app.ui.databinding.GameFragment;
import app.ui.databinding.GameFragmentBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Click listener that runs the game action selected by its id against the
 * host fragment's view model.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Marker type; onClick works only when the host is a GameFragment, since the cast throws
     * ClassCastException otherwise.
     */
    public interface Host {}

    public final Host host;
    public final int actionId;

    @Override
    public void onClick(View view) {
        GameFragmentBase fragment = (GameFragment) host;
        AppViewModel viewModel;
        String text;
        switch (actionId) {
            case 1:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Ends play and marks the game withdrawn; postValue delivers both values later
                    // on the main thread.
                    viewModel.isPlaying.postValue(Boolean.FALSE);
                    viewModel.isWithdrawn.postValue(Boolean.TRUE);
                    return;
                }
                return;
            case 2:

                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Plays R.raw.aide5050, handing the view model to the AudioStartCallback.
                    viewModel.media.play(R.raw.aide5050, new AudioStartCallback(viewModel));
                }
                return;
            case 3:

                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.extraTimeUsed.postValue(Boolean.TRUE);
                    // When the timer LiveData has no value yet, only the extra-time flag is
                    // posted.
                    Integer seconds = viewModel.timerSecondsLive.getValue();
                    if (seconds != null) {

                        // add 30 seconds to the remaining time
                        long millis = seconds.intValue() * 1000 + 30000L;
                        // With 12 seconds left: 12 * 1000 + 30000 = 42000 ms, so timerSeconds
                        // becomes 42 at once via setValue, and the timer restarts from 42000 ms.
                        viewModel.timerSeconds.setValue((int) millis / 1000);
                        viewModel.startTimer(millis);
                        return;
                    }
                    return;
                }
                return;
            case 4:

                viewModel = fragment.viewModel;
               if (viewModel != null) {
                    viewModel.switchUsed.postValue(Boolean.TRUE);
                    List<Question> answerList = viewModel.answerList;
                    Intrinsics.checkNotNullParameter(answerList, "$this$lastIndex");
                    // Selects the last index: with four entries this is selectAnswer(3), and an
                    // empty list gives -1.
                    viewModel.selectAnswer(answerList.size() - 1);
                    return;
                }
                return;
            case 5:

                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData<Question> currentQuestion = viewModel.currentQuestion;
                    if (currentQuestion != null) {

                        Question question = currentQuestion.getValue();
                        if (question != null) {
                            // The break leaves the switch with text set, so control reaches
                            // checkAnswer below.
                            text = question.choiceA;
                            break;
                        }
                    }
                    // Reached when the LiveData or its value is null.
                    return;
                }
                return;
            case 6:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData<Question> currentQuestion = viewModel.currentQuestion;
                    if (currentQuestion != null) {

                        Question question = currentQuestion.getValue();
                        if (question != null) {
                            text = question.choiceB;
                            break;
                        }
                    }
                    return;
                }
                return;
            case 7:

                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData<Question> currentQuestion = viewModel.currentQuestion;
                    if (currentQuestion != null) {

                        Question question = currentQuestion.getValue();
                        if (question != null) {
                            text = question.choiceC;
                            break;
                        }
                    }
                    return;
                }
                return;
            case 8:

                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    LiveData<Question> currentQuestion = viewModel.currentQuestion;
                    if (currentQuestion != null) {

                        Question question = currentQuestion.getValue();
                        if (question != null) {
                            text = question.choiceD;
                            break;
                        }
                    }
                    return;
                }
                return;
            // Unknown ids are ignored.
            default:
                return;
        }
        // Only reached from the breaks in cases 5 to 8, where viewModel is non-null.
        viewModel.checkAnswer(text);
    }
    /**
     * The id picks the branch in onClick and never changes.
     */
    public ActionClickListener(Host host, int actionId) {
        this.host = host;
        this.actionId = actionId;
    }
}

/*
 * Runs one quiz game round for the screen: it holds every piece of UI state as LiveData and moves
 * it through question, suggestion, answer and prize steps. Its constructor launches
 * LoadCategoryCoroutine. selectAnswer then clears the old question, plays a selection sound and,
 * through SelectAnswerAction, shows the chosen question from answerList and launches
 * SuggestionSoundsCoroutine. checkAnswer either advances the level through nextQuestion or reveals
 * the options and plays the wrong-answer sound. startTimer runs alongside as a per-second
 * countdown whose expiry takes the same path as a wrong answer. questionIndex, countDownTimer and
 * answerList are shared by all of these steps.
 */
package dev.ayoub.millionare.data.repository;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.scheduler.Dispatchers;

import dev.ayoub.millionarebalaga.R;

import app.quiz.repository.AppRepository;
import app.quiz.repository.CorrectAnswerState;
import app.quiz.repository.GoToCheckState;
import app.quiz.repository.LoadCategoryCoroutine;
import app.quiz.repository.SuggestionSoundsCoroutine;

import app.quiz.game.util.MediaCompletionListener;
import app.quiz.game.util.MediaHelper;
import app.quiz.game.util.ResourceIds;
import app.quiz.model.Answer;
import app.quiz.model.Question;
import app.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppViewModel extends ViewModel {
    public final AppRepository repository;
    public final MediaHelper media;
    /**
     * Null until the first startTimer call; startTimer replaces it and cancelTimer stops it.
     */
    public CountDownTimer countDownTimer;

    public final MutableLiveData<List<Answer>> answersData;
    /**
     * Read-only view of the same object as answersData, so observers see every value set on
     * answersData.
     */
    public final LiveData<List<Answer>> answers;

    /**
     * Read by position: selectAnswer's callback and playSuggestionSound call get with the given
     * index, which throws if the index is outside the list.
     */
    public final List<Question> answerList;
    /**
     * Whole seconds left on the countdown, written only by the timer's onTick.
     */
    public final MutableLiveData<Integer> timerSeconds;
    /**
     * Starts at 50 and is not changed in this class.
     */
    public final MutableLiveData<Integer> audienceChance;
    public final LiveData<Integer> timerSecondsLive;

    public final MutableLiveData<Question> currentQuestionData;
    public final LiveData<Question> currentQuestion;

    /**
     * Starts at -1; selectAnswer overwrites it with questionIndex once the level reaches 15.
     */
    public final MutableLiveData<Integer> selectedIndexData;
    public final LiveData<Integer> selectedIndex;

    public final MutableLiveData<Boolean> answerLockedData;
    public final LiveData<Boolean> answerLocked;

    // Prize / balance UI data
    public final MutableLiveData<String> prizeTextData;
    public final MutableLiveData<String> balanceTextData;


    public final MutableLiveData<String> choiceAData;
    public final MutableLiveData<String> choiceBData;
    public final MutableLiveData<String> choiceCData;
    public final MutableLiveData<String> choiceDData;
    /**
     * Kept in A, B, C, D order so choice index 0 to 3 addresses the matching field, as
     * playSuggestionSound relies on.
     */
    public final MutableLiveData<String>[] choiceDataArray;

    public final MutableLiveData<Boolean> choiceAVisible;
    public final MutableLiveData<Boolean> choiceBVisible;
    public final MutableLiveData<Boolean> choiceCVisible;
    public final MutableLiveData<Boolean> choiceDVisible;

    /**
     * Set true by showOptions and false by reset.
     */
    public final MutableLiveData<Boolean> optionsHidden;
    public final MutableLiveData<Boolean> resultShown;
    public final MutableLiveData<Boolean>[] choiceVisibleArray;

    // Lifeline usage states
    public final MutableLiveData<Boolean> fiftyFiftyUsed;
    public final MutableLiveData<Boolean> audienceUsed;
    public final MutableLiveData<Boolean> phoneUsed;
    public final MutableLiveData<Boolean> switchUsed;
    public final MutableLiveData<Boolean> doubleUsed;

    public final MutableLiveData<Boolean> extraTimeUsed;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Boolean> isWithdrawn;

    /**
     * Holds the five lifeline flags in this fixed order; extraTimeUsed, isPlaying and isWithdrawn
     * are not part of it.
     */
    public final MutableLiveData<Boolean>[] lifelineUsedArray;

    /**
     * Current level, starting at 0; only nextQuestion increments it.
     */
    public int questionIndex;

    /**
     * Starts at the prize0 drawable and is replaced by nextQuestion on each correct answer.
     */
    public final MutableLiveData<Integer> prizeImageData;



    public AppViewModel(AppRepository repository, MediaHelper media) {
        this.repository = repository;
        this.media = media;
        this.answersData = new MutableLiveData<>();
        this.answers = answersData;
        this.answerList = new ArrayList<>();
        this.timerSeconds = new MutableLiveData<>();
        this.timerSecondsLive = timerSeconds;
        this.currentQuestionData = new MutableLiveData<>();
        this.currentQuestion = currentQuestionData;
        this.selectedIndexData = new MutableLiveData<>(-1);
        this.selectedIndex = selectedIndexData;
        this.answerLockedData = new MutableLiveData<>();
        this.answerLocked = answerLockedData;
        this.audienceChance = new MutableLiveData<>(50);
        this.prizeTextData = new MutableLiveData<>("0 ريال سعودي");
        this.balanceTextData = new MutableLiveData<>("0 ريال سعودي");



        this.choiceAData = new MutableLiveData<>();
        this.choiceBData = new MutableLiveData<>();
        this.choiceCData = new MutableLiveData<>();
        this.choiceDData = new MutableLiveData<>();
        this.choiceDataArray = new MutableLiveData[]{choiceAData, choiceBData, choiceCData, choiceDData};

        this.choiceAVisible = new MutableLiveData<>();
        this.choiceBVisible = new MutableLiveData<>();
        this.choiceCVisible = new MutableLiveData<>();
        this.choiceDVisible = new MutableLiveData<>();
        this.optionsHidden = new MutableLiveData<>();
        this.resultShown = new MutableLiveData<>();

        this.choiceVisibleArray =
                new MutableLiveData[]{choiceAVisible, choiceBVisible, choiceCVisible, choiceDVisible};

        this.fiftyFiftyUsed = new MutableLiveData<>(false);
        this.audienceUsed = new MutableLiveData<>(false);
        this.phoneUsed = new MutableLiveData<>(false);
        this.switchUsed = new MutableLiveData<>(false);
        this.doubleUsed = new MutableLiveData<>(false);
        this.extraTimeUsed = new MutableLiveData<>(false);
        this.isPlaying = new MutableLiveData<>(false);
        this.isWithdrawn = new MutableLiveData<>(false);

        this.lifelineUsedArray = new MutableLiveData[]{
                fiftyFiftyUsed,
                audienceUsed,
                phoneUsed,
                switchUsed,
                doubleUsed
        };
        this.prizeImageData = new MutableLiveData<>(R.drawable.prize0);

        // Launched in the ViewModel scope, so the load is cancelled when the ViewModel is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.Main,
                CoroutineStart.DEFAULT,
                new LoadCategoryCoroutine(this, null));

    }

    /**
     * Called after a correct answer. For example, at questionIndex 0 the level becomes 1, the
     * image becomes prizeImageIds[1], the prize label shows the 100 amount and soundRawIds[0] is
     * played.
     */
    public static final void nextQuestion(AppViewModel model){
        //correct answer
        model.questionIndex++;
        model.prizeImageData.setValue(ResourceIds.prizeImageIds[model.questionIndex]);
        String prize;
        // Levels 1 to 15 each map to their own label; any other value falls to the default label.
        switch (model.questionIndex) {
            case 1: prize = "100 ريال سعودي  ";break;
            case 2: prize = "200 ريال سعودي  ";break;
            case 3: prize = "300 ريال سعودي  ";break;
            case 4: prize = "500 ريال سعودي  ";break;
            case 5: prize = "1000 ريال سعودي  ";break;

            case 6: prize = "2000 ريال سعودي  ";break;
            case 7: prize = "4000 ريال سعودي  ";break;
            case 8: prize = "8000 ريال سعودي  ";break;
            case 9: prize = "16000 ريال سعودي  ";break;
            case 10: prize = "32000 ريال سعودي  ";break;

            case 11: prize = "64000 ريال سعودي  ";break;
            case 12: prize = "125000 ريال سعودي  ";break;
            case 13: prize = "250000 ريال سعودي  ";break;
            case 14: prize = "500000 ريال سعودي  ";break;
            case 15: prize = "مليون ريال سعودي  ";break;
            default:
                prize = "لا شيء ";
        }
        model.prizeTextData.setValue(prize);
        model.resultShown.setValue(true);
        // The sound array is indexed one below the level, and CorrectAnswerState is passed to play
        // as the follow-up action.
        model.media.play(ResourceIds.soundRawIds[model.questionIndex-1],
                new CorrectAnswerState(model));
        // Reveals all four choices as soon as the win is shown, while the sound is still playing.
        model.showOptions();

    }
    @Override
    public void onCleared() {
        // The timer is cancelled too, so its onFinish cannot start a sound after the ViewModel is
        // cleared.
        media.player.release();
        cancelTimer();
    }

    public final void selectAnswer(int index){

        // At level 15 or above no new question is loaded and no sound is played; only
        // selectedIndexData changes.
        if(questionIndex >= 15 ){
            selectedIndexData.setValue(questionIndex);
            return;
        }
        // Clears the previous question's text and visibility and stops its timer before the
        // selection sound starts.
        reset();
        // The same index chooses the selection sound here and, in SelectAnswerAction, the question
        // taken from answerList.
        media.play(ResourceIds.selectSoundIds[index],
                new SelectAnswerAction(index) );

    }





    public final List<Answer> getCorrectAnswers() {
        // Returns null while answers holds no list; otherwise only answers whose selected flag is
        // 1.
        List<Answer> it = answers.getValue();
        List<Answer> res = null;
        if (it != null) {
            Collection destination = new ArrayList();
            for (Answer element : it) {
                if (element.selected == 1) destination.add(element);
            }
            res = CollectionsKt.toList(destination);
        }
        return res;
    }

    /**
     * A suspend function in compiled form: it fills one choice, starts that choice's sound and
     * then waits a fixed delay, so calls in a row reveal the choices one by one.
     */
    public final Object playSuggestionSound(int index, int answerIndex, Continuation<? super Unit> continuation){
        // Delay in milliseconds after each suggestion sound
        Long[] delays = new Long[]{
                732L,
                1044L,
                1044L,
                888L
        };

        // Index 0 to 3 maps to choiceA to choiceD. Any other index sets nothing, and the array
        // lookups below then throw.
        switch(index){
            case 0:
                choiceDataArray[index].setValue(answerList.get(answerIndex).choiceA);
                break;
            case 1:
                choiceDataArray[index].setValue(answerList.get(answerIndex).choiceB);
                break;
            case 2:
                choiceDataArray[index].setValue(answerList.get(answerIndex).choiceC);
                break;
            case 3:
                choiceDataArray[index].setValue(answerList.get(answerIndex).choiceD);
                break;
        }





        // A new player is created on each call, separate from media's shared player.
        MediaPlayer player = MediaPlayer.create(media.context,
                ResourceIds.suggestionSoundIds[index]);
        Logger.log( "playSoundSuggestion: " + player.getDuration());
        player.setOnCompletionListener(new MediaCompletionListener(player));
        player.start();
        // Returns COROUTINE_SUSPENDED while the delay is pending, as the calling state machine
        // expects; otherwise it returns Unit.
        Object delay = DelayKt.delay(delays[index], continuation);
        return delay == CoroutineSingletons.COROUTINE_SUSPENDED ? delay : Unit.INSTANCE;

    }


    /**
     * Hides the options, choice rows and result, stops the timer, then clears the question and all
     * four choice texts.
     */
    public final void reset() {
        optionsHidden.setValue(false);
        for (int i = 0; i < 4; i++) {
            choiceVisibleArray[i].setValue(false);
        }
        this.cancelTimer();
        resultShown.setValue(false);
        currentQuestionData.setValue(null);
        for (MutableLiveData choiceData : choiceDataArray) {
            choiceData.setValue(null);
        }
    }

    public final void cancelTimer() {
        // Cancel any active timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }




    /**
     * Locks out further answers and stops the timer first, so the timeout path cannot also fire
     * for this question.
     */
    public final void checkAnswer(String answer ) {
        answerLockedData.setValue(false);
        this.cancelTimer();

        // Compares the given answer with the current question's correct answer
        final class CheckAnswerCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            private CoroutineScope scope;

            CheckAnswerCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(CoroutineScope o1, Continuation<? super Unit> o2) {
                return ((CheckAnswerCoroutine) create(o1, o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);

                // A null question gives answer.equals(null), which is false, so the wrong-answer
                // path runs. A null answer throws here instead.
                Question question = AppViewModel.this.currentQuestion.getValue();
                if (answer.equals(question != null ? question.correctAnswer : null)) {
                    nextQuestion(AppViewModel.this);
                } else {
                    // A wrong answer reveals the options, then plays wrong_2 and hands
                    // GoToCheckState to play.
                    showOptions();
                    media.play(R.raw.wrong_2,
                            new GoToCheckState(AppViewModel.this)
                    );

                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation<?> completion) {
                CheckAnswerCoroutine coroutine = new CheckAnswerCoroutine(completion);
                coroutine.scope = (CoroutineScope) value;
                return coroutine;
            }
        }

        // The body has no suspension point, so it runs straight through once the scope dispatches
        // it.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(AppViewModel.this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new CheckAnswerCoroutine(null));
    }

    /**
     * Any running timer is cancelled first, so only one countdown is active at a time.
     */
    public final void startTimer(long millis) {
        this.cancelTimer();

        countDownTimer = new CountDownTimer(millis, 1000)  {
            @Override
            public void onTick(long millisLeft) {
                // Integer division drops partial seconds; for example, 29500 ms left shows 29.
                timerSeconds.setValue((int) (millisLeft/1000));
            }

            @Override
            public void onFinish() {
                // Expiry follows the same path as a wrong answer: the options are revealed, then
                // temp_end plays with GoToCheckState.
                showOptions();
                media.play(R.raw.temp_end,
                        new GoToCheckState(AppViewModel.this)
                );
            }
        }.start();

    }

    /**
     * Sets optionsHidden true and makes all four choice rows visible.
     */
    public final void showOptions() {
        optionsHidden.setValue(true);
        for (MutableLiveData m: choiceVisibleArray) {
            m.setValue(true);
        }
    }



    /**
     * Runs once the selection sound for index is handed its follow-up, switching the screen to the
     * selected question.
     */
    private final class SelectAnswerAction implements Function0<Unit> {
        private final int index;

        SelectAnswerAction(int index) {
            this.index = index;
        }

        @Override
        public Unit invoke() {
            // The question is published before SuggestionSoundsCoroutine is launched with the same
            // index.
            currentQuestionData.setValue(answerList.get(index));
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(AppViewModel.this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SuggestionSoundsCoroutine(AppViewModel.this,index,null)
            );


            // Logs the current level together with the selected question's correct answer.
            Question question = answerList.get(index);
            Logger.log( "checkAnswer: " +
                    questionIndex + " " + (question != null ? question.correctAnswer : null));
            return Unit.INSTANCE;
        }
    }

}

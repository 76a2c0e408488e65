/*
 * Holds the game layout's twelve views for the binding subclass: the withdraw and lifeline
 * buttons, four choice buttons, and the question, timer, prize text and prize image views. The
 * subclass must pass the views in constructor parameter order, and GameFragment takes them from
 * binding slots 1 to 12.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dev.ayoub.millionare.data.repository.AppViewModel;

/**
 * Base of the game layout's binding; the local field count passes straight to ViewDataBinding.
 */
public abstract class GameFragmentBase extends ViewDataBinding {

    public final Button withdrawButton;
    public final Button fiftyFiftyButton;
    public final Button extraTimeButton;
    public final Button skipButton;
    /**
     * Choices A to D sit at indexes 0 to 3, the same indexes GameFragment uses for
     * choiceDataArray.
     */
    public final Button[] choices;
    public final TextView questionText;
    public final TextView timerText;
    public final TextView prizeText;
    public final ImageView prizeImage;
    public AppViewModel viewModel;

    public GameFragmentBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button withdrawButton
        , Button fiftyFiftyButton
        , Button extraTimeButton
        , Button skipButton
        , Button choiceA
        , Button choiceB
        , Button choiceC
        , Button choiceD
        , TextView questionText
        , TextView timerText
        , TextView prizeText
        , ImageView prizeImage
    ) {
        // The local field count is how many LiveData slots the subclass can register; GameFragment
        // passes 12.
        super(_bindingComponent, _root, _localFieldCount);
        this.withdrawButton = withdrawButton;
        this.fiftyFiftyButton = fiftyFiftyButton;
        this.extraTimeButton = extraTimeButton;
        this.skipButton = skipButton;
        // Grouping the four choices lets the binding loop over them by index.
        this.choices = new Button[]{choiceA, choiceB, choiceC, choiceD};
        this.questionText = questionText;
        this.timerText = timerText;
        this.prizeText = prizeText;
        this.prizeImage = prizeImage;
    }
    /**
     * GameFragment implements this by storing the model, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setViewModel(AppViewModel viewModel);

}

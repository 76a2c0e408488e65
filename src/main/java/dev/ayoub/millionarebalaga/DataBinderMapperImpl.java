/*
 * Chooses the binding class for an inflated view by its layout id, one case for each data-bound
 * layout, and builds that binding on the view.
 */
package dev.ayoub.millionarebalaga;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.AnswerItemBindingImpl;
import app.ui.databinding.ChequeBinding;
import app.ui.databinding.GameBinding;
import app.ui.databinding.GameFragment;
import app.ui.databinding.IntroBinding;

/** Maps each layout to its binding. */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.item_spinner:
                return new AnswerItemBindingImpl(bindingComponent, view);
            // home maps to GameBinding and game maps to GameFragment, so the class names do not
            // follow the layout names.
            case R.layout.home:
                return new GameBinding(bindingComponent, view);
            case R.layout.intro:
                return new IntroBinding(bindingComponent, view);
            case R.layout.game:
                return new GameFragment(bindingComponent, view);
            case R.layout.cheque:
                return new ChequeBinding(bindingComponent, view);
        }
        // Any other layout id gets null, meaning this mapper has no binding for it.
        return null;
    }
}

/*
 * Holds the home layout's views as fields for its binding subclass and declares the setter that
 * binds a view model. The constructor takes the views in an order different from the fields, so a
 * subclass must pass them in exact parameter order; parameters with no field here are not kept.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dev.ayoub.millionare.data.repository.AppViewModel;

/**
 * Base of the home layout's binding; the local field count passes straight to ViewDataBinding.
 */
public abstract class GameBaseBinding extends ViewDataBinding {

    public final TextView aboutText;
    public final Button buttonStart;
    public final AppCompatSpinner categorySpinner;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public AppViewModel viewModel;

    public GameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1
        , ImageView imageView3
        , Button buttonStart
        , ImageView imageView2
        , Guideline guideline3
        , Guideline guideline4
        , ImageView imageView6
        , AppCompatSpinner categorySpinner
        , TextView aboutText
    ) {
        // The local field count sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView3 = imageView3;
        this.buttonStart = buttonStart;
        this.imageView2 = imageView2;
        this.categorySpinner = categorySpinner;
        this.aboutText = aboutText;
    }
    /**
     * Implemented by the home layout's binding class, which stores the model and binds it to these
     * views.
     */
    public abstract void setViewModel(AppViewModel viewModel);

}

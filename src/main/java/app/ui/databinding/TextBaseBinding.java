/*
 * Abstract binding shared by layouts with an about text. Subclasses pass their mapped views to the
 * constructor, and only the about text view is kept as a field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView aboutText;

    public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView6
        , TextView aboutText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutText = aboutText;
    }

}

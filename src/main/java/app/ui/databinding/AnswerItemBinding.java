/*
 * Abstract data binding for an answer row. It holds the title text view and the check box found in
 * the layout, plus the last Answer set. The subclass implements setItem, which stores the item and
 * schedules a rebind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.quiz.model.Answer;

public abstract class AnswerItemBinding extends ViewDataBinding {

    public static final int NO_ID;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView titleText;
    public Answer mItem;

    static {
        NO_ID = 0;
    }

    public AnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
    }
    public abstract void setItem(Answer item);

}

// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter: the TextView text binding adapter.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    /** Sets the text when it differs. */
    public static void setText(TextView view, CharSequence text) {
        // Null over empty text still calls setText, unlike the library.
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}

// Stand-in for minified androidx helpers: the view model's scope (viewModelScope) and the TextView text
// binding adapter, handing on to kotlinx-coroutines and the Android framework.
package d.i.b

import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object e_2 {
    /** The view model's scope: SupervisorJob + Dispatchers.Main.immediate, cancelled when it is cleared. */
    @JvmStatic
    fun N(model: ViewModel): CoroutineScope =
        model.scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { model.scope = it }

    /** Sets the text when it differs. */
    @JvmStatic
    fun l0(view: TextView, text: CharSequence?) {
        if (!TextUtils.equals(view.text, text)) view.text = text
    }
}

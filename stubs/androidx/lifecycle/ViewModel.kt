// Stand-in for androidx.lifecycle's viewModelScope, handing on to kotlinx-coroutines.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The view model's scope: SupervisorJob + Dispatchers.Main.immediate, cancelled when it is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

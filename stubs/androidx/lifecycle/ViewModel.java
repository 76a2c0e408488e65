// Stand-in for androidx.lifecycle.ViewModel: keeps the scope that viewModelScope hands out.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class ViewModel {
    public CoroutineScope scope;

    protected void onCleared() {
    }

    /** Cancels the view model's scope, then calls onCleared. */
    public final void clear() {
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        onCleared();
    }
}

// Stand-in for androidx.lifecycle.MutableLiveData (minified): j() sets the value on the main thread,
// i() posts it to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    public void j(T value) {
        setValue(value);
    }

    public void i(T value) {
        new Handler(Looper.getMainLooper()).post(() -> j(value));
    }
}

// Stand-in for androidx.lifecycle.MutableLiveData: setValue() sets the value on the main thread,
// postValue() posts it to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public void postValue(T value) {
        // Each post is delivered; AndroidX delivers only the last.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}

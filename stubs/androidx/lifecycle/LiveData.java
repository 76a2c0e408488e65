// Stand-in for androidx.lifecycle.LiveData getValue() reads the value; observers hear each new one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private T value;
    private final List<Observer<? super T>> observers = new ArrayList<>();

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /**
     * Unlike AndroidX, a value already set is not delivered on adding.
     */
    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}

package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData that may start with a value.
 */
public class StateLiveData<T> extends MutableLiveData<T> {

    public StateLiveData() {
        super();
    }

    public StateLiveData(T initialValue) {
        super(initialValue);
    }

    /** The compiled callers' name for getValue(). */
    public T d() {
        return getValue();
    }

    /** The compiled callers' name for observe(owner, observer). */
    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}

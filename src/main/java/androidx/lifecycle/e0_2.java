package androidx.lifecycle;

/**
 * The calibration's MutableLiveData under the name its first-commit code uses: g sets the value
 * and e observes it.
 */
public class e0_2<T> extends MutableLiveData<T> {
    public final void g(T value) {
        setValue(value);
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}

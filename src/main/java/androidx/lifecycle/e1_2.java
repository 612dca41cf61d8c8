package androidx.lifecycle;

/** A view model as the provider copy keeps it; i() clears it when it is replaced. */
public abstract class e1_2 {
    public void i() {
    }
}

package androidx.lifecycle;

/** A factory that is told when an existing view model is handed out again. */
public interface j1_2 {
    void d(e1_2 viewModel);
}

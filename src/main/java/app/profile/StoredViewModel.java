package app.profile;

/** A view model as the provider keeps it; clear() clears it when it is replaced. */
public abstract class StoredViewModel {
    /**
     * Does nothing by default; subclasses override it to release their own state.
     */
    public void clear() {
    }
}

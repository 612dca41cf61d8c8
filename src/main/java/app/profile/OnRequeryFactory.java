/*
 * A single callback that receives the view model being handed out again.
 */
package app.profile;

/** A factory that is told when an existing view model is handed out again. */
public interface OnRequeryFactory {
    void onRequery(StoredViewModel viewModel);
}

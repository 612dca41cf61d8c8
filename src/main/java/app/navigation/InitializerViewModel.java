package app.navigation;

import androidx.lifecycle.ViewModel;

/**
 * A view model made by an initializer lambda.
 */
public class InitializerViewModel extends ViewModel {
}

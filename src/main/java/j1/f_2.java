package j1;

import androidx.lifecycle.ViewModel;

/**
 * A view model made by an initializer lambda.
 */
public class f_2 extends ViewModel {
}

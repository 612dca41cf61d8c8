package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler would generate with a getter per
 * binding-adapter class that needs an instance. The app's layouts use no such adapter, so it is
 * empty.
 */
public interface DataBindingComponent {
}

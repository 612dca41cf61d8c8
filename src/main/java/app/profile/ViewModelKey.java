/*
 * One shared instance, INSTANCE, serves as the key of this extra.
 */
package app.profile;

/** Key of the extra that carries the view model's key. */
public final class ViewModelKey implements FactoryExtrasKey {
    public static final ViewModelKey INSTANCE = new ViewModelKey();
}

/*
 * Declares three ways to build a StoredViewModel: from a plain class, or from a class or
 * ModelClass together with FactoryExtras.
 */
package app.profile;

/** Makes view models, by class, by class reference with extras, or by class with extras. */
public interface ViewModelFactory {
    StoredViewModel create(Class<?> modelClass);

    StoredViewModel create(ModelClass modelClass, FactoryExtras extras);

    StoredViewModel create(Class<?> modelClass, FactoryExtras extras);
}

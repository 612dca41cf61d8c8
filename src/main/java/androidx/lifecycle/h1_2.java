package androidx.lifecycle;

/** Makes view models, by class, by KClass with extras, or by class with extras. */
public interface h1_2 {
    e1_2 a(Class<?> modelClass);

    e1_2 b(e5.b_2 modelClass, e1.c_2 extras);

    e1_2 c(Class<?> modelClass, e1.c_2 extras);
}

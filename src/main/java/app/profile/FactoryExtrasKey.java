package app.profile;

/** Key of one extra. */
public interface FactoryExtrasKey {
}

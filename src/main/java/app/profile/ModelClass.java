package app.profile;

/** A class as the provider copy refers to it. */
public interface ModelClass {
}

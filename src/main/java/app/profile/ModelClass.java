package app.profile;

/** A class as the view-model provider refers to it. */
public interface ModelClass {
}

/*
 * Immutable value holder: both fields are set once, by the constructor, and never change.
 */
package about;

/**
 * A library's organisation from the licences JSON: name and address.
 */
public final class Organisation {
    public final String name;
    public final String url;

    public Organisation(String name, String url) {
        this.name = name;
        this.url = url;
    }
}

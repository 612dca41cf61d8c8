/*
 * Immutable pair of platform name and link, both set once by the constructor, never reassigned.
 */
package about;

/**
 * A library's funding link from the licences JSON: platform and address.
 */
public final class PlatformLink {
    public final String platform;
    public final String url;

    public PlatformLink(String platform, String url) {
        this.platform = platform;
        this.url = url;
    }
}

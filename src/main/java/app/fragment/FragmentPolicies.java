/*
 * Exposes SessionRegistry.instance under a second name; the class cannot be instantiated.
 */
package app.fragment;

/** The fragment violation policy in force. */
public final class FragmentPolicies {
    public static final SessionRegistry instance = SessionRegistry.instance;

    private FragmentPolicies() {
    }
}

/*
 * The private constructor leaves factory as the only instance.
 */
package support;

/** Where lambda text forms come from. */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    private ReflectionSupport() {
    }
}

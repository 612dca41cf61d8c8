/*
 * Example: a two-argument lambda of class p.Adder renders as p.Adder(arity 2).
 */
package support;

/** Text form of a lambda: its class name and arity. */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionInfo lambda) {
        return lambda.getClass().getName() + "(arity " + lambda.getMode() + ")";
    }
}

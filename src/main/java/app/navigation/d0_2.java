package app.navigation;

/**
 * A navigation destination as NavigationLambda reads it: c is its parent graph, i its id.
 */
public class d0_2 {
    public f0_2 c;
    public int i;
}

package app.navigation;

/**
 * Pop-up-to options as NavigationLambda sets them: a inclusive.
 */
public class y0_2 {
    public boolean a;
}

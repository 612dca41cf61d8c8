package app.navigation;

/**
 * Navigation options as NavigationLambda sets them: b launch single top, c restore state.
 */
public class l0_2 {
    public boolean b;
    public boolean c;
}

package app.navigation;

/**
 * Navigation animations as NavigationLambda sets them: a enter, b exit (0 = none).
 */
public class e_2 {
    public int a;
    public int b;
}

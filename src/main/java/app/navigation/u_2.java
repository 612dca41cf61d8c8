package app.navigation;

/**
 * The navigation controller type NavigationLambda looks up in a view's tag.
 */
public class u_2 {
}

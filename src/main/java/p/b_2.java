package p;

/** cos(45 degrees), for the corner inset of a rounded card. */
public final class b_2 {
    public static final double a = Math.cos(Math.toRadians(45));

    private b_2() {
    }
}

package v1;

/** The pager adapter whose fragment view is attached later. */
public final class e_2 {
}

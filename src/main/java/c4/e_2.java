package c4;

/** Key of the extra that carries the view model's key. */
public final class e_2 implements e1.b_2 {
    public static final e_2 d = new e_2();
}

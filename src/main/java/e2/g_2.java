package e2;

/** A mask: its path (b) and opacity (c), each turned into an animation by a(). */
public final class g_2 {
    public Value b;
    public Value c;

    public interface Value {
        Object a();
    }
}

package v;

/** A container widget with minimum sizes Q and R; E() lays it out. */
public class f_2 extends e_2 {
    public int Q;
    public int R;

    public void E() {
    }
}

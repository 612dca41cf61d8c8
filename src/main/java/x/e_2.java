package x;

/** Measures one widget. */
public interface e_2 {
    void a(v.e_2 widget, w.b_2 measure);
}

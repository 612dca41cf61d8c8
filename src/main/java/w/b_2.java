package w;

/** One measure pass: the dimension behaviours and sizes in (a-d), the results out (e-h). */
public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public boolean j;
}

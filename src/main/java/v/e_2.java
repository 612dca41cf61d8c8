package v;

/** A widget's size as the measure copy reads and writes it. */
public class e_2 {
    public int[] c0 = new int[2];
    public int[] l = new int[2];
    public float L;
    public boolean w;
    public int P;
    public int width;
    public int height;

    public final int l() {
        return width;
    }

    public final int j() {
        return height;
    }

    public final void y(int width) {
        this.width = width;
    }

    public final void v(int height) {
        this.height = height;
    }
}

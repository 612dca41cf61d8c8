package l;

/** Told when a menu closes (b) or a submenu opens (e). */
public interface z_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean e(o_2 menu);
}

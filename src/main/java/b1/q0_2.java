package b1;

/** A menu provider entry; a.p() tells whether its host has a pending menu item. */
public final class q0_2 {
    public Host a;

    public interface Host {
        boolean p();
    }
}

package app.profile;

/** A menu provider entry; its host tells whether it has a pending menu item. */
public final class MenuProviderEntry {
    /**
     * May be null; hasPendingMenuItem can be asked only once a host is set.
     */
    public Host host;

    public interface Host {
        boolean hasPendingMenuItem();
    }
}

package g2;

/** The kind of file fetched: JSON or ZIP. */
public enum a_2 {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    a_2(String extension) {
        this.extension = extension;
    }
}

package r0;

/** Marker for the content-info holder. */
public interface g_2 {
}

package k0;

/** Finds the text direction of chars up to end: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface i_2 {
    int a(CharSequence chars, int end);
}

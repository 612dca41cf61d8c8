/*
 * Implementations scan the chars up to end and return one of three direction codes.
 */
package app.ui.graphics;

/** Finds the text direction of chars up to end: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface TextDirectionAlgorithm {
    int findDirection(CharSequence chars, int end);
}

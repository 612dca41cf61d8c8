/*
 * Base unchecked exception for fragment misuse, carrying the fragment involved alongside the
 * message so that handlers can inspect it.
 */
package app.fragment;

import app.ui.handlers.BaseFragment;

public abstract class FragmentException extends RuntimeException {
    public final BaseFragment fragment;

    public FragmentException(BaseFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}

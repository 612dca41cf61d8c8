/*
 * Describes a fragment placed into a container inside a parent fragment's view without that
 * parent's child fragment manager; the message names both fragments and the container id.
 */
package app.fragment;

import app.ui.handlers.BaseFragment;

public final class NestedFragmentException extends FragmentException {
    public NestedFragmentException(BaseFragment fragment, BaseFragment parentFragment, int id) {
        super(fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + parentFragment + " via container with ID " + id + " without using parent's childFragmentManager");
    }
}

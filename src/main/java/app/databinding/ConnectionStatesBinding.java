/*
 * Plain view holder for several layouts: views are found under a root with
 * ViewLookup.findChildView and stored in one shared set of generic fields (bodyText, detailView,
 * headerText, infoText, primaryButton, secondaryView). Each static bind method checks its required
 * IDs in a fixed nested order and, at the first missing one, throws a NullPointerException naming
 * that resource; otherwise it calls a constructor. Each constructor maps its views onto the
 * generic fields in its own order, so a field's name and type say little about which view it
 * holds. Two constructors also fill extra named fields, and the (ConstraintLayout, Guideline, ...)
 * constructor is not called by either bind method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvaza.app.customviews.BorderlessButton;
import com.freshnrebel.apps.personalsound.R;

import ui.ViewLookup;

public final class ConnectionStatesBinding {
    /**
     * Despite its name, this holds a container layout: the saved-headphones container, the
     * no-current-profiles container, or the first argument of the Guideline constructor.
     */
    public final ConstraintLayout bodyText;
    /**
     * Holds the connect image in the disconnected mapping, a RecyclerView in the Guideline
     * mapping, and the new-sound text in the no-current-profiles mapping.
     */
    public final View detailView;
    /**
     * In the disconnected mapping this is the info text view, not the info header view, which is
     * only checked for presence.
     */
    public final TextView headerText;
    /**
     * Declared as a TextView, yet two constructors store a BorderlessButton here (the
     * switch-headphones button or a plain BorderlessButton), so that type must be a TextView
     * subclass for the assignment to compile.
     */
    public final TextView infoText;
    /**
     * Reconnect button, plain button or activate-profile button, depending on the constructor.
     */
    public final Button primaryButton;
    /**
     * Progress bar, Guideline or new-sound button, depending on the constructor, hence the plain
     * View type.
     */
    public final View secondaryView;
    /** The disconnected mapping's views under the names HeadphonesFragment reads. */
    public ConstraintLayout disconnectedHasSavedHeadphonesContainer;
    public TextView headphonesConnectDescription;
    public BorderlessButton headphonesSwitchHeadphonesButton;
    public Button headphonesReconnectButton;
    public ProgressBar connectProgressBar;
    /** The no-current-profiles container under the name the EQ tab reads. */
    public ConstraintLayout container;

    /**
     * Performs ten lookups, each nested inside the success of the previous one, so the first null
     * decides which ID is reported and later views are never looked up. The outer container, both
     * guidelines and the info header are required but not kept, so only six views reach the
     * constructor. Example: if connect_progress_bar is found but disconnected_container is not, id
     * becomes R.id.disconnected_container and the exception names that resource.
     */
    public static ConnectionStatesBinding bindDisconnected(View rootView) {
        // Receives the resource ID of the first missing view, assigned in exactly one branch
        // before the throw at the end.
        int id;
        ProgressBar connectProgressBar = (ProgressBar) ViewLookup.findChildView(rootView, R.id.connect_progress_bar);
        if (connectProgressBar != null) {
            CoordinatorLayout disconnectedContainer = (CoordinatorLayout) ViewLookup.findChildView(rootView, R.id.disconnected_container);
            if (disconnectedContainer != null) {
                ConstraintLayout disconnectedHasSavedHeadphonesContainer = (ConstraintLayout) ViewLookup.findChildView(rootView, R.id.disconnected_has_saved_headphones_container);
                if (disconnectedHasSavedHeadphonesContainer != null) {
                    ImageView headphonesDiscHasSavedConnectImage = (ImageView) ViewLookup.findChildView(rootView, R.id.headphones_disc_has_saved_connect_image);
                    if (headphonesDiscHasSavedConnectImage != null) {
                        Guideline headphonesDiscHasSavedGuidelineEnd = (Guideline) ViewLookup.findChildView(rootView, R.id.headphones_disc_has_saved_guideline_end);
                        if (headphonesDiscHasSavedGuidelineEnd != null) {
                            Guideline headphonesDiscHasSavedGuidelineStart = (Guideline) ViewLookup.findChildView(rootView, R.id.headphones_disc_has_saved_guideline_start);
                            if (headphonesDiscHasSavedGuidelineStart != null) {
                                TextView headphonesDisconnectedInfoHeader = (TextView) ViewLookup.findChildView(rootView, R.id.headphones_disconnected_info_header);
                                if (headphonesDisconnectedInfoHeader != null) {
                                    TextView headphonesDisconnectedInfoText = (TextView) ViewLookup.findChildView(rootView, R.id.headphones_disconnected_info_text);
                                    if (headphonesDisconnectedInfoText != null) {
                                        Button headphonesReconnectButton = (Button) ViewLookup.findChildView(rootView, R.id.headphones_reconnect_button);
                                        if (headphonesReconnectButton != null) {
                                            BorderlessButton headphonesSwitchHeadphonesButton = (BorderlessButton) ViewLookup.findChildView(rootView, R.id.headphones_switch_headphones_button);
                                            if (headphonesSwitchHeadphonesButton != null) {
                                                // Passes only the six kept views, in the parameter
                                                // order of the disconnected constructor and not in
                                                // lookup order.
                                                return new ConnectionStatesBinding(connectProgressBar, disconnectedHasSavedHeadphonesContainer, headphonesDiscHasSavedConnectImage, headphonesDisconnectedInfoText, headphonesReconnectButton, headphonesSwitchHeadphonesButton);
                                            }
                                            id = R.id.headphones_switch_headphones_button;
                                        } else {
                                            id = R.id.headphones_reconnect_button;
                                        }
                                    } else {
                                        id = R.id.headphones_disconnected_info_text;
                                    }
                                } else {
                                    id = R.id.headphones_disconnected_info_header;
                                }
                            } else {
                                id = R.id.headphones_disc_has_saved_guideline_start;
                            }
                        } else {
                            id = R.id.headphones_disc_has_saved_guideline_end;
                        }
                    } else {
                        id = R.id.headphones_disc_has_saved_connect_image;
                    }
                } else {
                    id = R.id.disconnected_has_saved_headphones_container;
                }
            } else {
                id = R.id.disconnected_container;
            }
        } else {
            id = R.id.connect_progress_bar;
        }
        // Reached only when a lookup failed; getResourceName turns the int ID into its
        // package:type/name form so the message names the missing view, e.g. the entry
        // headphones_reconnect_button.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Maps the disconnected views onto the generic fields: progress bar to secondaryView,
     * saved-headphones container to bodyText, connect image to detailView, info text to
     * headerText, reconnect button to primaryButton and switch button to infoText. It then stores
     * the same objects again under the named fields, so both sets refer to identical views and
     * changing one mapping without the other splits them.
     */
    public ConnectionStatesBinding(ProgressBar connectProgressBar, ConstraintLayout disconnectedHasSavedHeadphonesContainer, ImageView headphonesDiscHasSavedConnectImage, TextView headphonesDisconnectedInfoText, Button headphonesReconnectButton, BorderlessButton headphonesSwitchHeadphonesButton) {
        this.secondaryView = connectProgressBar;
        this.bodyText = disconnectedHasSavedHeadphonesContainer;
        this.detailView = headphonesDiscHasSavedConnectImage;
        this.headerText = headphonesDisconnectedInfoText;
        this.primaryButton = headphonesReconnectButton;
        this.infoText = headphonesSwitchHeadphonesButton;
        this.disconnectedHasSavedHeadphonesContainer = disconnectedHasSavedHeadphonesContainer;
        this.headphonesConnectDescription = headphonesDisconnectedInfoText;
        this.headphonesSwitchHeadphonesButton = headphonesSwitchHeadphonesButton;
        this.headphonesReconnectButton = headphonesReconnectButton;
        this.connectProgressBar = connectProgressBar;
    }

    /**
     * Neither bind method calls this constructor; it leaves the named disconnected fields and
     * container null, and puts a Guideline in secondaryView and a RecyclerView in detailView.
     */
    public ConnectionStatesBinding(ConstraintLayout container, Guideline guideline, Button button, BorderlessButton borderlessButton, RecyclerView list, TextView text) {
        this.bodyText = container;
        this.secondaryView = guideline;
        this.primaryButton = button;
        this.infoText = borderlessButton;
        this.detailView = list;
        this.headerText = text;
    }

    /**
     * Used by bindNoCurrentProfiles: the activate-profile text, not its header, becomes
     * headerText, and the new-sound header becomes infoText. The container goes into both bodyText
     * and container, while the disconnected named fields stay null.
     */
    public ConnectionStatesBinding(Button telvazaConnectedActivateProfileButton, TextView telvazaConnectedActivateProfileText, Button telvazaNewPersonalSoundButton, TextView telvazaNewPersonalSoundHeader, TextView telvazaNewPersonalSoundText, ConstraintLayout connectedProfilesNoCurrentContainer) {
        this.primaryButton = telvazaConnectedActivateProfileButton;
        this.headerText = telvazaConnectedActivateProfileText;
        this.secondaryView = telvazaNewPersonalSoundButton;
        this.infoText = telvazaNewPersonalSoundHeader;
        this.detailView = telvazaNewPersonalSoundText;
        this.bodyText = connectedProfilesNoCurrentContainer;
        this.container = connectedProfilesNoCurrentContainer;
    }

    /**
     * Same pattern as bindDisconnected, over ten IDs: two guidelines, the activate-profile button,
     * header and text, the new-sound button, divider, header and text, then the container. The
     * guidelines, the activate-profile header and the divider are required but dropped, so six
     * views reach the constructor. Example: if every view but
     * connected_profiles_no_current_container is found, nine lookups succeed and the exception
     * names that container.
     */
    public static ConnectionStatesBinding bindNoCurrentProfiles(View rootView) {
        int id;
        Guideline telvazaConnHasprNocurrGuidelineEnd = (Guideline) ViewLookup.findChildView(rootView, R.id.telvaza_conn_haspr_nocurr_guideline_end);
        if (telvazaConnHasprNocurrGuidelineEnd != null) {
            Guideline telvazaConnHasprNocurrGuidelineStart = (Guideline) ViewLookup.findChildView(rootView, R.id.telvaza_conn_haspr_nocurr_guideline_start);
            if (telvazaConnHasprNocurrGuidelineStart != null) {
                Button telvazaConnectedActivateProfileButton = (Button) ViewLookup.findChildView(rootView, R.id.telvaza_connected_activate_profile_button);
                if (telvazaConnectedActivateProfileButton != null) {
                    TextView telvazaConnectedActivateProfileHeader = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_connected_activate_profile_header);
                    if (telvazaConnectedActivateProfileHeader != null) {
                        TextView telvazaConnectedActivateProfileText = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_connected_activate_profile_text);
                        if (telvazaConnectedActivateProfileText != null) {
                            Button telvazaNewPersonalSoundButton = (Button) ViewLookup.findChildView(rootView, R.id.telvaza_new_personal_sound_button);
                            if (telvazaNewPersonalSoundButton != null) {
                                // Only the divider's presence is required; the result is neither
                                // cast nor stored, so any View type with that ID passes.
                                if (ViewLookup.findChildView(rootView, R.id.telvaza_new_personal_sound_divider) != null) {
                                    TextView telvazaNewPersonalSoundHeader = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_new_personal_sound_header);
                                    if (telvazaNewPersonalSoundHeader != null) {
                                        TextView telvazaNewPersonalSoundText = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_new_personal_sound_text);
                                        if (telvazaNewPersonalSoundText != null) {
                                            ConstraintLayout connectedProfilesNoCurrentContainer = (ConstraintLayout) ViewLookup.findChildView(rootView, R.id.connected_profiles_no_current_container);
                                            if (connectedProfilesNoCurrentContainer != null) {
                                                // The container is found as a child under rootView
                                                // rather than taken from rootView itself, unlike
                                                // bindProfileGraph in the screen-state holder.
                                                return new ConnectionStatesBinding(telvazaConnectedActivateProfileButton, telvazaConnectedActivateProfileText, telvazaNewPersonalSoundButton, telvazaNewPersonalSoundHeader, telvazaNewPersonalSoundText, connectedProfilesNoCurrentContainer);
                                            }
                                            id = R.id.connected_profiles_no_current_container;
                                        } else {
                                            id = R.id.telvaza_new_personal_sound_text;
                                        }
                                    } else {
                                        id = R.id.telvaza_new_personal_sound_header;
                                    }
                                } else {
                                    id = R.id.telvaza_new_personal_sound_divider;
                                }
                            } else {
                                id = R.id.telvaza_new_personal_sound_button;
                            }
                        } else {
                            id = R.id.telvaza_connected_activate_profile_text;
                        }
                    } else {
                        id = R.id.telvaza_connected_activate_profile_header;
                    }
                } else {
                    id = R.id.telvaza_connected_activate_profile_button;
                }
            } else {
                id = R.id.telvaza_conn_haspr_nocurr_guideline_start;
            }
        } else {
            id = R.id.telvaza_conn_haspr_nocurr_guideline_end;
        }
        // Same message format as bindDisconnected; id always holds the first ID whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

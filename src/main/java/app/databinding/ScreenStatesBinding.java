/*
 * Plain view holder shared by four different layouts. Each constructor stores nine views into the
 * same nine generic fields in its own order and records which mapping it used in variant, from 0
 * to 3. Two static factories look views up with ViewLookup.findChildView, stop at the first
 * missing ID and throw a NullPointerException naming it; otherwise they call the matching
 * constructor. Callers must check variant before casting a field: progressBar, for example, holds
 * a ScrollView in variants 0 and 1, a ProgressBar in 2 and a plain View in 3.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telvaza.app.customviews.BorderlessButton;
import com.telvaza.app.customviews.Chart;
import com.telvaza.app.customviews.SwitchButton;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ui.ViewLookup;

public final class ScreenStatesBinding {
    public final View actionButton;
    public final View contentView;
    public final View footerView;
    public final View iconView;
    public final View middleView;
    public final View progressBar;
    /**
     * Holds the root passed by the caller in variants 0, 2 and 3, but the first Guideline in
     * variant 1.
     */
    public final View rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * 0 for the BorderlessButton/Barrier mapping, 1 for the ScrollView/SwitchButton mapping, 2 for
     * the empty state built by bindEmptyState and 3 for the profile graph built by
     * bindProfileGraph.
     */
    public final int variant;

    /**
     * Performs eight nested lookups, two guidelines, then the connect button, header, image and
     * text, then the progress bar and the no-current-profile container, so the first null decides
     * the reported ID. Unlike the other factory it keeps all eight views and adds rootView itself.
     * Example: if both guidelines and the button are found but the header is not, id becomes the
     * header's resource ID and the image is never looked up.
     */
    public static ScreenStatesBinding bindEmptyState(View rootView) {
        int id;
        Guideline telvazaDisNocurrGuidelineEnd = (Guideline) ViewLookup.findChildView(rootView, R.id.telvaza_dis_nocurr_guideline_end);
        if (telvazaDisNocurrGuidelineEnd != null) {
            Guideline telvazaDisNocurrGuidelineStart = (Guideline) ViewLookup.findChildView(rootView, R.id.telvaza_dis_nocurr_guideline_start);
            if (telvazaDisNocurrGuidelineStart != null) {
                Button telvazaEmptyStateConnectButton = (Button) ViewLookup.findChildView(rootView, R.id.telvaza_empty_state_connect_button);
                if (telvazaEmptyStateConnectButton != null) {
                    TextView telvazaEmptyStateHeader = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_empty_state_header);
                    if (telvazaEmptyStateHeader != null) {
                        ImageView telvazaEmptyStateImage = (ImageView) ViewLookup.findChildView(rootView, R.id.telvaza_empty_state_image);
                        if (telvazaEmptyStateImage != null) {
                            TextView telvazaEmptyStateText = (TextView) ViewLookup.findChildView(rootView, R.id.telvaza_empty_state_text);
                            if (telvazaEmptyStateText != null) {
                                ProgressBar connectProgressBar = (ProgressBar) ViewLookup.findChildView(rootView, R.id.connect_progress_bar);
                                if (connectProgressBar != null) {
                                    CoordinatorLayout disconnectedNoCurrentProfileContainer = (CoordinatorLayout) ViewLookup.findChildView(rootView, R.id.disconnected_no_current_profile_container);
                                    if (disconnectedNoCurrentProfileContainer != null) {
                                        // The first argument is rootView itself rather than a
                                        // lookup result, so the rootView field always holds the
                                        // real root in variant 2.
                                        return new ScreenStatesBinding(rootView, telvazaDisNocurrGuidelineEnd, telvazaDisNocurrGuidelineStart, telvazaEmptyStateConnectButton, telvazaEmptyStateHeader, telvazaEmptyStateImage, telvazaEmptyStateText, connectProgressBar, disconnectedNoCurrentProfileContainer);
                                    }
                                    id = R.id.disconnected_no_current_profile_container;
                                } else {
                                    id = R.id.connect_progress_bar;
                                }
                            } else {
                                id = R.id.telvaza_empty_state_text;
                            }
                        } else {
                            id = R.id.telvaza_empty_state_image;
                        }
                    } else {
                        id = R.id.telvaza_empty_state_header;
                    }
                } else {
                    id = R.id.telvaza_empty_state_connect_button;
                }
            } else {
                id = R.id.telvaza_dis_nocurr_guideline_start;
            }
        } else {
            id = R.id.telvaza_dis_nocurr_guideline_end;
        }
        // Reached only after a failed lookup; getResourceName turns the ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Variant 1 mapping: the ScrollView goes into progressBar, both guidelines into rootView and
     * contentView, the four texts into titleText, subtitleText, middleView and iconView, the
     * SwitchButton into actionButton and the LinearLayoutCompat into footerView. Neither factory
     * builds this variant.
     */
    public ScreenStatesBinding(ScrollView scrollView, Guideline firstGuideline, Guideline secondGuideline, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, SwitchButton switchButton, LinearLayoutCompat linearLayout) {
        this.variant = 1;
        this.progressBar = scrollView;
        this.rootView = firstGuideline;
        this.contentView = secondGuideline;
        this.titleText = firstText;
        this.subtitleText = secondText;
        this.middleView = thirdText;
        this.iconView = fourthText;
        this.actionButton = switchButton;
        this.footerView = linearLayout;
    }

    /**
     * Variant 2 mapping: both guidelines land in contentView and middleView, the empty-state image
     * in iconView, and the CoordinatorLayout container in footerView, while the actual progress
     * bar does go into progressBar.
     */
    public ScreenStatesBinding(View rootView, Guideline telvazaDisNocurrGuidelineEnd, Guideline telvazaDisNocurrGuidelineStart, Button telvazaEmptyStateConnectButton, TextView telvazaEmptyStateHeader, ImageView telvazaEmptyStateImage, TextView telvazaEmptyStateText, ProgressBar connectProgressBar, CoordinatorLayout disconnectedNoCurrentProfileContainer) {
        this.variant = 2;
        this.rootView = rootView;
        this.contentView = telvazaDisNocurrGuidelineEnd;
        this.middleView = telvazaDisNocurrGuidelineStart;
        this.actionButton = telvazaEmptyStateConnectButton;
        this.titleText = telvazaEmptyStateHeader;
        this.iconView = telvazaEmptyStateImage;
        this.subtitleText = telvazaEmptyStateText;
        this.progressBar = connectProgressBar;
        this.footerView = disconnectedNoCurrentProfileContainer;
    }

    /**
     * Variant 3 mapping: the circles go into progressBar and actionButton, and the right-ear text
     * into footerView. bindProfileGraph passes the same layout as profileGraphContainer and
     * container, so rootView and iconView refer to one object.
     */
    public ScreenStatesBinding(ConstraintLayout profileGraphContainer, ConstraintLayout graphLegend, TextView profileDate, Chart profileGraph, ConstraintLayout container, View profilesCircleLeftEar, View profilesCircleRightEar, TextView profilesLeftEarText, TextView profilesRightEarText) {
        this.variant = 3;
        this.rootView = profileGraphContainer;
        this.contentView = graphLegend;
        this.titleText = profileDate;
        this.middleView = profileGraph;
        this.iconView = container;
        this.progressBar = profilesCircleLeftEar;
        this.actionButton = profilesCircleRightEar;
        this.subtitleText = profilesLeftEarText;
        this.footerView = profilesRightEarText;
    }

    /**
     * Variant 0 mapping, not built by either factory: the ScrollView goes into progressBar while
     * the LinearProgressIndicator goes into footerView, and a Barrier ends up in middleView.
     */
    public ScreenStatesBinding(ConstraintLayout rootView, BorderlessButton borderlessButton, Barrier barrier, ImageView imageView, TextView title, ScrollView scrollView, Button button, LinearProgressIndicator progressIndicator, TextView subtitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentView = borderlessButton;
        this.middleView = barrier;
        this.iconView = imageView;
        this.titleText = title;
        this.progressBar = scrollView;
        this.actionButton = button;
        this.footerView = progressIndicator;
        this.subtitleText = subtitle;
    }

    /**
     * Performs seven lookups, graph legend, date and chart, then both ear circles and both ear
     * texts, with rootView itself cast to ConstraintLayout between the third and fourth. A root of
     * another type therefore fails with ClassCastException, not the NullPointerException below,
     * but only when the first three views are found.
     */
    public static ScreenStatesBinding bindProfileGraph(View rootView) {
        int id;
        ConstraintLayout graphLegend = (ConstraintLayout) ViewLookup.findChildView(rootView, R.id.graph_legend);
        if (graphLegend != null) {
            TextView profileDate = (TextView) ViewLookup.findChildView(rootView, R.id.profile_date);
            if (profileDate != null) {
                Chart profileGraph = (Chart) ViewLookup.findChildView(rootView, R.id.profile_graph);
                if (profileGraph != null) {
                    ConstraintLayout profileGraphContainer = (ConstraintLayout) rootView;
                    // The circles are kept as plain View with no cast, so any view type with these
                    // IDs is accepted.
                    View profilesCircleLeftEar = ViewLookup.findChildView(rootView, R.id.profiles_circle_left_ear);
                    if (profilesCircleLeftEar != null) {
                        View profilesCircleRightEar = ViewLookup.findChildView(rootView, R.id.profiles_circle_right_ear);
                        if (profilesCircleRightEar != null) {
                            TextView profilesLeftEarText = (TextView) ViewLookup.findChildView(rootView, R.id.profiles_left_ear_text);
                            if (profilesLeftEarText != null) {
                                TextView profilesRightEarText = (TextView) ViewLookup.findChildView(rootView, R.id.profiles_right_ear_text);
                                if (profilesRightEarText != null) {
                                    // profileGraphContainer is passed both as the first argument
                                    // and as container.
                                    return new ScreenStatesBinding(profileGraphContainer, graphLegend, profileDate, profileGraph, profileGraphContainer, profilesCircleLeftEar, profilesCircleRightEar, profilesLeftEarText, profilesRightEarText);
                                }
                                id = R.id.profiles_right_ear_text;
                            } else {
                                id = R.id.profiles_left_ear_text;
                            }
                        } else {
                            id = R.id.profiles_circle_right_ear;
                        }
                    } else {
                        id = R.id.profiles_circle_left_ear;
                    }
                } else {
                    id = R.id.profile_graph;
                }
            } else {
                id = R.id.profile_date;
            }
        } else {
            id = R.id.graph_legend;
        }
        // id always holds the first ID whose lookup returned null, since each branch assigns it
        // exactly once.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

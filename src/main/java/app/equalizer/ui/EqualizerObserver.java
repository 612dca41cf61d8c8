/*
 * One Function1 class serves five observers of the EQ tab, with kind choosing the body. It
 * forwards to EqualizerFragment: a data refresh, a redraw of the view state, or connection
 * handling plus the banner. The processing-flag case ignores its value and reads the landing state
 * from the fragment's view model instead.
 */
package app.equalizer.ui;

import app.landing.ConnectionState;
import app.landing.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer bodies of the EQ tab. kind 0 and 1: EQ config or positions changed; 2: landing state;
 * 3: processing flag; 4: connection state.
 */
public final class EqualizerObserver implements Function1 {
    public final EqualizerFragment fragment;
    public final int kind;

    public EqualizerObserver(EqualizerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // kind is fixed at construction; the default branch runs for 4 and for any other value.
        switch (kind) {
            case 0:
            case 1:
                // The new value is not used; updateEqData reads whatever it needs itself.
                fragment.updateEqData();
                break;
            case 2:
                // value must be a ViewState or this cast throws.
                fragment.renderViewState((ViewState) value);
                break;
            case 3: {
                // Only the current profile's card reads the processing flag, so a state with a
                // current profile is drawn again.
                ViewState state = (ViewState) EqualizerFragment.viewModelOf(fragment).landingState.getValue();
                if (state != null && state.currentProfile != null) {
                    fragment.renderViewState(state);
                }
                break;
            }
            default: {
                // handleConnectionState gets the state even when it is null; only the banner call
                // is guarded.
                ConnectionState state = (ConnectionState) value;
                EqualizerFragment.handleConnectionState(fragment, state);
                // A finished attempt takes the banner away.
                if (state != null && state.ordinal() > 1) {
                    fragment.view.connectionStatus.show(state);
                }
                break;
            }
        }
        // Function1 must return a value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}

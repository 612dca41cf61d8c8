package app.headphones;

import app.battery.BatteryData;
import app.databinding.HeadphonesConnectedBinding;
import app.landing.ConnectionState;
import app.landing.ViewState;

import com.telvaza.aspen.AncMode;

import q4.f_2;

import x4.l_2;

import y4.i_2;

/**
 * One class backs five observers. kind picks the branch and the type obj is cast to, so a
 * mismatched kind throws ClassCastException.
 */
public final class StateChangeLambda extends i_2 implements l_2 {
    public final int kind;
    public final HeadphonesFragment fragment;

    public StateChangeLambda(HeadphonesFragment headphonesFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = headphonesFragment;
    }

    @Override // x4.l_2
    public final Object i(Object obj) {
        // Every branch returns this same value, so callers get no result.
        o4.i_2 unit = o4.i_2.a;
        switch (this.kind) {
            case 0:
                ViewState state = (ViewState) obj;
                f_2.c(state);
                this.fragment.renderViewState(state);
                return unit;
            case 1:
                ConnectionState state2 = (ConnectionState) obj;
                f_2.c(state2);
                this.fragment.getClass();
                // Only ordinals 0 and 1 refresh the reconnect button. Other connection states are
                // ignored.
                int ordinal = state2.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    this.fragment.updateReconnectButton();
                }
                return unit;
            case 2:
                Boolean checked = (Boolean) obj;
                f_2.c(checked);
                boolean booleanValue = checked.booleanValue();
                HeadphonesFragment headphonesFragment = this.fragment;
                // A null binding is not tolerated: this branch ends by throwing. The observer must
                // only fire while the connected view is bound.
                HeadphonesConnectedBinding binding = headphonesFragment.bindingConnected;
                if (binding != null) {
                    binding.personalSoundToggle.setChecked(booleanValue);
                    return unit;
                }
                f_2.J("bindingConnected");
                throw null;
            case 3:
                HeadphonesFragment.updateAncToggles(this.fragment, (AncMode) obj);
                return unit;
            // Every kind above 3 lands here. The cast still checks the type, but the data is not
            // passed on.
            default:
                BatteryData data = (BatteryData) obj;
                this.fragment.showBatteryStatus();
                return unit;
        }
    }
}

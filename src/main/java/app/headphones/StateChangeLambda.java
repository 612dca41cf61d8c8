/*
 * Adapts HeadphonesFragment updates to a one-argument Kotlin function, where the kind fixed at
 * construction chooses which value type arrives and how the fragment reacts. Kinds 0 to 3 take a
 * view state, a connection state, a personal-sound flag or an ANC mode, and any other kind takes
 * battery data. Every branch that returns gives back Unit.
 */
package app.headphones;

import app.battery.BatteryData;
import app.databinding.HeadphonesConnectedBinding;
import app.landing.ConnectionState;
import app.landing.ViewState;

import com.telvaza.aspen.AncMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.Assertions;

public final class StateChangeLambda extends Lambda implements Function1 {
    public final int kind;
    public final HeadphonesFragment fragment;

    public StateChangeLambda(HeadphonesFragment headphonesFragment, int i) {
        // The arity of 1 passed to Lambda matches Function1.
        super(1);
        this.kind = i;
        this.fragment = headphonesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ViewState state = (ViewState) obj;
                // The null check fails before the fragment is touched.
                Assertions.checkNotNull(state);
                this.fragment.renderViewState(state);
                return unit;
            case 1:
                ConnectionState state2 = (ConnectionState) obj;
                Assertions.checkNotNull(state2);
                this.fragment.getClass();
                int ordinal = state2.ordinal();
                // Only the first two ConnectionState ordinals refresh the reconnect button; all
                // other states are ignored.
                if (ordinal == 0 || ordinal == 1) {
                    this.fragment.updateReconnectButton();
                }
                return unit;
            case 2:
                Boolean checked = (Boolean) obj;
                Assertions.checkNotNull(checked);
                boolean booleanValue = checked.booleanValue();
                HeadphonesFragment headphonesFragment = this.fragment;
                HeadphonesConnectedBinding binding = headphonesFragment.bindingConnected;
                // If the connected binding was never set, the uninitialised-property helper is
                // called and throw null follows, so this branch cannot return normally.
                if (binding != null) {
                    binding.personalSoundToggle.setChecked(booleanValue);
                    return unit;
                }
                Assertions.throwUninitializedPropertyAccessException("bindingConnected");
                throw null;
            case 3:
                HeadphonesFragment.updateAncToggles(this.fragment, (AncMode) obj);
                return unit;
            default:
                BatteryData data = (BatteryData) obj;
                // The BatteryData value is not read; showBatteryStatus is called without it.
                this.fragment.showBatteryStatus();
                return unit;
        }
    }
}

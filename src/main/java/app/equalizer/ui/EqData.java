package app.equalizer.ui;

import com.telvaza.app.features.eq.EQConfigValues;
import com.telvaza.app.features.eq.EQSettings;

/**
 * What the EQ graph should show: a is set when the stored positions d win, b when the headphones'
 * band values c are used; with neither the graph starts flat.
 */
public final class EqData {
    public final boolean a;
    public final boolean b;
    public final EQConfigValues c;
    public final EQSettings d;

    public EqData(boolean a, boolean b, EQConfigValues c, EQSettings d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

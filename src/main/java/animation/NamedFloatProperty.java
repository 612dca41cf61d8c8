/*
 * Subclasses supply FloatPropertyCompat's getValue and setValue for any target object; the name
 * goes to FloatPropertyCompat and kind stays here.
 */
package animation;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/** A named float property that spring animations can drive; kind tells the properties apart. */
public abstract class NamedFloatProperty extends FloatPropertyCompat<Object> {
    public final int kind;

    public NamedFloatProperty(int kind, String name) {
        super(name);
        this.kind = kind;
    }
}

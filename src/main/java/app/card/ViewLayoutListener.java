/*
 * A layout-change handler chosen by an integer kind. Kind 0 runs once: it unregisters itself on
 * the first layout change and then sets the hint text style on the target TextInputLayout.
 */
package app.card;

import android.graphics.Rect;
import android.view.View;

import com.telvaza.app.customviews.TextInputLayout;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ViewLayoutListener(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Removed before acting, so the style is applied on the first layout pass only.
                view.removeOnLayoutChangeListener(this);
                ((TextInputLayout) target).setHintTextAppearance(R.style.Common_Text_EditText_Hint);
                break;
            case 1:
                BottomAppBar.Behavior behavior = (BottomAppBar.Behavior) target;
                throw null;
            default:
                break;
        }
    }
}

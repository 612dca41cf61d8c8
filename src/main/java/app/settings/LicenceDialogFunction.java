/*
 * Wraps LicensesFragment's two-string dialog method as a Kotlin Function2, so a list adapter can
 * call it with a library name and licence text. invoke casts both arguments to String and builds
 * DialogContent from them plus a localized close label. It then shows a CustomViewDialogFragment
 * through the fragment's parent fragment manager.
 */
package app.settings;

import app.ui.handlers.BaseFragment;

import app.card.CustomViewDialogFragment;
import app.card.DialogContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.telvaza.app.features.landing.settings.LicensesFragment;
import com.freshnrebel.apps.personalsound.R;

public final class LicenceDialogFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * The object must be a LicensesFragment, because invoke casts the stored receiver to it; arity
     * 2 matches the two String arguments invoke reads.
     */
    public LicenceDialogFunction(Object object) {
        super(2,object,LicensesFragment.class,"showLibraryLicenceDialog","showLibraryLicenceDialog(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String libraryName = (String)first;
        String licenceText = (String)second;
        BaseFragment fragment = (LicensesFragment) this.receiver;
        // static read kept for class initialisation
        int marker = LicensesFragment.classMarker;
        new CustomViewDialogFragment(new DialogContent(libraryName, licenceText, null,
                fragment.getResources().getString(R.string.close), null, null, null, false, 500))
                .show(fragment.getParentFragmentManager(), null);
        // Returns Unit because Function2 callers always get a value back, even though the
        // referenced method is void.
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the default view model creation extras of the activity that hosts a given fragment,
 * through the Kotlin zero-argument function interface. invoke goes through getStore, which asks
 * the fragment for its activity on every call. The call must therefore happen while the fragment
 * is attached, because requireActivity throws IllegalStateException otherwise. Nothing is cached,
 * so each call reflects the activity's current extras.
 */
package app.calibration;

import app.ui.handlers.BaseFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that supplies the default creation extras of the owner fragment's activity.
 * Every kind gives the same result, so kind only tells instances apart.
 */
public final class StoreSupplier implements Function0 {
    public final int kind;
    public final BaseFragment owner;

    public StoreSupplier(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    /**
     * Any kind value reaches the same call, including negatives and values above 5, which take the
     * default branch.
     */
    public final CreationExtras getStore() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            case 5:
                return getStore();
            default:
                return getStore();
        }
    }
}

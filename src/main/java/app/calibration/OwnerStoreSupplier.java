/*
 * Hands a ViewModel lookup either the activity's ViewModelStore or its default
 * ViewModelProvider.Factory through the Callback interface, the choice made by the type code in
 * run(). Codes 0, 2, 4, 6 and 8 return the store; 1, 3, 5, 7 and every other value return the
 * factory. Both getters call the same owner method in every branch, so inside them the code makes
 * no difference.
 */
package app.calibration;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.fragment.app.FragmentActivity;
import app.util.Callback;
import app.util.LambdaBase;

public final class OwnerStoreSupplier extends LambdaBase implements Callback {
    public final int type;
    /**
     * The activity whose store and factory are handed out; each run reads them from it again
     * rather than keeping a copy.
     */
    public final FragmentActivity owner;

    public OwnerStoreSupplier(FragmentActivity hostController, int i) {
        super(0);
        this.type = i;
        this.owner = hostController;
    }

    @Override // app.util.Callback
    public final Object run() {
        // e.g. type 6 returns the store, while type 9 or a negative type falls to default and
        // returns the factory.
        switch (this.type) {
            case 0:
                return getViewModelStore();
            case 1:
                return getDefaultViewModelProviderFactory();
            case 2:
                return getViewModelStore();
            case 3:
                return getDefaultViewModelProviderFactory();
            case 4:
                return getViewModelStore();
            case 5:
                return getDefaultViewModelProviderFactory();
            case 6:
                return getViewModelStore();
            case 7:
                return getDefaultViewModelProviderFactory();
            case 8:
                return getViewModelStore();
            default:
                return getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Public and independent of run(), so a caller may read the store directly whatever the type
     * code.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.type) {
            case 0:
                return this.owner.getViewModelStore();
            case 2:
                return this.owner.getViewModelStore();
            case 4:
                return this.owner.getViewModelStore();
            case 6:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getViewModelStore();
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.type) {
            case 1:
                return this.owner.getDefaultViewModelProviderFactory();
            case 3:
                return this.owner.getDefaultViewModelProviderFactory();
            case 5:
                return this.owner.getDefaultViewModelProviderFactory();
            case 7:
                return this.owner.getDefaultViewModelProviderFactory();
            default:
                return this.owner.getDefaultViewModelProviderFactory();
        }
    }
}

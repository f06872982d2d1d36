package com.lanrirel.sytara.dialogfragment;

import app.sytara.dialog.GarviVikDialogListener;
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of CreateGarviVikDialogFragment: it injects the dialog through its own entry
 * point (GarviVikDialogListener), which also fills the fields inherited from AlertDialogFragment.
 */
public abstract class SytaRaInjectableDialogFragment extends AlertDialogFragment {

    private boolean injected = false;

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((GarviVikDialogListener) generatedComponent())
                    .onDialogCreated((CreateGarviVikDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

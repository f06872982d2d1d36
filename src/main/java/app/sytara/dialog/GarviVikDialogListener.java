package app.sytara.dialog;

import com.lanrirel.sytara.dialogfragment.CreateGarviVikDialogFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * SytaRaInjectableDialogFragment casts its component to this type before injecting.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GarviVikDialogListener {

    /**
     * Receives the CreateGarviVikDialogFragment instance the listener is told about.
     */
    void onDialogCreated(CreateGarviVikDialogFragment dialog);
}

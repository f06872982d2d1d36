package app.sytara.dialog;

import com.lanrirel.sytara.dialogfragment.CreateGarviVikDialogFragment;

public interface GarviVikDialogListener {

    /**
     * Receives the CreateGarviVikDialogFragment instance the listener is told about.
     */
    void onDialogCreated(CreateGarviVikDialogFragment dialog);
}

/*
 * Injects an EventFlow into a CreateGarviVikDialogFragment by writing its eventFlow field
 * directly.
 */
package app.sytara.dialog;

import com.lanrirel.sytara.dialogfragment.CreateGarviVikDialogFragment;

import event.EventFlow;

public final class DialogBinder {

    public static void setViewModel(
            CreateGarviVikDialogFragment fragment, EventFlow eventFlow) {
        fragment.eventFlow = eventFlow;
    }
}

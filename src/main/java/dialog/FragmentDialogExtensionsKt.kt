package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.logging2.AppLog
import com.lanrirel.ui.util.FragmentTransactionCommitOptions

/**
   * Restituisce true se il fragment si trova in uno stato attivo, ovvero se è
   * aggiunto ad un'activity e quest'ultima non è in uno stato finished o destroyed.
   */
fun Fragment.isActive() = isAdded && !isRemoving && !isDetached

/**
 * Estensione del fragment che consente di visualizzare una Dialog.
 * Le dialog possono essere visualizzata solo nei momenti in cui l'activity è attiva e non finished
 * oppure destroyed.
 * L'estensione controlla autonomamente questo comportamento.
 * @param dialogFragment la dialog da visualizzare.
 * @param dialogFragmentTag una stringa Unica per identificare la dilog che si sta tentando di
 * visualizzare.
 * @param commitOption Opzione che specifica il commit() da utilizzare per confermare la transaction
 * con il Fragment manager.
 * @param abortIfExist Chiede se la dialog va visualizzata qualora trova un altro Fragment con il
 * medesimo tag
 * @return True se viene effettivamente mostrato il Fragment
 */
fun Fragment.showDialogIfActive(
    dialogFragment: DialogFragment,
    dialogFragmentTag: String,
    commitOption: FragmentTransactionCommitOptions = FragmentTransactionCommitOptions.COMMIT,
    abortIfExist: Boolean = true
): Boolean {
    // Returns false without logging when the fragment is not active.
    if(!isActive()) return false

    // Adding after state is saved throws with commit() and commitNow(). This check returns false
    // even when state loss is allowed.
    if (parentFragmentManager.isStateSaved) {
        //errore: si sta tentando di mostrare una dialog quando il FragmentManager è
        //stato già salvato con un saveInstanceState.
        AppLog.instance.error("Fragment", "$dialogFragmentTag non mostrato perchè lo stato del fragment manager risulta già salvato")
        return false
    }

    // When abortIfExist is false, the new dialog is added under the same tag and the earlier
    // fragment stays.
    if(abortIfExist && parentFragmentManager.findFragmentByTag(dialogFragmentTag) != null) return false

    // COMMIT only schedules the add, so the tag becomes findable once it runs. The COMMIT_NOW
    // variants add it before returning.
    when(commitOption){
        FragmentTransactionCommitOptions.COMMIT -> parentFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commit()
        FragmentTransactionCommitOptions.COMMIT_NOW -> parentFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commitNow()
        FragmentTransactionCommitOptions.COMMIT_NOW_ALLOWING_STATE_LOSS -> parentFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commitNowAllowingStateLoss()
    }
    // True means the transaction was committed, not that the dialog is already on screen.
    return true
}

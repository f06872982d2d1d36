package dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.logging2.AppLog
import com.lanrirel.ui.util.FragmentExistsStrategy
import com.lanrirel.ui.util.FragmentTransactionCommitOptions

/**
 * Estensione dell'activity compat che consente di visualizzare una Dialog.
 * Questo elimina l'errore che si ha quando si tenta di visualizzare una Dialog quando l'activity
 * corrente è finished.
 * Il tag della dialog deve essere unico
 * @param dialogFragment la dialog da visualizzare.
 * @param dialogFragmentTag una stringa Unica per identificare la dilog che si sta tentando di
 * visualizzare.
 * @param commitOption Opzione che specifica il commit() da utilizzare per confermare la transaction
 * con il Fragment manager.
 * @param existsStrategy Strategia da utilizzare qualora sia già stato trovato un Fragment con il
 * tag specificato
 * @return True se viene effettivamente mostrato il Fragment
 */
fun AppCompatActivity.showDialog(
    dialogFragment: DialogFragment,
    dialogFragmentTag: String,
    commitOption: FragmentTransactionCommitOptions = FragmentTransactionCommitOptions.COMMIT,
    existsStrategy: FragmentExistsStrategy = FragmentExistsStrategy.ABORT
): Boolean {
    // Nothing is added to a finishing activity, and no log is written.
    if (isFinishing) return false //errore si sta tentando di mostrare una dialog quando il contesto non è più valido

    // Adding after state is saved throws with commit() and commitNow(). This check returns false
    // even for COMMIT_NOW_ALLOWING_STATE_LOSS.
    if (supportFragmentManager.isStateSaved) {
        //errore: si sta tentando di mostrare una dialog quando il FragmentManager è
        //stato già salvato con un saveInstanceState.
        AppLog.instance.error("AppCompatActivity", "$dialogFragmentTag non mostrato perchè lo stato del fragment manager risulta già salvato")
        return false
    }

    when(existsStrategy){
        FragmentExistsStrategy.IGNORE -> {/*Ignora solo che esista e va avanti e aggiunge il nuovo fragment*/}
        // Any fragment already under this tag stops the call, whether or not it is a dialog.
        FragmentExistsStrategy.ABORT -> {
            if (supportFragmentManager.findFragmentByTag(dialogFragmentTag) != null)
                return false
        }
        // A fragment under this tag that is not a DialogFragment is left in place, and the new
        // dialog is still added with the same tag.
        FragmentExistsStrategy.REPLACE -> {
            val existingDialog = supportFragmentManager.findFragmentByTag(dialogFragmentTag) as? DialogFragment
            existingDialog?.dismiss()
        }
    }

    // COMMIT only schedules the add, so the tag becomes findable once it runs. The COMMIT_NOW
    // variants add it before returning.
    when(commitOption){
        FragmentTransactionCommitOptions.COMMIT -> supportFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commit()
        FragmentTransactionCommitOptions.COMMIT_NOW -> supportFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commitNow()
        FragmentTransactionCommitOptions.COMMIT_NOW_ALLOWING_STATE_LOSS -> supportFragmentManager.beginTransaction().add(dialogFragment, dialogFragmentTag).commitNowAllowingStateLoss()
    }
    // True means the transaction was committed, not that the dialog is already on screen.
    return true
}

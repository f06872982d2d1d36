package app.list2

/**
 * classe da utilizzare in contenitori che tengono gli oggetti sia selezionabili
 */
interface CheckableItem : ListItem {
    /**
     * indica se l'oggetto è checked (setta se l'oggetto è checked)
     */
    var isChecked: Boolean
}

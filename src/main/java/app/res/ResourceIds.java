/*
 * View ids of the profile edit forms. The password form and the personal-data form each number
 * their rows first, second and third, and each row has an input, a label and a layout wrapper.
 */
package app.res;

import com.lanrirel.willy.R;

/** View ids of the profile edit forms (password, personal data, avatar and gamer name) and the edit hub. */
public final class ResourceIds {
    /**
     * The action button that submits the form.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerTop = R.id.dividerTop;
    public static final int imageIcon = R.id.imageIcon;
    /**
     * inputField, labelField and layoutField are the single-field form's row, with no ordinal
     * suffix.
     */
    public static final int inputField = R.id.inputField;
    public static final int labelField = R.id.labelField;
    public static final int layoutField = R.id.layoutField;
    /**
     * The password rows pair by suffix. passwordInputFirst sits with passwordLabelFirst inside
     * passwordLayoutFirst, and the same holds for Second and Third.
     */
    public static final int passwordInputFirst = R.id.passwordInputFirst;
    public static final int passwordInputSecond = R.id.passwordInputSecond;
    public static final int passwordInputThird = R.id.passwordInputThird;
    public static final int passwordLabelFirst = R.id.passwordLabelFirst;
    public static final int passwordLabelSecond = R.id.passwordLabelSecond;
    public static final int passwordLabelThird = R.id.passwordLabelThird;
    public static final int passwordLayoutFirst = R.id.passwordLayoutFirst;
    public static final int passwordLayoutSecond = R.id.passwordLayoutSecond;
    public static final int passwordLayoutThird = R.id.passwordLayoutThird;
    /**
     * The personal-data form has three inputs and three layouts. Only the first two rows have
     * label constants here.
     */
    public static final int personalInputFirst = R.id.personalInputFirst;
    public static final int personalInputSecond = R.id.personalInputSecond;
    public static final int personalInputThird = R.id.personalInputThird;
    public static final int personalLabelFirst = R.id.personalLabelFirst;
    public static final int personalLabelSecond = R.id.personalLabelSecond;
    public static final int personalLayoutFirst = R.id.personalLayoutFirst;
    public static final int personalLayoutSecond = R.id.personalLayoutSecond;
    public static final int personalLayoutThird = R.id.personalLayoutThird;
    /**
     * The terms-acceptance checkbox.
     */
    public static final int termsCheckBox = R.id.termsCheckBox;
    /**
     * Same id as Ids.toolbar.
     */
    public static final int toolbar = R.id.toolbar;
}

/*
 * Declares the typed handles for a sign-up form screen: a toolbar, a scrolling container, three
 * text input layouts with their edit texts, two checkboxes, a submit button, a progress bar and
 * several text and divider views, plus the SignUpViewModel variable. FormBindingImpl finds these
 * views in the inflated layout and passes them to the constructor. It then keeps the checkbox,
 * button and progress bar state in step with the view model's LiveData.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import onboarding.viewmodel.SignUpViewModel;

/**
 * This class holds view references only; every value shown in the views is written by the
 * subclass's executeBindings, which also owns the dirty-state bookkeeping.
 */
public abstract class FormBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final View topDivider;

  /**
   * FormBindingImpl takes this from the view with id bottomDividerOrEmptyView, not from an id
   * named after the field.
   */
  public final View bottomDivider;

  // **
  //  * Enabled state follows the same value as newsletterCheckBox.
  //  */
  public final MaterialButton submitButton;

  public final TextInputLayout confirmLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final MaterialCheckBox newsletterCheckBox;

  public final MaterialCheckBox termsCheckBox;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView hintText;

  /**
   * This is the root of the layout; FormBindingImpl reads it from binding slot 0.
   */
  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final View separator;

  public final TextInputEditText confirmInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final ContentLoadingProgressBar progressBar;

  public final WilliToolbar toolbar;

  // **
  //  * Active view model bound to the form (nullable while binding).
  //  */
  @Nullable
  protected SignUpViewModel viewModel;

  // **
  //  * Creates the base binding and stores the view references.
  //  */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox newsletterCheckBox, AppCompatTextView titleText,
      TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText confirmInput,
      View topDivider, View bottomDivider, MaterialCheckBox termsCheckBox,
      AppCompatTextView subtitleText, ConstraintLayout rootLayout, AppCompatTextView hintText,
      AppCompatTextView errorText, ContentLoadingProgressBar progressBar, NestedScrollView scrollView,
      View separator, MaterialButton submitButton, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextInputLayout confirmLayout, WilliToolbar toolbar) {
    // The base class receives the local field count, which FormBindingImpl sets to three, one slot
    // per LiveData it observes. The parameter order follows neither the field order nor the
    // binding slot numbers, so callers must match arguments by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.newsletterCheckBox = newsletterCheckBox;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.termsCheckBox = termsCheckBox;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separator = separator;
    this.submitButton = submitButton;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.toolbar = toolbar;
  }

  // **
  //  * Binds the form to the provided view model.
  //  */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
}

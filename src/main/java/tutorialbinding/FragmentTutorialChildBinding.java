/*
 * Binds a tutorial page view model to an image and a text view. setVm stores the model and
 * schedules a rebind; executeBindings then reads vm.page, observes it in slot 0 and pushes the
 * page's drawable and text into the views. A later change of that LiveData arrives through
 * onFieldChange, which marks the binding dirty so the next pass repeats the same reads.
 * mDirtyFlags is shared state guarded by synchronized (this).
 */
package tutorialbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.tutorial.viewmodel.TutorialChildViewModel;

import com.lanrirel.tutorial.model.TutorialPageUIModel;
import com.lanrirel.willy.BR;

/**
 * Binding of fragment_tutorial_child: the page's image (binding_1) and text (binding_2) follow
 * vm.page.
 */
public class FragmentTutorialChildBinding extends ViewDataBinding {
  public final ImageView pageImage;
  public final TextView pageText;

  @Nullable
  protected TutorialChildViewModel mVm;

  /**
   * Bits: 1 page LiveData changed, 2 vm set, 4 full invalidation; executeBindings rebinds
   * everything whatever bits are set, so only hasPendingBindings reads them.
   */
  private long mDirtyFlags = -1L;

  public FragmentTutorialChildBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views by their binding tags: index 0 the root, 1 the image, 2 the
    // text; none is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, (SparseIntArray) null));
  }

  private FragmentTutorialChildBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field slot, used for the page LiveData.
    super(bindingComponent, root, 1);
    this.pageImage = (ImageView) bindings[1];
    this.pageText = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.pageImage.setTag(null);
    this.pageText.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views are bound even if no vm is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((TutorialChildViewModel) variable);
      return true;
    }
    return false;
  }

  public void setVm(@Nullable TutorialChildViewModel vm) {
    mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.vm);
    requestRebind();
  }

  @Nullable
  public TutorialChildViewModel getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 with an all-properties change counts; returning true tells the base class to
    // schedule a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before reading, so a change that lands during the pass sets a bit again
      // and gets its own pass.
      mDirtyFlags = 0L;
    }
    TutorialChildViewModel vm = mVm;
    LiveData<TutorialPageUIModel> pageLiveData = vm != null ? vm.getPage() : null;
    // Registering on each pass moves the observer to the current vm's LiveData; passing null drops
    // the old subscription.
    updateLiveDataRegistration(0, pageLiveData);
    TutorialPageUIModel page = pageLiveData != null ? pageLiveData.getValue() : null;
    // Example: with no vm, or a page value of null, the image and the text are cleared rather than
    // keeping the last page.
    pageImage.setImageDrawable(page != null ? page.loadImageDrawable(getRoot().getContext()) : null);
    pageText.setText(page != null ? page.getText() : null);
  }
}

/*
 * Fills an image-item row from an EndSeasonViewModel: a title, an image with an optional caption,
 * a divider and a loading spinner. Setting the model, or a change in either of its two observed
 * LiveData values, sets a dirty bit and schedules a rebind. executeBindings then reads the current
 * values and updates only the views whose inputs changed. Bit 0x1 marks an item change, 0x2 a
 * loading change, 0x4 a new model and 0x8 a full invalidation, which the constructor triggers
 * once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ImageItem;

import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import app.binding.ViewHelpers;
import app.model.EndSeasonItem;
import progressbar.ProgressBarHandler;
import androidx.lifecycle.LiveData;
import app.res.BR;
import app.res.Ids;
import app.viewmodel.EndSeasonViewModel;

public class ImageItemBinding extends ImageItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Badge and arrow are found by id only and get slots 6 and 7. The remaining views carry
        // binding tags for slots 0 to 5.
        sViewsWithIds.put(Ids.imageItemBadge, 6);
        sViewsWithIds.put(Ids.imageItemArrow, 7);
    }

    /**
     * Starts as all ones so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local fields. Slot 0 is the item LiveData and slot 1 the loading LiveData,
        // matching the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Binding tags are cleared from the tagged views after mapping. Badge and arrow were found
        // by id and have none.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EndSeasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EndSeasonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so a new model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the two registrations in executeBindings. Any other id reports no
        // change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<EndSeasonItem>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<EndSeasonItem> ViewModelItem, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true tells the base class the
        // binding must be rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> ViewModelLoading16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change arriving during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemTitle = null;
        ImageItem viewModelItemImage = null;
        boolean viewModelItemHasImage = false;
        java.lang.String viewModelItemImageText = null;
        boolean viewModelItemImageJavaLangObjectNull = false;
        boolean viewModelItemImageTextJavaLangObjectNull = false;
        java.lang.Boolean viewModelLoading16GetValue = null;
        EndSeasonViewModel viewModel = mViewModel;

        // 0xf covers every bit. With no bits set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd means an item change, a new model or a full invalidation. Example: a
            // loading-only change gives 0x2, and 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<EndSeasonItem> viewModelItem = null;
                EndSeasonItem viewModelItemValue = null;
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getEndSeasonLiveData();
                }
                // Registering on every pass moves the observer onto the current model's LiveData.
                // A null argument drops the previous registration.
                updateLiveDataRegistration(0, viewModelItem);

                if (viewModelItem != null) {
                    // read viewModel.item.value
                    viewModelItemValue = viewModelItem.getValue();
                }

                // With no model or no item value, the strings and image stay null and hasImage
                // stays false for the views below.
                if (viewModelItemValue != null) {
                    viewModelItemImage = viewModelItemValue.getImage();
                    viewModelItemHasImage = viewModelItemValue.getHasImage();
                    viewModelItemTitle = viewModelItemValue.getGoodbyeText();
                    viewModelItemImageText = viewModelItemValue.getImageText();
                }

                // True when an image object exists. It drives the icon's visibility below.
                viewModelItemImageJavaLangObjectNull = (viewModelItemImage) != (null);
                viewModelItemImageTextJavaLangObjectNull = (viewModelItemImageText) != (null);
            }
            // Mask 0xe means a loading change, a new model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                ProgressBarHandler viewModelProgressBar16 = null;
                LiveData<java.lang.Boolean> viewModelLoading16 = null;
                if (viewModel != null) {
                    // read viewModel.progressBar16
                    viewModelProgressBar16 = viewModel.getProgressBar();
                }
                if (viewModelProgressBar16 != null) {
                    // read viewModel.progressBar16.loadingLiveData
                    viewModelLoading16 = viewModelProgressBar16.getLoading();
                }
                // Registers slot 1 so that loading changes reach onLoadingChanged.
                updateLiveDataRegistration(1, viewModelLoading16);

                if (viewModelLoading16 != null) {
                    viewModelLoading16GetValue = viewModelLoading16.getValue();
                }
            }
        }

        // The values used here were read in the block above, which tests the same mask, so they
        // are always current when applied.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setTextSafe(this.title, viewModelItemTitle);
            ImageBindingAdapter.loadImage(this.icon, viewModelItemImage, null, null);
            // The icon shows only when an image object exists and the subtitle only when caption
            // text exists. The divider follows getHasImage, not the image reference.
            ViewHelpers.setVisibleOrGone(this.icon, viewModelItemImageJavaLangObjectNull, null);
            TextBindingAdapter.setTextSafe(this.subtitle, viewModelItemImageText);
            ViewHelpers.setVisibleOrGone(
                    this.subtitle,
                    viewModelItemImageTextJavaLangObjectNull,
                    null
            );
            ViewHelpers.setVisibleOrGone(
                    this.divider,
                    viewModelItemHasImage,
                    null
            );
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the boxed Boolean as read. It is null when there is no model, no progress
            // handler or no loading value.
            ViewHelpers.setVisibleOrGone(
                    this.progress,
                    viewModelLoading16GetValue,
                    null
            );
        }
    }
}

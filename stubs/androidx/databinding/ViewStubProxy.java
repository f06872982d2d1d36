// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a bound layout. When the stub inflates, the inflated layout gets its own
 * binding (if it is a data-binding layout) and the containing binding rebinds, which runs it.
 */
public class ViewStubProxy {

    private ViewDataBinding mContainingBinding;
    private ViewDataBinding mViewDataBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener((stub, inflated) -> {
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mContainingBinding.invalidateAll();
        });
    }

    /** Set by the binding whose layout holds the stub. */
    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation or for a plain layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}

/*
 * Binds one NewsListItem to a news row, whichever of the big or small layouts was inflated: the
 * item's news model supplies the image, title and last-update text. It observes nothing; setItem
 * marks the shared dirty flag in NewsBinding, and bindViews rewrites all three views on each pass.
 */
package com.lanrirel.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ViewHelpers;
import com.lanrirel.willy.BR;
import ui.news.NewsListItem;
import ui.news.NewsListUiModel;

/** Binding of item_news_big and item_news_small: the news image, title and relative time. */
public class ItemNewsBinding extends NewsBinding {

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLastUpdate;
    protected NewsListItem mItem;

    public ItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three tagged child views, so both news row layouts must tag
        // these same three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mImage = (ImageView) bindings[1];
        this.mTitle = (TextView) bindings[2];
        this.mLastUpdate = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        mImage.setTag(null);
        mTitle.setTag(null);
        mLastUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(NewsListItem item) {
        this.mItem = item;
        variableChanged(BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((NewsListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        // A null item or news model gives null to loadWebImage and to both texts.
        NewsListUiModel news = mItem == null ? null : mItem.getNews();
        ViewHelpers.loadWebImage(mImage, news == null ? null : news.getImage(), null, null);
        mTitle.setText(news == null ? null : news.getTitle());
        mLastUpdate.setText(news == null ? null : news.getLastUpdate());
    }
}

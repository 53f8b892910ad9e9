package app.adapters;

import android.view.View;

/**
 * Click listener that a data-binding row creates for its click expression: passes the callback id
 * it was made with, and the clicked view, back to the binding.
 */
public final class ItemClickCallbackImpl implements View.OnClickListener {
    private final ItemClickCallbackHandler mHandler;
    private final int mSourceId;

    public ItemClickCallbackImpl(ItemClickCallbackHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mHandler.onClick(mSourceId, view);
    }

    public interface ItemClickCallbackHandler {
        void onClick(int sourceId, View view);
    }
}

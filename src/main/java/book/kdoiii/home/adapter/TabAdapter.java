/*
 * Binds each DataModel to an item_tab2 row, showing its content text and loading its image with
 * Glide, and forwards taps to an optional TabItemListener. A tap on img passes the item's image
 * string, and a tap on bg passes its content string.
 */
package book.kdoiii.home.adapter;

import android.view.View;
import android.widget.ImageView;

import book.kdoiii.home.R;
import book.kdoiii.home.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TabAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public interface TabItemListener {
       void onImageClick(String image);
       void onContentClick(String content);
    }

    /**
     * May stay null; both dispatch methods then do nothing, so taps are ignored.
     */
    private TabItemListener listener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public TabAdapter setListener(TabItemListener listener) {
        this.listener = listener;
        return this;
    }

    public TabAdapter() {
        super(R.layout.item_tab2);
    }

    private void dispatchImageClick(DataModel item,View view) {
        if (listener != null) {
            listener.onImageClick(item.image);
        }
    }

    private void dispatchContentClick(DataModel item,View view) {
        if (listener != null) {
            listener.onContentClick(item.content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.content, item.content);
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        // Handlers are set again on every bind, so a recycled row reports the item it shows now,
        // not one it showed earlier.
        helper.getView(R.id.img).setOnClickListener(view -> dispatchImageClick(item, view));
        helper.getView(R.id.bg).setOnClickListener(view -> dispatchContentClick(item, view));
    }
}

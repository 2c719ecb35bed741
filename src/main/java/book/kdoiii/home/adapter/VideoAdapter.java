/*
 * Binds each VideoModel to an item_tab3 row: Glide loads the cover image into img with the
 * launcher icon as placeholder, and the name and des strings fill the title and des text views.
 */
package book.kdoiii.home.adapter;

import android.widget.ImageView;

import book.kdoiii.home.R;
import book.kdoiii.home.entity.VideoModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.des, item.des);
    }
}

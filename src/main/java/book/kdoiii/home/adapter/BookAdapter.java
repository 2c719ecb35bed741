/*
 * Binds each BookModel to an item_book row: the title text goes into the title view, and Glide
 * loads the image at getImg() into img, showing the launcher icon until it arrives.
 */
package book.kdoiii.home.adapter;

import android.widget.ImageView;

import book.kdoiii.home.R;
import book.kdoiii.home.entity.BookModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookModel item) {
        helper.setText(R.id.title, item.getTitle());
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}

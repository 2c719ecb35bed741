/*
 * Binds each DocumentModel to a check_file_item row, picking a file-type icon from the model's
 * numeric type and setting the title text.
 */
package book.kdoiii.home.adapter;

import book.kdoiii.home.R;
import book.kdoiii.home.entity.DocumentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel item) {
        // Starts at the doc icon, which stays for type 0 and for any value the switch does not
        // list; types 1 to 5 map to the ppt, xls, txt, pdf and exe icons.
        int icon = R.mipmap.cell_doc;
        switch (item.getType()) {
            case 1:
                icon = R.mipmap.cell_ppt;
                break;
            case 2:
                icon = R.mipmap.cell_xls;
                break;
            case 3:
                icon = R.mipmap.cell_txt;
                break;
            case 4:
                icon = R.mipmap.cell_pdf;
                break;
            case 5:
                icon = R.mipmap.cell_exe;
                break;
        }
        helper.setImageResource(R.id.img, icon);
        helper.setText(R.id.title, item.getTitle());
    }
}

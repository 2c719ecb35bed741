/*
 * Shows the stored books of one type in a three-column grid, read from LitePal with the newest id
 * first. The type arrives as an intent extra from start, titles the top bar and is passed on to
 * InputActivity by the add button. Tapping an item opens its path through X5Helper, while a long
 * press asks for confirmation, deletes that row by id and reloads the grid. The grid also reloads
 * when an AddBookSuccessEvent reaches the main thread through EventBus.
 */
package book.kdoiii.home.activty

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import book.kdoiii.home.R
import book.kdoiii.home.ad.AdBaseActivity
import book.kdoiii.home.adapter.BookAdapter
import book.kdoiii.home.decoration.SpaceItemDecoration
import book.kdoiii.home.util.X5Helper
import book.kdoiii.home.entity.AddBookSuccessEvent
import book.kdoiii.home.entity.BookModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_book.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class BookActivity : AdBaseActivity() {


    companion object {
        /**
         * Stores the type under the "type" key, which initData reads back.
         */
        fun start(context: Context, type: String) {
            context.startActivity<BookActivity>("type" to type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book
    }

    override fun initData() {
        // Must be set before initRecyclerView runs, because loadBooks filters rows by this value.
        type = intent.getStringExtra("type").toString()
        EventBus.getDefault().register(this)

        topbar.setTitle(type)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener {
            startActivity<InputActivity>("type" to type)
        }
        showAd(ad_layout, ad_interstitial_layout)
        initRecyclerView()
    }

    private var type: String = ""

    private lateinit var adapter: BookAdapter

    private fun initRecyclerView() {
        list.layoutManager = GridLayoutManager(host, 3)
        list.addItemDecoration(SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(host, 25), QMUIDisplayHelper.dp2px(host, 15)))

        // The lateinit adapter is assigned here, before loadBooks or the event handler can use it.
        adapter = BookAdapter()
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            X5Helper.openFile(
                host,
                adapter.getItem(position).path
            )
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            QMUIDialog.MessageDialogBuilder(host)
                .setTitle("提示:")
                .setMessage("确定要删除吗？")
                .addAction(
                    "取消",
                    DismissListener
                )
                .addAction(
                    0,
                    "删除",
                    QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, _ ->
                    val id: Long = adapter.getItem(position).id
                    LitePal.delete(BookModel::class.java, id)
                    loadBooks()
                    Toast.makeText(host, "删除成功", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
                .show()
            // Reports the long press as handled.
            true
        }
        loadBooks()
    }

    /**
     * Holds no state, so one shared instance serves as the cancel action of every dialog.
     */
    private object DismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private fun loadBooks() {
        // For example, rows of this type with ids 1, 2 and 5 come back as 5, 2, 1.
        val list = LitePal.where("type=?", type).order("id desc").find(BookModel::class.java)
        adapter.setList(list)
        // The empty layout is shown when the query returns no rows.
        adapter.setEmptyView(R.layout.empty)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDate(event: AddBookSuccessEvent?) {
        // Null events trigger no reload.
        if (event != null) {
            loadBooks()
        }
    }

}

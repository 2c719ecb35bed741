/*
 * Walks external storage for files whose extension appears in EXTENSIONS and shows them through
 * DocumentAdapter. A tap saves a BookModel with the file's title, its path and the "type" string
 * extra, posts AddBookSuccessEvent and closes the screen. The scan is passed as the callback of
 * the storage read permission request, so the list fills only through that request.
 */
package book.kdoiii.home.activty;

import android.Manifest;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.R;
import book.kdoiii.home.adapter.DocumentAdapter;
import book.kdoiii.home.base.BaseActivity;
import book.kdoiii.home.entity.AddBookSuccessEvent;
import book.kdoiii.home.entity.BookModel;
import book.kdoiii.home.entity.DocumentModel;
import book.kdoiii.home.util.PermissionUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the documents on external storage; a tap adds one to the shelf of the category given as
 * the "type" extra.
 */
public class InputActivity extends BaseActivity {
    /** Extensions by document type, in DocumentAdapter's icon order. */
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("doc", "docx"), Arrays.asList("ppt", "pptx"), Arrays.asList("xls", "xlsx"),
            Arrays.asList("txt"), Arrays.asList("pdf"), Arrays.asList("exe"));

    private DocumentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initData() {
        // This is read as a string extra and is null when the intent has none.
        String type = getIntent().getStringExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("添加文档");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocumentAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            DocumentModel document = adapter.getItem(position);
            new BookModel().setTitle(document.getTitle()).setPath(document.getPath()).setType(type).save();
            EventBus.getDefault().post(new AddBookSuccessEvent());
            finish();
        });
        // loadDocuments is handed over as the callback instead of being called directly here.
        PermissionUtils.requestPermissions(this, this::loadDocuments, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void loadDocuments() {
        List<DocumentModel> documents = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), documents);
        adapter.setList(documents);
        // The empty view is set after the list, so a scan that finds nothing shows the empty
        // layout.
        adapter.setEmptyView(R.layout.empty);
    }

    /**
     * Walks the tree depth-first and appends each match to out. A directory whose listFiles
     * returns null is skipped.
     */
    private static void collect(File dir, List<DocumentModel> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Only directories that start with a dot are skipped. Dot-named files are still
                // checked, so ".notes.txt" is listed.
                if (!name.startsWith(".")) {
                    collect(file, out);
                }
                continue;
            }
            // Takes the text after the last dot and lowercases it, so "Report.DOCX" becomes
            // "docx". A name with no dot gives lastIndexOf -1 and keeps the whole name, so a file
            // named "pdf" is listed as type 4.
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            // The matching index into EXTENSIONS becomes the document type. The lists share no
            // extension, so each file is added at most once.
            for (int type = 0; type < EXTENSIONS.size(); type++) {
                if (EXTENSIONS.get(type).contains(extension)) {
                    out.add(new DocumentModel(name, file.getAbsolutePath(), type));
                }
            }
        }
    }
}

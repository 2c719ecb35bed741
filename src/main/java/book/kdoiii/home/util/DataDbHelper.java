/*
 * Reads DataModel rows from a bundled SQLite database. On first use, openDatabase copies the
 * jinju.db asset into the app's database path and then opens that copy. queryPage opens the
 * database, reads one page of the datamodel table into models holding its img and content columns,
 * and closes the cursor and the database before returning.
 */
package book.kdoiii.home.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import book.kdoiii.home.App;
import book.kdoiii.home.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataDbHelper {

    /**
     * Each call opens and closes its own connection; for example, offset 20 with count 10 yields
     * rows 21 to 30, and an offset past the end gives an empty list.
     */
    public static List<DataModel> queryPage(int offset, int count) {
        Context context = App.getContext();
        DataDbHelper dbHelper = new DataDbHelper();
        SQLiteDatabase db = dbHelper.openDatabase(context);
        // SQLite LIMIT a,b takes a row offset then a count.
        Cursor cursor = db.rawQuery("select * from datamodel limit ?,?", new String[]{offset+"",count+""});
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.image  = cursor.getString(cursor.getColumnIndex("img"));
                model.content  = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    /**
     * 打开数据库
     */
    public SQLiteDatabase openDatabase(Context context) {
        // Uses the app's own database folder, as the system reports it.
        File file = context.getDatabasePath("jinju.db");
        String path = file.getParent();
        if (file.exists()) {
            Log.i("test", "存在数据库");
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            return db;
        }
        File dir = new File(path);
        Log.i("test", "pathStr=" + dir);
        // mkdir creates only the last folder and returns false when it already exists; the result
        // is only logged, and a missing folder surfaces as an IOException below.
        boolean created = dir.mkdir();
        Log.i("test", "" + (created ? "创建成功" : "创建失败"));
        try (InputStream in = context.getAssets().open("jinju.db");
             FileOutputStream out = new FileOutputStream(file)) {
            Log.i("test", in + "");
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = in.read(bytes)) > 0) {
                out.write(bytes, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file would otherwise be opened as the database next time.
            file.delete();
            return null;
        }
        // The recursion stops because the copy now exists, so the second call takes the early
        // return.
        return openDatabase(context);
    }
}

// Stand-in for LitePal's ORM entry point (not served by Maven Central): one SQLite database,
// a table per model class (simple class name, lower case) built from its fields by reflection.
// Values are always bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static SQLiteDatabase db;
    private static final Set<String> created = new HashSet<>();

    private LitePal() {
    }

    /** Opens (or reopens) "litepal.db" with the given context. */
    public static synchronized void initialize(Context context) {
        if (db != null && db.isOpen()) db.close();
        // The file name is fixed here, while LitePal reads the database name and version from
        // litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** conditions[0] is the WHERE clause with '?' placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery q = new FluentQuery();
        if (conditions.length > 0) {
            q.where = conditions[0];
            q.args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, q.args, 0, q.args.length);
        }
        return q;
    }

    public static int delete(Class<?> cls, long id) {
        return db().delete(table(cls), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Used by LitePalSupport.save(). */
    public static boolean insert(LitePalSupport model) {
        String table = table(model.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(model.getClass())) {
                if (f.getName().equals("id")) { idField = f; continue; }
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof Double || v instanceof Float) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), ((Number) v).longValue());
            }
            long rowId = db().insert(table, "id", values);
            if (rowId == -1) return false;
            if (idField != null) {
                Class<?> t = idField.getType();
                if (t == long.class || t == Long.class) idField.set(model, rowId);
                else if (t == int.class || t == Integer.class) idField.set(model, (int) rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class FluentQuery {
        private String where;
        private String[] args;
        private String order;

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public <T> List<T> find(Class<T> cls) {
            List<T> result = new ArrayList<>();
            List<Field> fields = fields(cls);
            try (Cursor c = db().query(table(cls), null, where, args, null, null, order)) {
                Constructor<T> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                while (c.moveToNext()) {
                    T item = ctor.newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i < 0 || c.isNull(i)) continue;
                        Class<?> t = f.getType();
                        if (t == String.class) f.set(item, c.getString(i));
                        else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
                        else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
                        else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
                        else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
                        else f.set(item, c.getDouble(i));
                    }
                    result.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    private static SQLiteDatabase db() {
        if (db == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return db;
    }

    /** Returns the table name for cls, creating the table on first use. */
    private static synchronized String table(Class<?> cls) {
        String name = cls.getSimpleName().toLowerCase(java.util.Locale.ROOT);
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to a
        // model later gets no column; LitePal instead upgrades its tables when the version in
        // litepal.xml rises.
        if (created.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                if (f.getName().equals("id")) continue;
                Class<?> t = f.getType();
                String type = t == String.class ? "TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
            db().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** Stored fields: declared, non-static, non-transient, of a supported type, up to LitePalSupport. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !supported(f.getType())) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Fields of any other type, java.util.Date among them, are skipped without notice here,
     * whereas LitePal also stores Date fields.
     */
    private static boolean supported(Class<?> t) {
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || t == float.class || t == Float.class
                || t == double.class || t == Double.class;
    }
}

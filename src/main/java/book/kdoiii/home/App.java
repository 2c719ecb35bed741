package book.kdoiii.home;

import android.app.Application;
import android.content.Context;

import book.kdoiii.home.util.HttpInitializer;
import book.kdoiii.home.util.X5Helper;

import org.litepal.LitePal;

/**
 * The application: keeps the app context and starts the database, the HTTP client and the X5 core.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers run, so any App.getContext() call made during them
        // already gets this context.
        context = this;
        LitePal.initialize(this);
        HttpInitializer.init(this);
        X5Helper.initX5(this);
    }
}

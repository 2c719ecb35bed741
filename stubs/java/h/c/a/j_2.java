// Stand-in for XXPermissions' request builder (not served by Maven Central): checks permissions,
// requests the missing ones through a headless fragment and reports to a d_2 callback.
package h.c.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class j_2 {
    /** Request code the app treats as "back from a system permission screen". */
    private static final int SETTINGS_REQUEST_CODE = 1025;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... perms) {
        for (String p : perms) {
            if (!permissions.contains(p)) permissions.add(p);
        }
        return this;
    }

    public void f(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        // The app's activities are AppCompatActivity, hence FragmentActivity.
        RequestFragment fragment = new RequestFragment();
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    /** Opens this app's system settings page; the result comes back with request code 1025. */
    public static void h(Activity activity, List<String> permissions) {
        // The permissions argument is ignored and the app-details page always opens, whereas
        // XXPermissions picks a settings page that fits the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /** Headless fragment that receives the permission result, reports it and removes itself. */
    public static class RequestFragment extends Fragment {
        public static final String TAG = "h.c.a.j_2.request";
        public static final int REQUEST_CODE = 1;
        List<String> all = Collections.emptyList();
        d_2 callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : all) {
                int i = indexOf(perms, p);
                boolean ok = i < 0 ? ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED
                        : i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : denied).add(p);
            }
            d_2 cb = callback;
            callback = null;
            if (denied.isEmpty()) {
                cb.b(granted, true);
            } else {
                boolean never = false;
                for (String p : denied) never |= !shouldShowRequestPermissionRationale(p);
                if (!granted.isEmpty()) cb.b(granted, false);
                cb.a(denied, never);
            }
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private static int indexOf(String[] arr, String p) {
            for (int i = 0; i < arr.length; i++) if (arr[i].equals(p)) return i;
            return -1;
        }
    }
}

// Stand-in for QMUI arch's activity base (the arch module is not served by Maven Central):
// back press is routed through the overridable doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b extends AppCompatActivity {
    /** Default back handling: finish the activity the normal way. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }
}

// Stand-in for the Kotlin Android Extensions synthetic views of activity_book (the plugin is not
// served by Maven Central): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_book

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import book.kdoiii.home.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * A missing view throws here; synthetics give null.
 */
val Activity.topbar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.topbar)
val Activity.list: RecyclerView get() = requireViewById<RecyclerView>(R.id.list)
val Activity.ad_layout: FrameLayout get() = requireViewById<FrameLayout>(R.id.ad_layout)
val Activity.ad_interstitial_layout: FrameLayout get() = requireViewById<FrameLayout>(R.id.ad_interstitial_layout)

/*
 * Butter Knife binding for LauncherActivity. The constructor finds R.id.splash_container in the
 * source view as a FrameLayout and stores it in mSplashContainer. unbind clears it, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package book.kdoiii.home.activty;

import android.view.View;
import android.widget.FrameLayout;

import book.kdoiii.home.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mSplashContainer = null;
  }
}

/*
 * Storage screen. A circle view with a StorageCircleDrawable background and two text views are set
 * up, then a SidebarDataLoader built with this activity runs on the thread pool, both at creation
 * and when a request-code-1 result returns. Taps on the circle or the clean button open internal
 * storage settings, and the apps entry opens the manage-package-storage screen. When no activity
 * can handle an intent, a toast says it is unsupported. onCreate also lays content under a
 * transparent status bar and pushes the toolbar's parent down by the status bar height.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.StorageCircleDrawable;
import com.umeng.analytics.MobclickAgent;

import app.launcher.tasks.NavigationClickListener;
import display.DisplayUtils;
import systembar.SystemBarUtils;
import toastcompat.ToastCompat;

public class StorageManageActivity extends AppCompatActivity implements View.OnClickListener {
   public static final int DEFAULT_MODE = 0;
   public TextView availableSpaceText;
   public TextView installedAppText;
   public ImageView circleView;
   public StorageCircleDrawable storageCircleDrawable;
   public Toolbar toolbar;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 1 reloads; resultCode is not checked, so a cancelled screen still
      // triggers a reload.
      if (requestCode == 1) {
         new SidebarDataLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
      super.onActivityResult(requestCode, resultCode, data);
   }
   @Override
   public void onClick(View view) {
      int id = view.getId();
      // The circle and the clean-garbage button share one action and one analytics event.
      if (id == R.id.sidebar_circle_view || id == R.id.sidebar_clean_garbage) {
         if (!SystemBarUtils.startIfResolvable(this, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))) {
            ToastCompat.makeText(this, R.string.unsupport, Toast.LENGTH_SHORT).show();
         }
         // The event is recorded whether or not the settings screen could be opened.
         MobclickAgent.onEvent(this, "storage_home_cleaner");
      } else if (id == R.id.sidebar_uninstalled_app) {
         if (!SystemBarUtils.startIfResolvable(this, new Intent("android.intent.action.MANAGE_PACKAGE_STORAGE"))) {
            ToastCompat.makeText(this, R.string.unsupport, Toast.LENGTH_SHORT).show();
         }
         MobclickAgent.onEvent(this, "storage_home_app");
      }
   }
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setContentView(R.layout.storage_manager_layout);
      View rootView = findViewById(R.id.root_view);
      if (rootView != null) {
         SystemBarUtils.applyStatusBarPadding(rootView, false);
      }
      this.toolbar = findViewById(R.id.toolbar);
      this.toolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.ic_actionbar_back));
      setSupportActionBar(this.toolbar);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this,1));
      DisplayUtils.setStatusBarColor(this, Color.parseColor("#00a8ff"));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Window window = getWindow();
         // Translucent flags are cleared and the window draws its own system bar backgrounds. With
         // LAYOUT_FULLSCREEN, content extends under the status bar, which is why the toolbar's
         // parent gets a top margin below.
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
         window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         com.google.android.material.transition.platform.SystemBarColors.setTransparent(window);
         // The toolbar's parent is pushed down by the status bar height, and its params are
         // reassigned so the new margin is applied.
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) this.toolbar.getParent()).getLayoutParams();
         layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this);
         ((ViewGroup) this.toolbar.getParent()).setLayoutParams(layoutParams);
      }
      this.circleView = findViewById(R.id.sidebar_circle_view);
      this.circleView.setOnClickListener(this);
      // The drawable is kept in a field as well as set as the circle's background, so the same
      // instance stays reachable from the activity.
      this.storageCircleDrawable=new StorageCircleDrawable(this);
      this.circleView.setBackgroundDrawable(this.storageCircleDrawable);
      this.availableSpaceText = findViewById(R.id.sidebar_available_space);
      this.installedAppText = findViewById(R.id.sidebar_installed_app);
      findViewById(R.id.sidebar_uninstalled_app).setOnClickListener(this);
      findViewById(R.id.sidebar_clean_garbage).setOnClickListener(this);
      // executeOnExecutor with the thread pool keeps this load from queuing behind other
      // AsyncTasks on the default serial executor.
      new SidebarDataLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
   }

   @Override
   public final void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
   }

   @Override
   public final void onResume() {
      super.onResume();
      MobclickAgent.onResume(this);
   }
}

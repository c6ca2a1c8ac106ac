/*
 * Binds the battery card row of a recycler list. The constructor looks up the card's
 * RelativeLayout and the battery view, then overrides their margins with pixel values converted
 * from dp using the current display metrics. How the card looks depends on the stored layout mode.
 * In mode 1 the card gets a fixed height from a dimension resource, and a divider view is added
 * along its bottom edge. In any other mode the item view's default-background method runs instead,
 * which requires the item view to be a SidebarItemBaseView.
 */
package com.welrovan.sidebar;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.BatteryManageView;
import com.welrovan.sidebar.view.SidebarItemBaseView;

import display.DisplayUtils;
import storage.FileUtil;

public final class BatteryViewHolder extends RecyclerView.ViewHolder {

   public final BatteryManageView batteryView;
    public final Context context;
    public final View contentView;
    public BatteryViewHolder(Context context,View itemView) {
        super(itemView);
        RelativeLayout batteryManageViewGroup=itemView.findViewById(R.id.battery_manage_view);
        this.batteryView=itemView.findViewById(R.id.battery_view);
        this.contentView=itemView;
        this.context=context;
        // The card's margin params are edited in place rather than reassigned, so the new margins
        // apply from the next layout pass of this freshly inflated row.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) batteryManageViewGroup.getLayoutParams();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Side margins are 10dp and the bottom margin is 0dp, each converted with the same display
        // metrics.
        int leftMargin = DisplayUtils.dpToPx(10.0F, displayMetrics);
        int rightMargin = DisplayUtils.dpToPx(10.0F,displayMetrics);
        int bottomMargin = DisplayUtils.dpToPx(0.0F, displayMetrics);
        layoutParams.leftMargin=leftMargin;
        layoutParams.rightMargin=rightMargin;
        layoutParams.bottomMargin=bottomMargin;
        RelativeLayout.LayoutParams batteryViewLayoutParams=(RelativeLayout.LayoutParams) this.batteryView.getLayoutParams();
        batteryViewLayoutParams.leftMargin=DisplayUtils.dpToPx(0.0F,displayMetrics);
        this.batteryView.setLayoutParams(batteryViewLayoutParams);

        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.recycler_divide_size_blur));
        // The divider sits on the card's bottom edge.
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        View bottomDiv = new View(context);
        if (FileUtil.getLayoutMode(context) == 1) {
            layoutParams.height=context.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height_default);
            int color = DisplayUtils.getNavigationColor(context);
            // A navigation color of -1 falls back to the plain divider color; any other value is
            // blended with it.
            if (color != -1) {
                bottomDiv.setBackgroundColor(DisplayUtils.blendColor(color,context.getResources().getColor(R.color.news_item_divide_blur)));
            } else {
                bottomDiv.setBackgroundColor(context.getResources().getColor(R.color.news_item_divide_blur));
            }
            batteryManageViewGroup.addView(bottomDiv,dividerParams);
        }else {
            ((SidebarItemBaseView)itemView).applyDefaultBackground();
        }
    }
}

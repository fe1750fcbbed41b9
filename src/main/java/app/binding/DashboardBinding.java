/*
 * Abstract data-binding base for a dashboard-style layout: a toolbar include, three icons, four
 * lists with titles, award and invite texts, four plain views and a bottom bar. Subclasses supply
 * the views, and this class keeps them in public final fields. The static inflate methods hand the
 * activity_choose_locations layout to the library's inflateInternal, which builds whichever
 * binding class the library maps to that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

public abstract class DashboardBinding extends ViewDataBinding {
  public final LinearLayout bottomNav;
  
  public final FrameLayout contentContainer;
  
  public final ImageView ivAdvices;
  
  public final ImageView ivStories;
  
  public final ImageView ivThemes;
  
  public final RecyclerView rvArticles;
  
  public final RecyclerView rvBeach;
  
  public final RecyclerView rvLibrary;
  
  public final RecyclerView rvNature;
  
  public final TextView tvArticleTitle;
  
  public final TextView tvAwards;
  
  public final TextView tvBeachTitle;
  
  public final TextView tvInviteFriends;
  
  public final TextView tvLibraryTitle;
  
  public final TextView tvNatureTitle;
  
  public final View v1;
  
  public final View v2;
  
  public final View v3;
  
  public final View v4;
  
  /**
   * An included toolbar layout, exposed through its own binding rather than as a single view.
   */
  public final ToolbarBinding viewToolbar;
  
  /**
   * Parameter order differs from field order. Each argument is stored once, after the library
   * constructor records the root and the local field count.
   */
  protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding viewToolbar, ImageView ivStories, ImageView ivAdvices, ImageView ivThemes, FrameLayout contentContainer, LinearLayout bottomNav, RecyclerView rvNature, RecyclerView rvArticles, RecyclerView rvLibrary, RecyclerView rvBeach, TextView tvNatureTitle, TextView tvArticleTitle, TextView tvLibraryTitle, TextView tvBeachTitle, TextView tvAwards, TextView tvInviteFriends, View v1, View v2, View v3, View v4) {
    super(bindingComponent, root, localFieldCount);
    this.viewToolbar = viewToolbar;
    this.ivStories = ivStories;
    this.ivAdvices = ivAdvices;
    this.ivThemes = ivThemes;
    this.contentContainer = contentContainer;
    this.bottomNav = bottomNav;
    this.rvNature = rvNature;
    this.rvArticles = rvArticles;
    this.rvLibrary = rvLibrary;
    this.rvBeach = rvBeach;
    this.tvNatureTitle = tvNatureTitle;
    this.tvArticleTitle = tvArticleTitle;
    this.tvLibraryTitle = tvLibraryTitle;
    this.tvBeachTitle = tvBeachTitle;
    this.tvAwards = tvAwards;
    this.tvInviteFriends = tvInviteFriends;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }
  
  /**
   * Inflates without a parent and without a binding component.
   */
  public static DashboardBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }
  
  public static DashboardBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
    // No parent and attachToParent false, so the returned root is detached and the caller must add
    // it to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_choose_locations, null, false, bindingComponent);
  }
}

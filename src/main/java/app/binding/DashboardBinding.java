package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

/**
 * Views of the dashboard layout: four lists with their titles, three icons, four plain views and a
 * nested toolbar binding.
 */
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
  
  public final ToolbarBinding viewToolbar;
  
  /**
   * Parameters are grouped by type while fields are declared alphabetically; subclasses must pass
   * views in this parameter order.
   */
  protected DashboardBinding(Object paramObject, View paramView, int paramInt, ToolbarBinding paramToolbarBinding, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, FrameLayout paramFrameLayout, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, RecyclerView paramRecyclerView3, RecyclerView paramRecyclerView4, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, View paramView1, View paramView2, View paramView3, View paramView4) {
    super(paramObject, paramView, paramInt);
    this.viewToolbar = paramToolbarBinding;
    // ivStories, ivAdvices and ivThemes come from the first, second and third ImageView
    // parameters.
    this.ivStories = paramImageView1;
    this.ivAdvices = paramImageView2;
    this.ivThemes = paramImageView3;
    this.contentContainer = paramFrameLayout;
    this.bottomNav = paramLinearLayout;
    // Lists are assigned in the order nature, articles, library, beach, and their titles follow
    // the same order.
    this.rvNature = paramRecyclerView1;
    this.rvArticles = paramRecyclerView2;
    this.rvLibrary = paramRecyclerView3;
    this.rvBeach = paramRecyclerView4;
    this.tvNatureTitle = paramTextView1;
    this.tvArticleTitle = paramTextView2;
    this.tvLibraryTitle = paramTextView3;
    this.tvBeachTitle = paramTextView4;
    this.tvAwards = paramTextView5;
    this.tvInviteFriends = paramTextView6;
    this.v1 = paramView1;
    this.v2 = paramView2;
    this.v3 = paramView3;
    this.v4 = paramView4;
  }
  
  public static DashboardBinding inflate(LayoutInflater paramLayoutInflater) {
    // The returned component is discarded; null is passed to inflateWithComponent.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(paramLayoutInflater, (Object)null);
  }
  
  public static DashboardBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflates with no parent and does not attach; adding the root to a container is left to the
    // caller.
    return (DashboardBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, ResourceIdsSecondary.activity_choose_locations, (ViewGroup)null, false, paramObject);
  }
}

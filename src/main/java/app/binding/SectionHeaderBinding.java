package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsSecondary;

/**
 * Views of the section header layout; header is a nested binding rather than a raw view.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
  public final AppBarDividerBinding header;
  
  public final LinearLayout listContainer;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public final TextView valueText;
  
  public final View firstDivider;
  
  public final View secondDivider;
  
  public final View thirdDivider;
  
  protected SectionHeaderBinding(Object paramObject, View paramView, int paramInt, AppBarDividerBinding paramAppBarDividerBinding, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, View paramView1, View paramView2, View paramView3) {
    super(paramObject, paramView, paramInt);
    this.header = paramAppBarDividerBinding;
    this.listContainer = paramLinearLayout;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.valueText = paramTextView3;
    this.firstDivider = paramView1;
    this.secondDivider = paramView2;
    this.thirdDivider = paramView3;
  }
  
  public static SectionHeaderBinding inflate(LayoutInflater paramLayoutInflater) {
    // The return value is discarded and a null component is passed to inflateWithComponent.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(paramLayoutInflater, (Object)null);
  }
  
  public static SectionHeaderBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return (SectionHeaderBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, ResourceIdsSecondary.activity_vpn_protcol, (ViewGroup)null, false, paramObject);
  }
}

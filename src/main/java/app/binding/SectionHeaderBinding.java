/*
 * Abstract data-binding base for a section layout: a LinearLayout root, an included app-bar
 * header, title, subtitle and value texts, and three dividers. The subclass passes views in
 * constructor order, and this class stores them in public final fields. The static inflate methods
 * inflate activity_vpn_protcol through inflateInternal with no parent and no attachment, leaving
 * the library to build the matching binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsSecondary;

public abstract class SectionHeaderBinding extends ViewDataBinding {
  public final AppBarDividerBinding header;
  
  /**
   * In ItemDetailBinding this is the layout root itself, taken from slot 0.
   */
  public final LinearLayout listContainer;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public final TextView valueText;
  
  public final View firstDivider;
  
  public final View secondDivider;
  
  public final View thirdDivider;
  
  protected SectionHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppBarDividerBinding header, LinearLayout listContainer, TextView titleText, TextView subtitleText, TextView valueText, View firstDivider, View secondDivider, View thirdDivider) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }
  
  public static SectionHeaderBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }
  
  public static SectionHeaderBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_vpn_protcol, null, false, bindingComponent);
  }
}

/*
 * Concrete binding for an OTP entry layout. It maps the root plus thirteen id-tagged views into a
 * fourteen-slot array and hands them to OtpViewBinding. There are no variables to bind, so
 * executeBindings only resets the dirty flag that markDirty sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mukeshsolanki.OtpView;

import app.res.ResourceIdsPrimary;

public class OtpScreenBinding extends OtpViewBinding {
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  // Maps each bound view id to its slot in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.ivBack, 1);
    sViewsWithIds.put(ResourceIdsPrimary.tvOtpTitle, 2);
    sViewsWithIds.put(ResourceIdsPrimary.tvMessage, 3);
    sViewsWithIds.put(ResourceIdsPrimary.tvError, 4);
    sViewsWithIds.put(ResourceIdsPrimary.otpContainer, 5);
    sViewsWithIds.put(ResourceIdsPrimary.ivLogo, 6);
    sViewsWithIds.put(ResourceIdsPrimary.tvSubtitle, 7);
    sViewsWithIds.put(ResourceIdsPrimary.resendContainer, 8);
    sViewsWithIds.put(ResourceIdsPrimary.otpView, 9);
    sViewsWithIds.put(ResourceIdsPrimary.otpDivider, 10);
    sViewsWithIds.put(ResourceIdsPrimary.otpViewConfirm, 11);
    sViewsWithIds.put(ResourceIdsPrimary.btnSubmit, 12);
    sViewsWithIds.put(ResourceIdsPrimary.tvTimer, 13);
  }
  
  public OtpScreenBinding(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots, because indices 1 to 13 are registered above and index 0 is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  
  private OtpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen by id, not by position: actionButton is slot 12 from btnSubmit, backImage
    // slot 1 from ivBack, otpInput slot 9 and confirmOtpInput slot 11, and resendText takes slot
    // 3, registered as tvMessage. Each cast requires the view with that id to be of the named
    // type.
    super(bindingComponent, root, 0, (AppCompatButton)bindings[12], (ImageView)bindings[6], (ImageView)bindings[1], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (OtpView)bindings[9], (OtpView)bindings[11], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[4], (View)bindings[10]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    markDirty();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void markDirty() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    // requestRebind runs after the synchronized block, so the flag is already 1 when the library
    // checks hasPendingBindings.
    requestRebind();
  }
}

/*
 * Abstract data-binding base holding the views of an OTP screen: two OTP inputs, a button, logo
 * and back images, two containers, five text views and a divider. A subclass finds the views and
 * passes them to the protected constructor. That constructor stores each one in a public final
 * field after the library constructor runs; nothing here validates or modifies them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mukeshsolanki.OtpView;

public abstract class OtpViewBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ImageView logoImage;

  public final ImageView backImage;

  public final LinearLayout otpContainer;

  public final LinearLayout resendContainer;

  public final OtpView otpInput;

  public final OtpView confirmOtpInput;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timerText;

  public final TextView resendText;

  public final TextView errorText;

  public final View divider;

  /**
   * localFieldCount goes straight to the library base; OtpScreenBinding passes 0, since it
   * observes no fields.
   */
  protected OtpViewBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton actionButton, ImageView logoImage, ImageView backImage, LinearLayout otpContainer,
      LinearLayout resendContainer, OtpView otpInput, OtpView confirmOtpInput, TextView titleText,
      TextView subtitleText, TextView timerText, TextView resendText, TextView errorText, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.otpContainer = otpContainer;
    this.resendContainer = resendContainer;
    this.otpInput = otpInput;
    this.confirmOtpInput = confirmOtpInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.errorText = errorText;
    this.divider = divider;
  }
}

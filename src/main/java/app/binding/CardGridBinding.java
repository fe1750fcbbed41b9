/*
 * Abstract data-binding base for a layout holding three cards and two text views. A concrete
 * subclass maps the views and passes them up; this class only stores them in final fields after
 * the library base constructor has run.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGridBinding extends ViewDataBinding {
  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final TextView titleText;

  public final TextView subtitleText;

  protected CardGridBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard,
      TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

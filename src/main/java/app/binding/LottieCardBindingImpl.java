/*
 * Fills a CongratsActivityBinding from an inflated congratulation view. Six view IDs get slots 1
 * to 6, and mapBindings fills a 7-slot array with the root at slot 0. The private constructor
 * casts those slots into the animation, header, card and three text fields. Construction then tags
 * the root and schedules a binding pass whose executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class LottieCardBindingImpl extends CongratsActivityBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(ResourceIdsPrimary.header, 1);
        viewIdMap.put(ResourceIdsPrimary.noteText, 2);
        viewIdMap.put(ResourceIdsPrimary.animation, 3);
        viewIdMap.put(ResourceIdsPrimary.subtitleText, 4);
        viewIdMap.put(ResourceIdsPrimary.card, 5);
        viewIdMap.put(ResourceIdsPrimary.titleText, 6);
    }

    public LottieCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private LottieCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is wrapped in AppBarBinding only when present, so the header may be null.
        // titleText and subtitleText come from slots 6 and 4. The last argument, stored as
        // footerText, is slot 2, which is the view whose ID is noteText.
        super(bindingComponent, view, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[3],
                bindings[1] != null ? AppBarBinding.bind((View) bindings[1]) : null,
                (com.google.android.material.card.MaterialCardView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);

        // Slot 0 is the root; clearing its tag and calling setRootTag leaves this binding stored
        // on it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduling happens after the flag is set, so the pending state is visible before the
        // pass runs.
        requestRebind();
    }
}

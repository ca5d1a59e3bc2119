package com.gg.imagine.ai.avtar.art.generator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two sides: the first child is the front, shown first, the second the back.
 * flipTheView turns the card over; the listener hears the new side when the turn ends.
 */
public class EasyFlipView extends FrameLayout {

    public enum FlipState {FRONT_SIDE, BACK_SIDE}

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState currentSide = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener onFlipListener;
    private boolean isFlipping = false;
    private AnimatorSet outSet;
    private AnimatorSet inSet;
    private View outSide;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Keeps the perspective of the turn from cutting into the card.
        setCameraDistance(8000 * getResources().getDisplayMetrics().density);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
        // Made once with the card; each turn only retargets them.
        outSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.animation_horizontal_flip_out);
        inSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.animation_horizontal_flip_in);
        inSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outSide.setVisibility(INVISIBLE);
                currentSide = currentSide == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
                isFlipping = false;
                if (onFlipListener != null) {
                    onFlipListener.onViewFlipCompleted(EasyFlipView.this, currentSide);
                }
            }
        });
    }

    public void setOnFlipListener(OnFlipAnimationListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    /**
     * A call while a turn is running is ignored.
     */
    public void flipTheView() {
        if (isFlipping || getChildCount() < 2) {
            return;
        }
        isFlipping = true;
        boolean toBack = currentSide == FlipState.FRONT_SIDE;
        outSide = getChildAt(toBack ? 0 : 1);
        View inSide = getChildAt(toBack ? 1 : 0);
        inSide.setVisibility(VISIBLE);
        outSet.setTarget(outSide);
        inSet.setTarget(inSide);
        outSet.start();
        inSet.start();
    }
}

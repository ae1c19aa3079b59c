package com.syrevo.app.android.spinWheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.syrevo.app.android.databinding.LuckyWheelLayoutBinding;

import java.util.List;

/**
 * The lucky wheel: lucky_wheel_layout's cursor above a PielView. It passes the prizes and the
 * number of turns to the face and reports the slice a spin ended on.
 */
public class LuckyWheelView extends FrameLayout implements PielView.PieRotateListener {

    /** Told the index of the prize the wheel stopped at. */
    public interface LuckyRoundItemSelectedListener {
        void luckyRoundItemSelected(int index);
    }

    private final LuckyWheelLayoutBinding binding;
    private LuckyRoundItemSelectedListener luckyRoundItemSelectedListener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pieView.setPieRotateListener(this);
    }

    public PielView getPielView() {
        return binding.pieView;
    }

    public void setData(List<LuckyItem> data) {
        binding.pieView.setData(data);
    }

    public void setRound(int round) {
        binding.pieView.setRound(round);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.luckyRoundItemSelectedListener = listener;
    }

    @Override
    public void rotateDone(int index) {
        if (luckyRoundItemSelectedListener != null) {
            luckyRoundItemSelectedListener.luckyRoundItemSelected(index);
        }
    }
}

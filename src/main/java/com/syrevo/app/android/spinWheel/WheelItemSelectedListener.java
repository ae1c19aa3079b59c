package com.syrevo.app.android.spinWheel;

/** When the wheel stops, claims the prize of the slice it stopped at. */
public final class WheelItemSelectedListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    final LuckyWheelActivity activity;

    public WheelItemSelectedListener(LuckyWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void luckyRoundItemSelected(int index) {
        LuckyWheelActivity.claimWinAmount(activity, index);
    }
}

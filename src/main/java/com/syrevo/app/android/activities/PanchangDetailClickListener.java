/*
 * Fills the detail panel of PanchangScreenActivity with one part of a PanchangModel when a view is
 * clicked: tithi, nakshatra, yoga or karana, chosen by clickType. Each branch builds a title from
 * the part's name and its end hour, minute and second, checking every level for null so that a
 * missing model or part prints as "null" instead of throwing. Tithi and nakshatra also put their
 * summary in the body, while yoga and karana empty it. Every branch then shows clTNYK and sets
 * tvNakshatr to the part's label, so the latest click decides what the panel shows.
 */
package com.syrevo.app.android.activities;

import android.view.View;
import android.widget.TextView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.model.PanchangModel;

public final class PanchangDetailClickListener implements View.OnClickListener {
    // Selects which panchang detail is shown in onClick.
    public final int clickType;
    /**
     * Screen whose binding holds the panel that every branch writes to.
     */
    public final PanchangScreenActivity activity;
    /**
     * May be null, in which case every branch shows "null" text instead of failing.
     */
    public final PanchangModel model;

    public PanchangDetailClickListener(PanchangModel panchangModel, PanchangScreenActivity panchangScreenActivity, int clickType) {
        this.clickType = clickType;
        this.model = panchangModel;
        this.activity = panchangScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        PanchangScreenActivity panchangScreenActivity;
        String summary;
        PanchangModel panchangModel = this.model;
        // 0 is tithi, 1 nakshatra and 2 yoga; any other value, negatives included, falls to
        // karana.
        switch (clickType) {
            case 0:
                PanchangModel.Tithi tithiData = panchangModel != null ? panchangModel.tithiData() : null;
                PanchangModel.Tithi.Details detailsData = tithiData != null ? tithiData.detailsData() : null;
                PanchangModel.Tithi tithiData2 = panchangModel != null ? panchangModel.tithiData() : null;
                PanchangModel.Tithi.Endtime endTimeData = tithiData2 != null ? tithiData2.end_timeData() : null;
                PanchangModel.Tithi tithiData3 = panchangModel != null ? panchangModel.tithiData() : null;
                // The end time is looked up a second time along the same path, and this second
                // lookup supplies only the seconds.
                PanchangModel.Tithi.Endtime secondEndTimeData = tithiData3 != null ? tithiData3.end_timeData() : null;
                // String concatenation turns each missing piece into "null", so a tithi with no
                // end time reads "<name> : null:null:null". No padding is added to the time parts.
                String tithiTitle = (detailsData != null ? detailsData.getTithi_name() : null) + " : " + (endTimeData != null ? endTimeData.getHour() : null) + ":" + (endTimeData != null ? endTimeData.getMinute() : null) + ":" + (secondEndTimeData != null ? secondEndTimeData.getSecond() : null);
                panchangScreenActivity = this.activity;
                // The same title and body views serve all four parts.
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTithiTitlename.setText(tithiTitle);
                TextView textView = PanchangScreenActivity.getBinding(panchangScreenActivity).textTrithiBody;
                PanchangModel.Tithi summaryTithi;
                PanchangModel.Tithi.Details summaryDetails;
                // The summary path is checked level by level again; the two outcomes differ only
                // in the body text.
                if (panchangModel != null && (summaryTithi = panchangModel.tithiData()) != null && (summaryDetails = summaryTithi.detailsData()) != null) {
                    summary = summaryDetails.getSummary();
                    textView.setText(String.valueOf(summary));
                    // The panel is shown whatever data was found.
                    PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                    PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText(panchangScreenActivity.getText(R.string.tithi));
                    return;
                }
                // Without details the body gets String.valueOf of a null String, which displays as
                // the text "null".
                summary = null;
                textView.setText(String.valueOf(summary));
                PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText(panchangScreenActivity.getText(R.string.tithi));
                return;
            case 1:
                // Same steps as the tithi branch, over nakshtraData and getNak_name, labelled with
                // R.string.nakshatra.
                PanchangModel.Nakshatra nakshtraData = panchangModel != null ? panchangModel.nakshtraData() : null;
                PanchangModel.Nakshatra.Details detailsData2 = nakshtraData != null ? nakshtraData.detailsData() : null;
                PanchangModel.Nakshatra nakshtraData2 = panchangModel != null ? panchangModel.nakshtraData() : null;
                PanchangModel.Nakshatra.Endtime nakshatraEndTime = nakshtraData2 != null ? nakshtraData2.end_timeData() : null;
                PanchangModel.Nakshatra nakshtraData3 = panchangModel != null ? panchangModel.nakshtraData() : null;
                PanchangModel.Nakshatra.Endtime nakshatraSecondEndTime = nakshtraData3 != null ? nakshtraData3.end_timeData() : null;
                String nakshatraTitle = (detailsData2 != null ? detailsData2.getNak_name() : null) + " : " + (nakshatraEndTime != null ? nakshatraEndTime.getHour() : null) + ":" + (nakshatraEndTime != null ? nakshatraEndTime.getMinute() : null) + ":" + (nakshatraSecondEndTime != null ? nakshatraSecondEndTime.getSecond() : null);
                panchangScreenActivity = this.activity;
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTithiTitlename.setText(nakshatraTitle);
                TextView textView2 = PanchangScreenActivity.getBinding(panchangScreenActivity).textTrithiBody;
                PanchangModel.Nakshatra summaryNakshatra;
                PanchangModel.Nakshatra.Details nakshatraSummaryDetails;
                if (panchangModel != null && (summaryNakshatra = panchangModel.nakshtraData()) != null && (nakshatraSummaryDetails = summaryNakshatra.detailsData()) != null) {
                    summary = nakshatraSummaryDetails.getSummary();
                    textView2.setText(String.valueOf(summary));
                    PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                    PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText(panchangScreenActivity.getText(R.string.nakshatra));
                    return;
                }
                summary = null;
                textView2.setText(String.valueOf(summary));
                PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText(panchangScreenActivity.getText(R.string.nakshatra));
                return;
            case 2:
                // Yoga has no summary here, so the body is set to an empty string, which also
                // removes text left by an earlier tithi or nakshatra click.
                PanchangModel.Yog yogData2 = panchangModel != null ? panchangModel.yogData() : null;
                PanchangModel.Yog.Details detailsData3 = yogData2 != null ? yogData2.detailsData() : null;
                PanchangModel.Yog yogData3 = panchangModel != null ? panchangModel.yogData() : null;
                PanchangModel.Yog.Endtime endTimeData2 = yogData3 != null ? yogData3.end_timeData() : null;
                PanchangModel.Yog yogData4 = panchangModel != null ? panchangModel.yogData() : null;
                PanchangModel.Yog.Endtime yogSecondEndTime = yogData4 != null ? yogData4.end_timeData() : null;
                String yogaTitle = (detailsData3 != null ? detailsData3.getYog_name() : null) + " : " + (endTimeData2 != null ? endTimeData2.getHour() : null) + ":" + (endTimeData2 != null ? endTimeData2.getMinute() : null) + ":" + (yogSecondEndTime != null ? yogSecondEndTime.getSecond() : null);
                panchangScreenActivity = this.activity;
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTithiTitlename.setText(yogaTitle);
                // Clearing the body before showing the panel keeps a stale summary from appearing
                // under the yoga title.
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTrithiBody.setText("");
                PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText(panchangScreenActivity.getText(R.string.yoga));
                return;
            default:
                // Karana follows the yoga steps, but its label is a literal string instead of a
                // string resource.
                PanchangModel.Karan karanData = panchangModel != null ? panchangModel.karanData() : null;
                PanchangModel.Karan.Details detailsData4 = karanData != null ? karanData.detailsData() : null;
                PanchangModel.Karan karanData2 = panchangModel != null ? panchangModel.karanData() : null;
                PanchangModel.Karan.Endtime endTimeData3 = karanData2 != null ? karanData2.end_timeData() : null;
                PanchangModel.Karan karanData3 = panchangModel != null ? panchangModel.karanData() : null;
                PanchangModel.Karan.Endtime karanSecondEndTime = karanData3 != null ? karanData3.end_timeData() : null;
                String karanaTitle = (detailsData4 != null ? detailsData4.getKaran_name() : null) + " : " + (endTimeData3 != null ? endTimeData3.getHour() : null) + ":" + (endTimeData3 != null ? endTimeData3.getMinute() : null) + ":" + (karanSecondEndTime != null ? karanSecondEndTime.getSecond() : null);
                panchangScreenActivity = this.activity;
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTithiTitlename.setText(karanaTitle);
                PanchangScreenActivity.getBinding(panchangScreenActivity).textTrithiBody.setText("");
                PanchangScreenActivity.getBinding(panchangScreenActivity).clTNYK.setVisibility(View.VISIBLE);
                PanchangScreenActivity.getBinding(panchangScreenActivity).tvNakshatr.setText("Karana");
                return;
        }
    }
}

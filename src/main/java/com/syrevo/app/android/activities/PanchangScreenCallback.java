/*
 * Fills the Panchang screen from one Retrofit response for the date held in the request parameter
 * map. A 403 swaps the content for a no-data view. A 200 builds the header date from the day,
 * month and year parameters, copies each model field into its text view, joins time ranges with a
 * localized separator, and attaches button listeners that capture this model. Any other status
 * shows a parsed error alert while the screen is alive. The progress dialog is dismissed on
 * failure and at the end of every response path that does not throw.
 */
package com.syrevo.app.android.activities;

import android.widget.TextView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.PanchangModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PanchangScreenCallback implements Callback<PanchangModel> {
    /**
     * The day, month and year entries are read back to label the screen. The map given to the
     * constructor must hold those keys, or the date parse below fails.
     */
    final WeakHashMap<String, Object> params;
    final PanchangScreenActivity screen;

    public PanchangScreenCallback(PanchangScreenActivity panchangScreenActivity, WeakHashMap weakHashMap) {
        this.screen = panchangScreenActivity;
        this.params = weakHashMap;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.screen.dismissProgressDialog();
        // Only SocketTimeoutException gets the timeout dialog, and only while the activity is not
        // finishing.
        if (!this.screen.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs.INSTANCE.showTimeoutFailure(this.screen);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.code() == 403) {
                // A 403 is shown as "no data" rather than an error. The dialog is dismissed here
                // and again at the end of the method, and the content layout is hidden behind the
                // no-data image and text.
                this.screen.dismissProgressDialog();
                VisibilityKt.gone(PanchangScreenActivity.getBinding(this.screen).clPanchang);
                VisibilityKt.visible(PanchangScreenActivity.getBinding(this.screen).noDat);
                VisibilityKt.visible(PanchangScreenActivity.getBinding(this.screen).noDatTxt);
            } else if (response.code() == 200) {
                PanchangModel panchangModel = (PanchangModel) response.body();
                // With day 5 and month 3 the text begins "5/3/", and SimpleDateFormat still parses
                // single-digit fields for dd and MM. A missing key puts "null" into the text,
                // which makes parse throw ParseException; that is rethrown below.
                String dateText = this.params.get("day") + "/" + this.params.get("month") + "/" + this.params.get("year");
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(dateText);
                // MMM gives the short month name in the default locale, for example "Mar" for
                // month 3.
                String monthName = new SimpleDateFormat("MMM").format(date);
                // The day label uses the raw day parameter, while the month label combines the
                // parsed month name with the raw year.
                PanchangScreenActivity.getBinding(this.screen).textDate.setText(String.valueOf(this.params.get("day")));
                PanchangScreenActivity.getBinding(this.screen).textMonths.setText(monthName + ", " + this.params.get("year"));
                // String.valueOf turns a missing model or field into the literal text "null", so
                // no view receives a null.
                PanchangScreenActivity.getBinding(this.screen).textTimeSunrise.setText(String.valueOf(panchangModel != null ? panchangModel.getSunrise() : null));
                PanchangScreenActivity.getBinding(this.screen).textTimeSunset.setText(String.valueOf(panchangModel != null ? panchangModel.getSunset() : null));
                PanchangScreenActivity.getBinding(this.screen).textDay.setText(String.valueOf(panchangModel != null ? panchangModel.getDay() : null));
                PanchangScreenActivity.getBinding(this.screen).textTimeMoonRise.setText(String.valueOf(panchangModel != null ? panchangModel.getMoonrise() : null));
                PanchangScreenActivity.getBinding(this.screen).textTimeMoonSet.setText(String.valueOf(panchangModel != null ? panchangModel.getMoonset() : null));
                PanchangScreenActivity.getBinding(this.screen).tvVedicSunriseData.setText(String.valueOf(panchangModel != null ? panchangModel.getVedic_sunrise() : null));
                PanchangScreenActivity.getBinding(this.screen).tvVedicSunsetData.setText(String.valueOf(panchangModel != null ? panchangModel.getVedic_sunset() : null));
                PanchangScreenActivity.getBinding(this.screen).tvShukla.setText(String.valueOf(panchangModel != null ? panchangModel.getPaksha() : null));
                PanchangModel.Tithi tithi;
                PanchangModel.Tithi.Details details;
                // Each nested value walks model, tithi and then details or end time on its own. A
                // missing link makes only that part null.
                String tithi_name = (panchangModel == null || (tithi = panchangModel.tithiData()) == null || (details = tithi.detailsData()) == null) ? null : details.getTithi_name();
                PanchangModel.Tithi.Endtime endtime;
                Integer hour = (panchangModel == null || (tithi = panchangModel.tithiData()) == null || (endtime = tithi.end_timeData()) == null) ? null : endtime.getHour();
                Integer minute = (panchangModel == null || (tithi = panchangModel.tithiData()) == null || (endtime = tithi.end_timeData()) == null) ? null : endtime.getMinute();
                Integer second = (panchangModel == null || (tithi = panchangModel.tithiData()) == null || (endtime = tithi.end_timeData()) == null) ? null : endtime.getSecond();
                // A tithi name N ending at 14, 5 and 0 renders as "N : 14:5:0". Minutes and
                // seconds are not zero-padded, and any missing part shows as "null".
                String tithiTitle = tithi_name + " : " + hour + ":" + minute + ":" + second;
                PanchangScreenActivity.getBinding(this.screen).textTithiTitlename.setText(tithiTitle);
                TextView trithiBody = PanchangScreenActivity.getBinding(this.screen).textTrithiBody;
                trithiBody.setText(String.valueOf((panchangModel == null || (tithi = panchangModel.tithiData()) == null || (details = tithi.detailsData()) == null) ? null : details.getSummary()));
                // The detail buttons get a PanchangDetailClickListener that captures this
                // response's model, with indexes 0 to 3 for btnTithi, btnNakshatr, btnYoga and
                // btnKarana. The two time buttons get toggle listeners with codes 3 and 4. Each
                // successful response replaces these listeners, so they always use the latest
                // model.
                PanchangScreenActivity.getBinding(this.screen).btnTithi.setOnClickListener(new PanchangDetailClickListener(panchangModel, this.screen, 0));
                PanchangScreenActivity.getBinding(this.screen).btnAuspiciousTime.setOnClickListener(new PanchangToggleClickListener(this.screen, 3));
                PanchangScreenActivity.getBinding(this.screen).btnInauspiciousTime.setOnClickListener(new PanchangToggleClickListener(this.screen, 4));
                PanchangScreenActivity.getBinding(this.screen).btnNakshatr.setOnClickListener(new PanchangDetailClickListener(panchangModel, this.screen, 1));
                PanchangScreenActivity.getBinding(this.screen).btnYoga.setOnClickListener(new PanchangDetailClickListener(panchangModel, this.screen, 2));
                PanchangScreenActivity.getBinding(this.screen).btnKarana.setOnClickListener(new PanchangDetailClickListener(panchangModel, this.screen, 3));
                TextView purnimantaView = PanchangScreenActivity.getBinding(this.screen).tvPurnimanta;
                String purnimantaLabel = this.screen.getString(R.string.purnimanta);
                PanchangModel.Hindumaah hindumaah;
                String purnimanta = (panchangModel == null || (hindumaah = panchangModel.hindu_maahData()) == null) ? null : hindumaah.getPurnimanta();
                // The label and the value are stacked on two lines. A missing hindu_maah section
                // shows "null" as the value.
                purnimantaView.setText(purnimantaLabel + "\n" + purnimanta);
                TextView amantaView = PanchangScreenActivity.getBinding(this.screen).tvAmanta;
                String amantaLabel = this.screen.getString(R.string.amanta);
                String amanta = (panchangModel == null || (hindumaah = panchangModel.hindu_maahData()) == null) ? null : hindumaah.getAmanta();
                amantaView.setText(amantaLabel + "\n" + amanta);
                PanchangScreenActivity.getBinding(this.screen).textSunsignData.setText(String.valueOf(panchangModel != null ? panchangModel.getSun_sign() : null));
                PanchangScreenActivity.getBinding(this.screen).textMoonsignData.setText(String.valueOf(panchangModel != null ? panchangModel.getMoon_sign() : null));
                PanchangScreenActivity.getBinding(this.screen).tvVikramSamvat.setText(this.screen.getString(R.string.vikram_samwat) + "\n" + String.valueOf(panchangModel != null ? panchangModel.getVikram_samvat() : null));
                PanchangScreenActivity.getBinding(this.screen).tvShakaSamvat.setText(this.screen.getString(R.string.shak_samva) + "\n" + String.valueOf(panchangModel != null ? panchangModel.getShaka_samvat() : null));
                // Plain string concatenation is used here in place of String.valueOf, and it also
                // renders a missing value as "null".
                PanchangScreenActivity.getBinding(this.screen).tvRitu.setText(this.screen.getString(R.string.season_ritu) + "\n" + (panchangModel != null ? panchangModel.getRitu() : null));
                PanchangScreenActivity.getBinding(this.screen).tvAyana.setText(this.screen.getString(R.string.ayana) + "\n" + (panchangModel != null ? panchangModel.getAyana() : null));
                PanchangScreenActivity.getBinding(this.screen).tvDisha.setText(this.screen.getString(R.string.disha) + "\n" + (panchangModel != null ? panchangModel.getDisha_shool() : null));
                PanchangScreenActivity.getBinding(this.screen).tvMoonNivas.setText(this.screen.getString(R.string.moon_nivas) + "\n" + (panchangModel != null ? panchangModel.getMoon_nivas() : null));
                PanchangModel.Abhijitmuhurta abhijitMuhurta;
                String start = (panchangModel == null || (abhijitMuhurta = panchangModel.abhijit_muhurataData()) == null) ? null : abhijitMuhurta.getStart();
                String to = this.screen.getString(R.string.to);
                String end = (panchangModel == null || (abhijitMuhurta = panchangModel.abhijit_muhurataData()) == null) ? null : abhijitMuhurta.getEnd();
                // The localized separator goes between start and end with no spacing added in
                // code. Start S, separator T and end E render as "STE", so any spaces must come
                // from the string resource.
                String abhijitText = start + to + end;
                PanchangScreenActivity.getBinding(this.screen).textAbhijitData.setText(abhijitText);
                // Rahu kaal, gulik kaal and yamghant kaal below repeat the same start, separator,
                // end pattern, each reading its own model section.
                PanchangModel.Rahukaal rahukaalData;
                String rahuStart = (panchangModel == null || (rahukaalData = panchangModel.rahukallData()) == null) ? null : rahukaalData.getStart();
                String rahuTo = this.screen.getString(R.string.to);
                String rahuEnd = (panchangModel == null || (rahukaalData = panchangModel.rahukallData()) == null) ? null : rahukaalData.getEnd();
                String rahuText = rahuStart + rahuTo + rahuEnd;
                PanchangScreenActivity.getBinding(this.screen).textRahuData.setText(rahuText);
                PanchangModel.GuliKaal gulikaalData;
                String gulikStart = (panchangModel == null || (gulikaalData = panchangModel.gulikaalData()) == null) ? null : gulikaalData.getStart();
                String gulikTo = this.screen.getString(R.string.to);
                String gulikEnd = (panchangModel == null || (gulikaalData = panchangModel.gulikaalData()) == null) ? null : gulikaalData.getEnd();
                String gulikText = gulikStart + gulikTo + gulikEnd;
                PanchangScreenActivity.getBinding(this.screen).textGulikData.setText(gulikText);
                PanchangModel.Yamghantkaal yamghantData;
                String yamghantStart = (panchangModel == null || (yamghantData = panchangModel.yamghantData()) == null) ? null : yamghantData.getStart();
                String yamghantTo = this.screen.getString(R.string.to);
                String yamghantEnd = (panchangModel == null || (yamghantData = panchangModel.yamghantData()) == null) ? null : yamghantData.getEnd();
                String yamghantText = yamghantStart + yamghantTo + yamghantEnd;
                PanchangScreenActivity.getBinding(this.screen).textYamghantaData.setText(yamghantText);
                // Both containers are shown only after every field and listener is set. This also
                // restores clPanchang if an earlier 403 had hidden it.
                VisibilityKt.visible(PanchangScreenActivity.getBinding(this.screen).clPanchang);
                VisibilityKt.visible(PanchangScreenActivity.getBinding(this.screen).panchangDataCl);
            } else if (!this.screen.isFinishing()) {
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                // The error body is read as a string, with a missing body becoming "null". It is
                // combined with the request URL and status code to build the alert message.
                Ero ero = AndroidHelpers.parseHttpError(response, companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
                this.screen.showAlert(ero.getMessage());
            }
            // Runs for every status that completes without an exception. A date parse or body read
            // failure skips it.
            this.screen.dismissProgressDialog();
        } catch (Throwable t) {
            // Exceptions propagate unchanged to the caller.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (date parsing, error body reading) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

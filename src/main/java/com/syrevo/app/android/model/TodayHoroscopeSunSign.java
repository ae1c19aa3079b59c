/*
 * Holds one daily sun-sign reading: a status flag, error and message text, the sign and date as
 * given, and a nested Prediction of six text fields. The prediction reference starts null and has
 * no setter, so getData() on a fresh instance returns null and any chained call on it throws
 * NullPointerException.
 */
package com.syrevo.app.android.model;

@SuppressWarnings("ALL")
public final class TodayHoroscopeSunSign {
    /**
     * Defaults to FALSE rather than null, so a fresh instance reads as unsuccessful;
     * setStatus(null) breaks that, and unboxing the result then throws NullPointerException.
     */
    private Boolean status = Boolean.FALSE;
    private String error = "";
    private String sun_sign = "";
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String prediction_date = "";
    private String msg = "";
    private Prediction prediction;

    /**
     * Named getData although the field is prediction, so bean-style introspection reports a
     * property called data, not prediction.
     */
    public final Prediction getData() {
        return prediction;
    }

    public final String getError() {
        return error;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getPrediction_date() {
        return prediction_date;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final String getSun_sign() {
        return sun_sign;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPrediction_date(String prediction_date) {
        this.prediction_date = prediction_date;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final void setSun_sign(String sun_sign) {
        this.sun_sign = sun_sign;
    }

    /**
     * Six independent text fields; each stays "" until its setter runs and becomes null if null is
     * passed.
     */
    @SuppressWarnings("ALL")
    public static final class Prediction {
        private String health = "";
        private String personal_life = "";
        private String profession = "";
        private String emotions = "";
        private String travel = "";
        private String luck = "";

        public final String getEmotions() {
            return emotions;
        }

        public final String getHealth() {
            return health;
        }

        public final String getLuck() {
            return luck;
        }

        public final String getPersonal_life() {
            return personal_life;
        }

        public final String getProfession() {
            return profession;
        }

        public final String getTravel() {
            return travel;
        }

        public final void setEmotions(String emotions) {
            this.emotions = emotions;
        }

        public final void setHealth(String health) {
            this.health = health;
        }

        public final void setLuck(String luck) {
            this.luck = luck;
        }

        public final void setPersonal_life(String personal_life) {
            this.personal_life = personal_life;
        }

        public final void setProfession(String profession) {
            this.profession = profession;
        }

        public final void setTravel(String travel) {
            this.travel = travel;
        }
    }
}

/*
 * Holds one day's panchang result as a mutable object graph. The outer class keeps flat text and
 * number fields plus references to ten nested holder objects, and each nested class keeps its own
 * fields behind plain getters and setters. Text and number fields start as "" or 0, so a fresh
 * instance reads as empty rather than null. Every nested reference starts null and has no setter,
 * so no shown method ever fills one. Four nested types share a start/end text pair and four share
 * a details/end-time pair, yet each is a separate class, so none can stand in for another.
 */
package com.syrevo.app.android.model;

/**
 * No setter validates anything: each stores its argument as given, including null, so a null
 * written over a "" or 0 default is exactly what the matching getter returns afterwards.
 */
@SuppressWarnings("ALL")
public final class PanchangModel {
    /**
     * Text defaults like this "" let callers call isEmpty() or length() on a fresh instance
     * without a null check; that holds only until a setter stores null.
     */
    private String msg = "";
    private String day = "";
    private String sunrise = "";
    private String sunset = "";
    private String moonrise = "";
    private String moonset = "";
    private String paksha = "";
    private String ritu = "";
    private String sun_sign = "";
    private String moon_sign = "";
    private String ayana = "";
    private String panchang_yog = "";
    /**
     * This and the other nested references below start null and no method of this class assigns
     * them, so a value can only arrive through direct field access such as reflection; callers
     * must null-check each xxxData() result before chaining into it.
     */
    private Abhijitmuhurta abhijit_muhurta;
    private GuliKaal guliKaal;
    private Hindumaah hindu_maah;
    /**
     * Boxed, so the setter can store null; auto-unboxing a null into an int throws
     * NullPointerException, while the default 0 unboxes to 0, which a caller cannot tell apart
     * from a 0 that was set on purpose.
     */
    private Integer vikram_samvat = 0;
    private Integer shaka_samvat = 0;
    private String shaka_samvat_name = "";
    /**
     * Kept apart from vikram_samvat; nothing keeps the name and the number consistent when either
     * setter is called alone, and the same holds for shaka_samvat and shaka_samvat_name.
     */
    private String vkram_samvat_name = "";
    private String disha_shool = "";
    /**
     * Stored separately from sunrise and sunset; the class never derives one value from another,
     * so each must be set on its own.
     */
    private String vedic_sunrise = "";
    private String vedic_sunset = "";
    /**
     * Independent of disha_shool: setting the direction text leaves these remedies at their
     * previous value, so the two can fall out of step.
     */
    private String disha_shool_remedies = "";
    private String moon_nivas = "";
    private Karan karan;
    private Nakshatra nakshatra;
    private Nakshool nak_shool;
    private Rahukaal rahukaal;
    private Tithi tithi;
    private Yamghantkaal yamghant_kaal;
    private Yog yog;

    /**
     * The nested-object accessors use a Data suffix instead of the get prefix, so JavaBeans-style
     * introspection, which looks for getX methods, does not list them as properties. Each returns
     * the field reference itself, so changes made through the returned object show up in this
     * model.
     */
    public final Abhijitmuhurta abhijit_muhurataData() {
        return abhijit_muhurta;
    }

    public final String getAyana() {
        return ayana;
    }

    public final String getDay() {
        return day;
    }

    public final String getDisha_shool() {
        return disha_shool;
    }

    public final String getDisha_shool_remedies() {
        return disha_shool_remedies;
    }

    public final String getMoon_nivas() {
        return moon_nivas;
    }

    public final String getMoon_sign() {
        return moon_sign;
    }

    public final String getMoonrise() {
        return moonrise;
    }

    public final String getMoonset() {
        return moonset;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getPaksha() {
        return paksha;
    }

    public final String getPanchang_yog() {
        return panchang_yog;
    }

    public final String getRitu() {
        return ritu;
    }

    /**
     * Returns a boxed Integer, so comparing two results with == compares references: thanks to the
     * Integer cache two values of 100 compare equal, but two values of 1000 may not, so use
     * equals().
     */
    public final Integer getShaka_samvat() {
        return shaka_samvat;
    }

    public final String getShaka_samvat_name() {
        return shaka_samvat_name;
    }

    public final String getSun_sign() {
        return sun_sign;
    }

    public final String getSunrise() {
        return sunrise;
    }

    public final String getSunset() {
        return sunset;
    }

    public final String getVedic_sunrise() {
        return vedic_sunrise;
    }

    public final String getVedic_sunset() {
        return vedic_sunset;
    }

    public final Integer getVikram_samvat() {
        return vikram_samvat;
    }

    public final String getVkram_samvat_name() {
        return vkram_samvat_name;
    }

    public final GuliKaal gulikaalData() {
        return guliKaal;
    }

    public final Hindumaah hindu_maahData() {
        return hindu_maah;
    }

    public final Karan karanData() {
        return karan;
    }

    public final Nakshool nak_shoolData() {
        return nak_shool;
    }

    public final Nakshatra nakshtraData() {
        return nakshatra;
    }

    public final Rahukaal rahukallData() {
        return rahukaal;
    }

    /**
     * A setter replaces the stored value with no trimming or checks; setAyana(null) makes
     * getAyana() return null instead of "".
     */
    public final void setAyana(String ayana) {
        this.ayana = ayana;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setDisha_shool(String disha_shool) {
        this.disha_shool = disha_shool;
    }

    public final void setDisha_shool_remedies(String disha_shool_remedies) {
        this.disha_shool_remedies = disha_shool_remedies;
    }

    public final void setMoon_nivas(String moon_nivas) {
        this.moon_nivas = moon_nivas;
    }

    public final void setMoon_sign(String moon_sign) {
        this.moon_sign = moon_sign;
    }

    public final void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public final void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPaksha(String paksha) {
        this.paksha = paksha;
    }

    public final void setPanchang_yog(String panchang_yog) {
        this.panchang_yog = panchang_yog;
    }

    public final void setRitu(String ritu) {
        this.ritu = ritu;
    }

    /**
     * Accepts any Integer, including null and negative values; no range is enforced here or in
     * setVikram_samvat.
     */
    public final void setShaka_samvat(Integer shaka_samvat) {
        this.shaka_samvat = shaka_samvat;
    }

    public final void setShaka_samvat_name(String shaka_samvat_name) {
        this.shaka_samvat_name = shaka_samvat_name;
    }

    public final void setSun_sign(String sun_sign) {
        this.sun_sign = sun_sign;
    }

    public final void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public final void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public final void setVedic_sunrise(String vedic_sunrise) {
        this.vedic_sunrise = vedic_sunrise;
    }

    public final void setVedic_sunset(String vedic_sunset) {
        this.vedic_sunset = vedic_sunset;
    }

    public final void setVikram_samvat(Integer vikram_samvat) {
        this.vikram_samvat = vikram_samvat;
    }

    public final void setVkram_samvat_name(String vkram_samvat_name) {
        this.vkram_samvat_name = vkram_samvat_name;
    }

    /**
     * Reaching a tithi name takes three links, tithiData().detailsData().getTithi_name(); on a
     * fresh model the first link already returns null, so the chain throws NullPointerException at
     * the detailsData() call.
     */
    public final Tithi tithiData() {
        return tithi;
    }

    /**
     * Like the other Data accessors, returns null until the field is filled from outside the
     * class's methods.
     */
    public final Yamghantkaal yamghantData() {
        return yamghant_kaal;
    }

    public final Yog yogData() {
        return yog;
    }

    /**
     * Keeps the window bounds as opaque text: nothing parses them or checks that start comes
     * before end, and both read "" until set.
     */
    @SuppressWarnings("ALL")
    public static final class Abhijitmuhurta {
        private String start = "";
        private String end = "";

        public final String getEnd() {
            return end;
        }

        public final String getStart() {
            return start;
        }

        public final void setEnd(String end) {
            this.end = end;
        }

        public final void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Same start/end shape as Abhijitmuhurta, Rahukaal and Yamghantkaal, but an unrelated type
     * with no common interface, so code handling such windows must be written or overloaded once
     * per class.
     */
    @SuppressWarnings("ALL")
    public static final class GuliKaal {
        private String start = "";
        private String end = "";

        public final String getEnd() {
            return end;
        }

        public final String getStart() {
            return start;
        }

        public final void setEnd(String end) {
            this.end = end;
        }

        public final void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Unlike the two text fields, adhik_status has no initializer, so it is null on a fresh
     * object.
     */
    @SuppressWarnings("ALL")
    public static final class Hindumaah {
        private String purnimanta = "";
        private String amanta = "";
        private Boolean adhik_status;

        /**
         * May return null; using the result directly in an if or with ! unboxes it and throws
         * NullPointerException, whereas Boolean.TRUE.equals(getAdhik_status()) treats null as
         * false.
         */
        public final Boolean getAdhik_status() {
            return adhik_status;
        }

        public final String getAmanta() {
            return amanta;
        }

        public final String getPurnimanta() {
            return purnimanta;
        }

        public final void setAdhik_status(Boolean adhik_status) {
            this.adhik_status = adhik_status;
        }

        public final void setAmanta(String amanta) {
            this.amanta = amanta;
        }

        public final void setPurnimanta(String purnimanta) {
            this.purnimanta = purnimanta;
        }
    }

    /**
     * Groups a details object and an end-time object; both stay null unless assigned from outside
     * the class's methods, since only read accessors exist for them.
     */
    @SuppressWarnings("ALL")
    public static final class Karan {
        private Karan.Details details;
        private Karan.Endtime end_time;

        public final Karan.Details detailsData() {
            return this.details;
        }

        public final Karan.Endtime end_timeData() {
            return this.end_time;
        }

        /**
         * karan_number starts at 0 and the text fields at "", so an unfilled Details reads as
         * number 0 with an empty name; setters accept any value and never check that number and
         * name agree.
         */
        @SuppressWarnings("ALL")
        public static final class Details {
            private Integer karan_number = 0;
            private String karan_name = "";
            private String special = "";
            private String deity = "";

            public final String getDeity() {
                return deity;
            }

            public final String getKaran_name() {
                return karan_name;
            }

            public final Integer getKaran_number() {
                return karan_number;
            }

            public final String getSpecial() {
                return special;
            }

            public final void setDeity(String deity) {
                this.deity = deity;
            }

            public final void setKaran_name(String karan_name) {
                this.karan_name = karan_name;
            }

            public final void setKaran_number(Integer karan_number) {
                this.karan_number = karan_number;
            }

            public final void setSpecial(String special) {
                this.special = special;
            }
        }

        /**
         * Holds a time as three separate boxed fields with no range checks, so setHour(25) or
         * setMinute(-1) is stored as given. The 0 defaults make an unset Endtime read as 00:00:00,
         * the same as a real midnight, so an unset time cannot be detected from its values alone.
         */
        @SuppressWarnings("ALL")
        public static final class Endtime {
            private Integer hour = 0;
            private Integer minute = 0;
            private Integer second = 0;

            /**
             * Turning the parts into seconds, as getHour() * 3600 + getMinute() * 60 +
             * getSecond(), unboxes each one and throws NullPointerException if any setter stored
             * null; with hour 5, minute 30 and second 15 it gives 18000 + 1800 + 15 = 19815.
             */
            public final Integer getHour() {
                return hour;
            }

            public final Integer getMinute() {
                return minute;
            }

            public final Integer getSecond() {
                return second;
            }

            public final void setHour(Integer hour) {
                this.hour = hour;
            }

            public final void setMinute(Integer minute) {
                this.minute = minute;
            }

            public final void setSecond(Integer second) {
                this.second = second;
            }
        }
    }

    /**
     * Same details-plus-end-time layout as Karan, but Nakshatra.Endtime and Karan.Endtime are
     * distinct classes, so a value of one cannot be assigned to a variable of the other even
     * though their fields match.
     */
    @SuppressWarnings("ALL")
    public static final class Nakshatra {
        private Nakshatra.Details details;
        private Nakshatra.Endtime end_time;

        public final Nakshatra.Details detailsData() {
            return this.details;
        }

        public final Nakshatra.Endtime end_timeData() {
            return this.end_time;
        }

        /**
         * Carries ruler and summary beyond the fields Karan.Details has; nak_number defaults to 0
         * and is stored unchecked like the other detail numbers.
         */
        @SuppressWarnings("ALL")
        public static final class Details {
            private Integer nak_number = 0;
            private String nak_name = "";
            private String ruler = "";
            private String deity = "";
            private String special = "";
            private String summary = "";

            public final String getDeity() {
                return deity;
            }

            public final String getNak_name() {
                return nak_name;
            }

            public final Integer getNak_number() {
                return nak_number;
            }

            public final String getRuler() {
                return ruler;
            }

            public final String getSpecial() {
                return special;
            }

            public final String getSummary() {
                return summary;
            }

            public final void setDeity(String deity) {
                this.deity = deity;
            }

            public final void setNak_name(String nak_name) {
                this.nak_name = nak_name;
            }

            public final void setNak_number(Integer nak_number) {
                this.nak_number = nak_number;
            }

            public final void setRuler(String ruler) {
                this.ruler = ruler;
            }

            public final void setSpecial(String special) {
                this.special = special;
            }

            public final void setSummary(String summary) {
                this.summary = summary;
            }
        }

        /**
         * Matches Karan.Endtime, including the 0 defaults and the lack of range checks; a change
         * to time handling in one of the four Endtime classes has to be repeated in the other
         * three.
         */
        @SuppressWarnings("ALL")
        public static final class Endtime {
            private Integer hour = 0;
            private Integer minute = 0;
            private Integer second = 0;

            public final Integer getHour() {
                return hour;
            }

            public final Integer getMinute() {
                return minute;
            }

            public final Integer getSecond() {
                return second;
            }

            public final void setHour(Integer hour) {
                this.hour = hour;
            }

            public final void setMinute(Integer minute) {
                this.minute = minute;
            }

            public final void setSecond(Integer second) {
                this.second = second;
            }
        }
    }

    /**
     * direction and remedies are independent strings; setting one leaves the other at whatever it
     * held before.
     */
    @SuppressWarnings("ALL")
    public static final class Nakshool {
        private String direction = "";
        private String remedies = "";

        public final String getDirection() {
            return direction;
        }

        public final String getRemedies() {
            return remedies;
        }

        public final void setDirection(String direction) {
            this.direction = direction;
        }

        public final void setRemedies(String remedies) {
            this.remedies = remedies;
        }
    }

    /**
     * Start and end stay as given text, so ordering or comparing windows needs parsing outside
     * this class; no format is enforced.
     */
    @SuppressWarnings("ALL")
    public static final class Rahukaal {
        private String start = "";
        private String end = "";

        public final String getEnd() {
            return end;
        }

        public final String getStart() {
            return start;
        }

        public final void setEnd(String end) {
            this.end = end;
        }

        public final void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Follows the Karan layout; both parts start null, so a non-null tithiData() result does not
     * mean detailsData() or end_timeData() is non-null.
     */
    @SuppressWarnings("ALL")
    public static final class Tithi {
        private Tithi.Details details;
        private Tithi.Endtime end_time;

        public final Tithi.Details detailsData() {
            return details;
        }

        public final Tithi.Endtime end_timeData() {
            return end_time;
        }

        @SuppressWarnings("ALL")
        public static final class Details {
            /**
             * Defaults to 0 and setTithi_number enforces no range, so any Integer, including null,
             * can be stored.
             */
            private Integer tithi_number = 0;
            private String tithi_name = "";
            private String special = "";
            private String summary = "";
            private String deity = "";

            public final String getDeity() {
                return deity;
            }

            public final String getSpecial() {
                return special;
            }

            public final String getSummary() {
                return summary;
            }

            public final String getTithi_name() {
                return tithi_name;
            }

            public final Integer getTithi_number() {
                return tithi_number;
            }

            public final void setDeity(String deity) {
                this.deity = deity;
            }

            public final void setSpecial(String special) {
                this.special = special;
            }

            public final void setSummary(String summary) {
                this.summary = summary;
            }

            public final void setTithi_name(String tithi_name) {
                this.tithi_name = tithi_name;
            }

            public final void setTithi_number(Integer tithi_number) {
                this.tithi_number = tithi_number;
            }
        }

        /**
         * Each part defaults to 0 and unboxing a null part throws NullPointerException, as in the
         * other Endtime classes.
         */
        @SuppressWarnings("ALL")
        public static final class Endtime {
            private Integer hour = 0;
            private Integer minute = 0;
            private Integer second = 0;

            public final Integer getHour() {
                return hour;
            }

            public final Integer getMinute() {
                return minute;
            }

            public final Integer getSecond() {
                return second;
            }

            public final void setHour(Integer hour) {
                this.hour = hour;
            }

            public final void setMinute(Integer minute) {
                this.minute = minute;
            }

            public final void setSecond(Integer second) {
                this.second = second;
            }
        }
    }

    /**
     * Another start/end text pair with "" defaults; comparing it to Rahukaal or GuliKaal needs
     * parsing outside this class.
     */
    @SuppressWarnings("ALL")
    public static final class Yamghantkaal {
        private String start = "";
        private String end = "";
        public final String getEnd() {
            return end;
        }

        public final String getStart() {
            return start;
        }
        public final void setEnd(String end) {
            this.end = end;
        }
        public final void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Last of the four details/end-time groups; its Details carries meaning where the others carry
     * deity or summary.
     */
    @SuppressWarnings("ALL")
    public static final class Yog {
        private Yog.Details details;
        private Yog.Endtime end_time;

        public final Yog.Details detailsData() {
            return details;
        }
        public final Yog.Endtime end_timeData() {
            return end_time;
        }
        @SuppressWarnings("ALL")
        public static final class Details {
            /**
             * Defaults to 0, like tithi_number and the other detail numbers, and is stored without
             * checks.
             */
            private Integer yog_number = 0;
            private String yog_name = "";
            private String special = "";
            private String meaning = "";

            public final String getMeaning() {
                return meaning;
            }
            public final String getSpecial() {
                return special;
            }

            public final String getYog_name() {
                return yog_name;
            }
            public final Integer getYog_number() {
                return yog_number;
            }

            public final void setMeaning(String meaning) {
                this.meaning = meaning;
            }
            public final void setSpecial(String special) {
                this.special = special;
            }
            public final void setYog_name(String yog_name) {
                this.yog_name = yog_name;
            }
            public final void setYog_number(Integer yog_number) {
                this.yog_number = yog_number;
            }
        }
        /**
         * No rollover happens: after setHour(23), setMinute(59) and setSecond(60) the object holds
         * exactly 23, 59 and 60, not the next minute.
         */
        @SuppressWarnings("ALL")
        public static final class Endtime {
            private Integer hour = 0;
            private Integer minute = 0;
            private Integer second = 0;

            public final Integer getHour() {
                return hour;
            }
            public final Integer getMinute() {
                return minute;
            }
            public final Integer getSecond() {
                return second;
            }
            public final void setHour(Integer hour) {
                this.hour = hour;
            }
            public final void setMinute(Integer minute) {
                this.minute = minute;
            }
            public final void setSecond(Integer second) {
                this.second = second;
            }
        }
    }
}

/*
 * Stand-in for the astrology calculation host (/v1/... : kundli details, doshas, panchang,
 * horoscopes, chart, matching). Answers are computed from the request's birth data with simple
 * mean-motion astronomy (sidereal, Lahiri ayanamsa), not taken from tables of canned text.
 * Body fields follow that host's convention: day, month, year, hour, min, lat, lon, tzone
 * (m_... / f_... for the two people of a match).
 */
package server;

import static server.BackendServer.m;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import server.BackendServer.Req;

final class AstrologyRoutes {
    private AstrologyRoutes() {
    }

    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius",
            "Capricorn", "Aquarius", "Pisces"};
    static final String[] SIGN_LORD = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars", "Jupiter", "Saturn",
            "Saturn", "Jupiter"};
    static final String[] TATVA = {"Fire", "Earth", "Air", "Water"};
    static final String[] VARNA = {"Kshatriya", "Vaishya", "Shudra", "Brahmin"}; // by element: fire, earth, air, water
    static final String[] VASHYA = {"Chatushpad", "Chatushpad", "Manav", "Jalchar", "Vanchar", "Manav", "Manav", "Keet", "Manav",
            "Jalchar", "Manav", "Jalchar"};
    static final String[] NAKSHATRA = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu", "Pushya",
            "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha", "Jyeshtha",
            "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha", "Purva Bhadrapada",
            "Uttara Bhadrapada", "Revati"};
    static final String[] NAK_LORD = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final String GAN = "DMRMDMDDRRMMDRDRDRRMMDRRMMD"; // Deva, Manushya, Rakshasa per nakshatra
    static final String NADI = "AMNNMAAMNNMAAMNNMAAMNNMAAMN"; // Adi, Madhya, Antya per nakshatra
    static final String[] YONI = {"Horse", "Elephant", "Sheep", "Serpent", "Serpent", "Dog", "Cat", "Sheep", "Cat", "Rat", "Rat",
            "Cow", "Buffalo", "Tiger", "Buffalo", "Tiger", "Deer", "Deer", "Dog", "Monkey", "Mongoose", "Monkey", "Lion", "Horse",
            "Lion", "Cow", "Elephant"};
    static final String[] SYLLABLE = {"Chu", "Li", "A", "O", "Ve", "Ku", "Ke", "Hu", "Di", "Ma", "Mo", "Te", "Pu", "Pe", "Ru",
            "Ti", "Na", "No", "Ye", "Bhu", "Bhe", "Khi", "Ga", "Go", "Se", "Du", "De"};
    static final String[] TITHI = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami", "Ashtami",
            "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"};
    static final String[] YOG = {"Vishkumbha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma", "Dhriti",
            "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata", "Variyana", "Parigha",
            "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"};
    static final String[] KARAN = {"Bava", "Balava", "Kaulava", "Taitila", "Gara", "Vanija", "Vishti"};
    static final String[] MONTH = {"Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadrapada", "Ashwin", "Kartika",
            "Margashirsha", "Pausha", "Magha", "Phalguna"};
    static final String[] DAY = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    static final String[] DISHA = {"West", "East", "North", "North", "South", "West", "East"};
    static final String[] RITU = {"Vasant", "Grishma", "Grishma", "Varsha", "Varsha", "Sharad", "Sharad", "Hemant", "Hemant",
            "Shishir", "Shishir", "Vasant"};
    /** Friendship of the sign lords (Sun..Saturn): 2 friend, 1 neutral, 0 enemy; row = planet. */
    static final String PLANETS = "Sun Moon Mars Mercury Jupiter Venus Saturn";
    static final String[] FRIEND = {"2221200", "2212111", "2220211", "2012121", "2220201", "0012122", "0002122"};
    /**
     * Mean orbital elements (J2000 ecliptic) of the Earth, Mercury, Venus, Mars, Jupiter and Saturn: semi-major axis (AU),
     * eccentricity, inclination, mean longitude, longitude of perihelion, longitude of the node (degrees), then the same six
     * rates per Julian century.
     */
    static final double[][] ORBIT = {
            {1.00000261, 0.01671123, -0.00001531, 100.46457166, 102.93768193, 0, 0.00000562, -0.00004392, -0.01294668, 35999.37244981,
                    0.32327364, 0},
            {0.38709927, 0.20563593, 7.00497902, 252.25032350, 77.45779628, 48.33076593, 0.00000037, 0.00001906, -0.00594749,
                    149472.67411175, 0.16047689, -0.12534081},
            {0.72333566, 0.00677672, 3.39467605, 181.97909950, 131.60246718, 76.67984255, 0.00000390, -0.00004107, -0.00078890,
                    58517.81538729, 0.00268329, -0.27769418},
            {1.52371034, 0.09339410, 1.84969142, -4.55343205, -23.94362959, 49.55953891, 0.00001847, 0.00007882, -0.00813131,
                    19140.30268499, 0.44441088, -0.29257343},
            {5.20288700, 0.04838624, 1.30439695, 34.39644051, 14.72847983, 100.47390909, -0.00011607, -0.00013253, -0.00183714,
                    3034.74612775, 0.21252668, 0.20469106},
            {9.53667594, 0.05386179, 2.48599187, 49.95424423, 92.59887831, 113.66242448, -0.00125060, -0.00050991, 0.00193609,
                    1222.49362201, -0.41897216, -0.28867794}};

    static void register(BackendServer s) {
        s.post("/v1/astro_details", r -> details(chart(r, "")));
        s.post("/v1/match_horoscope", AstrologyRoutes::match);
        s.post("/v1/daily_nakshatra_prediction", AstrologyRoutes::nakshatraPrediction);
        s.post("/v1/basic_panchang", r -> basicPanchang(chart(r, "")));
        s.post("/v1/advanced_panchang", r -> panchang(chart(r, "")));
        s.post("/v1/manglik", r -> manglik(chart(r, "")));
        s.post("/v1/kalsarpa_details", r -> kalsarpa(chart(r, "")));
        s.post("/v1/sadhesati_current_status", r -> sadhesati(chart(r, "")));
        s.post("/v1/pitra_dosha_report", r -> pitra(chart(r, "")));
        s.post("/v1/horo_chart_image/{zodiacName}", r -> m("svg", svg(chart(r, ""), r.var("zodiacName"))));
        s.post("/v1/sun_sign_prediction/daily/{zodiacName}", r -> sunSign(r, 0));
        s.post("/v1/sun_sign_prediction/daily/next/{zodiacName}", r -> sunSign(r, 1));
        s.post("/v1/sun_sign_prediction/daily/previous/{zodiacName}", r -> sunSign(r, -1));
        s.post("/v1/zodiac_compatibility/{zodiacName}/{partnerZodiacName}", AstrologyRoutes::compatibility);
    }

    static double norm(double deg) {
        return ((deg % 360) + 360) % 360;
    }

    static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    /** Positions (sidereal degrees) for one moment and place. */
    static final class Chart {
        double jd, lat, lon, tz, sun, moon, mercury, mars, jupiter, saturn, venus, rahu, asc, sunTropical;
        int year, month, day, hour, min;

        int sign(double lng) {
            return (int) (norm(lng) / 30);
        }

        int nak() {
            return (int) (moon / (360 / 27.0));
        }

        int weekday() {
            return (int) Math.floorMod((long) Math.floor(jd + 0.5 + tz / 24) + 1, 7L);
        }

        double elongation() {
            return norm(moon - sun);
        }
    }

    /** Reads birth data with an optional prefix (m_/f_); missing fields default to now at 28.6N 77.2E, +5.5. */
    static Chart chart(Req r, String p) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));
        now.setTimeInMillis(r.st.now());
        Chart c = new Chart();
        c.day = r.num(p + "day", now.get(Calendar.DAY_OF_MONTH));
        c.month = r.num(p + "month", now.get(Calendar.MONTH) + 1);
        c.year = r.num(p + "year", now.get(Calendar.YEAR));
        c.hour = r.num(p + "hour", now.get(Calendar.HOUR_OF_DAY));
        c.min = r.num(p + "min", now.get(Calendar.MINUTE));
        c.lat = r.dbl(p + "lat", 28.61);
        c.lon = r.dbl(p + "lon", 77.21);
        c.tz = r.dbl(p + "tzone", 5.5);
        return compute(c);
    }

    static Chart compute(Chart c) {
        int y = c.year, mo = c.month;
        if (mo <= 2) {
            y--;
            mo += 12;
        }
        int a = y / 100, b = 2 - a + a / 4;
        double ut = c.hour + c.min / 60.0 - c.tz;
        c.jd = Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (mo + 1)) + c.day + b - 1524.5 + ut / 24;
        return place(c);
    }

    /** The positions at the chart's moment (jd) and place. */
    static Chart place(Chart c) {
        double d = c.jd - 2451545.0;
        double ayanamsa = 23.85 + 0.01397 * (d / 365.25);
        double g = 357.528 + 0.9856003 * d;
        c.sunTropical = norm(280.460 + 0.9856474 * d + 1.915 * sin(g) + 0.020 * sin(2 * g));
        double mm = 134.963 + 13.064993 * d;
        double moonTropical = 218.316 + 13.176396 * d + 6.289 * sin(mm);
        c.sun = norm(c.sunTropical - ayanamsa);
        c.moon = norm(moonTropical - ayanamsa);
        // The planets as seen from the Earth; their J2000 longitudes move with the equinox by the ayanamsa's yearly rate.
        double toSidereal = 0.01397 * (d / 365.25) - ayanamsa;
        c.mercury = norm(geocentric(1, d) + toSidereal);
        c.venus = norm(geocentric(2, d) + toSidereal);
        c.mars = norm(geocentric(3, d) + toSidereal);
        c.jupiter = norm(geocentric(4, d) + toSidereal);
        c.saturn = norm(geocentric(5, d) + toSidereal);
        c.rahu = norm(125.04452 - 0.0529538 * d - ayanamsa);
        double ramc = norm(280.46061837 + 360.98564736629 * d + c.lon);
        double eps = 23.4393;
        double asc = Math.toDegrees(Math.atan2(cos(ramc), -(sin(ramc) * cos(eps) + Math.tan(Math.toRadians(c.lat)) * sin(eps))));
        c.asc = norm(asc - ayanamsa);
        return c;
    }

    /** Heliocentric ecliptic x, y (AU) of the body in row p of ORBIT, d days after J2000, by Kepler's equation. */
    static double[] helio(int p, double d) {
        double[] o = ORBIT[p];
        double t = d / 36525, a = o[0] + o[6] * t, e = o[1] + o[7] * t, i = o[2] + o[8] * t, peri = o[4] + o[10] * t,
                node = o[5] + o[11] * t, mean = norm(o[3] + o[9] * t - peri), ecc = mean;
        for (int k = 0; k < 8; k++) ecc -= (ecc - Math.toDegrees(e) * sin(ecc) - mean) / (1 - e * cos(ecc));
        double x = a * (cos(ecc) - e), y = a * Math.sqrt(1 - e * e) * sin(ecc), w = peri - node;
        return new double[]{(cos(w) * cos(node) - sin(w) * sin(node) * cos(i)) * x - (sin(w) * cos(node) + cos(w) * sin(node) * cos(i)) * y,
                (cos(w) * sin(node) + sin(w) * cos(node) * cos(i)) * x + (cos(w) * cos(node) * cos(i) - sin(w) * sin(node)) * y};
    }

    /** Tropical (J2000) longitude of the planet in row p of ORBIT as seen from the Earth: its position less the Earth's. */
    static double geocentric(int p, double d) {
        double[] planet = helio(p, d), earth = helio(0, d);
        return norm(Math.toDegrees(Math.atan2(planet[1] - earth[1], planet[0] - earth[0])));
    }

    static Map<String, Object> details(Chart c) {
        int ms = c.sign(c.moon), n = c.nak(), asc = c.sign(c.asc);
        return m("ascendant", SIGNS[asc], "ascendant_lord", SIGN_LORD[asc], "sign", SIGNS[ms], "SignLord", SIGN_LORD[ms],
                "Naksahtra", NAKSHATRA[n], "NaksahtraLord", NAK_LORD[n % 9], "Charan", (int) (c.moon % (360 / 27.0) / (360 / 108.0)) + 1,
                "Varna", VARNA[ms % 4], "Vashya", VASHYA[ms], "Yoni", YONI[n], "Gan", gan(n), "Nadi", nadi(n),
                "Tithi", tithi(c), "Yog", YOG[(int) (norm(c.sun + c.moon) / (360 / 27.0))], "Karan", karan(c),
                "tatva", TATVA[ms % 4], "name_alphabet", SYLLABLE[n], "paya", new String[]{"Gold", "Silver", "Copper", "Iron"}[n % 4],
                "yunja", n < 9 ? "Purva" : n < 18 ? "Madhya" : "Antya");
    }

    static String gan(int n) {
        return GAN.charAt(n) == 'D' ? "Deva" : GAN.charAt(n) == 'M' ? "Manushya" : "Rakshasa";
    }

    static String nadi(int n) {
        return NADI.charAt(n) == 'A' ? "Adi" : NADI.charAt(n) == 'M' ? "Madhya" : "Antya";
    }

    static String tithi(Chart c) {
        int t = (int) (c.elongation() / 12);
        return (t < 15 ? "Shukla " : "Krishna ") + (t == 29 ? "Amavasya" : TITHI[t % 15]);
    }

    static String karan(Chart c) {
        int k = (int) (c.elongation() / 6);
        return k == 0 ? "Kimstughna" : k == 57 ? "Shakuni" : k == 58 ? "Chatushpada" : k == 59 ? "Naga" : KARAN[(k - 1) % 7];
    }

    /** Sunrise/sunset as local clock hours, from the sun's declination and the place. */
    static double[] sunTimes(Chart c) {
        double decl = Math.toDegrees(Math.asin(sin(23.44) * sin(c.sunTropical)));
        double cosH = (sin(-0.833) - sin(c.lat) * sin(decl)) / (cos(c.lat) * cos(decl));
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        double noon = 12 - c.lon / 15 + c.tz;
        return new double[]{noon - h, noon + h};
    }

    static String clock(double hours) {
        int s = (int) Math.round(Math.floorMod((long) (hours * 3600), 86400L));
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static Map<String, Object> basicPanchang(Chart c) {
        double[] st = sunTimes(c);
        return m("day", DAY[c.weekday()], "tithi", tithi(c), "nakshatra", NAKSHATRA[c.nak()],
                "yog", YOG[(int) (norm(c.sun + c.moon) / (360 / 27.0))], "karan", karan(c), "sunrise", clock(st[0]), "sunset", clock(st[1]));
    }

    /** Time (hour/minute/second, local) when a quantity moving at `speed` deg/day next crosses a `span` boundary. */
    static Map<String, Object> endTime(Chart c, double value, double span, double speed) {
        double hours = (span - value % span) / speed * 24 + c.hour + c.min / 60.0;
        int s = (int) Math.floorMod((long) (hours * 3600), 86400L);
        return m("hour", s / 3600, "minute", s / 60 % 60, "second", s % 60);
    }

    static Map<String, Object> span(double start, double end) {
        return m("start", clock(start), "end", clock(end));
    }

    /** The chart of the last new moon before c (moon and sun at one longitude), found by steps of the elongation. */
    static Chart newMoonBefore(Chart c) {
        Chart k = new Chart();
        k.lat = c.lat;
        k.lon = c.lon;
        k.jd = c.jd - c.elongation() / 12.19;
        for (int i = 0; i < 5; i++) {
            double e = place(k).elongation();
            k.jd -= (e > 180 ? e - 360 : e) / 12.19;
        }
        return place(k);
    }

    static Map<String, Object> panchang(Chart c) {
        double[] st = sunTimes(c);
        double part = (st[1] - st[0]) / 8;
        int wd = c.weekday();
        int rahu = new int[]{7, 1, 6, 4, 5, 3, 2}[wd], guli = new int[]{6, 5, 4, 3, 2, 1, 0}[wd], yama = new int[]{4, 3, 2, 1, 0, 6, 5}[wd];
        int t = (int) (c.elongation() / 12), n = c.nak(), yog = (int) (norm(c.sun + c.moon) / (360 / 27.0));
        // Amanta month: named by the sun's sidereal sign at the new moon that began it (sun in Pisces:
        // Chaitra, in Aries: Vaishakha ...).
        int amanta = (c.sign(newMoonBefore(c).sun) + 1) % 12;
        double moonRise = st[0] + c.elongation() / 12.2;
        boolean afterChaitra = c.month > 3 || (c.month == 3 && c.day > 21);
        int vikram = c.year + (afterChaitra ? 57 : 56);
        return m("msg", "", "day", DAY[wd], "sunrise", clock(st[0]), "sunset", clock(st[1]), "moonrise", clock(moonRise),
                "moonset", clock(moonRise + 12.4), "vedic_sunrise", clock(st[0] - 0.04), "vedic_sunset", clock(st[1] + 0.04),
                "paksha", t < 15 ? "Shukla-Paksha" : "Krishna-Paksha", "ritu", RITU[c.sign(c.sun)],
                "sun_sign", SIGNS[c.sign(c.sun)], "moon_sign", SIGNS[c.sign(c.moon)],
                "ayana", c.sunTropical >= 270 || c.sunTropical < 90 ? "Uttarayana" : "Dakshinayana",
                "panchang_yog", YOG[yog], "vikram_samvat", vikram, "shaka_samvat", vikram - 135, "vkram_samvat_name", "Samvat " + vikram,
                "shaka_samvat_name", "Shaka " + (vikram - 135), "disha_shool", DISHA[wd], "disha_shool_remedies", "Start the journey after a sip of water",
                "moon_nivas", new String[]{"East", "South", "West", "North"}[c.sign(c.moon) % 4],
                "abhijit_muhurta", span((st[0] + st[1]) / 2 - (st[1] - st[0]) / 30, (st[0] + st[1]) / 2 + (st[1] - st[0]) / 30),
                "rahukaal", span(st[0] + rahu * part, st[0] + (rahu + 1) * part),
                "guliKaal", span(st[0] + guli * part, st[0] + (guli + 1) * part),
                "yamghant_kaal", span(st[0] + yama * part, st[0] + (yama + 1) * part),
                "hindu_maah", m("amanta", MONTH[amanta], "purnimanta", MONTH[t < 15 ? amanta : (amanta + 1) % 12], "adhik_status", false),
                "tithi", m("details", m("tithi_number", t + 1, "tithi_name", tithi(c), "special", "", "summary", "", "deity", ""),
                        "end_time", endTime(c, c.elongation(), 12, 12.19)),
                "nakshatra", m("details", m("nak_number", n + 1, "nak_name", NAKSHATRA[n], "ruler", NAK_LORD[n % 9], "deity", "",
                        "special", "", "summary", ""), "end_time", endTime(c, c.moon, 360 / 27.0, 13.18)),
                "yog", m("details", m("yog_number", yog + 1, "yog_name", YOG[yog], "special", "", "meaning", ""),
                        "end_time", endTime(c, norm(c.sun + c.moon), 360 / 27.0, 14.17)),
                "karan", m("details", m("karan_number", (int) (c.elongation() / 6) + 1, "karan_name", karan(c), "special", "", "deity", ""),
                        "end_time", endTime(c, c.elongation(), 6, 12.19)),
                "nak_shool", m("direction", DISHA[(wd + 3) % 7], "remedies", "Avoid travel in this direction"));
    }

    static int house(Chart c, double lng) {
        return Math.floorMod(c.sign(lng) - c.sign(c.asc), 12) + 1;
    }

    static boolean manglikHouse(int h) {
        return h == 1 || h == 2 || h == 4 || h == 7 || h == 8 || h == 12;
    }

    static Map<String, Object> manglik(Chart c) {
        int h = house(c, c.mars);
        boolean present = manglikHouse(h);
        String report = present ? "Mars is in house " + h + " from the ascendant, so the chart is Manglik."
                : "Mars is in house " + h + " from the ascendant, so the chart is not Manglik.";
        return dosha(present, report, m("manglik_report", report));
    }

    static Map<String, Object> dosha(boolean present, String oneLine, Map<String, Object> extra) {
        Map<String, Object> out = m("is_present", present, "present", present, "one_line", oneLine, "conclusion", oneLine,
                "manglik_report", "", "is_undergoing_sadhesati", "false", "sadhesati_status", false,
                "what_is_pitri_dosha", "Pitri dosha is seen when the Sun is joined by Rahu or Saturn.", "is_pitri_dosha_present", false);
        out.putAll(extra);
        return out;
    }

    /** Kalsarpa: every planet on one side of the Rahu-Ketu axis. */
    static Map<String, Object> kalsarpa(Chart c) {
        int side = 0;
        for (double p : new double[]{c.sun, c.moon, c.mercury, c.mars, c.venus, c.jupiter, c.saturn}) side += norm(p - c.rahu) < 180 ? 1 : -1;
        boolean present = Math.abs(side) == 7;
        return dosha(present, present ? "All planets lie between Rahu and Ketu: Kalsarpa dosha is present."
                : "The planets are on both sides of the Rahu-Ketu axis: no Kalsarpa dosha.", m());
    }

    /** Sade sati: Saturn in the 12th, 1st or 2nd sign from the natal moon. */
    static Map<String, Object> sadhesati(Chart c) {
        int rel = Math.floorMod(c.sign(c.saturn) - c.sign(c.moon), 12);
        boolean on = rel == 11 || rel == 0 || rel == 1;
        return dosha(on, on ? "Saturn transits near your moon sign " + SIGNS[c.sign(c.moon)] + ": Sade Sati is running."
                : "Saturn is in " + SIGNS[c.sign(c.saturn)] + ", away from your moon sign: no Sade Sati.",
                m("is_undergoing_sadhesati", String.valueOf(on), "sadhesati_status", on));
    }

    static Map<String, Object> pitra(Chart c) {
        boolean present = c.sign(c.sun) == c.sign(c.rahu) || c.sign(c.sun) == c.sign(c.saturn);
        return dosha(present, present ? "The Sun is joined by Rahu or Saturn: Pitri dosha is present." : "No Pitri dosha in this chart.",
                m("is_pitri_dosha_present", present));
    }

    /**
     * A north-Indian style chart: twelve houses with the signs and planets placed by the computed positions. D1 counts the
     * houses from the ascendant's sign, MOON and SUN from that body's sign; D9 places each body in its navamsa sign
     * (ninths of a sign counted on from Aries) and counts from the ascendant's navamsa sign.
     */
    static String svg(Chart c, String zodiac) {
        StringBuilder sb = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"300\" viewBox=\"0 0 300 300\">"
                + "<rect x=\"0\" y=\"0\" width=\"300\" height=\"300\" fill=\"none\" stroke=\"black\"/>"
                + "<path d=\"M0 0L300 300M300 0L0 300M150 0L300 150L150 300L0 150Z\" fill=\"none\" stroke=\"black\"/>");
        int[][] at = {{150, 80}, {75, 35}, {35, 75}, {80, 150}, {35, 225}, {75, 265}, {150, 220}, {225, 265}, {265, 225}, {220, 150},
                {265, 75}, {225, 35}};
        String[] names = {"Su", "Mo", "Me", "Ma", "Ve", "Ju", "Sa", "Ra", "As"};
        double[] pos = {c.sun, c.moon, c.mercury, c.mars, c.venus, c.jupiter, c.saturn, c.rahu, c.asc};
        int[] sign = new int[pos.length];
        for (int i = 0; i < pos.length; i++) sign[i] = "D9".equals(zodiac) ? (int) (norm(pos[i]) * 9 / 30) % 12 : c.sign(pos[i]);
        int first = sign["MOON".equals(zodiac) ? 1 : "SUN".equals(zodiac) ? 0 : 8];
        for (int h = 0; h < 12; h++) {
            StringBuilder planets = new StringBuilder();
            for (int i = 0; i < pos.length; i++) if (Math.floorMod(sign[i] - first, 12) == h) planets.append(names[i]).append(' ');
            sb.append(String.format("<text x=\"%d\" y=\"%d\" font-size=\"10\">%d</text><text x=\"%d\" y=\"%d\" font-size=\"11\">%s</text>",
                    at[h][0] - 4, at[h][1] - 12, (first + h) % 12 + 1, at[h][0] - 20, at[h][1] + 4, planets.toString().trim()));
        }
        return sb.append("<title>").append(WalletRoutes.esc(String.valueOf(zodiac))).append("</title></svg>").toString();
    }

    static int signIndex(String name) {
        for (int i = 0; i < 12; i++) if (SIGNS[i].equalsIgnoreCase(name == null ? "" : name.trim())) return i;
        return 0;
    }

    static final String[][] PHRASES = {
            {"Relationships feel warm and open", "A frank talk clears an old misunderstanding", "Give loved ones some patience"},
            {"Work moves steadily when you plan first", "A colleague offers useful help", "Finish pending tasks before new ones"},
            {"Energy is good; keep a regular routine", "Rest well and drink enough water", "A short walk lifts your mood"},
            {"You feel calm and balanced", "Emotions run high; pause before reacting", "Confidence grows through the day"},
            {"Short trips go smoothly", "Postpone long travel if you can", "A journey brings a pleasant surprise"},
            {"Luck favours careful choices", "Small gains add up", "A lucky break comes through a friend"}};

    /** Prediction text picked deterministically from the sign and the date, per area of life. */
    static Map<String, Object> prediction(int sign, long dayNumber) {
        String[] keys = {"personal_life", "profession", "health", "emotions", "travel", "luck"};
        Map<String, Object> out = m();
        for (int i = 0; i < keys.length; i++) out.put(keys[i], PHRASES[i][(int) Math.floorMod(sign * 7 + dayNumber * (i + 3), 3L)] + ".");
        return out;
    }

    static Object sunSign(Req r, int offsetDays) {
        int sign = signIndex(r.var("zodiacName"));
        long when = r.st.now() + offsetDays * 86_400_000L;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));
        cal.setTimeInMillis(when);
        String date = cal.get(Calendar.DAY_OF_MONTH) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR);
        return m("status", true, "error", "", "msg", "", "sun_sign", SIGNS[sign], "prediction_date", date,
                "prediction", prediction(sign, when / 86_400_000L));
    }

    static Object nakshatraPrediction(Req r) {
        Chart c = chart(r, "");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));
        cal.setTimeInMillis(r.st.now());
        return m("birth_moon_sign", SIGNS[c.sign(c.moon)], "birth_moon_nakshatra", NAKSHATRA[c.nak()],
                "prediction_date", cal.get(Calendar.DAY_OF_MONTH) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR),
                "prediction", prediction(c.nak(), r.st.now() / 86_400_000L));
    }

    /** Compatibility by element and the distance between the signs. */
    static Object compatibility(Req r) {
        int a = signIndex(r.var("zodiacName")), b = signIndex(r.var("partnerZodiacName"));
        int ea = a % 4, eb = b % 4, dist = Math.min(Math.floorMod(a - b, 12), Math.floorMod(b - a, 12));
        int pct = ea == eb ? 90 : (ea + eb == 2 || ea + eb == 4) ? 78 : 52; // fire+air, earth+water complement
        pct -= dist == 6 ? 8 : dist == 1 ? 5 : 0;
        String report = SIGNS[a] + " (" + TATVA[ea] + ") and " + SIGNS[b] + " (" + TATVA[eb] + ") "
                + (pct >= 75 ? "understand each other easily." : pct >= 60 ? "balance each other with some effort." : "need patience and compromise.");
        return m("your_sign", SIGNS[a], "your_partner_sign", SIGNS[b], "compatibility_percentage", pct, "compatibility_report", report);
    }

    static Map<String, Object> profile(Chart c) {
        int ms = c.sign(c.moon), n = c.nak();
        return m("ascendant", SIGNS[c.sign(c.asc)], "moon_sign", SIGNS[ms], "moon_sign_lord", SIGN_LORD[ms], "naksahtra", NAKSHATRA[n],
                "naksahtra_lord", NAK_LORD[n % 9], "varna", VARNA[ms % 4], "vashya", VASHYA[ms], "yoni", YONI[n], "gan", gan(n),
                "nadi", nadi(n), "tithi", tithi(c), "yog", YOG[(int) (norm(c.sun + c.moon) / (360 / 27.0))], "karan", karan(c),
                "yunja", n < 9 ? "Purva" : n < 18 ? "Madhya" : "Antya", "tatva", TATVA[ms % 4], "name_alphabet", SYLLABLE[n],
                "paya", new String[]{"Gold", "Silver", "Copper", "Iron"}[n % 4]);
    }

    static Map<String, Object> koot(String what, String male, String female, double got, double total) {
        return m("description", what, "male_koot_attribute", male, "female_koot_attribute", female, "received_points", got, "total_points", total);
    }

    static int friendship(String of, String to) {
        int i = List.of(PLANETS.split(" ")).indexOf(of), j = List.of(PLANETS.split(" ")).indexOf(to);
        return FRIEND[i].charAt(j) - '0';
    }

    /** Ashtakoot matching (36 points) of the two moon positions, plus both Manglik checks. */
    static Object match(Req r) {
        Chart mc = chart(r, "m_"), fc = chart(r, "f_");
        int ms = mc.sign(mc.moon), fs = fc.sign(fc.moon), mn = mc.nak(), fn = fc.nak();
        int[] varnaRank = {3, 2, 1, 4};
        double varna = varnaRank[ms % 4] >= varnaRank[fs % 4] ? 1 : 0;
        double vashya = VASHYA[ms].equals(VASHYA[fs]) ? 2 : VASHYA[ms].equals("Manav") || VASHYA[fs].equals("Manav") ? 1 : 0;
        int t1 = Math.floorMod(mn - fn, 27) % 9, t2 = Math.floorMod(fn - mn, 27) % 9;
        double tara = (t1 == 2 || t1 == 4 || t1 == 6 ? 0 : 1.5) + (t2 == 2 || t2 == 4 || t2 == 6 ? 0 : 1.5);
        double yoni = YONI[mn].equals(YONI[fn]) ? 4 : 2;
        int f1 = friendship(SIGN_LORD[ms], SIGN_LORD[fs]), f2 = friendship(SIGN_LORD[fs], SIGN_LORD[ms]);
        double maitri = f1 + f2 == 4 ? 5 : f1 + f2 == 3 ? 4 : f1 == 1 && f2 == 1 ? 3 : f1 + f2 == 2 ? 1 : f1 + f2 == 1 ? 0.5 : 0;
        String mg = gan(mn), fg = gan(fn);
        double gan = mg.equals(fg) ? 6 : (mg + fg).contains("Rakshasa") ? ((mg + fg).contains("Deva") ? 1 : 0) : 5;
        int dist = Math.floorMod(fs - ms, 12) + 1;
        double bhakut = dist == 2 || dist == 12 || dist == 5 || dist == 9 || dist == 6 || dist == 8 ? 0 : 7;
        double nadi = nadi(mn).equals(nadi(fn)) ? 0 : 8;
        double total = varna + vashya + tara + yoni + maitri + gan + bhakut + nadi;
        Map<String, Object> points = m(
                "varna", koot("Natural refinement", VARNA[ms % 4], VARNA[fs % 4], varna, 1),
                "vashya", koot("Mutual attraction", VASHYA[ms], VASHYA[fs], vashya, 2),
                "tara", koot("Birth star harmony", NAKSHATRA[mn], NAKSHATRA[fn], tara, 3),
                "yoni", koot("Intimacy", YONI[mn], YONI[fn], yoni, 4),
                "maitri", koot("Friendship of sign lords", SIGN_LORD[ms], SIGN_LORD[fs], maitri, 5),
                "gan", koot("Temperament", mg, fg, gan, 6),
                "bhakut", koot("Family welfare", SIGNS[ms], SIGNS[fs], bhakut, 7),
                "nadi", koot("Health and progeny", nadi(mn), nadi(fn), nadi, 8),
                "total", m("received_points", total, "total_points", 36.0, "minimum_required", 18.0));
        boolean mm = manglikHouse(house(mc, mc.mars)), fm = manglikHouse(house(fc, fc.mars));
        boolean ok = total >= 18 && mm == fm;
        String verdict = total >= 18 ? "The match scores " + total + " of 36 points, above the 18 needed."
                : "The match scores " + total + " of 36 points, below the 18 needed.";
        return m("astro_details", m("male_profile", profile(mc), "female_profile", profile(fc)),
                "match_analysis", m("match_points", points, "match_percentage", Math.round(total / 36 * 1000) / 10.0,
                        "match_type", total >= 25 ? "Excellent" : total >= 18 ? "Good" : "Not recommended"),
                "manglik", m("male_profile", manglikProfile(mc), "female_profile", manglikProfile(fc),
                        "conclusion", m("match", ok, "report", verdict + (mm == fm ? " Manglik status is balanced." : " Only one partner is Manglik."))));
    }

    static Map<String, Object> manglikProfile(Chart c) {
        List<Object> kv = new ArrayList<>();
        String[] from = {"from_ascendant", "from_moon", "from_venus"};
        double[] ref = {c.asc, c.moon, c.venus};
        for (int i = 0; i < 3; i++) {
            int h = Math.floorMod(c.sign(c.mars) - c.sign(ref[i]), 12) + 1;
            boolean is = manglikHouse(h);
            kv.add(from[i]);
            kv.add(m("is_manglik", is, "mars_house", h, "conclusion", "Mars in house " + h + (is ? ": Manglik" : ": not Manglik")));
        }
        return m(kv.toArray());
    }
}

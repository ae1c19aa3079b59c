/*
 * Stores a nested record in three sections reached from the root: Manglik, with two per-person
 * profiles and a Conclusion; MatchAnalysis, with eight scored categories plus a Total; and
 * AstroDetails, with two parallel string profiles. No method computes anything. Each getter
 * returns one field as it is stored, and each setter replaces one field. Every field that holds a
 * nested object has no setter and no initializer, so it starts as null. Only the innermost types
 * give their fields defaults (FALSE, 0, 0.0 or the empty string). Callers walking down the tree
 * must therefore null-check each container before reading a leaf.
 */
package com.syrevo.app.android.model;

/**
 * Root of the tree. Nothing in this class assigns its three fields, so an instance made with new
 * returns null from all three getters. Filling them takes code that writes private fields
 * directly, for example by reflection.
 */
public final class MatchMakingModel {

    /**
     * Final class with no setters, so once the fields are filled from outside, the only way to
     * change data is through the setters of the nested leaf objects these getters return.
     */
    private Manglik manglik;
    private AstroDetails astro_details;
    private MatchAnalysis match_analysis;

    // Getter
    public final AstroDetails getAstroDetails() {
        // Returns the held AstroDetails object itself, not a copy. Calling setters on its profiles
        // therefore changes this model for every other holder of the same root.
        return this.astro_details;
    }

    public final Manglik getManglik() {
        // May return null, since no code here assigns manglik. Check it before calling
        // getConclusion or either profile getter on the result.
        return this.manglik;
    }

    public final MatchAnalysis getMatchAnalysis() {
        // Like the two getters above, this returns the stored reference, which is null on a
        // freshly constructed root.
        return this.match_analysis;
    }

    /**
     * Groups one Conclusion with a male and a female profile. Its three fields have no setter and
     * no initializer, so each getter returns null until the fields are written from outside these
     * methods.
     */
    public static final class Manglik {

        private Manglik.MaleManglikProfile male_profile;
        private Manglik.FemaleManglikProfile female_profile;
        private Manglik.Conclusion conclusion;

        // Getter
        public final Manglik.Conclusion getConclusion() {
            // Returns the shared Conclusion instance. A caller that does
            // getConclusion().setMatch(...) changes the value that every later reader of this
            // Manglik sees.
            return this.conclusion;
        }

        public final Manglik.FemaleManglikProfile getFemaleManglikProfile() {
            return this.female_profile;
        }

        public final Manglik.MaleManglikProfile getMaleManglikProfile() {
            return this.male_profile;
        }

        /**
         * Leaf type: the constructor sets defaults, so a new Conclusion never returns null from
         * its getters. Only passing null to a setter can make a getter return null afterwards.
         */
        public static final class Conclusion {

            private Boolean match;
            private String report;

            // Getter
            public final Boolean getMatch() {
                // Returns a boxed Boolean. Using it directly in a condition unboxes it, which
                // throws NullPointerException if setMatch(null) was called;
                // Boolean.TRUE.equals(getMatch()) avoids that.
                return this.match;
            }

            public final String getReport() {
                // Starts as the empty string, so an empty report cannot be told apart from a
                // report that was explicitly set to "".
                return this.report;
            }

            // Setter
            public final void setMatch(Boolean match) {
                // Accepts null without a check; the next getMatch then returns null instead of
                // FALSE.
                this.match = match;
            }

            public final void setReport(String report) {
                this.report = report;
            }

            public Conclusion() {
                // Boolean.FALSE is the shared constant, so a fresh Conclusion reads false until
                // setMatch is called.
                this.match = Boolean.FALSE;
                this.report = "";
            }
        }

        /**
         * Holds three result objects for one person. FromMoon, FromAscendant and FromVenus have
         * the same three fields but are distinct types, and none of them can be assigned where a
         * MaleManglikProfile type of the same name is expected. Converting between them means
         * copying field by field.
         */
        public static final class FemaleManglikProfile {

            private FemaleManglikProfile.FromMoon from_moon;
            private FemaleManglikProfile.FromAscendant from_ascendant;
            private FemaleManglikProfile.FromVenus from_venus;

            // Getter
            public final FemaleManglikProfile.FromAscendant getFromAscendant() {
                // Returns null on a new instance, since nothing here assigns from_ascendant and
                // the class has no setter for it.
                return this.from_ascendant;
            }

            public final FemaleManglikProfile.FromMoon getFromMoon() {
                return this.from_moon;
            }

            public final FemaleManglikProfile.FromVenus getFromVenus() {
                return this.from_venus;
            }

            /**
             * Leaf result for one reference point. mars_house is a boxed Integer that
             * setMars_house stores without any range check, so negative values, large values and
             * null are all kept as given.
             */
            public static final class FromVenus {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    // Returns the boxed value. Comparing two results with == compares Integer
                    // references, which is reliable only inside the cached small-integer range;
                    // equals compares the values.
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    // The reader is named is_manglik and the writer set_manglik. It returns the
                    // Boolean as stored, so after set_manglik(null), a condition such as if
                    // (r.is_manglik()) throws NullPointerException.
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    this.is_manglik = is_manglik;
                }

                public FromVenus() {
                    this.is_manglik = Boolean.FALSE;
                    // Zero is the default before any setter call. new FromVenus().getMars_house()
                    // returns 0, so a reader cannot tell an unset house from one explicitly set to
                    // 0.
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }

            /**
             * Same shape and defaults as the FromVenus type above but a separate class, so a
             * change to one class's fields or accessors must be repeated here to keep the two
             * consistent.
             */
            public static final class FromMoon {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    // Returns whatever set_manglik last stored, or FALSE if it was never called.
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    // Any Integer, including null, replaces the previous value; getMars_house then
                    // returns exactly that reference.
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    this.is_manglik = is_manglik;
                }

                /**
                 * Defaults mirror the other result types: FALSE, 0 and the empty string, assigned
                 * in that order.
                 */
                public FromMoon() {
                    this.is_manglik = Boolean.FALSE;
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }

            /**
             * Third result type in this profile, with the same defaults and accessors; readers
             * handle all three the same way but must call each getter separately, since no method
             * returns them together.
             */
            public static final class FromAscendant {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    // Stores the string as given, with no trimming or null check. An empty string
                    // and null remain different values here.
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    this.is_manglik = is_manglik;
                }

                public FromAscendant() {
                    // Without these assignments the fields would start as null, and unboxing
                    // is_manglik or mars_house would throw on a fresh instance.
                    this.is_manglik = Boolean.FALSE;
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }
        }

        /**
         * Male counterpart of FemaleManglikProfile, with the same three fields, no setters and
         * null defaults. Its nested types mirror the female ones but are not interchangeable with
         * them.
         */
        public static final class MaleManglikProfile {

            private MaleManglikProfile.FromMoon from_moon;
            private MaleManglikProfile.FromAscendant from_ascendant;
            private MaleManglikProfile.FromVenus from_venus;

            // Getter
            public final MaleManglikProfile.FromAscendant getFromAscendant() {
                // Null on a new instance, like every container getter in this model.
                return this.from_ascendant;
            }

            public final MaleManglikProfile.FromMoon getFromMoon() {
                return this.from_moon;
            }

            public final MaleManglikProfile.FromVenus getFromVenus() {
                return this.from_venus;
            }

            /**
             * Same fields and defaults as FemaleManglikProfile.FromVenus. For example, after
             * set_manglik(true) and setMars_house(7) here, the female FromVenus object still reads
             * FALSE and 0, since the two are separate objects of separate types.
             */
            public static final class FromVenus {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    // May return null after set_manglik(null); unbox only after a null check.
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    // No range check is applied; the value is stored and returned unchanged.
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    this.is_manglik = is_manglik;
                }

                public FromVenus() {
                    this.is_manglik = Boolean.FALSE;
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }

            /**
             * Male moon-based result with FALSE, 0 and empty-string defaults.
             */
            public static final class FromMoon {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    // Replaces the previous conclusion text; the old string is dropped, not
                    // appended to.
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    this.is_manglik = is_manglik;
                }

                public FromMoon() {
                    // A fresh object reads is_manglik() as false, getMars_house() as 0 and
                    // getConclusion() as "" until the setters run.
                    this.is_manglik = Boolean.FALSE;
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }

            /**
             * Male ascendant-based result. This is the last of the six result types; all six share
             * this shape and set these same defaults.
             */
            public static final class FromAscendant {

                private Boolean is_manglik;
                private Integer mars_house;
                private String conclusion;

                // Getter
                public final String getConclusion() {
                    return this.conclusion;
                }

                public final Integer getMars_house() {
                    return this.mars_house;
                }

                public final Boolean is_manglik() {
                    // Same null behavior as the other is_manglik readers: it returns null only
                    // after set_manglik(null).
                    return this.is_manglik;
                }

                // Setter
                public final void setConclusion(String conclusion) {
                    this.conclusion = conclusion;
                }

                public final void setMars_house(Integer mars_house) {
                    this.mars_house = mars_house;
                }

                public final void set_manglik(Boolean is_manglik) {
                    // The only writer for is_manglik. It takes a boxed Boolean, so a primitive
                    // argument is autoboxed on the way in.
                    this.is_manglik = is_manglik;
                }

                public FromAscendant() {
                    // The defaults make every getter on a new instance non-null.
                    this.is_manglik = Boolean.FALSE;
                    this.mars_house = 0;
                    this.conclusion = "";
                }
            }
        }
    }

    /**
     * The constructor gives match_type and match_percentage defaults but leaves match_points
     * alone, and match_points has no setter. A new MatchAnalysis therefore returns "", 0.0 and
     * null from its three getters.
     */
    public static final class MatchAnalysis {

        private MatchAnalysis.MatchPoints match_points;
        private String match_type;
        /**
         * Stored only as given, never derived here from the points in match_points. After a Total
         * is set to received 18.0 and total 36.0, this still reads 0.0 until setMatch_percentage
         * is called.
         */
        private Double match_percentage;

        // Getter
        public final MatchAnalysis.MatchPoints getMatchPoints() {
            // Null unless written from outside these methods, since the constructor skips
            // match_points.
            return this.match_points;
        }

        public final Double getMatch_percentage() {
            // Returns a boxed Double. Arithmetic on it unboxes it and throws NullPointerException
            // if setMatch_percentage(null) was called.
            return this.match_percentage;
        }

        public final String getMatch_type() {
            return this.match_type;
        }

        // Setter
        public final void setMatch_percentage(Double match_percentage) {
            // No range check is applied, so values below 0 or above 100, NaN and null are all
            // stored unchanged.
            this.match_percentage = match_percentage;
        }

        public final void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public MatchAnalysis() {
            this.match_type = "";
            // Boxed via autoboxing to a Double holding 0.0. 0.0 is also a legitimate stored
            // percentage, so it does not by itself mean "not set".
            this.match_percentage = 0.0;
        }

        /**
         * Holds eight category objects of one shared five-field shape plus a Total with three
         * Doubles. No method sums the categories into total: setting Yoni received 4.0 and Gan
         * received 6.0 leaves Total received at 0.0 until setReceived_points is called on it. Like
         * the other containers, all nine fields have no setters and start null.
         */
        public static final class MatchPoints {

            private MatchPoints.Varna varna;
            private MatchPoints.Tara tara;
            private MatchPoints.Gan gan;
            private MatchPoints.Yoni yoni;
            private MatchPoints.Maitri maitri;
            private MatchPoints.Nadi nadi;
            private MatchPoints.Bhakut bhakut;
            private MatchPoints.Vashya vashya;
            private MatchPoints.Total total;

            // Getter
            public final MatchPoints.Bhakut getBhakut() {
                return this.bhakut;
            }

            public final MatchPoints.Gan getGan() {
                return this.gan;
            }

            public final MatchPoints.Maitri getMaitri() {
                return this.maitri;
            }

            public final MatchPoints.Nadi getNadi() {
                return this.nadi;
            }

            public final MatchPoints.Tara getTara() {
                return this.tara;
            }

            public final MatchPoints.Total getTotal() {
                // Returns the Total object, or null on a new instance; its values are independent
                // of the eight category objects.
                return this.total;
            }

            public final MatchPoints.Varna getVarna() {
                return this.varna;
            }

            public final MatchPoints.Vashya getVashya() {
                return this.vashya;
            }

            public final MatchPoints.Yoni getYoni() {
                return this.yoni;
            }

            /**
             * Category record: a description, one attribute string per person and two point
             * values. The constructor sets every field, so a fresh instance returns "" and 0.0
             * rather than null.
             */
            public static final class Yoni {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                /**
                 * received_points and total_points are separate Doubles. Nothing ties one to the
                 * other, so received 5.0 with total 0.0, or a negative value, is accepted as set.
                 */
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    // Returns the male attribute string only. The female value is a separate field
                    // with its own getter, so both must be read to compare the two people.
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    // Replaces the value without checking it against total_points.
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Yoni() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Same five-field shape and defaults as Yoni, but a separate class. Code that handles
             * all categories has to call each class's accessors separately, since no shared
             * interface is declared here.
             */
            public static final class Vashya {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    // Boxed Double: null only after setReceived_points(null), otherwise 0.0 or the
                    // stored value.
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Vashya() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Another category record with the same fields and empty-string and zero defaults.
             */
            public static final class Varna {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    // Stores the value as given, with no rounding, so fractional points such as
                    // 0.5 are kept exactly as the Double holds them.
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Varna() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Summary record with three Doubles, all 0.0 by default. minimum_required is never
             * compared with received_points here. For example, received 10.0 and minimum 18.0 can
             * both be stored, and neither this class nor MatchAnalysis reports the shortfall.
             */
            public static final class Total {

                private Double received_points;
                private Double total_points;
                private Double minimum_required;

                // Getter
                public final Double getMinimum_required() {
                    // Returns the stored minimum. Any comparison against received_points has to be
                    // done by the caller, after unboxing both values.
                    return this.minimum_required;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setMinimum_required(Double minimum_required) {
                    // Accepts any Double, including null, with no check against total_points.
                    this.minimum_required = minimum_required;
                }

                public final void setReceived_points(Double received_points) {
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Total() {
                    // Three zero defaults. A fresh Total reads 0.0 for received, total and minimum
                    // alike.
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                    this.minimum_required = 0.0;
                }
            }

            /**
             * Category record with the same shape and defaults as the other seven.
             */
            public static final class Nadi {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    // May return null after setReceived_points(null); unboxing it then throws
                    // NullPointerException.
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Nadi() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Category record. Like every other category, its point fields start at 0.0 and its
             * strings start empty.
             */
            public static final class Bhakut {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    // Only this field changes; the male attribute and the description are left as
                    // they were.
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Bhakut() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Category record with independent received and total values and no validation between
             * them.
             */
            public static final class Maitri {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    // No range check is applied; the category's total_points stays whatever it
                    // was.
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Maitri() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Category type that shares the name Gan with the String gan field in AstroDetails
             * profiles, but this one holds points and text.
             */
            public static final class Gan {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    // Stores the Double unchanged. The Total record above is not updated by this
                    // call.
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    this.total_points = total_points;
                }

                public Gan() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    this.total_points = 0.0;
                }
            }

            /**
             * Last category type, with the same five fields and defaults as the others.
             */
            public static final class Tara {

                private String description;
                private String male_koot_attribute;
                private String female_koot_attribute;
                private Double received_points;
                private Double total_points;

                // Getter
                public final String getDescription() {
                    return this.description;
                }

                public final String getFemale_koot_attribute() {
                    return this.female_koot_attribute;
                }

                public final String getMale_koot_attribute() {
                    return this.male_koot_attribute;
                }

                public final Double getReceived_points() {
                    return this.received_points;
                }

                public final Double getTotal_points() {
                    return this.total_points;
                }

                // Setter
                public final void setDescription(String description) {
                    this.description = description;
                }

                public final void setFemale_koot_attribute(String female_koot_attribute) {
                    this.female_koot_attribute = female_koot_attribute;
                }

                public final void setMale_koot_attribute(String male_koot_attribute) {
                    this.male_koot_attribute = male_koot_attribute;
                }

                public final void setReceived_points(Double received_points) {
                    this.received_points = received_points;
                }

                public final void setTotal_points(Double total_points) {
                    // Replaces total_points alone. received_points keeps its value, so the pair
                    // can become inconsistent unless the caller sets both.
                    this.total_points = total_points;
                }

                public Tara() {
                    this.description = "";
                    this.male_koot_attribute = "";
                    this.female_koot_attribute = "";
                    this.received_points = 0.0;
                    // After these defaults, a new Tara returns 0.0 from both point getters.
                    this.total_points = 0.0;
                }
            }
        }
    }

    /**
     * Holds the two string profiles. Both fields have no setter and no initializer, so the getters
     * return null on an instance made with new.
     */
    public static final class AstroDetails {

        private AstroDetails.MaleProfile male_profile;
        private AstroDetails.FemaleProfile female_profile;

        // Getter
        public final AstroDetails.FemaleProfile getFemaleProfile() {
            // Returns the stored FemaleProfile reference itself, so edits through its setters are
            // visible to every holder of this AstroDetails.
            return this.female_profile;
        }

        public final AstroDetails.MaleProfile getMaleProfile() {
            return this.male_profile;
        }

        /**
         * Seventeen String fields, each with one getter and one setter and each defaulting to the
         * empty string. Setters store any value, including null, without validation.
         */
        public static final class MaleProfile {

            private String ascendant;
            private String moon_sign;
            private String moon_sign_lord;
            private String naksahtra;
            private String naksahtra_lord;
            private String varna;
            private String vashya;
            private String yoni;
            private String gan;
            private String nadi;
            private String tithi;
            private String yog;
            private String karan;
            private String yunja;
            private String tatva;
            private String name_alphabet;
            private String paya;

            // Getter
            public final String getAscendant() {
                // Returns "" until setAscendant is called, because the constructor sets every
                // field to the empty string.
                return this.ascendant;
            }

            public final String getGan() {
                return this.gan;
            }

            public final String getKaran() {
                return this.karan;
            }

            public final String getMoon_sign() {
                return this.moon_sign;
            }

            public final String getMoon_sign_lord() {
                return this.moon_sign_lord;
            }

            public final String getNadi() {
                return this.nadi;
            }

            public final String getNaksahtra() {
                // The field is spelled naksahtra, and the getter and setter carry the same
                // spelling.
                return this.naksahtra;
            }

            public final String getNaksahtra_lord() {
                return this.naksahtra_lord;
            }

            public final String getName_alphabet() {
                return this.name_alphabet;
            }

            public final String getPaya() {
                return this.paya;
            }

            public final String getTatva() {
                return this.tatva;
            }

            public final String getTithi() {
                return this.tithi;
            }

            public final String getVarna() {
                return this.varna;
            }

            public final String getVashya() {
                return this.vashya;
            }

            public final String getYog() {
                return this.yog;
            }

            public final String getYoni() {
                return this.yoni;
            }

            public final String getYunja() {
                return this.yunja;
            }

            // Setter
            public final void setAscendant(String ascendant) {
                // Stores the argument as given. A later getAscendant returns null if null was
                // passed, not "".
                this.ascendant = ascendant;
            }

            public final void setGan(String gan) {
                this.gan = gan;
            }

            public final void setKaran(String karan) {
                this.karan = karan;
            }

            public final void setMoon_sign(String moon_sign) {
                this.moon_sign = moon_sign;
            }

            public final void setMoon_sign_lord(String moon_sign_lord) {
                this.moon_sign_lord = moon_sign_lord;
            }

            public final void setNadi(String nadi) {
                this.nadi = nadi;
            }

            public final void setNaksahtra(String naksahtra) {
                this.naksahtra = naksahtra;
            }

            public final void setNaksahtra_lord(String naksahtra_lord) {
                this.naksahtra_lord = naksahtra_lord;
            }

            public final void setName_alphabet(String name_alphabet) {
                this.name_alphabet = name_alphabet;
            }

            public final void setPaya(String paya) {
                this.paya = paya;
            }

            public final void setTatva(String tatva) {
                this.tatva = tatva;
            }

            public final void setTithi(String tithi) {
                this.tithi = tithi;
            }

            public final void setVarna(String varna) {
                this.varna = varna;
            }

            public final void setVashya(String vashya) {
                this.vashya = vashya;
            }

            public final void setYog(String yog) {
                this.yog = yog;
            }

            public final void setYoni(String yoni) {
                this.yoni = yoni;
            }

            public final void setYunja(String yunja) {
                this.yunja = yunja;
            }

            /**
             * Without these assignments each field would start null. With them, a fresh profile
             * returns "" from all 17 getters, so a caller cannot tell "unset" from "set to empty".
             */
            public MaleProfile() {
                this.ascendant = "";
                this.moon_sign = "";
                this.moon_sign_lord = "";
                this.naksahtra = "";
                this.naksahtra_lord = "";
                this.varna = "";
                this.vashya = "";
                this.yoni = "";
                this.gan = "";
                this.nadi = "";
                this.tithi = "";
                this.yog = "";
                this.karan = "";
                this.yunja = "";
                this.tatva = "";
                this.name_alphabet = "";
                this.paya = "";
            }
        }

        /**
         * Same 17 fields, accessors and defaults as MaleProfile, but a separate type. Copying one
         * into the other takes 17 getter and setter calls.
         */
        public static final class FemaleProfile {

            private String ascendant;
            private String moon_sign;
            private String moon_sign_lord;
            private String naksahtra;
            private String naksahtra_lord;
            private String varna;
            private String vashya;
            private String yoni;
            private String gan;
            private String nadi;
            private String tithi;
            private String yog;
            private String karan;
            private String yunja;
            private String tatva;
            private String name_alphabet;
            private String paya;

            // Getter
            public final String getAscendant() {
                // Returns "" on a fresh profile rather than null.
                return this.ascendant;
            }

            public final String getGan() {
                return this.gan;
            }

            public final String getKaran() {
                return this.karan;
            }

            public final String getMoon_sign() {
                return this.moon_sign;
            }

            public final String getMoon_sign_lord() {
                return this.moon_sign_lord;
            }

            public final String getNadi() {
                return this.nadi;
            }

            public final String getNaksahtra() {
                return this.naksahtra;
            }

            public final String getNaksahtra_lord() {
                return this.naksahtra_lord;
            }

            public final String getName_alphabet() {
                return this.name_alphabet;
            }

            public final String getPaya() {
                return this.paya;
            }

            public final String getTatva() {
                return this.tatva;
            }

            public final String getTithi() {
                return this.tithi;
            }

            public final String getVarna() {
                return this.varna;
            }

            public final String getVashya() {
                return this.vashya;
            }

            public final String getYog() {
                return this.yog;
            }

            public final String getYoni() {
                return this.yoni;
            }

            public final String getYunja() {
                return this.yunja;
            }

            // Setter
            public final void setAscendant(String ascendant) {
                // Replaces only ascendant; the other 16 fields are untouched.
                this.ascendant = ascendant;
            }

            public final void setGan(String gan) {
                this.gan = gan;
            }

            public final void setKaran(String karan) {
                this.karan = karan;
            }

            public final void setMoon_sign(String moon_sign) {
                this.moon_sign = moon_sign;
            }

            public final void setMoon_sign_lord(String moon_sign_lord) {
                this.moon_sign_lord = moon_sign_lord;
            }

            public final void setNadi(String nadi) {
                this.nadi = nadi;
            }

            public final void setNaksahtra(String naksahtra) {
                this.naksahtra = naksahtra;
            }

            public final void setNaksahtra_lord(String naksahtra_lord) {
                this.naksahtra_lord = naksahtra_lord;
            }

            public final void setName_alphabet(String name_alphabet) {
                this.name_alphabet = name_alphabet;
            }

            public final void setPaya(String paya) {
                this.paya = paya;
            }

            public final void setTatva(String tatva) {
                this.tatva = tatva;
            }

            public final void setTithi(String tithi) {
                this.tithi = tithi;
            }

            public final void setVarna(String varna) {
                this.varna = varna;
            }

            public final void setVashya(String vashya) {
                this.vashya = vashya;
            }

            public final void setYog(String yog) {
                this.yog = yog;
            }

            public final void setYoni(String yoni) {
                this.yoni = yoni;
            }

            public final void setYunja(String yunja) {
                // Last setter of the profile; like the others it stores the value unchanged.
                this.yunja = yunja;
            }

            /**
             * Mirrors the MaleProfile constructor field for field. Any field added to one profile
             * needs the same default here, or its getter returns null on new instances.
             */
            public FemaleProfile() {
                this.ascendant = "";
                this.moon_sign = "";
                this.moon_sign_lord = "";
                this.naksahtra = "";
                this.naksahtra_lord = "";
                this.varna = "";
                this.vashya = "";
                this.yoni = "";
                this.gan = "";
                this.nadi = "";
                this.tithi = "";
                this.yog = "";
                this.karan = "";
                this.yunja = "";
                this.tatva = "";
                this.name_alphabet = "";
                this.paya = "";
            }
        }
    }
}

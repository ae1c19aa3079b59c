/*
 * Models an astrologer's profile as a status string plus one nested Data record, exposing each
 * value through direct field getters and, for most fields, setters. Nothing here computes,
 * converts or validates, so related values such as discountRate, discountRateActive and onDiscount
 * can disagree unless whatever fills them keeps them aligned. Both classes implement Serializable,
 * so the whole record, including its lists, can go through Java serialization only when every
 * element type supports it. List, image and token fields start null, while most scalar fields
 * start at an empty string, zero or false.
 */
package com.syrevo.app.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no setter for data, so an instance made with new returns null from getData() until the
 * field is assigned by means outside these methods.
 */
public final class AstrologerDetailsModel implements Serializable {
    /**
     * Unlike every other field, this one is capitalised. It defaults to an empty string, so
     * getSuccess() returns non-null until setSuccess(null) replaces it.
     */
    private String Success = "";
    private Data data;

    /**
     * Static nested record, so it can be built and serialized without an outer instance. Its
     * accessors hold no logic beyond reading or assigning one field.
     */
    public static final class Data implements Serializable {
        /**
         * Both this list and language start null. Callers must check before iterating a record
         * whose lists were never filled.
         */
        private List<String> astrologerSkillMap;
        private boolean voiceCallServiceOnLive;
        private String imageUrl;
        private String firstName = "";
        private String description = "";
        private String experience = "";
        private boolean onDiscount;
        private List<String> language;
        private ArrayList<PersonalConsultant> personalConsultant;
        private ArrayList<CheckBoxModel> specialitiesV1;

        /**
         * Defaults to 0 instead of null, so an unfilled record reports id 0, which cannot be told
         * apart from a real id of 0.
         */
        private Integer id = 0;
        private Double callRateInLive = 0.0;
        // Minutes a voice call on live may last (the older live screen reads it with callRateInLive).
        private Integer talkDurationInLive = 0;
        /**
         * These four are primitive doubles that default to 0.0 and can never hold null. A record
         * missing emergencyCallRate therefore reports 0.0, not an absent value.
         */
        private double videoCallPrice, price, callPrice,emergencyCallRate;
            private Boolean active = false;
            private String astrologerTag = "";
            private Boolean discountRateActive=false;
        private String astrologerUuid = "";
        private Integer rating = 0;
        private Integer followersCount = 0;
        private Integer completedOrder = 0;
        private Boolean chat = false;
        private Boolean call = false;
        private Boolean videoCall = false;
        private Boolean broadcast = false;
        private Boolean followed = false;
        /**
         * Stored on its own, separate from discountRateActive and onDiscount. Setting any one of
         * the three leaves the others unchanged.
         */
        private Double discountRate = 0.0;
        private Double aggregateRating = 0.0;
        private Boolean emergencyCall=false;

        private String busyTime = "";
        /**
         * These are whole-number Integers while the current prices are doubles, so comparing them
         * widens the Integer. For example, a beforeDiscountCallPrice of 20 becomes 20.0 against a
         * callPrice of 15.5.
         */
        private Integer beforeDiscountCallPrice = 0;
        private Integer beforeDiscountChatPrice = 0;
        private Integer beforeDiscountVideoCallPrice = 0;
        private Boolean currentStatus = false;
        private Boolean activeForUserFirstOrder = false;
        // Read by the profile screen: the chat tokens its SendBird path passes on, whether the
        // "read more" link shows, and the user's notify-me state (0 when not requested).
        private String authToken;
        private String deviceToken;
        private Boolean displayReadMore;
        private Integer notify_me;

        /**
         * This getter and the next three have no matching setters and their fields start null.
         * Each can return null, so unboxing getDisplayReadMore() or getNotify_me() without a null
         * check throws NullPointerException.
         */
        public final String getAuthToken() {
            return authToken;
        }

        public final String getDeviceToken() {
            return deviceToken;
        }

        public final Boolean getDisplayReadMore() {
            return displayReadMore;
        }

        public final Integer getNotify_me() {
            return notify_me;
        }

        public final Boolean getActive() {
            return active;
        }

        public final Boolean getActiveForUserFirstOrder() {
            return activeForUserFirstOrder;
        }

        public final Double getAggregateRating() {
            return aggregateRating;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing through the result
         * changes this record, and the same holds for the other list getters.
         */
        public final List<String> getAstrologerSkillMap() {
            return astrologerSkillMap;
        }

        public final String getAstrologerTag() {
            return astrologerTag;
        }

        public final String getAstrologerUuid() {
            return astrologerUuid;
        }

        public final Integer getBeforeDiscountCallPrice() {
            return beforeDiscountCallPrice;
        }

        public final Integer getBeforeDiscountChatPrice() {
            return beforeDiscountChatPrice;
        }

        public final Integer getBeforeDiscountVideoCallPrice() {
            return beforeDiscountVideoCallPrice;
        }

        public final Boolean getBroadcast() {
            return broadcast;
        }

        public final String getBusyTime() {
            return busyTime;
        }

        public final Boolean getCall() {
            return call;
        }

        public final double getCallPrice() {
            return callPrice;
        }

        public final Double getCallRateInLive() {
            return callRateInLive;
        }

        /**
         * Returns null if setTalkDurationInLive(null) was called, even though the field starts at
         * 0.
         */
        public final Integer getTalkDurationInLive() {
            return talkDurationInLive;
        }

        public final void setTalkDurationInLive(Integer talkDurationInLive) {
            this.talkDurationInLive = talkDurationInLive;
        }

        public final Boolean getChat() {
            return chat;
        }

        public final Integer getCompletedOrder() {
            return completedOrder;
        }

        public final Boolean getCurrentStatus() {
            return currentStatus;
        }

        public final String getDescription() {
            return description;
        }

        public final Double getDiscountRate() {
            return discountRate;
        }

        public final Boolean getDiscountRateActive() {
            return discountRateActive;
        }

        public final Boolean getEmergencyCall() {
            return emergencyCall;
        }

        public final double getEmergencyCallRate() {
            return emergencyCallRate;
        }

        public final String getExperience() {
            return experience;
        }

        public final String getFirstName() {
            return firstName;
        }

        public final Boolean getFollowed() {
            return followed;
        }

        public final Integer getFollowersCount() {
            return followersCount;
        }

        public final Integer getId() {
            return id;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final List<String> getLanguage() {
            return language;
        }

        /**
         * Primitive flag with no setter, so it stays false unless assigned by means outside these
         * methods.
         */
        public final boolean getOnDiscount() {
            return onDiscount;
        }

        public final ArrayList<PersonalConsultant> getPersonalConsultant() {
            return personalConsultant;
        }

        public final double getPrice() {
            return price;
        }

        public final Integer getRating() {
            return rating;
        }

        /**
         * Reads specialitiesV1, which has no setter and starts null. Callers get the live list, so
         * toggling a CheckBoxModel in it changes this record.
         */
        public final ArrayList<CheckBoxModel> getSpecialities() {
            return specialitiesV1;
        }

        public final Boolean getVideoCall() {
            return videoCall;
        }

        public final double getVideoCallPrice() {
            return videoCallPrice;
        }

        /**
         * Kept apart from call and callRateInLive. No accessor links this flag to those values.
         */
        public final boolean getVoiceCallServiceOnLive() {
            return voiceCallServiceOnLive;
        }

        /**
         * Like every setter here, this stores its argument unchecked, so a null Boolean or a
         * negative price replaces the default as given.
         */
        public final void setActive(Boolean active) {
            this.active = active;
        }

        public final void setActiveForUserFirstOrder(Boolean activeForUserFirstOrder) {
            this.activeForUserFirstOrder = activeForUserFirstOrder;
        }

        public final void setAggregateRating(Double aggregateRating) {
            this.aggregateRating = aggregateRating;
        }

        public final void setAstrologerTag(String astrologerTag) {
            this.astrologerTag = astrologerTag;
        }

        public final void setAstrologerUuid(String astrologerUuid) {
            this.astrologerUuid = astrologerUuid;
        }

        public final void setBeforeDiscountCallPrice(Integer beforeDiscountCallPrice) {
            this.beforeDiscountCallPrice = beforeDiscountCallPrice;
        }

        public final void setBeforeDiscountChatPrice(Integer beforeDiscountChatPrice) {
            this.beforeDiscountChatPrice = beforeDiscountChatPrice;
        }

        public final void setBeforeDiscountVideoCallPrice(Integer beforeDiscountVideoCallPrice) {
            this.beforeDiscountVideoCallPrice = beforeDiscountVideoCallPrice;
        }

        public final void setBroadcast(Boolean broadcast) {
            this.broadcast = broadcast;
        }

        public final void setBusyTime(String busyTime) {
            this.busyTime = busyTime;
        }

        public final void setCall(Boolean call) {
            this.call = call;
        }

        public final void setCallPrice(double callPrice) {
            this.callPrice = callPrice;
        }

        public final void setCallRateInLive(Double callRateInLive) {
            this.callRateInLive = callRateInLive;
        }

        public final void setChat(Boolean chat) {
            this.chat = chat;
        }

        public final void setCompletedOrder(Integer completedOrder) {
            this.completedOrder = completedOrder;
        }

        public final void setCurrentStatus(Boolean currentStatus) {
            this.currentStatus = currentStatus;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setDiscountRate(Double discountRate) {
            this.discountRate = discountRate;
        }

        public final void setDiscountRateActive(Boolean discountRateActive) {
            this.discountRateActive = discountRateActive;
        }

        public final void setEmergencyCall(Boolean emergencyCall) {
            this.emergencyCall = emergencyCall;
        }

        public final void setEmergencyCallRate(double emergencyCallRate) {
            this.emergencyCallRate = emergencyCallRate;
        }

        public final void setExperience(String experience) {
            this.experience = experience;
        }

        public final void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public final void setFollowed(Boolean followed) {
            this.followed = followed;
        }

        public final void setFollowersCount(Integer followersCount) {
            this.followersCount = followersCount;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up in this record.
         */
        public final void setLanguage(List<String> language) {
            this.language = language;
        }

        public final void setPrice(double price) {
            this.price = price;
        }

        public final void setRating(Integer rating) {
            this.rating = rating;
        }

        public final void setVideoCall(Boolean videoCall) {
            this.videoCall = videoCall;
        }

        public final void setVideoCallPrice(double videoCallPrice) {
            this.videoCallPrice = videoCallPrice;
        }

        public final void setVoiceCallServiceOnLive(boolean voiceCallServiceOnLive) {
            this.voiceCallServiceOnLive = voiceCallServiceOnLive;
        }

    }

    /**
     * Returns null for a model whose data field was never assigned.
     */
    public final Data getData() {
        return this.data;
    }

    public final String getSuccess() {
        return this.Success;
    }

    public final void setSuccess(String success) {
        this.Success = success;
    }

}

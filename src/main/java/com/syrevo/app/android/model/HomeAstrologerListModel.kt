/*
 * Holds an astrologer list split into four groups: busy, offline, online and test. Each group is a
 * nullable list of its own nested class, but all four classes carry the same profile fields, and
 * only Online and Test add a type field. The model also holds a success flag, paging counts and an
 * untyped Specialities value.
 */
package com.syrevo.app.android.model

class HomeAstrologerListModel {
    /**
     * Each of the four lists starts as null and has a private setter, so outside code can read it
     * but not replace it. Callers must null-check a list before iterating it.
     */
    var busy: List<Busy>? = null
        private set
    var offline: List<Offline>? = null
        private set
    var online: List<Online>? = null
        private set
    var success: Boolean = false
    var test: List<Test>? = null
        private set
    /**
     * pageCount defaults to 0 but is nullable, so readers must still handle null.
     */
    var pageCount: Int? = 0
    private var itemCount: Int? = 0
    /**
     * This lateinit Any throws UninitializedPropertyAccessException if read before assignment, and
     * callers must cast it. It is separate from each entry's specialities list.
     */
    lateinit var Specialities: Any

    /**
     * In every entry class, active and status are non-null with defaults false and 0. The other
     * fields are nullable, with empty, zero or null defaults.
     */
    class Busy {
        var active: Boolean = false
        var astrologerSkillMap: List<Any>? = null
        var language: List<String>? = null
        var specialities: List<String>? = null
        var status: Int = 0
        var broadcast: Boolean? = false
        var call: Boolean? = false
        var chat: Boolean? = false
        var description: String? = ""
        var devicePlayerId: String? = ""
        var experience: Int? = 0
        var firstName: String? = ""
        var followed: Boolean? = false
        var followersCount: Int? = 0
        var id: Int? = 0
        var currentStatus: Boolean? = false
        var imageUrl: String? = ""
        /**
         * price is a nullable Double, while rating is a nullable Int, so fractional ratings cannot
         * be held.
         */
        var price: Double? = 0.0
        var rating: Int? = 0

    }

    class Offline {
        var active: Boolean = false
        var astrologerSkillMap: List<Any>? = null
        var language: List<String>? = null
        var specialities: List<String>? = null
        var status: Int = 0
        var broadcast: Boolean? = false
        var call: Boolean? = false
        var chat: Boolean? = false
        var description: String? = ""
        var devicePlayerId: String? = ""
        var experience: Int? = 0
        var firstName: String? = ""
        var followed: Boolean? = false
        var followersCount: Int? = 0
        var id: Int? = 0
        var currentStatus: Boolean? = false
        var imageUrl: String? = ""
        var price: Double? = 0.0
        var rating: Int? = 0
    }

    /**
     * Online has a type field that Busy and Offline lack, and the four classes share no supertype.
     * Moving an entry between groups means copying it field by field.
     */
    class Online {
        var active: Boolean = false
        var astrologerSkillMap: List<Any>? = null
        var language: List<String>? = null
        var specialities: List<String>? = null
        var status: Int = 0
        var broadcast: Boolean? = false
        var call: Boolean? = false
        var chat: Boolean? = false
        var description: String? = ""
        var type: String? = ""
        var devicePlayerId: String? = ""
        var experience: Int? = 0
        var firstName: String? = ""
        var followed: Boolean? = false
        var followersCount: Int? = 0
        var id: Int? = 0
        var currentStatus: Boolean? = false
        var imageUrl: String? = ""
        var price: Double? = 0.0
        var rating: Int? = 0
    }

    /**
     * Test matches Online field for field, including type.
     */
    class Test {
        var active: Boolean = false
        var astrologerSkillMap: List<Any>? = null
        var language: List<String>? = null
        var specialities: List<String>? = null
        var status: Int = 0
        var broadcast: Boolean? = false
        var call: Boolean? = false
        var chat: Boolean? = false
        var description: String? = ""
        var type: String? = ""
        var devicePlayerId: String? = ""
        var experience: Int? = 0
        var firstName: String? = ""
        var followed: Boolean? = false
        var followersCount: Int? = 0
        var id: Int? = 0
        var currentStatus: Boolean? = false
        var imageUrl: String? = ""
        var price: Double? = 0.0
        var rating: Int? = 0

    }
}

/*
 * Stores one alert as a Realm object, built from AlertDataJSON and keyed by group, external group
 * and alert id. The secondary constructor first fills the stored fields through the primary one,
 * then parses both date strings with the shared dateFormatter. Type and subtype are kept as
 * strings for Realm, and the alertType and alertSubtype properties convert them to and from the
 * enums. The interval property turns the stored interval text into milliseconds through
 * intervalSecondsFrom, and performAction opens the alert's url.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import android.content.Context
import android.util.Log

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.AlertDataJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.IntervalUnitType

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import app.groupsync.GroupDataSync
import app.util.DeepLinkRouter
import app.util.WebDownloadHelper

@RealmClass(
        embedded = false
)
open class AlertRM(
        @PrimaryKey var pk: String = "",
        var id: String = "",
        var groupId: Long = -1,
        var extGroupId: String = "",
        var position: Int = 0,
        var title: String = "",
        var desc: String? = null,
        var agreeButtonTxt: String = "OK",
        var snoozeButtonTxt: String = "Snooze",
        var iconFAName: String? = null,
        var iconUrl: String? = null,
        var startDateStr: String? = null,
        var startDate: Date? = Date(0),
        var endDateStr: String? = null,
        var endDate: Date? = Date(0),
        private var alertTypeStr: String = AlertType.popup.name,
        private var alertSubtypeStr: String? = AlertSubtype.dis.name,
        private var alertInterval: String? = null,
        var url: String? = null
) : RealmObject() {

    /**
     * The getter throws NoSuchElementException when the stored string names no AlertType constant.
     */
    var alertType: AlertType
        get() = AlertType.values().first{ it.name == alertTypeStr }
        set(value) { alertTypeStr = value.name }

    /**
     * A null or unknown alertSubtypeStr makes first throw NoSuchElementException.
     */
    var alertSubtype: AlertSubtype
        get() = AlertSubtype.values().first { it.name == alertSubtypeStr }
        set(value) { alertSubtypeStr = value.name }

    /**
     * @return interval in milliseconds
     */
    val interval: Long
        get() {
            // A missing interval falls back to defaultMinInterval, one minute.
            alertInterval?.let { return intervalSecondsFrom(it) }
            return defaultMinInterval
        }

    fun performAction(context: Context) {
        // Nothing happens when DeepLinkRouter.parseHttpUri returns null for the url.
        DeepLinkRouter.parseHttpUri(url)?.let { uri ->
            val customTabsIntent = WebDownloadHelper.createCustomTabsBuilder().build()
            try {
                customTabsIntent.launchUrl(context, uri)
            } catch (e: Exception) {
                Log.e("AlertRM", "Unable to open custom tab", e)
            }
        }
    }

    /**
     * Missing config gives the slider type and the dis subtype. A config name that matches no
     * constant makes valueOf throw IllegalArgumentException out of this constructor.
     */
    constructor(json: AlertDataJSON, groupId: Long, extGroupId: String):
            this(
                    id = json.id,
                    groupId = groupId,
                    extGroupId = extGroupId,
                    pk = pkFrom(groupId, extGroupId, json.id),
                    title = json.title,
                    desc = json.description,
                    iconFAName = json.icon?.iconFAName,
                    iconUrl = json.icon?.iconUrl,
                    startDateStr = json.startDateStr,
                    endDateStr = json.endDateStr,
                    alertTypeStr = AlertType.nullValueOf(json.config?.alertType)?.name ?: AlertType.slider.name,
                    alertSubtypeStr = AlertSubtype.nullValueOf(json.config?.alertSubType)?.name ?: AlertSubtype.dis.name,
                    alertInterval = json.config?.alertInterval,
                    url = json.action?.url)
    {
        // An absent or unparseable start string leaves startDate at its Date(0) default, and parse
        // errors are logged, not thrown.
        json.startDateStr?.let {
            try {
                startDate = dateFormatter.parse(it)
            } catch (e: ParseException) {
                Log.w(GroupDataSync.tag, "${e.message}\n$e", e)
            }
        }

        // endDate follows the same rule and stays Date(0) when the string is absent or fails to
        // parse.
        json.endDateStr?.let {
            try {
                endDate = dateFormatter.parse(it)
            } catch (e: ParseException) {
                Log.w(GroupDataSync.tag, "${e.message}\n$e", e)
            }
        }
    }

    override fun toString(): String {
        return """
        AlertRM(
            pk='$pk', 
            id=$id, 
            groupId=$groupId, 
            extGroupId='$extGroupId', 
            position=$position, 
            title='$title', 
            desc=$desc, 
            agreeButtonTxt='$agreeButtonTxt', 
            snoozeButtonTxt='$snoozeButtonTxt', 
            iconFAName=$iconFAName, 
            iconUrl=$iconUrl, 
            startDateStr=$startDateStr, 
            startDate=$startDate, 
            endDateStr=$endDateStr, 
            endDate=$endDate, 
            alertTypeStr='$alertTypeStr', 
            alertSubtypeStr=$alertSubtypeStr, 
            alertInterval=$alertInterval, 
            url=$url)
        """.trimMargin().trimIndent()
    }

    companion object {
        const val defaultMinInterval = 60 * 1000L // 60s -> 1 minute

        /**
         * Every instance shares this formatter, and it parses in the device's default time zone.
         */
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        /**
         * For groupId 7, extGroupId "ab" and id "3", the key is "7_ab_3".
         */
        fun pkFrom(groupId: Long, extGroupId: String, id: String) = "${groupId}_${extGroupId}_$id"

        /**
         * Takes the first run of digits as the count and the first of s, m, h or d as the unit.
         * For "15m", if IntervalUnitType.fromText gives MINUTE, the result is 15 × 60 × 1000 =
         * 900000 ms.
         */
        fun intervalSecondsFrom(interval: String): Long {
            val digitsPattern = Pattern.compile("\\d+")
            val unitPattern = Pattern.compile("[smhd]")
            return try {
                // With no digits, find fails, group throws, and the catch returns
                // defaultMinInterval. A count too large for Int does the same.
                val count = digitsPattern.matcher(interval).apply { find() }.group().toInt()
                val unitStr = unitPattern.matcher(interval).apply { find() }.group()

                // A unit that fromText does not recognise yields null, so the one-minute default
                // is returned.
                val unit = IntervalUnitType.fromText(unitStr)
                unit?.run { when(unit) {
                    IntervalUnitType.SECOND -> 1000L * count
                    IntervalUnitType.MINUTE -> 1000L * 60 * count
                    IntervalUnitType.HOUR -> 1000L * 60 * 60 * count
                    IntervalUnitType.DAY -> 1000L * 60 * 60 * 24 * count
                }.toLong() } ?: defaultMinInterval
            } catch (e: Exception) { defaultMinInterval }
        }
    }

}

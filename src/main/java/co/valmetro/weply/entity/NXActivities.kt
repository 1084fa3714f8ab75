/*
 * One page of activities: paging state from the end flag and last id, counts, and lists of all
 * activities, unfinished ones and artists.
 */
package co.valmetro.weply.entity

import java.util.ArrayList

class NXActivities {
    var isEnded: Boolean = false
    var lastId: Long = 0
    var totalActivityCount: Int = 0
    var unfinishedActivityCount: Int = 0
    var activityList: MutableList<TeldaNo> = ArrayList<TeldaNo>()
    var unfinishedActivityList: MutableList<TeldaNo> = ArrayList<TeldaNo>()
    var artistList: MutableList<Artist> = ArrayList<Artist>()
}

/*
 * Open base for a sub-reward entry, adding a video URL and a locked flag to the reward display
 * fields.
 */
package co.valmetro.weply.entity

open class NXSubReward {
    var thumbnailImageUrl: String = ""
    var mainImageUrl: String = ""
    var rewardType: NXReward.Type = NXReward.Type.NONE
    var isDownloadable: Boolean = false
    var title: String = ""
    var videoUrl: String = ""
    var isLocked: Boolean = false
}

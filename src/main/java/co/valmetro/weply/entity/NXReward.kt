/*
 * Describes one reward with images, type, download flag, title, message and a list of sub-rewards
 * that reuse its Type enum.
 */
package co.valmetro.weply.entity

import java.util.ArrayList

class NXReward {
    var thumbnailImageUrl: String = ""
    var mainImageUrl: String = ""
    var rewardType: Type = Type.NONE
    var isDownloadable: Boolean = false
    var title: String = ""
    var message: String = ""
    var subRewardList: MutableList<NXSubReward> = ArrayList<NXSubReward>()

    enum class Type {
        LOVE_YOURSELF_CARD, COLLECTION, GIFT, EMBLEM, VIDEO, CASH, NONE
    }
}

/*
 * Page of rewards with an end flag, total count and last id for paging.
 */
package co.valmetro.weply.entity

import java.util.ArrayList

class NXRewards {

    var isEnded: Boolean = false
    var totalCount: Int = 0
    var lastId: Long = 0
    var rewardList: MutableList<NXReward> = ArrayList()
}

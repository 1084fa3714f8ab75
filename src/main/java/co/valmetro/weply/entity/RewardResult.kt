/*
 * Reward display record; type starts NXReward.Type.NONE, texts empty.
 */
package co.valmetro.weply.entity

class RewardResult {
    var rewardType = NXReward.Type.NONE

    var imageUrl = ""

    var title = ""

    var message = ""

    var resultMessage = ""
}

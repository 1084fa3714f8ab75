/*
 * Maps a paged rewards JSON response, which Moshi parses into nullable fields, onto NXRewards
 * entities at three nested levels: the page, each reward on it, and each reward's sub-rewards. At
 * every level the getter builds a fresh entity and copies only the fields that are non-null, so a
 * missing key leaves whatever value the entity starts with. Lists are converted in response order
 * by calling the next level's getter on each element, so one getNXRewards call builds the whole
 * tree. A rewardType string that matches no NXReward.Type constant does not stop the mapping, and
 * the rest of that item is still filled in.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.NXRewards
import co.valmetro.weply.entity.NXSubReward
import com.squareup.moshi.Json
import logging.Logger
import logtree.LogTree

class NXRewardsDto {

    @Json(name = "isEnded")
    var isEnded: Boolean? = null

    @Json(name = "lastId")
    var lastId: Long? = null

    @Json(name = "rewards")
    var rewards: List<NXRewardDto>? = null

    @Json(name = "totalCount")
    var totalCount: Int? = null

    fun getNXRewards(): NXRewards {
        val nxRewards = NXRewards()
        isEnded?.let { nxRewards.isEnded = it }
        lastId?.let { nxRewards.lastId = it.toLong() }
        totalCount?.let { nxRewards.totalCount = it }
        // Elements are appended to the entity's own rewardList rather than assigned as a list,
        // giving one NXReward per element of rewards in the same order; a null or absent rewards
        // key leaves rewardList as NXRewards created it.
        rewards?.forEach {
            nxRewards.rewardList.add(it.getNXReward())
        }
        return nxRewards
    }

    class NXRewardDto {
        @Json(name = "isDownloadable")
        var isDownloadable: Boolean? = null

        @Json(name = "mainImageUrl")
        var mainImageUrl: String? = null

        @Json(name = "message")
        var message: String? = null

        @Json(name = "rewardType")
        var rewardType: String? = null

        @Json(name = "subRewards")
        var subRewards: List<NXSubRewardDto>? = null

        @Json(name = "thumbnailImageUrl")
        var thumbnailImageUrl: String? = null

        @Json(name = "title")
        var title: String? = null

        fun getNXReward(): NXReward {
            val nxReward = NXReward()
            mainImageUrl?.let { nxReward.mainImageUrl = it }
            rewardType?.let { type ->
                try {
                    // valueOf needs the exact, case-sensitive constant name, so a lowercase
                    // spelling or a trailing space does not match; it then throws
                    // IllegalArgumentException, which the catch below takes, and rewardType keeps
                    // NXReward's own value.
                    nxReward.rewardType = NXReward.Type.valueOf(type)
                } catch (e: Exception) {
                    // unknown reward type: log it and keep the default
                    val tree = Logger.tree
                    e.toString()
                    val args = arrayOf<Any?>()
                    tree.javaClass
                    LogTree.log(args)
                }
            }
            thumbnailImageUrl?.let { nxReward.thumbnailImageUrl = it }
            title?.let { nxReward.title = it }
            message?.let { nxReward.message = it }
            isDownloadable?.let { nxReward.isDownloadable = it }
            // Sub-rewards are added in response order, and a null subRewards adds none.
            subRewards?.forEach {
                nxReward.subRewardList.add(it.getNXSubReward())
            }
            return nxReward
        }

        /**
         * Uses the same copy-if-present mapping as the parent and also carries isLocked and
         * videoUrl; its rewardType is parsed against the same NXReward.Type enum, not a separate
         * sub-reward enum.
         */
        class NXSubRewardDto {
            @Json(name = "isDownloadable")
            var isDownloadable: Boolean? = null

            @Json(name = "isLocked")
            var isLocked: Boolean? = null

            @Json(name = "mainImageUrl")
            var mainImageUrl: String? = null

            @Json(name = "rewardType")
            var rewardType: String? = null

            @Json(name = "thumbnailImageUrl")
            var thumbnailImageUrl: String? = null

            @Json(name = "title")
            var title: String? = null

            @Json(name = "videoUrl")
            var videoUrl: String? = null

            fun getNXSubReward(): NXSubReward {
                val nxSubReward = NXSubReward()
                isLocked?.let { nxSubReward.isLocked = it }
                mainImageUrl?.let { nxSubReward.mainImageUrl = it }
                rewardType?.let { type ->
                    try {
                        nxSubReward.rewardType = NXReward.Type.valueOf(type)
                    } catch (e: Exception) {
                        // unknown reward type: log it and keep the default
                        val tree = Logger.tree
                        e.toString()
                        val args = arrayOf<Any?>()
                        tree.javaClass
                        LogTree.log(args)
                    }
                }
                thumbnailImageUrl?.let { nxSubReward.thumbnailImageUrl = it }
                title?.let { nxSubReward.title = it }
                videoUrl?.let { nxSubReward.videoUrl = it }
                isDownloadable?.let { nxSubReward.isDownloadable = it }
                return nxSubReward
            }
        }
    }
}

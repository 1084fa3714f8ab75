// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's NX endpoints:
// the user's activity feed, the surveys (entry, questions, answers), the QR codes a survey event
// hands out and the rewards they give (kept among the member's rewards), a raffle's guide, entry condition, entry, form and entering; the rewards list that RewardEndpoints serves is seeded here. Seed data: nx.json beside seed.json.
package stubserver

import java.io.File

class NxEndpoints(private val state: ShopState) {
    private val seed: JsonMap = File(ShopState.seedFile().parentFile, "nx.json").takeIf { it.isFile }
        ?.let { Json.parse(it.readText()).obj() } ?: jsonOf()

    init {
        if (state.surveys.isEmpty()) seed["surveys"]?.list()?.let { state.surveys.addAll(it) }
        if (state.raffles.isEmpty()) seed["raffles"]?.list()?.let { state.raffles.addAll(it) }
        if (state.rewards.isEmpty()) seed["rewards"]?.list()?.let { state.rewards.addAll(it) }
    }

    private fun survey(id: Long): JsonMap =
        state.surveys.map { it.obj() }.firstOrNull { it["surveyId"].long() == id } ?: throw ApiFailure(404, "No survey $id")

    private fun raffle(id: Long): JsonMap =
        state.raffles.map { it.obj() }.firstOrNull { it["raffleId"].long() == id } ?: throw ApiFailure(404, "No raffle $id")

    /** The QR code a scanned text names: its hash is the text's last path part. */
    private fun qrCode(hash: String): JsonMap =
        seed["qrCodes"]?.list()?.map { it.obj() }?.firstOrNull { it["hashCode"] == hash } ?: throw ApiFailure(404, "Unknown QR code", 4040)

    fun register(routes: Routes) {
        routes.get("api/v1/raffle/{raffleId}/entry") {
            val id = it.longParam("raffleId")
            state.raffles.map { r -> r.obj() }.firstOrNull { r -> r["raffleId"].long() == id }?.get("entry") ?: throw ApiFailure(404, "No raffle $id")
        }
        routes.get("api/v1/raffle/{raffleId}") {
            val r = raffle(it.longParam("raffleId"))
            val code = it.query["languageCode"] ?: "en"
            if (code !in r["entry"].obj()["languageCodes"].list()) throw ApiFailure(400, "Raffle not offered in $code")
            r["detail"] ?: throw ApiFailure(404, "No raffle form")
        }
        routes.get("api/v1/raffle/{raffleId}/guide") { raffle(it.longParam("raffleId"))["guide"] ?: throw ApiFailure(404, "No raffle guide") }
        // A member may enter a raffle once: after the entry the guide's popup says so.
        routes.get("api/v1/raffle/{raffleId}/condition") {
            val r = raffle(it.longParam("raffleId"))
            if (r["entered"] == null) jsonOf("isValid" to true) else jsonOf("isValid" to false, "popupInfo" to r["guide"]?.obj()?.get("enteredPopup"))
        }
        // An entry answers every required question (a choice or a non-blank text) once; it is kept as sent.
        routes.post("api/v1/raffle/{raffleId}/complete") {
            val r = raffle(it.longParam("raffleId"))
            val results = it.body.obj()["results"].list().map { x -> x.obj() }.associateBy { x -> x["questionId"].long() }
            r["detail"].obj()["questions"].list().map { q -> q.obj() }.filter { q -> q["isRequired"] == true }.firstOrNull { q ->
                val answer = results[q["questionId"].long()]?.get("answer")?.obj()
                answer == null || (answer["answerIds"].orEmptyList().isEmpty() && (answer["subjective"] as String?).isNullOrBlank())
            }?.let { q -> throw ApiFailure(400, "Question ${q["questionId"]} is required") }
            if (r["entered"] != null) throw ApiFailure(409, "Already entered", 4090)
            r["entered"] = it.body
            jsonOf("url" to r["resultUrl"])
        }
        routes.get("api/v1/my/activities") {
            // A survey's activity is done once the member's answers are kept.
            val all = seed["activities"]?.list().orEmpty().map { a -> LinkedHashMap(a.obj()).apply { get("surveyId")?.let { s -> put("isParticipated", survey(s.long())["answers"] != null) } } }
            val artist = it.query["labelArtistId"]?.toLong()
            val shown = all.filter { a -> artist == null || a["artistId"]?.long() == artist }
            val open = shown.filter { a -> a["isParticipated"] != true }
            jsonOf(
                "lastId" to 0, "isEnded" to true, "unfinishedActivityCount" to open.size, "totalActivityCount" to shown.size,
                "unfinishedActivities" to open, "activities" to shown - open.toSet(), "artists" to seed["artists"].orEmptyList()
            )
        }
        routes.get("api/v1/survey/{surveyId}/entry") { survey(it.longParam("surveyId"))["entry"] }
        routes.get("api/v1/survey/{surveyId}") {
            val s = survey(it.longParam("surveyId"))
            val code = it.query["languageCode"] ?: "en"
            if (code !in s["entry"].obj()["languageCodes"].list()) throw ApiFailure(400, "Survey not offered in $code")
            jsonOf("surveyId" to s["surveyId"], "title" to s["title"], "questions" to s["questions"])
        }
        routes.post("api/v1/survey") {
            val body = it.body.obj()
            val s = survey(body["surveyId"].long())
            val answered = body["results"].list().map { r -> r.obj()["questionId"].long() }.toSet()
            s["questions"].list().map { q -> q.obj() }.filter { q -> q["isRequired"] == true && q["openableQuestionId"].let { o -> o == null || o.long() == 0L } }
                .firstOrNull { q -> q["questionId"].long() !in answered }?.let { q -> throw ApiFailure(400, "Question ${q["questionId"]} is required") }
            if (s["answers"] != null) throw ApiFailure(409, "Survey already answered", 4090)
            s["answers"] = body["results"]
            received(s["reward"])
        }
        routes.post("api/v1/qr") {
            val text = it.body.obj()["data"] as String
            val qr = qrCode(text.substringAfterLast('/'))
            val done = qr["surveyId"]?.let { id -> survey(id.long())["answers"] != null } ?: false
            LinkedHashMap(qr).apply { put("isParticipated", done) }
        }
        routes.get("api/v1/qr/{hashCode}/reward") {
            val qr = qrCode(it.param("hashCode"))
            if (qr["rewarded"] == true) throw ApiFailure(409, "This QR code's reward was already received", 4091)
            qr["rewarded"] = true
            received(qr["reward"])
        }
    }

    /** A reward given is kept first among the member's rewards (GET api/v1/my/rewards), and answered as given. */
    private fun received(reward: Any?): Any? = reward?.obj()?.also { r ->
        state.rewards.add(0, jsonOf("rewardType" to r["rewardType"], "title" to r["title"], "message" to r["message"], "mainImageUrl" to r["imageUrl"],
            "thumbnailImageUrl" to r["imageUrl"], "isDownloadable" to false, "subRewards" to ArrayList<Any?>()))
    }

    private fun Any?.orEmptyList(): List<Any?> = (this as? List<Any?>) ?: emptyList()
}

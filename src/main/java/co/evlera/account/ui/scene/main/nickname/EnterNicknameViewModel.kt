/*
 * Drives a nickname-entry screen. Typed nicknames are checked locally for format and remotely for
 * bad words, the result is published as a state flow, and one-shot screen events are emitted for
 * navigation and suggestions. verifyCurrentNickname is the shared check used by live typing,
 * save-and-next and profile update. Each caller records the checked text, so a later check of the
 * same cleaned text reuses the last state instead of calling the server. Analytics calls do
 * nothing until setAnalytics has run.
 */
package co.evlera.account.ui.scene.main.nickname

import androidx.lifecycle.viewModelScope
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.extension.isNicknameFormat
import co.evlera.account.extension.trimSpecial
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.util.Logx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class EnterNicknameViewModel(userRepository: UserRepository, localRepository: LocalRepository?) :
    BaseViewModel(userRepository, localRepository) {

    /**
     * While this is UNKNOWN, verifyCurrentNickname never takes its cached shortcut, so the first
     * non-empty check always runs in full.
     */
    private val mutableNicknameState = MutableStateFlow(NicknameState.UNKNOWN)
    val nicknameState: StateFlow<NicknameState> = mutableNicknameState.asStateFlow()

    // 확인한 Nickname 스트링
    private var checkedNickname: String = ""

    // 입력 중 진행 중인 검증 작업
    private var verifyJob: Job? = null

    /**
     * Stays null until setAnalytics is called, and every on...() analytics method is a no-op until
     * then.
     */
    private var analytics: EnterNickNameAnalytics? = null

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped and
     * never delivered later.
     */
    private val mutableScreenEvent = MutableSharedFlow<EnterNicknameEvent>()
    val screenEvent: SharedFlow<EnterNicknameEvent> = mutableScreenEvent.asSharedFlow()

    fun setAnalytics(socialType: SocialType) {
        // Replaces any earlier tracker, so later events are tagged with the most recent social
        // type.
        analytics = EnterNickNameAnalytics(socialType = socialType)
    }

    /**
     * 화면진입분석
     */
    fun onEnterNickNameView() {
        analytics?.onLoginInputNicknameView()
    }

    /**
     * 타이틀바 종료분석
     */
    fun onTitleBarCloseClick() {
        analytics?.onLoginInputNicknameTitleBarCloseClick()
    }

    /**
     * 타이틀바 뒤로가기 분석
     */
    fun onTitleBarBackClick() {
        analytics?.onLoginInputNicknameTitleBarBackClick()
    }

    /**
     * 다음분석
     */
    fun onNextClick() {
        analytics?.onLoginInputNicknameNextClick()
    }


    /**
     * Nickname을 검증하고, 유효하면 다음 화면으로 이동하는 이벤트(SignUpNext)를 보낸다
     */
    fun saveNicknameAndNext(nickname: String) {
        launchDataLoad {
            // This filter has side effects. Every state, not only VALID, is written to
            // nicknameState and recorded as checked, so the UI still shows INVALID or BAD_WORD
            // even though only VALID reaches collect.
            verifyCurrentNickname(nickname).filter {
                checkedNickname = nickname
                mutableNicknameState.value = it
                it == NicknameState.VALID
            }.catch {
                // The catch sits before collect, so a failed bad-word request goes to
                // handleThrowable and the flow ends without navigating.
                handleThrowable(it)
            }.collect {
                mutableScreenEvent.emit(EnterNicknameEvent.SignUpNext(nickname))
            }
        }
    }

    /**
     * 닉네임을 업데이트 함
     */
    fun updateNickname(userId: String, nickname: String) {
        launchDataLoad {
            // The country is fetched once before verification so it can be sent in the update
            // request.
            val ipCountry = getIpCountry()
            verifyCurrentNickname(nickname).filter {
                checkedNickname = nickname
                mutableNicknameState.value = it
                it == NicknameState.VALID
            }.catch {
                handleThrowable(it)
            }.flatMapLatest {
                userRepository.updateProfile(
                    userId = userId, request = UpdateProfileRequest(
                        nickname = nickname, joinCountry = ipCountry
                    )
                )
            }.collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        mutableScreenEvent.emit(EnterNicknameEvent.UpdateNicknameNext(nickname))
                    }
                    is NetworkResponse.ApiError -> when (response.errorCode) {
                        // Server-side nickname rejections map to the same states as the local
                        // check, so they show inline rather than as a general API error.
                        ErrorCode.NICKNAME_FORMAT_ERROR -> mutableNicknameState.value = NicknameState.INVALID
                        ErrorCode.NICKNAME_BADWORD -> mutableNicknameState.value = NicknameState.BAD_WORD
                        else -> handleApiError(response)
                    }
                    is NetworkResponse.NetworkError -> handleThrowable(response.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(response.throwable)
                }
            }
        }
    }

    /**
     * 글 입력 감시
     */
    fun verifyOnTextChanged(nickname: String) {
        // Cancelling first means an older in-flight check can never overwrite the state for newer
        // text, even when the early return below applies.
        verifyJob?.cancel()
        // The input is compared after trimSpecial with the last checked text. If they are equal,
        // the current state already describes it.
        if (nickname.trimSpecial() == checkedNickname) return
        verifyJob = viewModelScope.launch {
            verifyCurrentNickname(nickname).catch {
                // Failures while typing are only logged, so no error handling is shown for each
                // keystroke.
                Logx.e(it)
            }.collect {
                checkedNickname = nickname
                mutableNicknameState.value = it
            }
        }
    }

    /**
     * nickname을 입력했을 때 사용하는 Validate 로직
     */
    private suspend fun verifyCurrentNickname(nickname: String): Flow<NicknameState> = flow {
        // The emptiness test uses the raw text, so empty input gives EMPTY without any format or
        // network check.
        if (nickname.isEmpty()) {
            emit(NicknameState.EMPTY)
            return@flow
        }

        val cleanNickname = nickname.trimSpecial()

        // This is the cached shortcut: if a check has already produced a state and the cleaned
        // text matches the last checked text, that state is re-emitted with no request.
        if ((mutableNicknameState.value != NicknameState.UNKNOWN) && (cleanNickname == checkedNickname)) {
            emit(mutableNicknameState.value)
            return@flow
        }

        // A format failure returns INVALID before any network call.
        if (!cleanNickname.isNicknameFormat()) {
            emit(NicknameState.INVALID)
            return@flow
        }

        // Nickname error codes become states. Every other failure is thrown, so the caller's catch
        // decides whether to log it or handle it.
        userRepository.isBadWords(IsBadWordsRequest(text = cleanNickname)).collect { response ->
            val nicknameState = when (response) {
                is NetworkResponse.Success -> {
                    if (response.body.containsBadWords.not()) {
                        NicknameState.VALID
                    } else {
                        NicknameState.BAD_WORD
                    }
                }
                is NetworkResponse.ApiError -> {
                    when (response.errorCode) {
                        ErrorCode.NICKNAME_FORMAT_ERROR -> NicknameState.INVALID
                        ErrorCode.NICKNAME_BADWORD -> NicknameState.BAD_WORD
                        else -> throw NetworkResponseException(response)
                    }
                }
                is NetworkResponse.NetworkError -> throw response.ioException
                is NetworkResponse.UnexpectedError -> throw response.throwable ?: RuntimeException("Unknown Error : isBadWords")
            }

            // One state is emitted for each repository response.
            emit(nicknameState)
        }
    }

    /**
     * 닉네임을 추천받는다. 추천받은 닉네임을 함께 내보낸다.
     */
    fun suggestNickname() {
        launchDataLoad {
            userRepository.suggestNickname().collect { response ->
                val suggestNickname = (response as? NetworkResponse.Success)?.body?.nickname ?: ALTERNATIVE_NICKNAME

                mutableScreenEvent.emit(
                    EnterNicknameEvent.OnSuggestNickname(suggestNickname)
                )
            }
        }
    }

    /**
     * Holds the fallback nickname used by suggestNickname.
     */
    companion object {
        // 추천 닉네임을 받지 못했을 때 사용하는 기본 Nickname
        const val ALTERNATIVE_NICKNAME = "NewMember"
    }
}

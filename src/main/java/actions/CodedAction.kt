package actions

import com.valtafen.glpjourney.data.Repository

/** Setup wizard button (code 12, Close in update mode): leaves setup without saving and returns to the app. */
class CodedAction(private val code: Int) : () -> Unit {
    override fun invoke() {
        Repository.update { it.copy(profile = it.profile.copy(onboarded = true)) }
    }
}

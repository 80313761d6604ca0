package app.actions

import com.valtafen.glpjourney.data.Repository

/** Settings' "Run setup again" (kind 9): the start screen shows the setup wizard again, in update mode. */
class ClickActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        Repository.update { it.copy(profile = it.profile.copy(onboarded = false)) }
    }
}

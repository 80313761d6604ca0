package screens

import app.reminders2.ActionLabelLambda
import app.reminders2.ComposableSingletons

// The button labels under the names the coach card and the photo viewer read them by.

object ScreensComposableSingletons {
    @JvmField val settingsButtonContent = ComposableSingletons.itemLambdaOne
}

object PhotoComposableSingletons {
    @JvmField val photoButtonContent = ActionLabelLambda.shareButton
    @JvmField val confirmButtonContent = ActionLabelLambda.deleteButton
    @JvmField val dismissButtonContent = ActionLabelLambda.closeButton
}

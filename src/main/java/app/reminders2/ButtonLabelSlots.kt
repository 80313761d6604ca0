/*
 * Groups label and icon lambdas into small holder objects so callers read them as fields. No
 * lambda is built here; each field refers to one defined elsewhere.
 */
package app.reminders2

// The button and field labels under the names the decompiled cards read them by; each is one of the
// labels defined in ReminderButtons, ActionLabelLambda or ComposableLambdas.

object CalendarPermissionContent {
    @JvmField val exactAlarmButton = AllowExactAlarmsButton
    @JvmField val navigateButton = ManageRemindersButton
    /**
     * launchButton holds the back-up label and exportButton the restore label, so a caller must go
     * by field rather than by name.
     */
    @JvmField val launchButton = BackUpButton
    @JvmField val exportButton = RestoreButton
    /**
     * content holds the run-setup-again button label.
     */
    @JvmField val content = RunSetupAgainButton
}

object ButtonSlots {
    @JvmField val content = SaveTargetsButton
}

object MedicationSectionSlots {
    @JvmField val saveButtonLabel = ActionLabelLambda.savePlanButton
    /**
     * The navigate label comes from ManageRemindersAltButton, not ManageRemindersButton.
     */
    @JvmField val navigateButtonLabel = ManageRemindersAltButton
    @JvmField val nameFieldLabel = ComposableLambdas.brandHint
    @JvmField val customDosesFieldLabel = ComposableLambdas.doseLadderHint
}

object FieldSlots {
    @JvmField val label = ComposableLambdas.medicationNameHint
}

object SetupButtonLabels {
    @JvmField val backLabel = ActionLabelLambda.backButton
    /**
     * The close label is the outlined cancel button label.
     */
    @JvmField val closeLabel = ActionLabelLambda.cancelOutlinedButton
}

object SuggestionContent {
    @JvmField val buttonLabel = ActionLabelLambda.detailsButton
}

object ReminderRowContent {
    @JvmField val trailingIcon = ComposableLambdas.deleteButton
}

/**
 * Shape holds the second delete-button lambda, not a shape.
 */
object SectionKt {
    @JvmField val Shape = ComposableLambdas.deleteButtonTwo
}

object Reminders4LifecycleBuilder {
    /**
     * effectLambda holds the save text button label.
     */
    @JvmField val effectLambda = ActionLabelLambda.saveTextButton
}

object SupplyLabelContent {
    /**
     * supplyLabel holds the apply button label.
     */
    @JvmField val supplyLabel = ApplyButton
}

object PrimaryIcon {
    @JvmField val content = ActionLabelLambda.cancelDialogButton
}

object SecondaryIcon {
    /**
     * This holds CancelButton, while PrimaryIcon holds the cancel dialog button label.
     */
    @JvmField val content = CancelButton
}

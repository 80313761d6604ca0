package app.recommendation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dashboard.DashboardSectionContent
import com.valtafen.glpjourney.data.MedicationPlan
import medication.DoseInfo

/** Text of the apply button: "Apply: current → next", or the maintenance switch (DashboardSectionContent kind 6). */
@Composable
fun RowScope.RecommendationButtonContent(info: DoseInfo, plan: MedicationPlan) {
    DashboardSectionContent(6, info, plan).invoke(this, currentComposer, 0)
}

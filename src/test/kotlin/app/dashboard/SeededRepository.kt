package app.dashboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Outer rule for MainActivity tests: forgets the process-wide Repository's data file, and writes [data] (or nothing,
 * a fresh install) into this test's files dir, so that MainActivity's Repository.init loads it.
 */
class SeededRepository(private val data: AppData?) : ExternalResource() {
    override fun before() {
        Repository::class.java.getDeclaredField("file").apply { isAccessible = true }.set(null, null)
        @Suppress("UNCHECKED_CAST")
        (Repository::class.java.getDeclaredField("_data").apply { isAccessible = true }.get(null) as MutableStateFlow<AppData>)
            .value = AppData()
        val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "glp_journey.json")
        if (data == null) file.delete() else file.writeText(Repository.json.encodeToString(AppData.serializer(), data))
    }
}

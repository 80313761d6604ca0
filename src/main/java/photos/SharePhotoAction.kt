/*
 * Makes a content URI for the photo's file through the app's FileProvider (authority packageName +
 * ".files") and sends it as image/jpeg through the system chooser. The intent grants the receiving
 * app read access to that URI.
 */
package photos

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.valtafen.glpjourney.data.ProgressPhoto
import java.io.File

/** Shares the photo's image file through the system chooser. */
class SharePhotoAction(private val context: Context, private val photo: ProgressPhoto) : () -> Unit {
    override fun invoke() {
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", File(photo.file))
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }
}

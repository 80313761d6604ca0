// Stands in for R8-merged statics: the private cache of Icons.Filled.AddCircle and the Photos tab's icon getter.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PermissionChecker {
    public static ImageVector addCircleIcon;

    public static ImageVector photosIcon() {
        return PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE);
    }
}

// Stands in for the material-icons getters under an R8-merged name: photosIcon() = Icons.Filled.PhotoLibrary (addCircleIcon = the AddCircle cache).
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PermissionChecker {
    public static ImageVector addCircleIcon;

    private PermissionChecker() {
    }

    public static ImageVector photosIcon() {
        return PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE);
    }
}

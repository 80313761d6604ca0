/*
 * Zero-argument action that fires a captured activity-result launcher with a fixed input chosen by
 * kind. The input is one of an image-only media request, the calendar read and write permissions,
 * the record types from HealthConnectSync, MIME type patterns, or a file name. The caller owns the
 * launcher and handles its result; this class only starts the request.
 */
package app.reminders2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import app.healthsync.HealthConnectSync;
import kotlin.jvm.functions.Function0;

/**
 * The launcher passed in must accept what its kind sends. Kind 0 sends a PickVisualMediaRequest, kinds 1,
 * 3 and the default send String arrays, and kind 4 sends one String.
 */
public final class FilePickerLaunchAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public FilePickerLaunchAction(ManagedActivityResultLauncher permissionLauncher, int i) {
        this.kind = i;
        this.launcher = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ImageOnly limits the system picker to images, so videos are not offered.
                ActivityResultContracts.PickVisualMedia.VisualMediaType contract = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = PickVisualMediaRequestKt.PickVisualMediaRequest(contract);
                this.launcher.launch(request);
                return Unit.INSTANCE;
            case 1:
                // Both calendar permissions are sent together in one array.
                this.launcher.launch((Object) new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch((Object) HealthConnectSync.RECORD_TYPES);
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch((Object) new String[]{"*/*"});
                return Unit.INSTANCE;
            case 4:
                // Unlike the other kinds, this one passes a single file name string rather than an
                // array.
                this.launcher.launch((Object) "glp-journey-backup.json");
                return Unit.INSTANCE;
            default:
                this.launcher.launch((Object) new String[]{"application/json", "*/*"});
                return Unit.INSTANCE;
        }
    }
}

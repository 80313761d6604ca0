/*
 * Action for one progress photo, with kind choosing between two uses. Kind 0 puts the photo into
 * photoState, and every other kind deletes the photo.
 */
package app.reminders2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import com.valtafen.glpjourney.data.ProgressPhoto;
import com.valtafen.glpjourney.data.Repository;
import photos.PhotoUpdate;
import kotlin.jvm.functions.Function0;

import java.io.File;

public final class DeletePhotoAction implements Function0 {
    public final int kind;
    public final ProgressPhoto photo;
    public final MutableState photoState;

    public DeletePhotoAction(ProgressPhoto progressPhoto, MutableState appDataState, int i) {
        this.kind = i;
        this.photo = progressPhoto;
        this.photoState = appDataState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.photoState.setValue(this.photo);
                return Unit.INSTANCE;
            default:
                // The file on disk is removed first, then a PhotoUpdate with 1 goes to Repository,
                // and last photoState is set to null. The repository update and the clearing run
                // whatever delete returns.
                new File(this.photo.getFile()).delete();
                Repository.INSTANCE.update(new PhotoUpdate(this.photo, 1));
                this.photoState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

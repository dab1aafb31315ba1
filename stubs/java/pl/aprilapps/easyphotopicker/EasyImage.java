// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), which no registry here serves.
// Written from the app's callers. openCameraForImage starts ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT
// pointing at a new file in <cache dir>/EasyImage, shared through androidx FileProvider under the
// authority <package>.easyphotopicker.fileprovider (the app manifest must declare that provider with
// a cache-path for "EasyImage/"). openGallery starts ACTION_GET_CONTENT for image/* (several when
// allowMultiple). handleActivityResult answers the callbacks: the camera file, or copies of the
// picked content Uris in <cache dir>/EasyImage; RESULT_CANCELED gives onCanceled.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    private static final int REQ_CAMERA = 0x3401;
    private static final int REQ_GALLERY = 0x3402;
    private static final String DIR = "EasyImage";

    public interface Callbacks {
        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onImagePickerError(Throwable error, MediaSource source);

        void onCanceled(MediaSource source);
    }

    private final Context context;
    private final boolean allowMultiple;
    // The file the camera was asked to write; kept until its result comes back.
    private File cameraFile;

    private EasyImage(Builder builder) {
        context = builder.context;
        allowMultiple = builder.allowMultiple;
    }

    public void openCameraForImage(Fragment fragment) {
        try {
            cameraFile = newCacheFile(context, ".jpg");
        } catch (IOException e) {
            throw new IllegalStateException("cannot create the camera file", e);
        }
        Uri output = FileProvider.getUriForFile(context,
                context.getPackageName() + ".easyphotopicker.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQ_CAMERA);
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        fragment.startActivityForResult(intent, REQ_GALLERY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode == REQ_CAMERA) {
            File file = cameraFile;
            cameraFile = null;
            if (resultCode == Activity.RESULT_CANCELED) {
                if (file != null) {
                    file.delete();
                }
                callbacks.onCanceled(MediaSource.CAMERA_IMAGE);
            } else if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)},
                        MediaSource.CAMERA_IMAGE);
            } else {
                callbacks.onImagePickerError(new IOException("the camera wrote no image"),
                        MediaSource.CAMERA_IMAGE);
            }
        } else if (requestCode == REQ_GALLERY) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callbacks.onCanceled(MediaSource.GALLERY);
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                callbacks.onImagePickerError(new IOException("no image was picked"),
                        MediaSource.GALLERY);
                return;
            }
            try {
                MediaFile[] files = new MediaFile[uris.size()];
                for (int i = 0; i < files.length; i++) {
                    files[i] = new MediaFile(copyToCache(activity, uris.get(i)));
                }
                callbacks.onMediaFilesPicked(files, MediaSource.GALLERY);
            } catch (IOException e) {
                callbacks.onImagePickerError(e, MediaSource.GALLERY);
            }
        }
    }

    private static File newCacheFile(Context context, String suffix) throws IOException {
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("ei_", suffix, dir);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        // Named .jpg whatever the picked type: the copy is only read by its content (the app
        // compresses it to a JPEG at once).
        File file = newCacheFile(context, ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    // The chooser type and the public-gallery copy are recorded only: the app opens the camera and
    // the gallery itself (no chooser) and never asks for a gallery copy.
    public static class Builder {
        private final Context context;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean copyImagesToPublicGalleryFolder;
        private boolean allowMultiple;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            this.copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}

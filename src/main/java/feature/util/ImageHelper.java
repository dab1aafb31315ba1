/*
 * Compresses and then rotates a batch of image files on background IO threads, and hands the
 * results to one callback when all of them are done. Call setImages and setOnSuccess before start.
 * start resets the shared counter and queues one ImageCompressTask per file, and each task adds
 * its output to a list shared by that run. A failed image still advances the counter but adds
 * nothing to the list. So the callback fires once the count equals the number of images, with a
 * list that may be shorter than the input and is in completion order.
 */
package feature.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageHelper {
    private List<File> images;
    private Function1<? super List<? extends File>, Unit> onSuccess;
    private final Context context;
    private AtomicInteger successCount;

    public ImageHelper(Context context) {
        this.context = context;
        successCount = new AtomicInteger();
    }

    /**
     * A copy is kept, so later changes to the caller's list don't alter the size that completion
     * is checked against.
     */
    public final ImageHelper setImages(List<? extends File> images) {
        List<File> list = new ArrayList<>();
        list.addAll(images);
        this.images = list;
        return this;
    }

    public final ImageHelper setOnSuccess(Function1<? super List<? extends File>, Unit> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public final void start() {
        List<File> result = Collections.synchronizedList(new ArrayList<File>());
        successCount.set(0);
        List<File> images = this.images;
        if (images != null) {
            for (File image : images) {
                // An empty list queues no tasks, so onSuccess is never called.
                ThreadUtils.executeByIo(new ImageCompressTask(image, this, result));
            }
        }
    }

    private final File compress(File file) throws IOException {
        File f = top.zibin.luban.Luban.with(context).get(file.getAbsolutePath());
        // The input file is deleted once its compressed copy exists, so callers lose the original.
        file.delete();
        return f;
    }

    private final File rotate(File file) {
        // The EXIF rotation degree is read and the bitmap is decoded. The same file is then
        // overwritten with the bitmap rotated about (0,0), in the format matching its detected
        // type; unknown or other types fall back to JPEG.
        int degree = ImageUtils.getRotateDegree(file.getAbsolutePath());
        Bitmap bitmap = ImageUtils.getBitmap(file.getAbsolutePath());
        ImageUtils.ImageType type = ImageUtils.getImageType(file);
        Bitmap.CompressFormat format;
        if (type != null) {
            switch (type) {
                case TYPE_JPG:
                    format = Bitmap.CompressFormat.JPEG;
                    break;
                case TYPE_PNG:
                    format = Bitmap.CompressFormat.PNG;
                    break;
                case TYPE_WEBP:
                    format = Bitmap.CompressFormat.WEBP;
                    break;
                default:
                    format = Bitmap.CompressFormat.JPEG;
                    break;
            }
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        ImageUtils.save(ImageUtils.rotate(bitmap, degree, 0.0F, 0.0F), file, format);
        return file;
    }

    private static final class ImageCompressTask extends ThreadUtils.SimpleTask<File> {
        final File file;
        final ImageHelper _it;
        final List<File> list;

        ImageCompressTask(File file, ImageHelper _it, List<File> list) {
            this.file = file;
            this._it = _it;
            this.list = list;
        }

        @Override
        public File doInBackground() throws IOException {
            // Rotation works on the file that compress returns, not on the deleted original.
            return _it.rotate(_it.compress(file));
        }

        @Override
        public void onSuccess(File file) {
            list.add(file);
            // Example: three images where the second fails give counts 1, 2 and 3, and whichever
            // task finishes last triggers the callback with two files.
            int successCount = _it.successCount.addAndGet(1);
            List<File> images = _it.images;
            if (images != null && successCount == images.size()) {
                Function1<? super List<? extends File>, Unit> onSuccess = _it.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke(list);
                }
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            // The superclass handler runs first, then this task counts toward completion the same
            // way a success does.
            super.onFail(throwable);
            int successCount = _it.successCount.addAndGet(1);
            // a failed image still counts towards completion
            List<File> images = _it.images;
            if (images != null && successCount == images.size() && _it.onSuccess != null) {
                _it.onSuccess.invoke(list);
            }
        }
    }
}

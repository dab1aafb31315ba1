package feature.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.q;

import d.h0.c.l_2;
import d.z;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageHelper {
    private List<File> images;
    private l_2<? super List<? extends File>, z> onSuccess;
    private final Context context;
    private AtomicInteger successCount;

    public ImageHelper(Context context) {
        this.context = context;
        successCount = new AtomicInteger();
    }

    public final ImageHelper setImages(List<? extends File> images) {
        List<File> list = new ArrayList<>();
        list.addAll(images);
        this.images = list;
        return this;
    }

    public final ImageHelper setOnSuccess(l_2<? super List<? extends File>, z> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public final void start() {
        List<File> result = Collections.synchronizedList(new ArrayList<File>());
        successCount.set(0);
        List<File> images = this.images;
        if (images != null) {
            for (File i : images) {
                q.a(new ImageCompressTask(i, this, result));
            }
        }
    }

    private final File compress(File file) throws IOException {
        File f = l.a.a.f_2.b(context).a(file.getAbsolutePath());
        file.delete();
        return f;
    }

    private final File rotate(File file) {
        int degree = f_2.b(file.getAbsolutePath());
        Bitmap bitmap = f_2.a(file.getAbsolutePath());
        f_2.a_2 type = f_2.c(file);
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
        f_2.a(f_2.a(bitmap, degree, 0.0F, 0.0F), file, format);
        return file;
    }

    private static final class ImageCompressTask extends q.e_2<File> {
        final File file;
        final ImageHelper _it;
        final List<File> list;

        ImageCompressTask(File file, ImageHelper _it, List<File> list) {
            this.file = file;
            this._it = _it;
            this.list = list;
        }

        @Override
        public File a() throws IOException {
            File f = _it.rotate(_it.compress(file));
            return f;
        }

        @Override
        public void a(File file) {
            list.add(file);
            int successCount = _it.successCount.addAndGet(1);
            List<File> images = _it.images;
            if (images != null && successCount == images.size()) {
                l_2<? super List<? extends File>, z> onSuccess = _it.onSuccess;
                if (onSuccess != null) {
                    onSuccess.a(list);
                }
            }
        }

        @Override
        public void a(Throwable throwable) {
            super.a(throwable);
            int successCount = _it.successCount.addAndGet(1);
            // a failed image still counts towards completion
            List<File> images = _it.images;
            if (images != null && successCount == images.size() && _it.onSuccess != null) {
                _it.onSuccess.a(list);
            }
        }
    }
}

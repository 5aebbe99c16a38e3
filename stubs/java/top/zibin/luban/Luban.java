// Stand-in for Luban (top.zibin.luban): image compression. On a background thread each image of
// at least ignoreBy KB is decoded (scaled down to at most 1280 px a side) and written as JPEG into
// the target directory; smaller ones are passed on unchanged. The listener hears onStart and then
// onSuccess or onError for each image, on the main looper.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < paths.size(); i++) {
                        post(null, null);
                        try {
                            post(compress(new File(paths.get(i)), i), null);
                        } catch (IOException | RuntimeException e) {
                            post(null, e);
                        }
                    }
                }
            }, "Luban").start();
        }

        private File compress(File source, int index) throws IOException {
            if (!source.isFile()) {
                throw new IOException("no image at " + source);
            }
            if (source.length() < ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            options.inSampleSize = 1;
            // The sample size doubles until the longer side fits in 1280 px: for example, 4000 px
            // gives a size of 4 and an image 1000 px long. The library instead works out its
            // sample size by its own rule from the image's proportions.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The bitmap is not turned to match its EXIF orientation, unlike in the library, which
            // rotates JPEG images before writing them.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        /** Tells the listener on the main looper: onStart (both null), onSuccess or onError. */
        private void post(final File file, final Throwable error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (error != null) {
                        listener.onError(error);
                    } else if (file != null) {
                        listener.onSuccess(file);
                    } else {
                        listener.onStart();
                    }
                }
            });
        }
    }
}

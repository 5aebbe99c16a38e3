// Stand-in for Luban (top.zibin.luban): follows the compression of each image.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

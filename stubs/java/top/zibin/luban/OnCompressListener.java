// Stand-in for top.zibin.luban.OnCompressListener (Luban 1.1.x).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

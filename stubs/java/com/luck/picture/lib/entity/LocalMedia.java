// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib 2.x, not served by any registry):
// a chosen file; the stand-in picker does not shrink it, so its compressed path is the file itself.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}

// Stand-in for BGA photo picker's BGAPhotoHelper (cn.bingoogolapple.photopicker.util): knows the
// folder where taken and cropped photos go.
package cn.bingoogolapple.photopicker.util;

import java.io.File;

/**
 * Photos taken or cropped for a screen go into cameraFileDir.
 */
public class BGAPhotoHelper {
    private final File cameraFileDir;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
    }

    /**
     * Path of the cropped copy of a photo in the camera folder.
     */
    public String getCropFilePath() {
        return new File(cameraFileDir, "crop.jpg").getAbsolutePath();
    }
}

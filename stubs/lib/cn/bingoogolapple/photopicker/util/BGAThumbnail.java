// Part of the BGA photo picker stand-in (cn.bingoogolapple.photopicker): a small square tile that
// shows a local picture file, or a grey tile for a picture that is not a local file.
package cn.bingoogolapple.photopicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * Shows path scaled down to about size pixels.
 */
public class BGAThumbnail {
    public static ImageView create(Context context, String path, int size) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#DDDDDD"));
        if (path != null && !path.startsWith("http")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / Math.max(1, size));
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }
        return image;
    }
}

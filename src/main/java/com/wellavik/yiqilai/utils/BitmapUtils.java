package com.wellavik.yiqilai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * 从BASE64编码的字符串解析为Bitmap
     *
     * @param data BASE64字符串
     * @return Bitmap
     */
    public static Bitmap decodeBase64(String data) {
        // Returns null when the data cannot be decoded. Exceptions are only logged.
        Bitmap bitmap = null;
        try {
            byte[] bytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 压缩图片至500KB左右
     *
     * @return the file, or null when it could not be written
     */
    public static File saveTempJpeg(Bitmap bitmap) {
        // Every call writes the same temp.jpg at the external storage root, overwriting the
        // previous output.
        File f = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "temp.jpg");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 per pass (100, 90, …, 20) and ends with one last try at 10. Integer
        // division lets up to 500*1024+1023 bytes pass, and the result can still exceed 500 KB at
        // quality 10.
        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            //这里压缩options%，把压缩后的数据存放到baos中
            if (options < 20) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                break;
            } else {
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }
        try {
            FileOutputStream stream = new FileOutputStream(f);
            stream.write(baos.toByteArray());
            stream.flush();
            stream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Not written: null, so that no older or missing file is taken for this photo.
            return null;
        }
        return f;
    }

}

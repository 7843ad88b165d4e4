/*
 * Static helpers for app and public storage directories, saving a Bitmap as PNG, and turning
 * content, document or file Uris into File objects through the MediaStore DATA column. It also
 * builds a shareable Uri from a path and reports a file's size or extension. The methods share no
 * state; each works from its arguments, the platform and CustomApplication.mApplication. Directory
 * helpers build paths by plain string concatenation, so the type or name argument should start
 * with a separator.
 */
package com.valvatro.intelligentplatform.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class FileUtils {

    /** Byte */
    public static final int SIZETYPE_B = 1;
    /** KB*/
    public static final int SIZETYPE_KB = 2;
    /** MB*/
    public static final int SIZETYPE_MB = 3;
    /** GB*/
    public static final int SIZETYPE_GB = 4;

    /**
     * 获取到自己的App目录 项目名目录的路径可能如下：/mnt/sdcard/Android/data/包名/files/Pictures/项目名
     * @param type 需要创建的目录的名称，可以是一层目录也可以是多层目录
     * @return
     */
    public static String getSavePath(String type){
         // This is the app-specific external files directory; it is null when external storage is
         // unavailable, and then the method returns null.
         File file = CustomApplication.mApplication.getExternalFilesDir(null);
         if(file != null){
            // Plain concatenation: a type of "/images" gives ".../files/images", while "images"
            // gives ".../filesimages".
            String path = file.getPath() + type;
             File file2 = new File(path);
             if(!file2.exists()){
                 // Creates every missing parent directory as well; the result of mkdirs is not
                 // checked.
                 file2.mkdirs();
             }
            return path;
         }else {
            return null;
         }
    }

    public static String getSavePath(Context context, String type){
        // Above API 29 the app-specific directory is used, otherwise the shared storage root;
        // unlike the other overload, no directory is created here.
        if(Build.VERSION.SDK_INT > 29){
            String path = context.getExternalFilesDir(null).getAbsolutePath() + type;
            return path;
        }else {
            return Environment.getExternalStorageDirectory().getPath() + type;
        }
    }

    /**
     * 获取到系统目录的路径可能如下:/mnt/sdcard/相机/Pictures
     * @param sysDirType 系统目录的类型，例如picture，video，movies，downloads等等
     * @return
     */
    public static String getPublicSysPath(String sysDirType){
        File file =  Environment.getExternalStoragePublicDirectory(sysDirType);
        if(file!=null){
            if(!file.exists()){
                file.mkdirs(); //创建目录。
            }
            return file.getPath();
        }else {
            return null;
        }
    }

    public static String getPublicSysPath(String sysDirType, String photoName){
        File file =  Environment.getExternalStoragePublicDirectory(sysDirType);
        if(file!=null){
            // The name is treated as a directory path and created with mkdirs, not as a file.
            String path = file.getPath() + photoName;
            File file2 = new File(path);
            if(!file2.exists()){
                file2.mkdirs(); //创建目录。
            }
            return path;
        }else {
            return null;
        }
    }

    /**
     * 保存bitmap图片
     * @param filePath  保存路径地址
     * @param bitmap    图片
     */
    public static void saveBitmap(String filePath, Bitmap bitmap) {
        File targetFile = new File(filePath);
        File parentFile = new File(targetFile.getParent());
        // An existing target is deleted first so the new PNG replaces it; otherwise the parent
        // directories are created so the stream can open.
        if(!targetFile.exists()){
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
        }else {
            targetFile.delete();
        }
        FileOutputStream outputStream  = null;
        try{
            outputStream = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);// 将绘制的图形压缩成png格式保存。
            outputStream.flush();
            outputStream.close(); // 关闭输出流。
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File uri2File2(Activity activity, Uri uri){
        String path = null;
        // Document Uris carry an id of the form "type:number", which is resolved through the
        // provider that owns it. Document Uris from any other authority fall through and return
        // null.
        if (DocumentsContract.isDocumentUri(activity, uri)) { // 如果是document类型的Uri，则通过document id处理。
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) { // 文档是使用“：”分隔的字符串，根据“：”进行分割。
                // For example, "image:42" gives id 42, which is always looked up in the external
                // Images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = getPathFromUri(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                return new File(path);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the whole document id is parsed as a number and appended to the public
                // downloads content Uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                path = getPathFromUri(activity, contentUri, null);
                return new File(path);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) { // 如果是content类型的Uri。
            path = getPathFromUri(activity, uri, null);
            return new File(path);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) { // 如果是file类型的Uri，直接获取图片路径即可。
            path = uri.getPath();
            return new File(path);
        }
        return null;
    }


    private static String getPathFromUri(Activity activity, Uri uri, String selection) {
        String path = null;
        // Asks only for the DATA column and reads it from the first row; the result is null when
        // the query returns no cursor or no rows.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, selection, null, null);
        if (cursor != null){
            if (cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex); // 获取到图片路径。
            }
            cursor.close(); // 关闭cursor。
        }
        return path;
    }

    public static File uri2File(Context context, Uri uri){
        String[] proj = {MediaStore.Images.Media.DATA};
        String img_path = "";
        // loadInBackground runs the query on the calling thread.
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            // Any failure, including a null cursor or no rows, is caught and leaves img_path
            // empty, so the Uri path is used instead.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_path = cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            if (cursor != null) {
                // 关闭游标，防止内存泄漏
                cursor.close();
            }
        }

        if(StringUtils.isEmpty(img_path)){
            // Falls back to the Uri's own path; null is returned only when that is empty too.
            img_path = uri.getPath();
        }

        if(!StringUtils.isEmpty(img_path)){
            return new File(img_path);
        }else {
            return null;
        }
    }

    public static Uri file2Uri(Context context, String filepath){
        File file =  new File(filepath);
        Uri uri = Uri.parse(ContentResolver.SCHEME_FILE + "://" + file.getAbsolutePath());
        if (Build.VERSION.SDK_INT >= 24) { //Android 7.0 之上 需要通过Fileprovider 支持
            // From API 24 a content Uri is built through the FileProvider; this authority has to
            // match the provider declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, "com.valvatro.intelligentplatform.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    public static double fileSize(File file, int sizeType) {
        double fileSize = 0;
        BigDecimal fileSizeLong = null;
        try {
            // A null or missing file gives 0.
            if (file!=null && file.exists()) {
                fileSize =  file.length();
                double sizeTemp = 1024;
                // Divides by 1024 raised to the unit's power. An unknown sizeType falls through
                // unchanged, so the size is reported in bytes.
                switch (sizeType) {
                    case SIZETYPE_B:
                        break;
                    case SIZETYPE_KB:
                        fileSize = fileSize/sizeTemp;
                        break;
                    case SIZETYPE_MB:
                        sizeTemp = Math.pow(sizeTemp, 2);
                        fileSize = fileSize/sizeTemp;
                        break;
                    case SIZETYPE_GB:
                        sizeTemp = Math.pow(sizeTemp, 3);
                        fileSize = fileSize/sizeTemp;
                        break;
                }

                fileSizeLong = new BigDecimal(fileSize);
                // Rounds half-up to 2 decimals. For example, 1,000,000 bytes as MB is 0.9537 and
                // becomes 0.95, and 1536 bytes as KB is 1.5.
                fileSize = fileSizeLong.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } catch (Exception e) {
            return fileSize;
        }
        return  fileSize;
    }

    public static String getExtensionByFilePath(String filepath) {
        String suffix = "";
        int pos = filepath.lastIndexOf('.');
        // pos > 0 ignores a dot in the first position, so ".nomedia" yields "". For example,
        // "photo.jpg" yields "jpg", and a path without a dot yields "".
        if (pos > 0) {
            suffix = filepath.substring(pos + 1);
        }
        System.out.println("File extension is : " + suffix);
        return suffix;
    }
}

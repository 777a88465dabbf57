/*
 * Loads a bitmap for an ImageView off the main thread, trying in turn a 15-entry access-ordered
 * memory map, a soft-reference overflow map, a file in the clip directory, and finally the
 * network. The maps and the directory path are static, so all instances share them. A constructor
 * must run before any static getter, because init creates the maps and sets the path. A network
 * hit is kept in memory and written to the directory as a JPEG under the URL's last path segment,
 * so later loads find it on disk. The result, possibly null, goes to the listener on the UI
 * thread.
 */
package com.Wf.common.imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageLoader extends AsyncTask<String, Void, Bitmap> {

    /**
     * Set again by every constructor call through init and shared by all instances.
     */
    private static String filePath;
    private ImageView img;
    private ImageLoadListener listener;

    //一级缓存
    private static Map<String, Bitmap> firstLevel;
    /**
     * Holds entries evicted from the first map; the garbage collector may clear their bitmaps
     * under memory pressure, so a present key does not guarantee a hit.
     */
    private static Map<String, SoftReference<Bitmap>> secondLevel;

    /**
     * 如果在一级缓存中没有获取到数据就从二级缓存中获取数据
     * 如果在二级缓存中也没有数据，那么就去数据看sdcard中获取数据
     * 如果sdcard中也没有数据，那么就从internet上下载数据
     * 如果internet上也没有，那么就传递null值
     */


    public ImageLoader(ImageView img, ImageLoadListener listener){
        this.img = img;
        this.listener = listener;
        init();
    }

    /**
     * 首先从一级缓存中获取数据
     * @param fileName 要获取的Bitmap的key，此处为文件名
     * @return Bitmap
     */
    public static Bitmap getImageFromFirstLevel(String fileName){
        if(firstLevel.containsKey(fileName)){
            logger("一级缓存："+fileName);
            return firstLevel.get(fileName);
        }
        return null;
    }

    /**
     * 从二级缓存中获取数据
     */
    public static Bitmap getImageFromSecondLevel(String fileName){
        if(secondLevel.containsKey(fileName)){
            SoftReference<Bitmap> bitmap = secondLevel.get(fileName);
            // A cleared reference returns null but keeps its key; only a null reference value is
            // removed.
            if(bitmap!=null){
                Bitmap bm = bitmap.get();
                if(bm!=null){
                    logger("二级缓存：" + fileName);
                    return bm;
                }
            }else{
                secondLevel.remove(fileName);
            }
        }
        return null;
    }

    /**
     * 从sd卡中获取数据
     * @param fileName 文件名
     * @return 返回Bitmap对象
     */
    public static Bitmap getImageFromSDCard(String fileName){
        File file = new File(filePath,fileName);
        if(file.exists()){
            logger("从SD卡获取数据："+file.getAbsolutePath());
            // The decoded bitmap is promoted into the first map. A null decode is stored too, and
            // the first-map lookup then returns null and falls through.
            Bitmap bitmap =  BitmapFactory.decodeFile(file.getAbsolutePath());
            firstLevel.put(fileName, bitmap);
            return bitmap;
        }
        return null;
    }


    /**
     * 从网络中获取图片
     * @param urlStr url
     * @return Bitmap
     */
    public static Bitmap getIamgeFromInternet(String urlStr){
        try {
            URL url = new URL(urlStr);
            // The stream is closed in the finally block even if decoding throws; a null decode
            // returns null without caching or writing a file.
            InputStream in = url.openConnection().getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if(bitmap == null){
                return null;
            }
            // Cached under the same key that doInBackground looks up, the text after the last
            // slash.
            firstLevel.put(getFileName(urlStr), bitmap);

            File file = new File(filePath,getFileName(urlStr));
            logger(file.getPath());
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Re-encodes as JPEG at quality 70 whatever the source format was, so the disk
                // copy is lossy.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } finally {
                out.close();
            }

            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取url中的文件名
     * @param url url
     * @return string
     */
    public static String getFileName(String url){
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first argument is used, as the URL passed to execute.
        String url = params[0];
        //获取图片名字
        String fileName = getFileName(url);
        //分别从一级缓存和二级缓存中获取
        Bitmap bitmap = getImageFromFirstLevel(fileName);
        if(bitmap!=null){
            return bitmap;
        }else{
            bitmap = getImageFromSecondLevel(fileName);
            if(bitmap!=null){
                return bitmap;
            }else{
                bitmap = getImageFromSDCard(fileName);
                if(bitmap!=null){
                    return bitmap;
                }else{
                    // Null if the download, decode or write fails, since getIamgeFromInternet only
                    // prints the exception.
                    bitmap = getIamgeFromInternet(url);
                }
            }
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // Runs on the UI thread, so the listener may update the view; result can be null.
        listener.onLoad(img, result);
    }

    private void init(){
        //初始化文件路径
        filePath = FileUtils.getPicClipDir();
        logger("FileUtils->" + filePath);
        // The maps are created only on the first construction; later instances reuse them.
        if(firstLevel==null){

            secondLevel = new HashMap<String, SoftReference<Bitmap>>();

            /**
             * 实例化父类HashMap  四个参数分别表示如下：
             * initialCapacity--初始容量
             * loadFactor--负载因子(什么时候需要伸缩，当表已经用掉原来的70%的时候会扩大一倍)
             * accessOrder--true 按照最近访问顺序排序，false，按照插入的顺序排序
             */
            firstLevel = new LinkedHashMap<String, Bitmap>(15, 0.7f, true) {

                private static final long serialVersionUID = 1L;

                /**
                 * 如果map中元素个数大于15，那么就把最老的方入到二级缓存中
                 */
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                    // LinkedHashMap calls this after each put. Because accessOrder is true, the
                    // eldest entry is the least recently accessed one, and when a 16th entry
                    // arrives it moves into the soft map and is dropped here. For example, after
                    // putting k1 to k15 and then getting k1, putting k16 evicts k2.
                    if(size() > 15){
                        secondLevel.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
                        return true;
                    }else{
                        // The base implementation returns false, so nothing is evicted.
                        return super.removeEldestEntry(eldest);
                    }
                }
            };
        }
    }

    public static void logger(String msg){
        // All loader messages share this one log tag.
        LogUtil.d("LogadImages", msg);
    }
}

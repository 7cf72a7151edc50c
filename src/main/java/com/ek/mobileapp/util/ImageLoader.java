/*
 * Shows remote images in ImageViews by trying three sources in turn: an in-memory map of soft
 * references keyed by url, then a file in the app's files directory named by Logger.getFileName,
 * then a download on a pool of five threads. display records which url each view wants in
 * viewKeys, so that ImageHandler can drop results that arrive late. downloadBitmap fills the
 * memory map, and ImageHandler writes the file.
 */
package com.ek.mobileapp.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.common.lib.util.Logger;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

	/**
	 * Soft references let the garbage collector reclaim bitmaps under memory pressure; an entry
	 * can then yield null, and display falls back to the file or a download.
	 */
	private static Map bitmapCache = Collections.synchronizedMap(new HashMap());
	private static ExecutorService executor = Executors.newFixedThreadPool(5);
	private Bitmap placeholder;
	/**
	 * Weak keys let a discarded ImageView drop out of the map without an explicit remove.
	 */
	static Map viewKeys;
	
	public ImageLoader(){}
	
	public ImageLoader(Bitmap bitmap){placeholder = bitmap;}

	static{
		viewKeys = Collections.synchronizedMap(new WeakHashMap());
	}
	
	static Bitmap downloadBitmap(String url, int reqWidth, int reqHeight)
    {
		Bitmap bitmap = null;
		try
		{
			//下载图片
			bitmap = Logger.getNetBitmap(url);
			// display passes 0 for both sizes, so its downloads keep their full size.
			if(reqWidth>0&&reqHeight>0){
				bitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
			}
			if(bitmap!=null){
				//将数据放入缓存中
				bitmapCache.put(url, new SoftReference(bitmap));
			}
		}catch(Exception e){
			// If the download throws, bitmap stays null, nothing is cached, and the handler shows
			// the default face.
			Logger.log(e);
			e.printStackTrace();
		}
		
        return bitmap;
    }
	
	public static void removeFromCache(String url)
	{
		if(bitmapCache.containsKey(url)){
			bitmapCache.remove(url);
		}
	}

	public final void display(String url, ImageView imageView){
		Bitmap defaultImg = placeholder;
		//imageView与url映射
		viewKeys.put(imageView, url);//从内存中取出图片
		Bitmap bitmap = null;
		if(bitmapCache.containsKey(url)){
			bitmap = (Bitmap)((SoftReference)bitmapCache.get(url)).get();
		}
		if(bitmap!=null){
			imageView.setImageBitmap(bitmap);
		}else{
			//判断本地是否有缓存图片
			String imgString = Logger.getFileName(url);
			String filePath = imageView.getContext().getFilesDir() + File.separator + imgString;
			Log.d("oschina",filePath);
			
			File file = new File(filePath);
			if(file.exists()){
				// A file hit is not put into the memory map, so the next call for this url reads
				// the file again.
				imageView.setImageBitmap(Logger.getBitmap(imageView.getContext(), imgString));
			}else{
				// With the no-argument constructor placeholder is null, so the view is cleared
				// while the download runs.
				imageView.setImageBitmap(defaultImg);
				
				ImageHandler imageHandler = new ImageHandler(this, imageView, url);
				Runnable runnable = new ImageLoadTask(this, url, 0, 0, imageHandler);
				executor.execute(runnable);
			}
			
			
		}
	}
	
}

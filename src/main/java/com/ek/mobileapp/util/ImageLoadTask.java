/*
 * Runs on ImageLoader's thread pool. It downloads the bitmap for url, scaled only when both
 * requested sizes are positive. The result, or null, goes to the handler as msg.obj, and the
 * handler applies it on its own thread.
 */
package com.ek.mobileapp.util;

import android.os.Handler;
import android.os.Message;

final class ImageLoadTask implements Runnable
{

    private final String url;
    private final int reqWidth;
    private final int reqHeight;
    private final Handler handler;

    private ImageLoader loader;

    ImageLoadTask(ImageLoader loader, String url, int reqWidth, int reqHeight, Handler handler)
    {
    	this.loader = loader;
        this.url = url;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.handler = handler;
    }

    @Override
    public void run()
    {
    	// Message.obtain reuses a pooled message rather than allocating a new one.
    	Message message = Message.obtain();//获取Message
    	//在一个单独的线程中下载图片
        message.obj = ImageLoader.downloadBitmap(url, reqWidth, reqHeight);
        //通知handler更新界面
        handler.sendMessage(message);
    }
}

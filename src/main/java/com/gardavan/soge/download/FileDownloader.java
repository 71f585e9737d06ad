/*
 * Downloads one URL into a named .mp3 under a fixed folder, using two requests on the calling
 * thread. The first request only reads the status and content length. That length presizes the
 * file and is posted to the handler as a what 0 message under "fileLen". A DownloadTask then
 * fetches the body and posts what 1 progress messages. downloadedBytes and handler are
 * package-private so that task can update and use them.
 */
package com.gardavan.soge.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader
{
	/**
	 * dm_id
	 */
	private int taskId;
	/**
	 * 总大小
	 */
	private int totalBytes;
	/**
	 * 已下载
	 */
	int downloadedBytes;
	
	/**
	 * 主页句柄
	 */
	Handler handler;
	/**
	 * 上下文
	 */
	private Context context;
	
	/**
	 * 构造函数
	 * @param ctx
	 * @param handler
	 * @param taskId
	 */
	public FileDownloader(Context ctx, Handler handler, int taskId)
	{
		this.handler = handler;
		context = ctx;
		this.taskId = taskId;
	}

	/**
	 * 下载文件
	 * @param path 资源文件路径
	 * @throws IOException
	 */
	public final void download(String path, String fileName) throws IOException
	{
		//得到连接资源文件地址URL
		URL url = new URL(path);

		//获得连接对象
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		//设定连接超时
		conn.setConnectTimeout(3000);

		//获得状态码
		int stateCode = conn.getResponseCode();
		//返回状态码是200
		if(stateCode == 200)
		{
			//获得资源文件的大小
			totalBytes = conn.getContentLength();
			//只需要大小: 释放这次连接, 由DownloadTask重新请求
			conn.disconnect();
			
			File saveDir = new File("/sdcard/KumoMusic");

			if (!saveDir.exists()) {
			saveDir.mkdir();
			}
			
			//在存储卡中创建新文件
			File file = new File(saveDir, fileName+".mp3");
			String basePath = saveDir.getCanonicalPath() + File.separator;
			// Both sides are canonical, so a name such as "../x", which resolves to a path outside
			// the save folder, fails the prefix check and no file is created.
			if (!file.getCanonicalPath().startsWith(basePath))
			{
				throw new IOException("Invalid file name: " + fileName);
			}
			RandomAccessFile randOut = new RandomAccessFile(file, "rws");

			//根据文件大小设置文件大小
			randOut.setLength(totalBytes);
			randOut.close();

			//发送消息-开始下载
			Message msg = new Message();
			msg.what = 0;
			msg.arg1 = taskId;
			msg.getData().putInt("fileLen", totalBytes);
			handler.sendMessage(msg);

			//调用下载
			DownloadTask dt = new DownloadTask(this, url, file, totalBytes, taskId);
			dt.execute();
		}
		else
		{
			// Any final status other than 200 ends the call with this exception rather than an
			// IOException.
			throw new IllegalArgumentException("404 path: " + path);
		}
	}
}

/*
 * Performs one blocking HTTP fetch of a URL into a given file, reporting progress through the
 * owning FileDownloader. Each chunk read is written into the file and added to the downloader's
 * shared downloadedBytes counter. A message with what 1, the task id in arg1 and the running total
 * under "done" then goes to the downloader's handler.
 */
package com.gardavan.soge.download;

import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadTask
{

	private FileDownloader fd;
	private URL url;
	private File file;
	private int length;
	private int taskId;
	
	
	public DownloadTask(FileDownloader fileDownloader, URL url, File file, int length, int taskId)
	{
		fd = fileDownloader;
		this.url = url;
		this.file = file;
		this.length = length;
		this.taskId = taskId;
	}

	public final void execute() throws IOException
	{
		// 已经下载的进度
		int downloadedSize = 0;

		// 当前需要下载的大小
		int threadLength = length;

		Log.i("start download:", url.getPath());
		RandomAccessFile pw = null;
		InputStream in = null;
		try
		{
			// 获得连接对象
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 设定读取超时
			conn.setReadTimeout(3000);
			// 根据协议规定将已下载进度数据设置，范围
			String str = "bytes=" + downloadedSize + "-" + threadLength;
			// With length 5000 the header sent is "bytes=0-5000".
			conn.setRequestProperty("Range", str);
			
			//获得以存储地址出读出资源文件流
			pw = new RandomAccessFile(file, "rws");
			pw.seek(downloadedSize);

			in = conn.getInputStream();
			byte[] buffer = new byte[1024 * 10];
			int offSet = 0;
			
			while ((offSet = in.read(buffer)) != -1)
			{
				pw.write(buffer, 0, offSet);
				fd.downloadedBytes += offSet;
				//每写入一段向主线程发送消息
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = taskId;
				msg.getData().putInt("done", fd.downloadedBytes);
				fd.handler.sendMessage(msg);
			}
			in.close();
			pw.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// 下载失败: 关闭流, 删除未下完的文件, 并告知调用者
			if (pw != null)
				pw.close();
			// A failed transfer removes the file, including any bytes already written, before the
			// exception is rethrown to the caller.
			file.delete();
			if (in != null)
				in.close();
			throw e;
		}
	}
}

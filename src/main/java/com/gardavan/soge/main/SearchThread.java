/*
 * Background thread that does a SongFetcher's work. It appends the URL-encoded keyword to
 * SongFetcher.lookupUrl, reads the reply as GBK text and parses it into a list of MusicUrl
 * entries. If the first entry has a URL, it hands that URL to a FileDownloader along with the
 * fetcher's context, handler, position and file name. Results are written into the fetcher's
 * fields, and failures are only printed.
 */
package com.gardavan.soge.main;

import android.os.Looper;
import android.util.Log;

import com.gardavan.soge.download.FileDownloader;
import com.gardavan.soge.model.MusicUrl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

final class SearchThread extends Thread {
	private SongFetcher fetcher;
	SearchThread(SongFetcher fetcher){
		this.fetcher=fetcher;
	}
	@Override
	public final void run()
	{
		Looper.prepare();
		try {
			// The keyword is UTF-8 percent-encoded before being appended; for example, a space
			// becomes "+".
			StringBuilder murl=new StringBuilder(SongFetcher.lookupUrl).append(URLEncoder.encode(fetcher.keyword,"UTF-8"));
			URL url =new URL(murl.toString());
			Log.i("murl", murl.toString());
			InputStream stream=url.openStream();
			// The reply is decoded as GBK rather than the platform default charset.
			InputStreamReader streamReader = new InputStreamReader(stream,"GBK");
			InputSource  is = new InputSource(streamReader);
			List urls=SongFetcher.parseUrlList(is);
			fetcher.results=urls;
			System.out.println(fetcher.results.toString());
				// Only the first match is used. An empty list or a null URL means no download
				// starts.
				if(fetcher.results.size()>0)
				{
					fetcher.song=(MusicUrl)fetcher.results.get(0);
					fetcher.downloadUrl=fetcher.song.getUrl();
					if(fetcher.downloadUrl!=null){
						fetcher.downloader=new FileDownloader(fetcher.context,fetcher.handler,fetcher.position);
						
						fetcher.downloader.download(fetcher.downloadUrl, fetcher.fileName);
					}
				}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		// 结束消息循环, 线程随之退出
		Looper.myLooper().quit();
		Looper.loop();
	}
}

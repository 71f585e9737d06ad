/*
 * Shows a fixed Chinese "about" page by loading the more layout and filling its text view with
 * HTML. Html.fromHtml turns the italic, bold, line-break and link tags into styled text.
 */
package com.gardavan.soge;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class SoGeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more);
		TextView tView = (TextView) findViewById(R.id.tId);
		tView.setText(Html.fromHtml("   <i>手机音乐下载 </i>  "
				+ "<br>  <br>    <b>手机音乐下载 是由SAMPLESTUDIO工作室开发的一款免费下载MP3音乐的客户端,本客户端收录了最 "
				+ "权威的音乐榜单,排行榜, 一键免费下载高音质Mp3,让你随时随地下载最好听的音乐.  "
				+ "一键免费下载高音质Mp3,让你随时随地下载最好听的音乐.</b> <br><br>  <b>音乐默认下载到存储卡的KumoMusic文件夹。</b> <br><br> "
				+ "<b>有任何建议或者反馈可以随时联系support@samplestudio.example</b><br> "
				+ "<b>官方网站:<a href='http://www.samplestudio.example'>WWW.SAMPLESTUDIO.EXAMPLE</a></b> "));
	}
}

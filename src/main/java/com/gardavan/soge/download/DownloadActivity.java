/*
 * Lists the files in a fixed download folder and lets the user play or delete one from a two-item
 * dialog. Each load asks the singleton FileManager for entries and stores them in files, which
 * FileListAdapter reads directly, so removals appear after notifyDataSetChanged. onCreate loads
 * the folder and onResume loads it again, which refreshes the list whenever the activity returns
 * to the front.
 */
package com.gardavan.soge.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardavan.soge.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadActivity extends Activity implements AdapterView.OnItemClickListener{	
	private ListView fileList;
    private File currentDir;
    private FileManager fileManager;
    private FileListAdapter adapter;
    /**
     * Package-private because FileListAdapter reads it for its row count and rows; it holds File
     * objects in the order FileManager returned them.
     */
    ArrayList files;
    private final int playAction = 1;
    private final int deleteAction = 2;
	private final String downloadDir = "/sdcard/KumoMusic";
	private boolean showHidden;
	private String audioEndings[], imageEndings[], packageEndings[], webTextEndings[], textEndings[],videoEndings[];
	private String[] geoPositionEndings;
	
	Context context = this;
	
	/**
	 * Builds a new adapter on each call instead of refreshing the old one; the hidden-file flag is
	 * pushed into the singleton FileManager first because its listing reads that shared state.
	 */
	private synchronized void loadDirectory(File dir)
    {
        currentDir = dir;
        fileManager.setShowHidden(showHidden);
        files = fileManager.listEntries(currentDir);
        adapter = new FileListAdapter(this);
        if(fileList!=null)
        	fileList.setAdapter(adapter);
        fileList.setOnItemClickListener(this);
    }
    
    // MimeTypes
    private String getMimeType(File f)
    {
        // The ending groups are checked in a fixed order and the first match wins, so an ending
        // present in two arrays takes the earlier group's type; a name matching no ending yields
        // an empty string.
        for (int x=0;x<audioEndings.length;x++)
        	{
        		if (f.getName().endsWith(audioEndings[x]))
        			  return "audio/*";
        	}
        for (int x=0;x<packageEndings.length;x++)
    	{
    		if (f.getName().endsWith(packageEndings[x]))
    			return "archive/*";
    	}       	
        for (int x=0;x<imageEndings.length;x++)
    	{
    		if (f.getName().endsWith(imageEndings[x]))
    			return "image/*";
    	} 
        for (int x=0;x<webTextEndings.length;x++)
    	{
    		if (f.getName().endsWith(webTextEndings[x]))
    			return "text/html";
    	} 
        for (int x=0;x<textEndings.length;x++)
    	{
    		if (f.getName().endsWith(textEndings[x]))
    			return "text/plain";
    	}  
        for (int x=0;x<videoEndings.length;x++)
    	{
    		if (f.getName().endsWith(videoEndings[x]))
    			return "video/*";
    	} 
        for (int x=0;x<geoPositionEndings.length;x++)
    	{
    		if (f.getName().endsWith(geoPositionEndings[x]))
    			return "audio/*";
    	} 
        return "";
    }
    
    public final void playFile(final int itemPosition)
    {
    	File file = (File)files.get(itemPosition);

		// Opens the file with whatever app handles ACTION_VIEW for its URI and MIME type, always
		// through a chooser.
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String mimetype = getMimeType(file);
		myIntent.setDataAndType(Uri.fromFile(file),mimetype);
		startActivity(Intent.createChooser(myIntent, "使用以下方式播放"));
    }
    
    public final void deleteFile(int itemPosition)
    {
    	File file = (File)files.get(itemPosition);
    	// Deletes on disk first, then drops the same index from files, so the adapter's live view
    	// of the list shrinks by one.
    	FileManager.getInstance().deleteRecursive(file);
    	files.remove(itemPosition);
    	adapter.notifyDataSetChanged();
    }
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		fileManager = FileManager.getInstance();

		SharedPreferences prefs =	PreferenceManager.getDefaultSharedPreferences(this); 
        
		// Read once per creation; a preference change takes effect only after the activity is
		// recreated.
		showHidden = prefs.getBoolean("show_hidden", false);
		
		setContentView(R.layout.downloadlist);
		
        audioEndings = getResources().getStringArray(R.array.fileEndingAudio);
        imageEndings =  getResources().getStringArray(R.array.fileEndingImage);
        packageEndings = getResources().getStringArray(R.array.fileEndingPackage);
        webTextEndings = getResources().getStringArray(R.array.fileEndingWebText);
        textEndings = getResources().getStringArray(R.array.fileEndingText);
        videoEndings=getResources().getStringArray(R.array.fileEndingVideo);
        geoPositionEndings = getResources().getStringArray(R.array.fileEndingGeoPosition);

        
        fileList = (ListView) findViewById(R.id.dfilelist);
        		fileList.setCacheColorHint(0);
        		fileList.setAlwaysDrawnWithCacheEnabled(true);
        loadDirectory(new File(downloadDir));
	}


	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String ENTRIES[] = new String[] {"播放", "删除"};
		
		// id equals the position because FileListAdapter.getItemId returns the position unchanged.
		String title = ((File)files.get((int)id)).getName();
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setIcon(android.R.drawable.ic_menu_more);
		// ItemActionListener receives the index chosen here and maps the dialog's items 0 and 1 to
		// play and delete, matching the ENTRIES order.
		builder.setItems(ENTRIES, new ItemActionListener(this,(int)id));
		builder.create().show();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		loadDirectory(new File(downloadDir));
	}
}

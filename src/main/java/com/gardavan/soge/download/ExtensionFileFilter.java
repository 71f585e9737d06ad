/*
 * File filter that rejects directories and, unless hidden entries are enabled, names starting with
 * a dot. Both constructors leave extensions null, so the ending check is skipped and every
 * remaining file is accepted; FileManager uses it for the file part of a listing.
 */
package com.gardavan.soge.download;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFileFilter implements FileFilter
{
	private String[] extensions;
	private boolean showHidden;
	
	public ExtensionFileFilter()
	{
		showHidden = false;
		extensions = null;
	}
	
	public ExtensionFileFilter(boolean showHiddenFiles)
	{
		extensions = null;
		showHidden = showHiddenFiles;
	}
	
	public final boolean accept(File pathname)
    {
        if(pathname.isDirectory())
            return false;
        if(!showHidden && pathname.getName().startsWith("."))
            return false;
        if(extensions != null)
        {
        	for(String ext : extensions)
                if(pathname.getName().endsWith(ext))
                    return true;
        	return false;
        }
        else
        {
        	return true;
        }
    }
}

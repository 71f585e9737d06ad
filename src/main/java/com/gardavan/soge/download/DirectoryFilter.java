/*
 * File filter that accepts directories only. It also rejects names starting with a dot, unless
 * hidden entries were enabled at construction; FileManager uses it for directory listings.
 */
package com.gardavan.soge.download;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter
{
	private boolean showHidden;
	
	public DirectoryFilter()
	{
		showHidden = false;
	}
	
	public DirectoryFilter(boolean showHiddenFiles)
	{
		showHidden = showHiddenFiles;
	}
	
	public final boolean accept(File pathname)
    {
        if(!pathname.isDirectory())
            return false;
        if(!showHidden && pathname.getName().startsWith("."))
            return false;
        else
        	return true;
    }
}

/*
 * Single shared helper that lists a folder's files and deletes file trees. Its hidden-file flag is
 * shared state set through setShowHidden before each listEntries call, and it is passed on to both
 * filters.
 */
package com.gardavan.soge.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileManager
{
    private boolean showHidden;
    private File directory;
    private static FileManager instance;
    
    static 
    {
    	instance = new FileManager();
    }

    private FileManager()
    {
        showHidden = false;
        directory = null;
    }

    public final static FileManager getInstance()
    {
        return instance;
    }

    public final ArrayList listEntries(File f)
    {
    	File[] dirs = f.listFiles(new DirectoryFilter(showHidden));
        File[] files = f.listFiles(new ExtensionFileFilter(showHidden));
        int i = 0;
        if(f.getParentFile() != null)
            i++;
        ArrayList dirList;
        if(dirs == null && files == null)
        {
        	dirList = new ArrayList(0);
        } 
        else
        {
        	if(files != null)
        	{
        		// Sorting uses File's natural order, which compares pathnames; the returned list
        		// holds the filtered files in that order.
        		Arrays.sort(files);
                i += files.length;
        	}
        	dirList = new ArrayList(i);
        	
        	//Add the file names to the list
            for(File file : files)
                dirList.add(file);
        }
        return dirList;
    }
    
    public final void setShowHidden(boolean value)
    {
        showHidden = value;
    }
    
    public final void deleteRecursive(File file)  
    {  
        // Children are deleted before their parent because File.delete fails on a directory that
        // still has entries; listFiles returns null on an I/O error, which skips the loop.
        if (file.isDirectory())  
        {
            File[] children = file.listFiles();
            if (children != null)
                for (int i=0;i<children.length;i++) {  
                    deleteRecursive(children[i]);  
                }  
        }
        file.delete();  
    } 
}

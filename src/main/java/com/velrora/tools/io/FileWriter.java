package com.velrora.tools.io;

import android.util.Log;

import com.velrora.unifeye.UnifeyeDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileWriter
{
	
	/**
	 * Write file at specified path from an InputStream
	 * @param stream input stream
	 * @param filepath absolute path
	 * @param override if already exists, it will remove it
	 * @throws IOException 
	 */
	public static void writeFile(final InputStream stream, String filepath, boolean override) throws IOException
	{
		// The stream is copied in 4096-byte chunks.
		final byte[] buffer = new byte[4096];
		FileOutputStream fos = null;
		
        try
        {
			final File file = new File(filepath);
			
			boolean shouldWrite = true;

			// An existing file is kept unless override is set, and then the stream is not read at
			// all.
			if (file.exists())
			{
				shouldWrite = false;
				UnifeyeDebug.log(Log.WARN, "File already exists: " + filepath);
				if (override)
				{
					UnifeyeDebug.log(Log.WARN, "Deleting existing file: " + filepath);
					file.delete();
					shouldWrite = true;
				}
			}
			
			if (shouldWrite)
			{
				file.createNewFile();
				
				UnifeyeDebug.log("Copying contents: " + file);

				fos = new FileOutputStream(file);

                // write to file
                int count = 0;
                // The loop ends when read returns -1 at end of stream, or when it returns 0.
                while ((count = stream.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, count);
                }
	        }
        }
		finally
        {
        	if (fos != null)
        	{
				fos.close();
			}
			// The caller's stream is always closed here, even when the file was kept.
			if (stream != null)
			{
				stream.close();
			}
        }
	}
}

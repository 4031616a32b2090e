package com.velrora.tools.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.velrora.unifeye.UnifeyeDebug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Extracted assets are tracked in a static map, so entries persist across calls and contexts until
 * the process ends.
 */
public final class AssetsManager
{
	
	/**
	 * Map of assets and their absolute path
	 */
	private static HashMap<String, String> mAssets = new HashMap<String, String>();

	/**
	 * Extract all the assets from the APK to the application's files directory.
	 * 
	 * @param context the current context
	 * @param override if a file already exists in the files directory and this flag is true, it will be overwritten
	 * @throws IOException 
	 */
	public static void extractAllAssets(Context context, final boolean override) throws IOException
	{
		extractAssets(context, "", override);
	}

	/**
	 * Get the absolute path of an asset
	 * 
	 * @param name asset name
	 * @return absolute file path or null if not an asset
	 */
	public static String getAssetPath(String name)
	{
		// The key is the asset path relative to the assets root, for example "models/a.obj", and
		// the result is null for anything not extracted yet.
		return mAssets.get(name);
	}
	
	/**
	 * Extract assets from the APK to the application's files directory
	 * 
	 * @param context the current context
	 * @param dirToExtract path relative to assets (use an empty string for all assets)
	 * @param override if file already exists, should it be overridden
	 * 
	 * @throws IOException 
	 */
	private static void extractAssets(Context context, String dirToExtract, final boolean override) throws IOException
	{
		InputStream stream = null;
		File filesDir = context.getFilesDir();
		
		final String filesPath = filesDir.getAbsolutePath();
		
		final AssetManager assetsManager = context.getAssets();
		
		// Entries are bare names relative to dirToExtract, so nested names are prefixed below
		// before opening.
		for (String assetPath : assetsManager.list(dirToExtract))
		{
			
			UnifeyeDebug.log("AssetsManager: extracting asset: " + assetPath);
			
			// these asset directories are skipped
			if (assetPath.equals("webkit") || assetPath.equals("sounds") || assetPath.equals("images"))
			{
				UnifeyeDebug.log(Log.WARN, "AssetsManager: asset ignored: " + assetPath);
				continue;
			}

			String filepath = null;
			
			try
			{
				// we have a file in the assets
				if (dirToExtract.length() == 0)
				{
					filepath = filesPath + "/" + assetPath;
				}
				else
				{
					filepath = filesPath + "/" + dirToExtract + "/" + assetPath;
					// The path is rewritten after filepath is built: for "models" and "a.obj" it
					// becomes "models/a.obj", mapped to <files>/models/a.obj.
					assetPath = dirToExtract + "/" + assetPath;
				}
				
				// Opening a directory entry throws FileNotFoundException, which the catch below
				// relies on to detect directories and recurse.
				stream = assetsManager.open(assetPath, AssetManager.ACCESS_BUFFER);
				
				// write the file to the files directory
				FileWriter.writeFile(stream, filepath, override);
				
				// update asset map with the absolute path of the asset
				mAssets.put(assetPath, filepath);
			}
			catch (FileNotFoundException fne)
			{
				// no file at that path so we treat it as a directory
				final File dir = new File(filepath);
				dir.mkdirs();
				
				// update assets paths
				mAssets.put(assetPath, filepath);
				
				UnifeyeDebug.log("AssetsManager: creating directory: " + assetPath);
				
				// recursively extract directories
				extractAssets(context, assetPath, override);
			}
			catch (Exception ex)
			{
				UnifeyeDebug.log(Log.ERROR, "AssetsManager: error extracting asset: " + ex.getMessage());
				UnifeyeDebug.printStackTrace(Log.ERROR, ex);
			}
			finally
			{
				if (stream != null)
				{
					stream.close();
				}
			}
		}
	}
}

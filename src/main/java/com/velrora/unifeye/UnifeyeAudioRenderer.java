/*
 * Plays PCM audio handed over through the native audio callback by feeding it to an Android
 * streaming AudioTrack. Incoming buffers go into a FIFO queue, and each sample callback writes
 * just the oldest one. The pause, restart and stop callbacks drive the same track, and release
 * frees it.
 */
package com.velrora.unifeye;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.velrora.unifeye.ndk.ByteBuffer;
import com.velrora.unifeye.ndk.IUnifeyeMobileAudioCallback;

import java.util.Vector;

public final class UnifeyeAudioRenderer extends IUnifeyeMobileAudioCallback {
	private AudioTrack mAudioTrack;
	/**
	 * Pending PCM buffers in arrival order. Each callback adds at most one buffer and removes one,
	 * so the queue length is how many callbacks late a buffer is written.
	 */
	private Vector<byte[]> mAudioSamples;
	
	public UnifeyeAudioRenderer() {
		try {
			int minBufferSize = AudioTrack.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
					AudioFormat.ENCODING_PCM_16BIT);
			
			// The track holds four times the minimum buffer size for 22050 Hz stereo 16-bit PCM.
			mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, minBufferSize*4, AudioTrack.MODE_STREAM);
			mAudioSamples = new Vector<byte[]>();
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(Log.ERROR, "UnifeyeAudioRenderer: Error creating audio track");
			// Both fields stay null after a failure, so every later call throws inside its try and
			// is caught.
			mAudioTrack = null;
			mAudioSamples = null;
		}
	}
	
	public void release()
	{
		try
		{
			mAudioTrack.release();
			mAudioSamples.clear();
		}
		catch (Exception e) { }
	}
	
	@Override
	public void onAudioPause() 
	{
		UnifeyeDebug.log("onAudioPause called");
		try
		{
			mAudioTrack.pause();
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(e.getMessage());
		}
	}

	@Override
	public void onAudioRestart() 
	{
		UnifeyeDebug.log("onAudioRestart called");
		try
		{
			mAudioTrack.play();
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(e.getMessage());
		}
	}

	@Override
	public void onAudioStop() 
	{
		UnifeyeDebug.log("onAudioStop called");
		try
		{
			mAudioSamples.clear();
			mAudioTrack.stop();
			
			// queue an empty buffer ahead of the next sample
			// Each callback writes only one queued buffer, so this empty entry makes the first
			// sample after a stop play one callback later.
			mAudioSamples.add(new byte[0]);
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(e.getMessage());
		}
	}

	@Override
	public void onAudioSample(ByteBuffer pBuffer) 
	{
		try{
		byte[] buffer = pBuffer.getBuffer();
		if(buffer != null)
		{
			mAudioSamples.add(buffer);
		}
		// Only the head of the queue is written. An empty queue, reached only when the incoming
		// buffer was null, stops the track.
		if(mAudioSamples.size() > 0)
		{
			mAudioTrack.write(mAudioSamples.firstElement(), 0, mAudioSamples.firstElement().length);
			mAudioSamples.remove(0);
			// Playback starts on the first write after construction, a pause or a stop.
			if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
			{
				mAudioTrack.play();
			}
		}
		else
		{
			mAudioTrack.stop();
		}
		} catch (Exception e) {
			UnifeyeDebug.log(Log.ERROR, "onAudioSample: " + e.getMessage());
		}
	}

 }

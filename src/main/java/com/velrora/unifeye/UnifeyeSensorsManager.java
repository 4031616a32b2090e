/*
 * Feeds accelerometer, orientation and location readings to the native sensors interface and to an
 * optional Callback. start and stop take SENSOR_* bit flags, register Android sensor listeners or
 * location updates, and keep a per-flag reference count so a sensor is torn down only when its
 * starts have been matched by stops. Sensor events overwrite the stored readings under
 * mLockSensors, while location state is guarded by the object monitor, and the getters return
 * copies. Location begins from the best last known or cached fix, or else from a first fix of any
 * enabled provider, and then moves to the fine provider throttled by LM_MINTIME and
 * LM_MINDISTANCE.
 */
package com.velrora.unifeye;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velrora.unifeye.ndk.ISensorsComponent;
import com.velrora.unifeye.ndk.LLACoordinate;
import com.velrora.unifeye.ndk.Vector3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements the Java component interface of the native sensors component.  
 * It is responsible to provide the native AR with accelerometer, orientation and location information.
 */
public final class UnifeyeSensorsManager 
	extends ISensorsComponent 
	implements SensorEventListener, LocationListener
{
	/**
	 * Called while the matching lock or monitor is held, with the manager's own reading objects
	 * rather than copies, so a receiver that keeps one sees later updates.
	 */
	public interface Callback
	{
		void onAccelerometerSensorChanged(Vector3d v);
		void onOrientationSensorChanged(Vector3d v);
		void onLocationSensorChanged(LLACoordinate location);
	}
	
	/**
	 * Minimum time between location updates of the fine provider, expressed in milliseconds 
	 */
	public static long LM_MINTIME = 60000;
	
	/**
	 * Minimum displacement needed to get a new location reading from the fine provider, expressed in meters 
	 */
	public static float LM_MINDISTANCE = 500.0f;
		
	/**
	 * Stored in the remapped axes produced by onSensorChanged; holds (0, -1, 0) until the first
	 * event.
	 */
	private Vector3d 				mAccelerometerReading;
	private LLACoordinate 			mLocationReading;
	private Vector3d 				mOrientationReading;
	/**
	 * When true, onLocationChanged ignores provider fixes so the value from setManualLocation
	 * stays.
	 */
	private boolean 				mManualLocation;	
	/**
	 * Best enabled fine-accuracy provider found by startLocationProvider, null when none exists or
	 * after location is stopped; onLocationChanged compares each fix's provider name against it.
	 */
	private String					mLocationProvider;
	private Callback				mCallback;
	private Context 				mContext;
	private ArrayList<Sensor>		mRegisteredSensors; // Sensors registered by this class
	/**
	 * Keys are the SENSOR_* flags, not Android sensor types.
	 */
	private HashMap<Integer, Integer> mSensorsRefCount; // For each sensor, how many times it was started (so we know when to stop them)
	/**
	 * Guards the accelerometer and orientation readings; it is separate from the monitor taken by
	 * the synchronized methods, so sensor events do not wait on location work.
	 */
	private Lock					mLockSensors;

	public UnifeyeSensorsManager(Context context)
	{
		mContext = context;
		mAccelerometerReading = new Vector3d(0, -1, 0);
		mLocationReading = new LLACoordinate(0, 0, 0, 0);
		mOrientationReading = new Vector3d(0, 0, 0);
		mManualLocation = false;
		mLocationProvider = null;	
		mCallback = null;
		mRegisteredSensors = new ArrayList<Sensor>();
		mSensorsRefCount = new HashMap<Integer, Integer>();
		mLockSensors = new ReentrantLock();
	}
	
	/**
	 * Only one callback is held: a new registration replaces the old one, and null turns callbacks
	 * off.
	 */
	public void registerCallback(Callback aCallback)
	{
		mCallback = aCallback;
	}
		
	/**
	 * @return Accelerometer sensor type, depending on OS version
	 */
	private final static int getAccelerometerSensorType()
	{
		// Gingerbread and later use the gravity sensor; onSensorChanged treats both types alike.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			return Sensor.TYPE_ACCELEROMETER;
		else
			return Sensor.TYPE_GRAVITY;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#start(int)
	 */
	@Override
	public int start(int flags)
	{
		UnifeyeDebug.log("Starting sensors: " + flags);
		
		// Each requested flag is started on its own and the result has bits only for those that
		// started, e.g. accelerometer|orientation on a device without an orientation sensor
		// returns just the accelerometer bit. A sensor already running counts as started and still
		// raises its reference count.
		boolean success = false;		
		int rv = 0;
		
		if( (flags & SENSOR_ACCELEROMETER) == SENSOR_ACCELEROMETER )
		{
			success = startSensor(getAccelerometerSensorType());
			if (success)
			{
				rv |= SENSOR_ACCELEROMETER;
				updateSensorRefCount(SENSOR_ACCELEROMETER, true);
			}
			else
			{
				UnifeyeDebug.log(Log.ERROR,"Failed to start accelerometer sensor");
			}
		}
		
		if( (flags & SENSOR_ORIENTATION) == SENSOR_ORIENTATION )
		{
			success = startSensor(Sensor.TYPE_ORIENTATION);
			if (success)
			{
				rv |= SENSOR_ORIENTATION;
				updateSensorRefCount(SENSOR_ORIENTATION, true);
			}
			else
			{
				UnifeyeDebug.log(Log.ERROR,"Failed to start orientation sensor");
			}
		}
		
		// No error is logged here for location, as startLocationProvider logs its own failures.
		if( (flags & SENSOR_LOCATION) == SENSOR_LOCATION )
		{
			success = startLocationProvider();
			if (success)
			{			
				rv |= SENSOR_LOCATION;
				updateSensorRefCount(SENSOR_LOCATION, true);
			}
		}
		
		return rv;
	}

	/**
	 * A flag never counted has no map entry; unboxing that null throws, which is caught to yield
	 * 0.
	 */
	private synchronized int getSensorRefCount(int type)
	{
		int refCount = 0;
		try
		{
			refCount = mSensorsRefCount.get(type);
		}
		catch (NullPointerException e)
		{
		}
		
		return refCount;
	}
	
	/**
	 * The count never goes below zero, since decrementing 0 stores 0 again. Example: two starts
	 * give 2, one stop gives 1, two more stops give 0.
	 */
	private synchronized int updateSensorRefCount(int type, boolean increment)
	{
		int refCount = getSensorRefCount(type);
		
		if (increment)
			refCount++;
		else if (refCount > 0)
			refCount--;
		
		mSensorsRefCount.put(type, refCount);
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeSensorsManager.updateSensorRefCount: " + refCount);
		return refCount;
	}
	
	/**
	 * Registers only the first sensor the SensorManager lists for the type, at game-rate delay,
	 * and records it only if registration succeeded; a type already registered returns true
	 * without adding a second listener.
	 */
	private synchronized boolean startSensor(int type)
	{
		boolean rv = false;
		
		Sensor sen = findRegisteredSensor(type);
		
		if( sen != null )
		{
			UnifeyeDebug.log(Log.WARN,"Sensor already running: " + type);
			return true;
		}
			
		SensorManager sm = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		
		UnifeyeDebug.log("Searching for sensors with type: " + type); 
		List<Sensor> sensors = sm.getSensorList(type);
		UnifeyeDebug.log("Sensors found: " + sensors.size());
		
		if( sensors.size() > 0 )					
		{
			// Use the sensor
			sen = sensors.get(0);
			UnifeyeDebug.log("Using sensor: " + sen.getName() + " by " + sen.getVendor());
			rv = sm.registerListener(this, sen, SensorManager.SENSOR_DELAY_GAME);
			if (rv)
			{
				mRegisteredSensors.add(sen);
			}
		}

 		return rv;
	}
	
	/**
	 * Linear scan of the sensors this instance registered, returning the first with the given
	 * Android type.
	 */
	private synchronized Sensor findRegisteredSensor(int type)
	{
		Sensor sen = null;
		
		// see if a sensor of this type is already running:
		Iterator<Sensor> itr = mRegisteredSensors.iterator();
		while( itr.hasNext())
		{
			sen = itr.next();	
			if( sen.getType() == type )
				return sen;
		}
		
		return null;
	}
	
	/**
	 * Returns true at once when location is already counted as started, so no second provider is
	 * requested.
	 */
	private synchronized boolean startLocationProvider()
	{
		boolean ret = false;
		try
		{
			int refCount = getSensorRefCount(SENSOR_LOCATION);
			
			if (refCount > 0)
			{
				UnifeyeDebug.log(Log.WARN,"Location provider already running! ");
				return true;
			}
			
			// Setup first-fix location provider
			UnifeyeDebug.log("Setting up location provider...");
			
			LocationManager locationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
	
			Location lastKnownLocation = null;
			List<String> locationProviders = locationManager.getProviders(false);  // false = includes disabled providers
	
	        UnifeyeDebug.log("Location providers found: " + locationProviders.size());
	
	        Iterator<String> itr = locationProviders.iterator();
	        while (itr.hasNext()) 
	        {
	            String provider = itr.next();
	            UnifeyeDebug.log("Checking last known location from the provider: " + provider);
	            Location loc = locationManager.getLastKnownLocation(provider);
				// A smaller accuracy value is a tighter fix, so this keeps the most precise last
				// known location across all providers, disabled ones included.
				if (loc != null && (lastKnownLocation == null || loc.getAccuracy() < lastKnownLocation.getAccuracy() ) )
	            {
	                lastKnownLocation = loc;
	            }
	        }
	
	        if (lastKnownLocation == null)
	        {
	        	// Falls back to the reading kept from an earlier fix; all-zero latitude, longitude
	        	// and altitude, as set by the constructor and resetManualLocation, count as no
	        	// reading.
	        	if (
	        			mLocationReading.getLatitude() != 0 || 
	        			mLocationReading.getLongitude() != 0 || 
	        			mLocationReading.getAltitude() != 0 
	        		)
	        	{
	        		UnifeyeDebug.log(Log.INFO,"cached location found: " + mLocationReading);
			        lastKnownLocation = new Location("cached");
					lastKnownLocation.setLatitude(mLocationReading.getLatitude());
	        		lastKnownLocation.setLongitude(mLocationReading.getLongitude());
	        		lastKnownLocation.setAltitude(mLocationReading.getAltitude());
	        		lastKnownLocation.setAccuracy((float)mLocationReading.getAccuracy());
	        	}
			}
	        else
	        {
    			UnifeyeDebug.log(Log.INFO,"Last known location found: " + lastKnownLocation);
	        	// Giving the fix the name "lastknown" (or "cached" above) makes it differ from
	        	// mLocationProvider, so when it reaches onLocationChanged the listener is moved to
	        	// the fine provider.
	        	lastKnownLocation.setProvider("lastknown");
	        }
	        
	        Criteria fineCriteria = new Criteria();
	    	fineCriteria.setAccuracy(Criteria.ACCURACY_FINE);
	    	
	    	// Null when no enabled provider meets fine accuracy; onLocationChanged then keeps
	    	// whatever provider is running.
	    	mLocationProvider = locationManager.getBestProvider(fineCriteria, true); // true = returns only enabled providers
	    	UnifeyeDebug.log("Fine Location provider: " + mLocationProvider);
	        if (lastKnownLocation != null)
	        {
	            // With a starting fix no updates are requested here; the delayed delivery leads
	            // onLocationChanged to subscribe to the fine provider, when one was found.
	            onLastKnownLocation(lastKnownLocation, 500);
	            return true;
	        }
	        
	        // Without a known location, start the default provider to get a first fix
	        Criteria coarseCriteria = new Criteria();
	        // Empty criteria accept any enabled provider, and a minimum time and distance of 0 ask
	        // for the first fix as soon as possible.
	        String provider = locationManager.getBestProvider(coarseCriteria, true); // true = returns only enabled providers
	        UnifeyeDebug.log("Default Location provider: " + provider);
	        
	        locationManager.requestLocationUpdates(provider, 0, 0, this);
	        ret = true;
		}
        catch(Exception e)
        {
        	// Any failure from the location service leaves ret false, so start neither sets the
        	// location bit nor counts it.
        	UnifeyeDebug.log(Log.ERROR,"Error while initializing location manager: " + e.getMessage());
        	UnifeyeDebug.printStackTrace(Log.DEBUG, e);
        }
        
        return ret;
	}
	
	/**
	 * The Location is delivered unchanged, carrying the provider name startLocationProvider gave
	 * it.
	 */
	private void onLastKnownLocation(final Location location, final int timeoutms)
	{
        // Delivers the fix after timeoutms (500 ms from startLocationProvider) on the main
        // thread. onLocationChanged may call requestLocationUpdates, whose updates come on the
        // calling thread's Looper, and the main Looper is one that loops.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable()
        {
			@Override
			public void run()
			{
	            onLocationChanged(location);
			}
        }, timeoutms);        
	}
				
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#stop(int)
	 */
	@Override
	public synchronized int stop(int flags)
	{
		UnifeyeDebug.log("Stopping sensors: " + flags);
		
		// A sensor flag is counted down only if its sensor is actually registered, and the
		// listener is removed only when the count reaches 0; the result lists only sensors really
		// stopped. Example: started twice, one stop returns 0 and the sensor keeps running.
		int sensorsStopped = 0;
		SensorManager sm = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		
		if( (flags & SENSOR_ACCELEROMETER) == SENSOR_ACCELEROMETER )
		{
			Sensor sen = findRegisteredSensor(getAccelerometerSensorType());
			if (sen != null)
			{
				if (updateSensorRefCount(SENSOR_ACCELEROMETER, false) == 0)
				{
					sm.unregisterListener( this, sen );
					mRegisteredSensors.remove(sen);
					sensorsStopped |= SENSOR_ACCELEROMETER;
				}
			}			
		}
		
		if( (flags & SENSOR_ORIENTATION) == SENSOR_ORIENTATION )
		{
			Sensor sen = findRegisteredSensor(Sensor.TYPE_ORIENTATION);
			if (sen != null)
			{
				if (updateSensorRefCount(SENSOR_ORIENTATION, false) == 0)
				{
					sm.unregisterListener( this, sen );
					mRegisteredSensors.remove(sen);
					sensorsStopped |= SENSOR_ORIENTATION;	
				}
			}						
		}
		
		if( (flags & SENSOR_LOCATION) == SENSOR_LOCATION )
		{
			// Location is counted down without checking that it was started; at count 0, including
			// a count that was already 0, all updates for this listener are removed and the bit is
			// reported.
			if (updateSensorRefCount(SENSOR_LOCATION, false) == 0)
			{
				LocationManager locationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
				locationManager.removeUpdates(this);
				mLocationProvider = null;
				sensorsStopped |= SENSOR_LOCATION;
			}
		}
		
		return sensorsStopped;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#stop()
	 */
	@Override
	public int stop()
	{
		// One decrement per flag, not a full reset, so a sensor started twice survives one stop().
		return stop(SENSOR_ALL);
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#getLocation()
	 */
	@Override
	public synchronized LLACoordinate getLocation()
	{
		// A copy taken under the monitor, so later fixes do not change the caller's value.
		return new LLACoordinate(mLocationReading);
	}

	/**
	 * @return the stored orientation sensor values
	 */
	public Vector3d getOrientationReading()
	{
		// The copy is made under mLockSensors so the caller never sees a half-written event.
		mLockSensors.lock();
		Vector3d result = new Vector3d(mOrientationReading);
		mLockSensors.unlock();
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#getAccelerometerReading()
	 */
	@Override
	public Vector3d getAccelerometerReading()
	{
		mLockSensors.lock();
		Vector3d result = new Vector3d(mAccelerometerReading);
		mLockSensors.unlock();
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.ISensorsComponent#getCompassReading()
	 */
	@Override
	public float getCompassReading() {
		float result = 0;
		mLockSensors.lock();
		// Azimuth in degrees; outside the Honeycomb releases 90 is added with no wrap, e.g. 300
		// becomes 390.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT <=  Build.VERSION_CODES.HONEYCOMB_MR2)
			result = mOrientationReading.getX();
		else
			result = mOrientationReading.getX()+90;
		mLockSensors.unlock();
		return result;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		if( sensor.getType() == getAccelerometerSensorType() )
		{
			// accuracy changes are not used
		}
		else if(sensor.getType() == Sensor.TYPE_ORIENTATION )
		{
			// accuracy changes are not used
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{	
		mLockSensors.lock();
		// Both accelerometer types are accepted, matching whichever one getAccelerometerSensorType
		// registered.
		if( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() == Sensor.TYPE_GRAVITY)
		{
			// Honeycomb releases and the two named models only negate each axis, while all others
			// also swap X and Y. Example: values (1, 2, 3) become (-1, -2, -3) here and (2, -1,
			// -3) in the other branch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT <=  Build.VERSION_CODES.HONEYCOMB_MR2 || Build.MODEL.compareTo("iglass") == 0 || Build.MODEL.compareTo("Blaze_Tablet") == 0)
			{
				mAccelerometerReading.setX(-event.values[0]);
				mAccelerometerReading.setY(-event.values[1]);
				mAccelerometerReading.setZ(-event.values[2]);
			}
			else
			{
				// swap X and Y axes
				mAccelerometerReading.setX(event.values[1]);
				mAccelerometerReading.setY(-event.values[0]);
				mAccelerometerReading.setZ(-event.values[2]);
			}
			// The callback runs with mLockSensors held and gets the stored object; being a
			// ReentrantLock, it lets the callback call the getters on the same thread.
			if( mCallback != null )
				mCallback.onAccelerometerSensorChanged(mAccelerometerReading);
		}
		else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION)
		{
			mOrientationReading.setX(event.values[0]);
			mOrientationReading.setY(event.values[1]);
			mOrientationReading.setZ(event.values[2] );
			if( mCallback != null )
				mCallback.onOrientationSensorChanged(mOrientationReading);
		}	
		mLockSensors.unlock();
	}

	@Override
	synchronized public void onLocationChanged(Location location)
	{
		UnifeyeDebug.log(Log.DEBUG, "onLocationChanged: " + mManualLocation + ", " + mLocationReading + ", " + location);
		// Every provider fix is dropped while a manual location is set.
		if (mManualLocation || location == null || mLocationReading == null)
		{
			// We're using a static location, ignore
			UnifeyeDebug.log(Log.WARN,"Location is NULL or manual location is set");
			return;
		}
		
		mLocationReading.setLatitude(location.getLatitude());
		mLocationReading.setLongitude(location.getLongitude());
		mLocationReading.setAltitude(location.getAltitude());
		mLocationReading.setAccuracy(location.getAccuracy());
		if (mCallback != null)
			mCallback.onLocationSensorChanged(mLocationReading);
		
		// Once we've got a location, we don't need the coarse provider anymore, but only the fine provider
		try
		{
			// A fix from a provider other than the fine one (a first coarse fix, or a "lastknown"
			// or "cached" fix) removes all current updates and re-subscribes to the fine provider
			// with LM_MINTIME and LM_MINDISTANCE; later fixes come from that provider, so this
			// does not repeat.
			if (mLocationProvider != null && mLocationProvider.compareTo(location.getProvider()) != 0)
			{
				LocationManager locationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
		        locationManager.removeUpdates(this);		        
		        UnifeyeDebug.log("First coarse location is read, now setting provider: " + mLocationProvider);
		        locationManager.requestLocationUpdates(mLocationProvider, LM_MINTIME, LM_MINDISTANCE, this);
			}
		}
		catch( Exception e )
		{		
			UnifeyeDebug.log(Log.WARN,"Not using any location provider");
		}
	}

	@Override
	public void onProviderDisabled(String provider)
	{
		UnifeyeDebug.log(Log.WARN,provider + " disabled");		
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		UnifeyeDebug.log(Log.INFO,provider + " enabled");	
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
	
	/**
	 * Overrides the reading and blocks provider fixes until resetManualLocation; running providers
	 * are not stopped.
	 */
	synchronized public void setManualLocation(LLACoordinate location)
	{
		mManualLocation = true;
		mLocationReading.setLatitude(location.getLatitude());
		mLocationReading.setLongitude(location.getLongitude());
		mLocationReading.setAltitude(location.getAltitude());
		mLocationReading.setAccuracy(location.getAccuracy());
		if( mCallback != null )
			mCallback.onLocationSensorChanged(mLocationReading);
	}
	
	synchronized public void resetManualLocation()
	{
		// Zeros the reading, which startLocationProvider treats as no cached location; a call with
		// no manual location set leaves the last fix intact.
		if (mManualLocation)
		{
			mManualLocation = false;
			mLocationReading.setLatitude(0);
			mLocationReading.setLongitude(0);
			mLocationReading.setAltitude(0);
			mLocationReading.setAccuracy(0);
		}
	}	
}

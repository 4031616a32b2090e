/*
 * Checks the sensor path with Robolectric's sensor and location managers playing the device. It
 * covers UnityProxy.StartSensors and StopSensors, the three setters, and a UnifeyeSensorsManager
 * used directly. ShadowUnityProxy reads values back through the registered sensors component's
 * director up-calls. setUp clears UnityProxy's static manager by reflection and registers a
 * gravity sensor, so each test starts with no manager and an accelerometer source. Location
 * updates are handed over on the main looper, so the tests idle it before reading a location.
 */
package com.velrora.unifeye;

import static com.velrora.unifeye.ndk.ISensorsComponent.SENSOR_ACCELEROMETER;
import static com.velrora.unifeye.ndk.ISensorsComponent.SENSOR_ALL;
import static com.velrora.unifeye.ndk.ISensorsComponent.SENSOR_LOCATION;
import static com.velrora.unifeye.ndk.ISensorsComponent.SENSOR_ORIENTATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.velrora.stubs.ShadowUnityProxy;
import com.velrora.unifeye.ndk.LLACoordinate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLocationManager.RoboLocationRequest;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class UnityProxySensorsTest {
    private Context context;
    /**
     * Robolectric's shadows of the application's sensor and location services, used to add
     * sensors, send events, set last locations and inspect requests and listeners.
     */
    private ShadowSensorManager sensors;
    private ShadowLocationManager locations;
    /**
     * gravity is registered in setUp for every test; orientation is only created there and is
     * added by the tests that need it.
     */
    private Sensor gravity;
    private Sensor orientation;

    @Before
    public void setUp() throws Exception {
        // UnityProxy keeps one manager per process; each test is a new process.
        Field manager = UnityProxy.class.getDeclaredField("sensorsManager");
        manager.setAccessible(true);
        manager.set(null, null);
        context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(gravity);
    }

    /**
     * Longitude is always 11.5, so the latitude alone shows which location the manager kept.
     */
    private static Location fix(String provider, double latitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(11.5);
        location.setAccuracy(accuracy);
        return location;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void sensorsStartedForUnityReachTheEngine() throws Exception {
        sensors.addSensor(orientation);
        // Network at latitude 40 with accuracy 500, and GPS at 48.1 with accuracy 20; the later
        // check expects the GPS one.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 40, 500));
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 48.1, 20));

        UnityProxy.StartSensors(context, SENSOR_ALL);
        send(gravity, 1, 2, 3);
        send(orientation, 30, 0, 0);

        // Gravity (1, 2, 3) is expected as (2, -1, -3): x takes y, y takes minus x, and z is
        // negated.
        assertArrayEquals(new float[] {2, -1, -3}, ShadowUnityProxy.readAccelerometer(), 0);
        // Orientation azimuth 30 is expected as compass 120, a quarter turn further.
        assertEquals(120, ShadowUnityProxy.readCompass(), 0);
        // Right after start the latitude still reads 0, although last locations exist.
        assertEquals(0, ShadowUnityProxy.readLocation()[0], 0);

        // After 500 ms on the main looper, the GPS last location is in use and GPS updates were
        // requested with the manager's minimum time and distance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<RoboLocationRequest> fine = locations.getLegacyLocationRequests(LocationManager.GPS_PROVIDER);
        assertEquals(48.1, ShadowUnityProxy.readLocation()[0], 1e-9);
        assertEquals(UnifeyeSensorsManager.LM_MINTIME, fine.get(0).getIntervalMillis());
        assertEquals(UnifeyeSensorsManager.LM_MINDISTANCE, fine.get(0).getMinUpdateDistanceMeters(), 0);
        // A newer GPS location replaces it once the main looper runs.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 48.2, 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.2, ShadowUnityProxy.readLocation()[0], 1e-9);

        // One StopSensors after one start removes both the sensor and the location listeners.
        UnityProxy.StopSensors();
        assertTrue(sensors.getListeners().isEmpty());
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void sensorSetterValuesReachTheEngine() {
        // The setters' values are expected to reach the engine unchanged and in argument order.
        UnityProxy.setSensorLLA(48.1, 11.5, 520, 15);
        UnityProxy.setSensorCompassAngle(271.5f);
        UnityProxy.setSensorAccelerometer(0.5f, -9.8f, 0.25f);

        assertArrayEquals(new double[] {48.1, 11.5, 520, 15}, ShadowUnityProxy.sensorLLA, 0);
        assertEquals(271.5f, ShadowUnityProxy.sensorCompassAngle, 0);
        assertArrayEquals(new float[] {0.5f, -9.8f, 0.25f}, ShadowUnityProxy.sensorAccelerometer, 0);
    }

    @Test
    public void eachStartNeedsItsOwnStop() {
        // Two starts of the same mask: the listeners survive the first stop and go only with the
        // second.
        UnityProxy.StartSensors(context, SENSOR_ACCELEROMETER);
        UnityProxy.StartSensors(context, SENSOR_ACCELEROMETER);

        UnityProxy.StopSensors();
        assertFalse(sensors.getListeners().isEmpty());
        UnityProxy.StopSensors();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void withoutALastFixTheFirstEnabledProviderIsAskedAtOnce() {
        // Only network is enabled and no last location is set, so the first request goes to
        // network with interval 0 and distance 0, asking at once.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        UnifeyeSensorsManager manager = new UnifeyeSensorsManager(context);

        // start returns the mask of what it actually started.
        assertEquals(SENSOR_LOCATION, manager.start(SENSOR_LOCATION));
        RoboLocationRequest first = locations.getLegacyLocationRequests(LocationManager.NETWORK_PROVIDER).get(0);
        assertEquals(0, first.getIntervalMillis());
        assertEquals(0, first.getMinUpdateDistanceMeters(), 0);

        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 52.5, 30));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.5, manager.getLocation().getLatitude(), 1e-9);
    }

    @Test
    public void aManualLocationWinsUntilReset() {
        UnifeyeSensorsManager manager = new UnifeyeSensorsManager(context);
        // A manual location wins over incoming locations; once reset, the latitude reads 0 until
        // the next location arrives.
        manager.setManualLocation(new LLACoordinate(1, 2, 3, 4));
        manager.onLocationChanged(fix(LocationManager.GPS_PROVIDER, 48.1, 20));
        assertEquals(1, manager.getLocation().getLatitude(), 0);

        manager.resetManualLocation();
        assertEquals(0, manager.getLocation().getLatitude(), 0);
        manager.onLocationChanged(fix(LocationManager.GPS_PROVIDER, 48.1, 20));
        assertEquals(48.1, manager.getLocation().getLatitude(), 1e-9);
    }

    @Test
    public void aMissingSensorIsLeftOutOfTheStartedMask() {
        UnifeyeSensorsManager manager = new UnifeyeSensorsManager(context);
        // With ACCELEROMETER 2 and ORIENTATION 4 from ShadowEngineJNI, 6 is requested and 2
        // returned, since orientation was never added to the sensor manager here.
        assertEquals(SENSOR_ACCELEROMETER, manager.start(SENSOR_ACCELEROMETER | SENSOR_ORIENTATION));
    }
}

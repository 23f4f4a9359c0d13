/*
 * Sets up the game activity: it stores itself as the game context, reads world and camera sizes
 * from an XML asset, sizes the camera, switches to fullscreen with a wake lock and shows a
 * GLSurfaceView driven by the subclass's renderer. Touch and accelerometer events, pause, resume
 * and destroy are passed on to Game's static handlers. Helper methods end the activity or show
 * toasts, and their FromNonUIThread variants post that work to the UI thread.
 */
package framework;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import framework.helper.XMLHelper;
import framework.info.SystemInfo;
import framework.manager.SoundManager;
import framework.manager.TextureManager;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base activity. It registers itself as the accelerometer listener until it is destroyed and wires
 * lifecycle events to Game.
 */
public abstract class GameActivity extends Activity implements SensorEventListener {
	protected PowerManager.WakeLock wakeLock;
	protected GLSurfaceView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context must be set before loadConfigFromXML, which opens the asset through
        // Game.getContext(), and SystemInfo must be ready before updateSizeAndScale divides screen
        // size by camera size.
        Game.setContext(this);
        SystemInfo.initSystemInfo(this);
        checkAccelerometer();
        
        loadConfigFromXML();
        // The camera base size comes from the config just read; passing false keeps the configured
        // width instead of deriving it from the screen aspect.
        GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
        // This call uses requestWindowFeature, which Android accepts only before setContentView,
        // so it must stay above that line.
        setSystemConfigInGameMode();
        initView();
        setContentView(view);
    }
    
    
    /**
     * Scans eelib.xml tag by tag, copying the value attribute of worldWidth, worldHeight,
     * cameraWidth and cameraHeight wherever they appear, and stops at the closing config tag. A
     * parse or I/O error finishes the activity with a toast, though onCreate still runs its
     * remaining steps afterwards.
     */
    protected void loadConfigFromXML() {
    	try {
            XmlPullParser parser = Xml.newPullParser();
            InputStream config = Game.getContext().getAssets().open("eelib.xml");
            parser.setInput(config, "UTF-8");
 
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            	if (parser.getEventType() == XmlPullParser.START_TAG) {
            		String currentTagName = parser.getName();
            		if (currentTagName.equals("worldWidth")) {
                		Game.WORLD_WIDTH = XMLHelper.getAttrAsInt(parser, "value");
                	}
                	if (currentTagName.equals("worldHeight")) {
                		Game.WORLD_HEIGHT = XMLHelper.getAttrAsInt(parser, "value");
                	}
                	if (currentTagName.equals("cameraWidth")) {
                		GameCamera.BASE_WIDTH = XMLHelper.getAttrAsFloat(parser, "value");
                	}
                	if (currentTagName.equals("cameraHeight")) {
                		GameCamera.BASE_HEIGHT = XMLHelper.getAttrAsFloat(parser, "value");
                	}
            	}
            	if (parser.getEventType() == XmlPullParser.END_TAG) {
                	if (parser.getName().equals("config")) {
                		config.close();
                		return;
                	}
            	}
            	parser.next();
            } 
        } catch (XmlPullParserException ex) { 
        	finish("Errors in config file", ex);
        } catch (IOException ex) {
        	finish("Config file not found.", ex);
        } 
    }
    
    protected void checkAccelerometer() {
    	SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //If accelerometer sensor not found...
        if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() == 0) {
        	Log.e("eelib", "No accelerometer installed");
        	ifAccelerometerNotFound();
        //else register sensor listener...
        } else {
        	// Only the first accelerometer listed is used, and a failed registration is handled
        	// the same way as having no sensor.
        	Sensor accelerometer = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        	if (!sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)) {
        		Log.e("eelib", "Couldn't register sensor listener");
        		ifAccelerometerNotFound();
        	}
        }
    }
    
    protected void setSystemConfigInGameMode() {
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, "Game Lock");
        wakeLock.acquire();
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	//Sleep for next ui thread iteration
    	try {
			// The event is dispatched only after this 16 ms pause; an interrupt is logged and
			// dispatch still happens. Returning true marks every touch as consumed.
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Log.e("eelib", "Error in GameActivity.onTouchEvent", e);
		}
    	
    	Game.handleTouchEvent(event);
    	return true;
    }
    
    @Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {		
	}
    
	@Override
	public void onSensorChanged(SensorEvent event) {
		Game.handleAccelerometerEvent(event);
	}
	

	/**
	 * Shows the message as a long toast, logs it with the exception and closes the activity; it
	 * must run on the UI thread, which the FromNonUIThread variants arrange.
	 */
	public void finish(String message, Exception ex) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();

		Log.e("eelib", message, ex);
		
		finish();
	}
	
	/**
	 * Used by the renderer when loading game data fails on the GL thread.
	 */
	public void finishFromNonUIThread(final String message, final Exception ex) {
		runOnUiThread(new Runnable() {
			public void run() {
				finish(message, ex);
			}
		});
	}
	
	public void showToastFromNonUIThread(final String message, final int duration) {
		runOnUiThread(new Runnable() {
			public void run() {
				showToast(message, duration);
			}
		});
	}
	
	public void showToast(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    	// The sensor listener is removed before textures and sounds are released and the game
    	// instance is dropped.
    	TextureManager.release();
    	SoundManager.release();
    	Game.activityDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the view pauses its rendering thread before the game's own pause hook runs.
        view.onPause();
        releaseWakeLock();
        
        Game.activityPause();
    }

	/**
	 * Wake locks count acquires by default, and both setSystemConfigInGameMode and onResume
	 * acquire, so after the first launch two releases are needed; the loop stops once the lock is
	 * free or after five releases.
	 */
	private void releaseWakeLock() {
		int maxRequestsQuant = 5;
		int releaseReqests = 0;
    	while (wakeLock.isHeld() && releaseReqests < maxRequestsQuant) {
    		wakeLock.release();
    		releaseReqests++;
    	}
	}

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
        // Each resume acquires again, and the loop in onPause releases it.
        wakeLock.acquire();
        
        Game.activityResume();
    }
	
	protected void initView() {
        view = new GLSurfaceView(this);
        view.setRenderer(getMyRendererInstance());
	}
	
	/**
	 * Called from onCreate when no accelerometer is listed or registering the listener fails.
	 */
	protected abstract void ifAccelerometerNotFound();
	
	protected abstract GameRenderer getMyRendererInstance();
}

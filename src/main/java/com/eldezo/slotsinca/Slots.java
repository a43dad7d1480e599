/*
 * Hosts the Cocos2d-x game activity and forwards each Android lifecycle event, activity result and
 * back press to the modules held by PluginManager. onCreate registers the ads, billing and extra
 * modules, adds the Tapjoy adviser only when a stored per-install flag is on, and then announces
 * creation to all of them.
 */
package com.eldezo.slotsinca;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veldevik.ads.AdsModule;
import com.veldevik.ads.TapjoyAdviser;
import com.veldevik.actions.ExtraPlugin;
import com.veldevik.billing.BillingModule;
import com.veldevik.PluginManager;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Slots extends Cocos2dxActivity {
	
	private static Slots instance = null;
	
	public static Slots getInstance() {
		return instance;
	}
	
	static {
        System.loadLibrary("cocos2dcpp");
	}

    @Override
    protected void onCreate(Bundle savedInstanceState){
    	// Assigned before super.onCreate so that getInstance already returns this activity during
    	// the base setup.
    	instance = this;
        super.onCreate(savedInstanceState);
        // Every module must be added before notifyCreate, because only the modules present at that
        // point receive onCreate.
        PluginManager.addPlugin(AdsModule.getInstance());
        PluginManager.addPlugin(new BillingModule());
        PluginManager.addPlugin(new ExtraPlugin());
        if (isRandomFlagOn()) {
        	PluginManager.addPlugin(new TapjoyAdviser());
        }
        PluginManager.notifyCreate();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Request an 8-bit stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }

    // Picks a persistent flag once (on for roughly 30% of installs) and stores it
    public boolean isRandomFlagOn() {
    	Random random = new Random();
    	random.setSeed(System.currentTimeMillis());
    	// A result of -1 means no flag is stored yet. A stored 0 or 1 is reused, so the choice
    	// survives restarts. For example, a first draw of 0.25 stores 1, and every later call
    	// returns true.
    	int value = Cocos2dxHelper.getIntegerForKey("asdf", -1);
    	if (value == -1) {
        	float rand = random.nextFloat();
        	if (rand > 0.3f) {
        		value = 0;
        	} else {
        		value = 1;
        	}
            Log.w("init random value", "" + rand);
        	Cocos2dxHelper.setIntegerForKey("asdf", value);
    	}
    	Log.w("ooxxx", "" + value);
    	if (value == 1) {
    		return true;
    	} else {
    		return false;
    	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PluginManager.notifyActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed() {
    	// Default back handling runs only when no module consumed the press.
    	if (!PluginManager.handleBackPressed()) {
    		super.onBackPressed();
    	}
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	PluginManager.notifyDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginManager.notifyResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PluginManager.notifyStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginManager.notifyStop();
    }

}

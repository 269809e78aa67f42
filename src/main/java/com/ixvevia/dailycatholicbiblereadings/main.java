/*
 * Runs the app's start screen: an Android activity that hosts the B4A runtime, builds a title bar,
 * an icon and two buttons from settings in a JSON asset, and covers the screen with a loading
 * panel while a start-up ad is shown. onCreate creates the shared processBA once per process and
 * hands setup to afterFirstLayout, which WaitForLayout calls once the root layout has a size; that
 * method runs the globals initializers and then raises activity_create and activity_resume, which
 * reach the matching _activity_ subs below. Which ad network is used depends on an encrypted JSON
 * file in internal storage, with Heyzap, StartApp and AdBuddiz falling back to one another, and
 * the public Java methods at the end are reached from subs by name through
 * _javaactivity.RunMethod. Static fields such as mostCurrent, _bannerhidden and _exit_pending are
 * shared by the lifecycle callbacks, the event subs and the 500 ms _hz_timer.
 */
package com.ixvevia.dailycatholicbiblereadings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.obrelor.adbuddizwrapper.adbuddizwrapper;
import com.maximus.id.id;
import com.startapp.android.publish.b4a.AdWrapper;
import com.startapp.android.publish.b4a.StartAppAdWrapper;
import com.startapp.android.publish.b4a.StartAppSDKWrapper;
import com.startapp.android.publish.b4a.banner.BannerWrapper;
import com.startapp.android.publish.b4a.splash.SplashConfigWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and the delayed runnables check it so they act only on a live instance.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so afterFirstLayout runs only
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * sub as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance of this activity, created only on the first
	 * onCreate.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing, so that a later onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    public String HeyZapID;
    private BannerAdView bannerAdView;

    @Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On the first create in a process, the shared BA is built and the subs of this class are
        // registered by name so events such as "activity_create" can find them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevia.dailycatholicbiblereadings", "com.ixvevia.dailycatholicbiblereadings.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored once as the scale that converts dip values to pixels
	        // in later layout code.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView below, or Android throws; the title
		// is removed because this screen draws its own title bar panel.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The old activity BA is dropped here; afterFirstLayout stores a new weak reference to
        // this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created next polls again for this instance's layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted with a 5 ms delay only when startFromActivity returns true;
        // otherwise the runnable is handed to startFromActivity and it is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A runnable may reach an instance that is no longer current (for example after a quick
        // rotation), in which case setup is skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevia.dailycatholicbiblereadings", "com.ixvevia.dailycatholicbiblereadings.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first so the shell can attach to
        // this instance's BA and wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevia.dailycatholicbiblereadings.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (run once per process) must be set before the per-activity globals, and
        // both before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create, since by then mostCurrent may no longer refer to
		// this instance; resume is raised only for the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the options menu is rebuilt from the
        // items added during activity_create; on versions before Honeycomb the call is skipped.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so it stays null when no menu items are added and
		// onCreateOptionsMenu then shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists; reflection keeps the call from failing where there is no ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items marked addToBar are shown in the action bar when there is room;
            // setShowAsAction exists only from Honeycomb on, hence the version check and
            // reflection.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA's locale so it matches the registered sub
			// name, e.g. "mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button arrives as android.R.id.home and is turned into the
        // activity_actionbarhomeclick event.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored; true is returned so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, avoiding a lookup for every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a native menu click into "<eventName>_click", passing the item title as the event
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so other code can start this activity, e.g. with StartActivity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached after the first key press so the sub lookups run once per instance; null means "not
     * checked yet".
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From Jelly Bean MR2 on, a Back press is handled by posting it to the handler and
			// consuming it at once; the sub runs a moment later and finish is called from there if
			// needed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled straight away, and the default handling runs only when
				// the sub returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The activity_keypress sub decides: null or true means handled, false on Back finishes
		 * the activity. With _activity_keypress below, the first Back press returns true and is
		 * swallowed, and the next returns false and closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same pattern as onKeyDown: activity_keyup is looked up once, and a null or true result
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override 
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent, not the one the activity started
		// with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout finds no wrapper yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the activity goes to the background.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that runnables already posted (WaitForLayout, ResumeMessage) do nothing on
        // this paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is recorded, so a new onCreate can finish it
        // later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link so a destroyed instance is not kept for a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create activityBA is still null and afterFirstLayout raises
        // activity_resume itself; later resumes post a ResumeMessage instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
       
        
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
			// The result is passed to BA first, then the hook gets only the request and result
			// codes, not the intent data.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and rebuilds the per-activity fields for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Only the first requested permission is reported; an empty request is reported as an
        // empty name and false.
        Object[] o;
        // only the first requested permission is reported
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        // Raised as if from another thread so the sub runs on the main thread.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
     * the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is copied into the layout params so later percent-based positions
            // use a fixed screen size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * True when any one of the five listed activities has a current instance; each one's
     * mostCurrent is non-null only between its resume and its pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (merlneak.mostCurrent != null);
        vis = vis | (food.mostCurrent != null);
        vis = vis | (bookreader.mostCurrent != null);
        vis = vis | (cp_test_loy.mostCurrent != null);
        return vis;
    }

/**
 * Per-activity fields below are rebuilt by _globals; static fields are process-wide and set by
 * _process_globals and _loadappsettings.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _titlebar_color = 0;
public static int _titlebar_shadow_color = 0;
public static int _titlebar_text_color = 0;
public static int _bg_color = 0;
public static String _button1_text = "";
public static String _button2_text = "";
public static int _button1_text_size = 0;
public static int _button2_text_size = 0;
public static int _btn_color = 0;
public static int _btn_pressed_color = 0;
public static int _btn_shadow_color = 0;
public static int _btn_text_color = 0;
public static String _appcategory = "";
public static String _keyword = "";
public static String _mc_pubid = "";
public static String _appnext_appid = "";
public static String _devname = "";
public static String _ratemessage_title_text = "";
public static String _ratemessage_body_text = "";
public static String _ratemessage_confirm_yes = "";
public static String _ratemessage_confirm_no = "";
public static String _exitmessage_title_text = "";
public static String _exitmessage_body_text = "";
public static String _exitmessage_confirm_yes = "";
public static String _exitmessage_confirm_no = "";
public static int _numitems = 0;
public static float _btn_spacing_vertical = 0f;
public static float _btn_spacing_horizontal = 0f;
public static float _buttonwidth = 0f;
public static float _buttonheight = 0f;
public static String _rootdirexternal = "";
public static String _packagesuffix = "";
public static String _promotexta = "";
public static String _promotextb = "";
public static String _promotextc = "";
public static String _promotextd = "";
public static boolean _show_lanvatia = false;
public static boolean _show_appnext = false;
public static JavaObject _javaactivity = null;
/**
 * Ticks every 500 ms while the loading screen is up; _hz_timer_tick counts the ticks in
 * _temp_time_to_wait against _time_to_wait.
 */
public static Timer _hz_timer = null;
public static int _time_to_wait = 0;
public static int _temp_time_to_wait = 0;
public static int _adretrycount = 0;
/**
 * Set by the first Back press and reset by _globals, so each new instance needs one swallowed Back
 * press before it can close.
 */
public static boolean _exit_pending = false;
public static String _jsonfilename = "";
public static String _notefilename = "";
public static String _jsonfoldername = "";
public static String _internaldir = "";
public static String _adbuddiz_pubid = "";
public static String _sa_appid = "";
public static boolean _returnstartappads = false;
public static boolean _splashonheyzapfail = false;
public static String _heyzap_pubid = "";
public static boolean _heyzapwaitingforavailable = false;
public static String _facebookappid = "";
/**
 * Set when the start-up ad is closed or replaced by a splash; _hz_timer_tick then ends the loading
 * screen early.
 */
public static boolean _bannerhidden = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmoreapps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstart = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggradient = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar_shadow = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gradientbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbitmap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _foodbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _readerbutton = null;
public adbuddizwrapper _adbuddiz = null;
public StartAppSDKWrapper _startappsdk = null;
public StartAppAdWrapper _startappsplashad = null;
public StartAppAdWrapper _startappad = null;
public StartAppAdWrapper _startappvideoad = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _bannerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _loadingpanel = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public tverka _tverka = null;
public kuler _kuler = null;
public merlneak _merlneak = null;
public food _food = null;
public bookreader _bookreader = null;
public cp_firststart_loy _cp_firststart_loy = null;
public cp_test_loy _cp_test_loy = null;

/**
 * Runs each module's process globals once per process; the flag stops a second activity from
 * resetting shared state, and checked exceptions are rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            httputils2service._process_globals();
            dateutils._process_globals();
            main._process_globals();
            tverka._process_globals();
            kuler._process_globals();
            merlneak._process_globals();
            food._process_globals();
            bookreader._process_globals();
            cp_firststart_loy._process_globals();
            cp_test_loy._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public void _onCreate() {
}
public void _onResume() {
}
public void _onPause() {
}
/**
 * Builds the start screen. Settings are loaded first because every color, size and spacing used
 * below comes from them; then the layout is placed, the ad SDKs are set up, and the loading screen
 * and start-up ad are shown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_loadappsettings();
mostCurrent._foodbutton.Initialize(mostCurrent.activityBA,"foodbutton");
// The food button is added at the top-left, 50 dip wide and 5 dip tall; the reader button below is
// 10 dip tall. Their events are foodbutton_click and reader_click.
mostCurrent._activity.AddView(mostCurrent._foodbutton.getObject(),0,0,Common.DipToCurrent(50),Common.DipToCurrent(5));
mostCurrent._readerbutton.Initialize(mostCurrent.activityBA,"reader");
mostCurrent._activity.AddView(mostCurrent._readerbutton.getObject(),0,0,Common.DipToCurrent(50),Common.DipToCurrent(10));
// The title bar, label, icon and button wrappers used below are not initialized in this method, so
// they rely on the "first" layout having views with matching names.
mostCurrent._activity.LoadLayout("first",mostCurrent.activityBA);
_packagesuffix = "."+tverka._get_packagen(mostCurrent.activityBA)+"_app";
mostCurrent._activity.setColor(_bg_color);
// The shadow panel is 50 dip tall and the title bar over it is 45 dip, leaving a 5 dip strip of
// shadow color under the bar.
mostCurrent._pnltitlebar_shadow.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._pnltitlebar_shadow.setColor(_titlebar_shadow_color);
mostCurrent._pnltitlebar.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(45));
mostCurrent._pnltitlebar.setColor(_titlebar_color);
mostCurrent._lbltitle.SetLayout(Common.DipToCurrent(10),0,Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(45));
mostCurrent._lbltitle.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lbltitle.setText(mostCurrent._activity.getTitle());
// The label text is set from the activity title and then replaced by the application label of the
// package name from tverka._get_packagen.
mostCurrent._lbltitle.setText(kuler._packagemanager.GetApplicationLabel(tverka._get_packagen(mostCurrent.activityBA)));
mostCurrent._lbltitle.setTextColor(_titlebar_text_color);
mostCurrent._lbltitle.setTextSize(16);
mostCurrent._lbltitle.setTypeface(TypefaceWrapper.LoadFromAssets("title.ttf"));
// The overflow icon is added after the title bar so it is drawn above it.
_addoverflowicon();
mostCurrent._gradientbitmap = Common.LoadBitmap(File.getDirAssets(),"gradient.png");
mostCurrent._iconbitmap = Common.LoadBitmap(File.getDirAssets(),"big_icon.png");
mostCurrent._imgicon.setBitmap(mostCurrent._iconbitmap.getObject());
mostCurrent._imgicon.setWidth(Common.PerXToCurrent(60,mostCurrent.activityBA));
mostCurrent._imgicon.setHeight(Common.PerXToCurrent(60,mostCurrent.activityBA));
// The icon is 60 % of the screen width, centered horizontally, with its top placed 70 % of its
// height above the middle. Example: on a 600 x 1000 px screen the icon is 360 px, left = 300 - 180
// = 120 and top = 500 - 252 = 248.
mostCurrent._imgicon.SetLayout((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-mostCurrent._imgicon.getWidth()/(double)2),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)/(double)2-mostCurrent._imgicon.getHeight()*70/(double)100),mostCurrent._imgicon.getWidth(),mostCurrent._imgicon.getHeight());
mostCurrent._imggradient.setBitmap(mostCurrent._gradientbitmap.getObject());
// The gradient starts 60 % of the way down the icon and spans the full width; its height is the
// view's width times the bitmap's height/width ratio.
mostCurrent._imggradient.SetLayout(0,(int) (mostCurrent._imgicon.getTop()+mostCurrent._imgicon.getHeight()-mostCurrent._imgicon.getHeight()*40/(double)100),Common.PerXToCurrent(100,mostCurrent.activityBA),(int) (mostCurrent._imggradient.getWidth()*(mostCurrent._gradientbitmap.getHeight()/(double)mostCurrent._gradientbitmap.getWidth())));
mostCurrent._btnmoreapps.setHeight((int) (_buttonheight));
mostCurrent._btnmoreapps.setWidth((int) (_buttonwidth));
// The "more apps" button sits above a 50 dip gap at the bottom, which the bottom banner loaded
// later uses. Example: screen 1000 px, spacing 20, height 100, 50 dip = 100 px at density 2, so
// top = 1000 - 20 - 100 - 100 = 780.
mostCurrent._btnmoreapps.SetLayout((int) (_btn_spacing_horizontal),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-_btn_spacing_vertical-mostCurrent._btnmoreapps.getHeight()-Common.DipToCurrent(50)),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
mostCurrent._btnmoreapps.setText(_button2_text);
mostCurrent._btnmoreapps.setTextSize(_button2_text_size);
mostCurrent._btnmoreapps.setTextColor(_btn_text_color);
// shadow panel behind the button
PanelWrapper _shadowpanel = new PanelWrapper();
_shadowpanel.Initialize(mostCurrent.activityBA,"");
ColorDrawable _shadowdrawable = new ColorDrawable();
// The second argument of ColorDrawable.Initialize is the corner radius, so the shadow has rounded
// corners of 10.
_shadowdrawable.Initialize(_btn_shadow_color,10);
_shadowpanel.setBackground(_shadowdrawable.getObject());
// The shadow has the button's size but is 2 dip lower and is sent to the back, so only a 2 dip
// edge shows under the button.
mostCurrent._activity.AddView(_shadowpanel.getObject(),mostCurrent._btnmoreapps.getLeft(),Common.DipToCurrent(2)+mostCurrent._btnmoreapps.getTop(),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
_shadowpanel.SendToBack();
kuler._applyripple(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._btnmoreapps.getObject()));
mostCurrent._btnstart.setHeight((int) (_buttonheight));
mostCurrent._btnstart.setWidth((int) (_buttonwidth));
// The start button has the same size as the "more apps" button and is placed one spacing plus one
// button height above it; it reuses the same shadow drawable.
mostCurrent._btnstart.SetLayout((int) (_btn_spacing_horizontal),(int) (mostCurrent._btnmoreapps.getTop()-_btn_spacing_vertical-_buttonheight),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
mostCurrent._btnstart.setText(_button1_text);
mostCurrent._btnstart.setTextSize(_button1_text_size);
mostCurrent._btnstart.setTextColor(_btn_text_color);
PanelWrapper _startshadowpanel = new PanelWrapper();
_startshadowpanel.Initialize(mostCurrent.activityBA,"");
_startshadowpanel.setBackground(_shadowdrawable.getObject());
mostCurrent._activity.AddView(_startshadowpanel.getObject(),mostCurrent._btnstart.getLeft(),Common.DipToCurrent(2)+mostCurrent._btnstart.getTop(),mostCurrent._btnstart.getWidth(),mostCurrent._btnstart.getHeight());
_startshadowpanel.SendToBack();
kuler._applyripple(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._btnstart.getObject()));
// The first-start service is started and its flags set to "ad pending, not done, state 1";
// _hz_timer_tick later clears the pending flag and starts the service again.
Common.StartService(mostCurrent.activityBA,cp_firststart_loy.getObject());
cp_firststart_loy._firststart_ad_pending = true;
cp_firststart_loy._firststart_done = false;
cp_firststart_loy._firststart_state = 1;
cp_test_loy._teststate = 1;
_adbuddiz_pubid = _readsetting("adbuddiz_pubid","ad_details");
// Events of this AdBuddiz object reach the _adbuddizdelegate_ subs; a rewarded video is fetched
// now so it may be ready later.
mostCurrent._adbuddiz.Initialize(mostCurrent.activityBA,"AdBuddizDelegate",_adbuddiz_pubid,false,mostCurrent._adbuddiz.AdBuddizLogLevel_Info);
mostCurrent._adbuddiz.rewardedVideo_Fetch();
// The StartApp app id from the settings replaces the value set in _globals before the SDK is
// initialized.
_sa_appid = _readsetting("startapp_appid","ad_details");
_initstartappads();
_initstartappsdk();
// A splash ad is used as the fallback only on the first create in the process.
_splashonheyzapfail = _firsttime;
XmlLayoutBuilder _layout7 = new XmlLayoutBuilder();
_layout7.LoadXmlLayout(mostCurrent.activityBA,mostCurrent._activity.getObject(),"layout7");
// The banner placeholder comes from layout7; showBanner adds a Heyzap banner into it and needs it
// to be a FrameLayout.
mostCurrent._bannerview.setObject(_layout7.GetView(mostCurrent.activityBA,"banner7"));
_heyzap_pubid = _readsetting("heyzap_pubid","ad_details");
// The JavaObject context is set only on the first create; RunMethod then calls the public methods
// of the same names at the end of this class.
if (_firsttime) { 
_javaactivity.InitializeContext(processBA);
 };
_javaactivity.RunMethod("setupHeyZap",new Object[]{_heyzap_pubid});
_facebookappid = _readsetting("facebook_appid","ad_details");
// Surrounding and inner spaces are removed; an empty id skips the Facebook setup.
_facebookappid = _facebookappid.trim().replace(" ","");
if (_firsttime) { 
_javaactivity.InitializeContext(processBA);
 };
Common.Log("FBID:"+_facebookappid);
if ((_facebookappid).equals("") == false) { 
int _sdkversion;
// If the SDK version cannot be read, ICE_CREAM_SANDWICH_MR1 is assumed, which passes the check
// below, so Facebook is still set up.
try {
_sdkversion = kuler._getsdkversion(mostCurrent.activityBA);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
_sdkversion = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
 };
if (_sdkversion>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { 
_javaactivity.RunMethod("initializeFBSDK",new Object[]{_facebookappid});
 };
 };
// The loading panel and its timer start before the ad request, so the panel covers the screen
// until the ad closes or the wait runs out.
_showloadingscreen();
_showadsonstart(1);
Common.Log("");
return "";
}
/**
 * The first Back press is swallowed and tells the first-start and test services to handle the
 * exit; later presses return false, which makes HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK && _exit_pending==false) { 
_exit_pending = true;
cp_test_loy._testpending = true;
Common.StartService(mostCurrent.activityBA,cp_firststart_loy.getObject());
cp_firststart_loy._firststart_ad_pending = false;
cp_firststart_loy._firststart_done = true;
cp_firststart_loy._firststart_state = 1;
cp_test_loy._teststate = 1;
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// StartApp and the configured ad network are told about the pause; placement type 1 is the start
// screen.
mostCurrent._startappad.onPause();
_pauseads(1);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._startappad.onResume();
_resumeads(1);
return "";
}
public static String  _adbuddizdelegate_didcachead() throws Exception{
Common.Log("We have a ad ready to show");
return "";
}
public static String  _adbuddizdelegate_didclick() throws Exception{
Common.Log("Great, user clicked the Ad");
mostCurrent._adbuddiz.cacheAds();
return "";
}
/**
 * When AdBuddiz cannot show an ad, a StartApp interstitial is loaded and shown instead, and
 * AdBuddiz caches a new ad.
 */
public static String  _adbuddizdelegate_didfailtoshowad(String _arg0) throws Exception{
Common.Log("Oh nooooo, error to show ad "+_arg0);
Common.Log("Show startapp instead");
_loadstartappad();
_showstartappad();
mostCurrent._adbuddiz.cacheAds();
return "";
}
public static String  _adbuddizdelegate_didhidead() throws Exception{
Common.Log("User closed the ad in the x button");
mostCurrent._adbuddiz.cacheAds();
return "";
}
public static String  _adbuddizdelegate_didshowad() throws Exception{
Common.Log("Show the ad to the user");
mostCurrent._adbuddiz.cacheAds();
return "";
}
/**
 * After a completed rewarded video the next one is fetched at once, then the reward message is
 * shown.
 */
public static String  _adbuddizdelegate_rewardedvideo_didcomplete() throws Exception{
Common.Log("User watched our video, start caching another");
mostCurrent._adbuddiz.rewardedVideo_Fetch();
Common.Msgbox("You have won 1000 coins","Reward",mostCurrent.activityBA);
return "";
}
public static String  _adbuddizdelegate_rewardedvideo_didfail(String _errormessage) throws Exception{
mostCurrent._adbuddiz.rewardedVideo_Fetch();
return "";
}
public static String  _adbuddizdelegate_rewardedvideo_didfetch() throws Exception{
Common.Log("We have a videoAd ready to show");
return "";
}
public static String  _adbuddizdelegate_rewardedvideo_didnotcomplete() throws Exception{
Common.Log("Oh nooooo, user didn't watch our video ad to the end");
mostCurrent._adbuddiz.rewardedVideo_Fetch();
return "";
}
public static String  _addisplaylistener_adclicked(AdWrapper _ad) throws Exception{
Common.Log("Ad Clicked");
return "";
}
public static String  _addisplaylistener_addisplayed(AdWrapper _ad) throws Exception{
Common.Log("Ad Displayed");
return "";
}
/**
 * When the StartApp ad closes, the loading panel is hidden and _bannerhidden is set so the next
 * timer tick loads the banner.
 */
public static String  _addisplaylistener_adhidden(AdWrapper _ad) throws Exception{
Common.Log("Ad Hidden");
mostCurrent._loadingpanel.setVisible(false);
_bannerhidden = true;
return "";
}
public static String  _addisplaylistener_adnotdisplayed(AdWrapper _ad) throws Exception{
Common.Log("Ad Not Displayed: "+_ad.getNotDisplayedReason());
return "";
}
/**
 * Starts the 500 ms timer and covers the whole screen with a black panel holding a centered label.
 * Example: on a 600 x 1000 px screen at density 2 the 600 x 140 px label is placed at 0, 430.
 */
public static String  _showloadingscreen() throws Exception{
_hz_timer.Initialize(processBA,"hz_timer",500);
_hz_timer.setEnabled(true);
mostCurrent._loadingpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._loadingpanel.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._loadingpanel.setColor(Color.BLACK);
LabelWrapper _loadinglabel = new LabelWrapper();
_loadinglabel.Initialize(mostCurrent.activityBA,"");
int _labelwidth = Common.DipToCurrent(300);
int _labelheight = Common.DipToCurrent(70);
_loadinglabel.setText("Loading...");
_loadinglabel.setGravity(Gravity.CENTER);
_loadinglabel.setTextSize(24);
_loadinglabel.setTextColor(Color.WHITE);
mostCurrent._loadingpanel.AddView(_loadinglabel.getObject(),(int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-_labelwidth/(double)2),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)/(double)2-_labelheight/(double)2),_labelwidth,_labelheight);
return "";
}
public static String  _addoverflowicon() throws Exception{
// A 40 dip icon is placed 5 dip from the top and right edges; its event name routes clicks to
// _imgmenu_click.
int _iconsize = Common.DipToCurrent(40);
ImageViewWrapper _overflowicon = new ImageViewWrapper();
_overflowicon.Initialize(mostCurrent.activityBA,"imgmenu");
_overflowicon.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"ic_action_overflow.png").getObject());
_overflowicon.setGravity(Gravity.FILL);
mostCurrent._activity.AddView(_overflowicon.getObject(),Common.PerXToCurrent(100,mostCurrent.activityBA)-(Common.DipToCurrent(5)+_iconsize),Common.DipToCurrent(5),_iconsize,_iconsize);
return "";
}
public static String  _adeventlistener_failedtoreceivead(AdWrapper _arg0) throws Exception{
Common.Log("StartApp Interstitial Ad Failed To Receive! : "+_arg0.getErrorMessage());
return "";
}
public static String  _adeventlistener_receivead(AdWrapper _ad) throws Exception{
Common.Log("StartApp Interstitial Ad Received!");
return "";
}
public static String  _btnmoreapps_click() throws Exception{
try {
// The store app's search for the developer name is tried first; if starting it throws, the web
// page of the developer is opened instead.
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://search?q=pub:"+_devname);
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","http://play.google.com/store/apps/developer?id="+_devname);
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
 };
return "";
}
public static String  _btnstart_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,merlneak.getObject());
return "";
}
public static String  _foodbutton_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,food.getObject());
return "";
}
/**
 * Reads the static packageName field of BA by reflection; _getgroupadsettings compares it with the
 * group names.
 */
public static String  _getbapackagename() throws Exception{
return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
/**
 * Expects "#RRGGBB"; each pair is read as hex, e.g. "#FF8000" gives 255, 128, 0. A shorter string
 * makes substring throw, and the result is an opaque color returned as a double that callers cast
 * to int.
 */
public static double  _parsehexcolor(String _hex) throws Exception{
int _r = Bit.ParseInt(_hex.substring(1,3),16);
int _g = Bit.ParseInt(_hex.substring(3,5),16);
int _b = Bit.ParseInt(_hex.substring(5,7),16);
return Colors.RGB(_r,_g,_b);
}
/**
 * Reads and parses the whole "setting" asset on every call, then returns the value of key in the
 * named section as a string.
 */
public static String  _readsetting(String _key,String _section) throws Exception{
String _settingstext = File.ReadString(File.getDirAssets(),"setting");
JSONParser _json = new JSONParser();
_json.Initialize(_settingstext);
Map _data = _json.NextObject();
Map _sectionsettings = new Map();
_sectionsettings.setObject((Map.MyMap)(_data.Get(_section)));
return BA.ObjectToString(_sectionsettings.Get(_key));
}
/**
 * Resets per-activity state for a new instance: new view and ad wrappers, no pending exit and no
 * hidden banner. _internaldir is read here because the ad config paths are built from it.
 */
public static String  _globals() throws Exception{
_adretrycount = 0;
mostCurrent._btnmoreapps = new ButtonWrapper();
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._imggradient = new ImageViewWrapper();
mostCurrent._imgicon = new ImageViewWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._pnltitlebar = new PanelWrapper();
mostCurrent._pnltitlebar_shadow = new PanelWrapper();
mostCurrent._gradientbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._iconbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._foodbutton = new ButtonWrapper();
mostCurrent._readerbutton = new ButtonWrapper();
_exit_pending = false;
_jsonfilename = "";
_notefilename = "";
_jsonfoldername = "";
_internaldir = File.getDirInternal();
mostCurrent._adbuddiz = new adbuddizwrapper();
_adbuddiz_pubid = "";
mostCurrent._startappsdk = new StartAppSDKWrapper();
mostCurrent._startappsplashad = new StartAppAdWrapper();
mostCurrent._startappad = new StartAppAdWrapper();
mostCurrent._startappvideoad = new StartAppAdWrapper();
// This placeholder id is replaced in _activity_create before _initstartappsdk uses it.
_sa_appid = "haha";
_returnstartappads = true;
_splashonheyzapfail = false;
mostCurrent._bannerview = new ConcreteViewWrapper();
_heyzap_pubid = "";
_heyzapwaitingforavailable = false;
_facebookappid = "";
mostCurrent._loadingpanel = new PanelWrapper();
_bannerhidden = false;
return "";
}
/**
 * Each 500 ms tick ends the loading screen once the ad is hidden; otherwise it counts ticks, and
 * with _time_to_wait = 10 the 11th tick (about 5.5 s) ends it anyway. Both paths stop the timer,
 * load the bottom banner, clear the first-start pending flag and start that service again.
 */
public static String  _hz_timer_tick() throws Exception{
if (_bannerhidden) { 
mostCurrent._loadingpanel.setVisible(false);
_hz_timer.setEnabled(false);
_loadbottombanner();
cp_firststart_loy._firststart_ad_pending = false;
Common.StartService(mostCurrent.activityBA,cp_firststart_loy.getObject());
 }else {
_temp_time_to_wait = _temp_time_to_wait+1;
Common.Log(BA.NumberToString(_temp_time_to_wait));
if (_temp_time_to_wait>_time_to_wait) { 
// The counter is reset only on timeout, so a later loading screen starts counting from zero.
_temp_time_to_wait = 0;
_hz_timer.setEnabled(false);
mostCurrent._loadingpanel.setVisible(false);
_loadbottombanner();
cp_firststart_loy._firststart_ad_pending = false;
Common.StartService(mostCurrent.activityBA,cp_firststart_loy.getObject());
 };
 };
return "";
}
public static String  _imgmenu_click() throws Exception{
_showmenudialog();
return "";
}
public static String  _initstartappads() throws Exception{
mostCurrent._startappsplashad.initialize(mostCurrent.activityBA);
mostCurrent._startappad.initialize(mostCurrent.activityBA);
mostCurrent._startappvideoad.initialize(mostCurrent.activityBA);
return "";
}
public static String  _initstartappsdk() throws Exception{
// The last argument is _returnstartappads, set to true in _globals.
StartAppSDKWrapper.init(mostCurrent.activityBA,_sa_appid,_returnstartappads);
return "";
}
/**
 * Must run after activityBA exists, because the button width uses the screen width. Numbers are
 * parsed as doubles and truncated, e.g. "12.7" becomes 12; dip values are converted to pixels
 * here.
 */
public static String  _loadappsettings() throws Exception{
_keyword = _readsetting("keyword","app_basic_details");
_devname = _readsetting("dev_name","app_basic_details");
_titlebar_color = (int) (_parsehexcolor(_readsetting("title_bar_color","color_details")));
_titlebar_shadow_color = (int) (_parsehexcolor(_readsetting("title_bar_shadow_color","color_details")));
_titlebar_text_color = (int) (_parsehexcolor(_readsetting("title_bar_text_color","color_details")));
_bg_color = (int) (_parsehexcolor(_readsetting("body_color","color_details")));
_button1_text = _readsetting("btn1_text","color_details");
_button2_text = _readsetting("btn2_text","color_details");
_button1_text_size = (int) (Double.parseDouble(_readsetting("btn1_text_size","color_details")));
_button2_text_size = (int) (Double.parseDouble(_readsetting("btn2_text_size","color_details")));
_btn_color = (int) (_parsehexcolor(_readsetting("btn_color","color_details")));
_btn_pressed_color = (int) (_parsehexcolor(_readsetting("btn_pressed_color","color_details")));
_btn_shadow_color = (int) (_parsehexcolor(_readsetting("btn_shadow_color","color_details")));
_btn_text_color = (int) (_parsehexcolor(_readsetting("btn_text_color","color_details")));
_numitems = (int) (Double.parseDouble(_readsetting("","app_basic_details")));
_btn_spacing_vertical = Common.DipToCurrent((int) (Double.parseDouble(_readsetting("btn_vertical_space","color_details"))));
_btn_spacing_horizontal = Common.DipToCurrent((int) (Double.parseDouble(_readsetting("btn_horizontal_space","color_details"))));
// The button width is the screen width minus the horizontal spacing on both sides, e.g. 600 - 2 x
// 20 = 560 px.
_buttonwidth = Common.PerXToCurrent(100,mostCurrent.activityBA)-_btn_spacing_horizontal*2;
_buttonheight = Common.DipToCurrent((int) (Double.parseDouble(_readsetting("btn_height","color_details"))));
_jsonfilename = _readsetting("json_setting_filename","cp_details");
_notefilename = _readsetting("note_filename","cp_details");
_jsonfoldername = _readsetting("folder_name_for_json","cp_details");
return "";
}
public static String  _loadstartappad() throws Exception{
// Events of this load reach the _adeventlistener_ subs.
mostCurrent._startappad.loadAdWithListener(mostCurrent.activityBA,"AdEventListener");
return "";
}
public static String  _loadrewardedvideo() throws Exception{
// The listener prefix routes the completion event to _videolistener_videocompleted.
mostCurrent._startappvideoad.setVideoListener(mostCurrent.activityBA,"VideoListener");
mostCurrent._startappvideoad.loadAdWithAdMode(mostCurrent.activityBA,StartAppAdWrapper.AdModeTypeWrapper.REWARDED_VIDEO);
return "";
}
public static String  _on_audio_finished_heyzap(String _tag) throws Exception{
Common.Log("HeyZap ad audio finished");
Common.Log(_tag);
return "";
}
public static String  _on_audio_started_heyzap(String _tag) throws Exception{
Common.Log("HeyZap ad audio started");
Common.Log(_tag);
return "";
}
/**
 * A Heyzap ad that becomes available while _heyzapwaitingforavailable is set is shown at once, and
 * the flag is cleared first so it is shown only once.
 */
public static String  _on_available_heyzap(String _tag) throws Exception{
if (_heyzapwaitingforavailable) { 
_heyzapwaitingforavailable = false;
_showheyzapad();
 };
Common.Log("");
Common.Log(_tag);
return "";
}
public static String  _on_click_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
public static String  _on_failed_to_fetch_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
/**
 * When Heyzap cannot show its ad, the first create falls back to a StartApp splash and marks the
 * ad hidden so the loading screen ends on the next tick; later creates show a StartApp
 * interstitial.
 */
public static String  _on_failed_to_show_heyzap(String _tag) throws Exception{
_heyzapwaitingforavailable = true;
Common.Log("");
Common.Log(_tag);
Common.Log("Show StartApp Instead");
if (_splashonheyzapfail) { 
_bannerhidden = true;
_showsplashad(_splashonheyzapfail);
 }else {
_loadstartappad();
_showstartappad();
 };
_heyzapwaitingforavailable = false;
return "";
}
/**
 * Closing the Heyzap ad sets _bannerhidden, which the next _hz_timer_tick uses to end the loading
 * screen.
 */
public static String  _on_hide_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
_bannerhidden = true;
Common.Log("Should hide: "+BA.ObjectToString(_bannerhidden));
return "";
}
public static String  _on_show_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
/**
 * Decrypted JSON: the object under key "" has a "single" list and an "all" object. The first entry
 * whose "groups" contains this package name (ignoring case) supplies the settings; otherwise "all"
 * does. Placement type 1 selects the key "1".
 */
public static Map  _getgroupadsettings(String _jsonstring,int _adplacement_type) throws Exception{
JSONParser _json = new JSONParser();
_json.Initialize(_jsonstring);
Map _data = _json.NextObject();
Map _groupsettings = new Map();
_groupsettings.setObject((Map.MyMap)(_data.Get("")));
List _single = new List();
_single.setObject((java.util.List)(_groupsettings.Get("single")));
Map _returnmap;
int _lastentry = _single.getSize()-1;
for (int _entryindex = 0; _entryindex <= _lastentry; _entryindex++) {
Map _entry = new Map();
_entry.setObject((Map.MyMap)(_single.Get(_entryindex)));
List _groups = new List();
_groups.setObject((java.util.List)(_entry.Get("groups")));
int _lastgroup = _groups.getSize()-1;
for (int _groupindex = 0; _groupindex <= _lastgroup; _groupindex++) {
String _current_group = BA.ObjectToString(_groups.Get(_groupindex));
// Returns on the first matching group, so later entries that also list this package are not read.
if (_current_group.toLowerCase().equals(_getbapackagename().toLowerCase())) { 
Common.LogColor("App in group: "+_current_group.toLowerCase(),Color.MAGENTA);
_returnmap = new Map();
_returnmap.setObject((Map.MyMap)(_entry.Get(BA.NumberToString(_adplacement_type))));
return _returnmap;
 };
 }
 }
// no group matched: fall back to the shared settings
Map _all = new Map();
_all.setObject((Map.MyMap)(_groupsettings.Get("all")));
_returnmap = new Map();
_returnmap.setObject((Map.MyMap)(_all.Get(BA.NumberToString(_adplacement_type))));
return _returnmap;
}
public static String  _pauseads(int _adplacement_type) throws Exception{
if (File.Exists(_internaldir,_jsonfoldername+"/"+_jsonfilename)) { 
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
 };
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
 };
 }else {
Common.Log("Pause StartAp as Default");
 };
return "";
}
public static String  _showmenudialog() throws Exception{
// The index returned for the list is checked against 0 and 1; any other value, such as a cancelled
// list, does nothing.
String[] _options = new String[]{"Privacy Policy","More Cool Apps..."};
List _items = new List();
_items.Initialize();
_items.AddAll(Common.ArrayToList(_options));
int _choice = id.InputList1(_items,"",mostCurrent.activityBA);
Common.Log(BA.NumberToString(_choice));
switch (BA.switchObjectToInt(true,_choice==0,_choice==1)) {
case 0: {
_showprivacypolicy();
 break; }
case 1: {
_btnmoreapps_click();
 break; }
}
;
return "";
}
/**
 * Process-wide defaults set once by initializeProcessGlobals; most of the colors, sizes and texts
 * are replaced by _loadappsettings on each create.
 */
public static String  _process_globals() throws Exception{
_titlebar_color = 0;
_titlebar_shadow_color = 0;
_titlebar_text_color = 0;
_bg_color = 0;
_button1_text = "";
_button2_text = "";
_button1_text_size = 0;
_button2_text_size = 0;
_btn_color = 0;
_btn_pressed_color = 0;
_btn_shadow_color = 0;
_btn_text_color = 0;
_appcategory = "";
_keyword = "";
_mc_pubid = "";
_appnext_appid = "";
_devname = "";
_ratemessage_title_text = "";
_ratemessage_body_text = "";
_ratemessage_confirm_yes = "";
_ratemessage_confirm_no = "";
_exitmessage_title_text = "";
_exitmessage_body_text = "";
_exitmessage_confirm_yes = "";
_exitmessage_confirm_no = "";
_appcategory = BA.__b(new byte[]{}, 850283);
_keyword = BA.__b(new byte[]{}, 887653);
_mc_pubid = BA.__b(new byte[]{}, 559819);
_appnext_appid = BA.__b(new byte[]{}, 589172);
_devname = "";
_titlebar_color = 1;
_titlebar_shadow_color = 1;
_titlebar_text_color = 1;
_bg_color = 1;
_button1_text = "";
_button2_text = "";
_button1_text_size = 1;
_button2_text_size = 1;
_btn_color = 1;
_btn_pressed_color = 1;
_btn_shadow_color = 1;
_btn_text_color = 1;
_numitems = 0;
_numitems = 10;
_ratemessage_title_text = BA.__b(new byte[]{}, 718960);
_ratemessage_body_text = BA.__b(new byte[]{}, 401226);
_ratemessage_confirm_yes = BA.__b(new byte[]{}, 384690);
_ratemessage_confirm_no = BA.__b(new byte[]{}, 527909);
_exitmessage_title_text = BA.__b(new byte[]{}, 968172);
_exitmessage_body_text = BA.__b(new byte[]{}, 44866);
_exitmessage_confirm_yes = BA.__b(new byte[]{}, 953361);
_exitmessage_confirm_no = BA.__b(new byte[]{}, 766664);
_btn_spacing_vertical = 10;
_btn_spacing_horizontal = 10;
_buttonwidth = 10;
_buttonheight = 10;
_rootdirexternal = "";
_rootdirexternal = File.getDirRootExternal();
_packagesuffix = "";
_promotexta = "";
_promotexta = BA.__b(new byte[]{}, 497471);
_promotextb = "";
_promotextb = BA.__b(new byte[]{}, 661924);
_promotextc = "";
_promotextc = BA.__b(new byte[]{}, 570089);
_promotextd = "";
_promotextd = BA.__b(new byte[]{}, 510320);
_show_lanvatia = false;
_show_appnext = false;
_javaactivity = new JavaObject();
_hz_timer = new Timer();
// Number of 500 ms ticks the loading screen waits for the ad before giving up.
_time_to_wait = 10;
_temp_time_to_wait = 0;
return "";
}
/**
 * Opens the file, reads one encrypted object at the start position with the given password and
 * returns it as text.
 */
public static String  _readencryptedsetting(String _dir,String _fm,String _key) throws Exception{
RandomAccessFile _f = new RandomAccessFile();
_f.Initialize(_dir,_fm,false);
String _s = BA.ObjectToString(_f.ReadEncryptedObject(_key,_f.CurrentPosition));
_f.Close();
return _s;
}
public static String  _reader_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,bookreader.getObject());
return "";
}
public static String  _resumeads(int _adplacement_type) throws Exception{
if (File.Exists(_internaldir,_jsonfoldername+"/"+_jsonfilename)) { 
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
 };
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
 };
 }else {
Common.Log("Resume StartApp as Default");
 };
return "";
}
public static String  _showadsonstart(int _adplacement_type) throws Exception{
// With the config file present, each check reads and decrypts it again and picks one network:
// StartApp (splash or interstitial), Heyzap, or AdBuddiz, which falls back to StartApp if no ad is
// cached. Without the file StartApp is used.
if (File.Exists(_internaldir,_jsonfoldername+"/"+_jsonfilename)) { 
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
if (_splashonheyzapfail) { 
_bannerhidden = true;
_showsplashad(_splashonheyzapfail);
 }else {
_loadstartappad();
_showstartappad();
 };
Common.Log("== Show StartApp");
 };
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
Common.Log("");
_showheyzapad();
 };
if ((_getgroupadsettings(_readencryptedsetting(_internaldir,_jsonfoldername+"/"+_jsonfilename,_readsetting("json_file_password","cp_details")),_adplacement_type).Get("")).equals("")) { 
Common.Log("Show Adbuddiz...");
if (mostCurrent._adbuddiz.isReadyToShowAd()) { 
mostCurrent._adbuddiz.showAd();
 }else {
_loadstartappad();
_showstartappad();
 };
 };
 }else {
Common.Log("Show StartApp as Default");
// The splash is used only on the first create; it sets _bannerhidden at once so the loading screen
// ends on the next tick.
if (_splashonheyzapfail) { 
_bannerhidden = true;
_showsplashad(_splashonheyzapfail);
 }else {
_loadstartappad();
_showstartappad();
 };
 };
return "";
}
public static String  _loadbottombanner() throws Exception{
// The StartApp banner sits at the bottom, in the 50 dip gap left under the "more apps" button.
BannerWrapper.addBannerWithPosition(mostCurrent.activityBA,"BOTTOM");
return "";
}
public static String  _showbannerview() throws Exception{
// Passes the banner7 placeholder to showBanner, which must receive a FrameLayout.
_javaactivity.RunMethod("showBanner",new Object[]{mostCurrent._bannerview.getObject()});
return "";
}
public static String  _showheyzapad() throws Exception{
_javaactivity.RunMethod("showad",(Object[])(Common.Null));
return "";
}
public static String  _showmediationtestscreen() throws Exception{
// The method name must match the spelling of showmediatiointest below exactly, or RunMethod cannot
// find it.
_javaactivity.RunMethod("showmediatiointest",(Object[])(Common.Null));
return "";
}
public static String  _showprivacypolicy() throws Exception{
// The asset is copied to internal storage first, because RandomAccessFile reads from a real file
// path; the text is decrypted with the same password as the ad config.
File.Copy(File.getDirAssets(),"privacy_policy.dat",File.getDirInternal(),"privacy_policy.dat");
Common.Msgbox2(_readencryptedsetting(File.getDirInternal(),"privacy_policy.dat",_readsetting("json_file_password","cp_details")),"Privacy Policy","Close","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
return "";
}
public static String  _showsplashad(boolean _returnads) throws Exception{
SplashConfigWrapper _splashconfig = new SplashConfigWrapper();
_splashconfig.initialize(processBA);
// The splash shows the application label.
_splashconfig.setAppName(processBA,B4AApplication.getLabelName());
StartAppAdWrapper.showSplashWithSplashConfig(mostCurrent.activityBA,_returnads,_splashconfig);
return "";
}
public static String  _showstartappad() throws Exception{
mostCurrent._startappad.showAdWithListener(mostCurrent.activityBA,"AdDisplayListener");
return "";
}
public static String  _videolistener_videocompleted() throws Exception{
Common.Log("Video Completed");
return "";
}

public void showad() {
    InterstitialAd.display(this);
}

public void showvidad() {
    // Unlike showad, the interstitial is shown only when one is available.
    if (InterstitialAd.isAvailable()) {
        InterstitialAd.display(this);
    }
}

public void showmediatiointest() {
    HeyzapAds.startTestActivity(this);
}

/**
 * Forwards each Heyzap interstitial status to the on_*_heyzap sub of the same name; the audio
 * callbacks get no tag, so "notag" is passed.
 */
public void setupCallbacks() {
    BA.Log("Setting up callback");
    // forwards Heyzap interstitial events to the B4A subs
    InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
        @Override
        public void onShow(String tag) {
            processBA.raiseEvent2(null, true, "on_show_heyzap", false, tag);
        }

        @Override
        public void onClick(String tag) {
            processBA.raiseEvent2(null, true, "on_click_heyzap", false, tag);
        }

        @Override
        public void onHide(String tag) {
            processBA.raiseEvent2(null, true, "on_hide_heyzap", false, tag);
        }

        @Override
        public void onFailedToShow(String tag) {
            processBA.raiseEvent2(null, true, "on_failed_to_show_heyzap", false, tag);
        }

        @Override
        public void onAvailable(String tag) {
            processBA.raiseEvent2(null, true, "on_available_heyzap", false, tag);
        }

        @Override
        public void onFailedToFetch(String tag) {
            processBA.raiseEvent2(null, true, "on_failed_to_fetch_heyzap", false, tag);
        }

        @Override
        public void onAudioStarted() {
            processBA.raiseEvent2(null, true, "on_audio_started_heyzap", false, "notag");
        }

        @Override
        public void onAudioFinished() {
            processBA.raiseEvent2(null, true, "on_audio_finished_heyzap", false, "notag");
        }
    });
}

/**
 * Order matters: the SDK is started with the publisher id before an interstitial is fetched, and
 * the status listener is set right after.
 */
public void setupHeyZap(String publisherId) {
    HeyZapID = publisherId;
    BA.Log(HeyZapID);
    HeyzapAds.start(HeyZapID, this);
    InterstitialAd.fetch();
    setupCallbacks();
}

public void initializeFBSDK(String appId) {
    // The application id must be set before the SDK is initialized, and app activation is logged
    // after that.
    FacebookSdk.setApplicationId(appId);
    FacebookSdk.sdkInitialize(getApplicationContext());
    AppEventsLogger.activateApp(this);
}

/**
 * Adds a new Heyzap banner inside the given view and loads it; a view that is not a FrameLayout
 * makes the cast throw.
 */
public void showBanner(View view) {
    bannerAdView = new BannerAdView(this);
    ((FrameLayout) view).addView(bannerAdView);
    setupBannerCallback();
    bannerAdView.load();
}

public void destroyBanner() {
    // Valid only after showBanner, since bannerAdView is created there.
    bannerAdView.destroy();
}

public void setupBannerCallback() {
    // The banner listener only logs clicks, loads and errors.
    bannerAdView.setBannerListener(new HeyzapAds.BannerListener() {
        @Override
        public void onAdClicked(BannerAdView view) {
            BA.Log("Banner clicked");
        }

        @Override
        public void onAdLoaded(BannerAdView view) {
            BA.Log("Banner Ad Loaded");
        }

        @Override
        public void onAdError(BannerAdView view, HeyzapAds.BannerError error) {
            BA.Log("There was an error loading banner ad");
        }
    });
}
}

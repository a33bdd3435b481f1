/*
 * Hosts login. start() opens this activity and finishes the caller. onCreate loads
 * UserLoginFragment into the container unless one is already present, passing the intent's extras
 * when there are any. Most key events that do not come from the virtual keyboard are swallowed.
 */
package com.quarotro.wholesale.page.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    public static void start(Activity a) { a.startActivity(new Intent(a, LoginActivity.class)); a.finish(); }
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d("dispatchKeyEvent", "dispatchKeyEvent: "+event.toString());
        // Virtual-keyboard events pass through unchanged. Any other event first hides the soft
        // keyboard; after that, only volume up and down reach the system, and everything else is
        // consumed by returning true.
        if(event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD) return super.dispatchKeyEvent(event);
        ((InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) return super.dispatchKeyEvent(event);
        return true;
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.layout_container);
        // The findFragment check stops a second login fragment from being stacked when the
        // activity is recreated.
        if (findFragment(UserLoginFragment.class) == null) loadRootFragment(R.id.fl_container, getIntent().getExtras() != null ? UserLoginFragment.createWithArguments(getIntent().getExtras()) : UserLoginFragment.newInstance());
    }
}

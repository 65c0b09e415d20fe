/*
 * Lets the user bind one key to a control preference. The dialog waits for the next key press, and
 * onKey refuses Back, Menu and any key the KeyMapper already maps. Otherwise it stores the key
 * code both as this preference's persisted int and in KeyMapper under the same preference key. A
 * stored 0 means unbound: onSetInitialValue then leaves the summary empty, and the Clear button
 * writes 0 back to both places.
 */
package se.meltafen.vrtv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;

import se.dev.vrtv.free.R;

/**
 * A preference type that allows a user to choose a key from their keyboard/remotecontrol to map to a function
 */
public class KeyMappingPreference extends DialogPreference implements DialogInterface.OnKeyListener {

	public KeyMappingPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPersistent(true);
	}

	public KeyMappingPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPersistent(true);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		setPersistent(true);
		builder.setTitle(R.string.pref_controls_dialog_title_press_key)
			.setPositiveButton(R.string.pref_controls_dialog_clear, this)
			.setOnKeyListener(this);
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back and Menu return false, so the dialog handles them itself (Back still closes it).
		// Every other key is consumed.
		boolean handled = false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
			// Back and Menu are special cases that we don't allow to map
			break;
		default:
			handled = true;
			// A key that already has an action leaves the dialog open with a changed title, so the
			// user can press a different key.
			if (KeyMapper.getInstance().getAction(keyCode) != KeyMappingStatus.NOT_MAPPED)
			{
				getDialog().setTitle(R.string.pref_controls_dialog_title_already_bound);
			}
			else
			{
				setSummary(KeyEvent.keyCodeToString(keyCode));
				
				// The persisted int and the KeyMapper entry are written together so the in-memory
				// binding matches what MainActivity.onCreate reloads from preferences.
				persistInt(keyCode);
				KeyMapper.getInstance().setMapping(getKey(), keyCode);
				dialog.dismiss();
			}
			break;
		}
		
		return handled;
	}
	
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		final int selectedKeyCode = restoreValue ? getPersistedInt(0) : (Integer)defaultValue;
		
		// Zero is the unbound value, so no summary is shown for it.
		if (selectedKeyCode != 0)
		{
			setSummary(KeyEvent.keyCodeToString(selectedKeyCode));
		}
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The positive button is labelled Clear. It resets both stores to 0 and empties the
		// summary before super.onClick does the normal DialogPreference handling.
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			// Clear value
			persistInt(0);
			KeyMapper.getInstance().setMapping(getKey(), 0);
			setSummary("");
		}
		super.onClick(dialog, which);
	}
	
	@Override
	protected void showDialog(Bundle state)
	{
		super.showDialog(state);
        
        // Clear FLAG_ALT_FOCUSABLE_IM on the dialog window.
        Dialog dialog = getDialog();
        // getDialog can return null, so the window flag is changed only when a dialog exists.
        if (dialog != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
	}
}

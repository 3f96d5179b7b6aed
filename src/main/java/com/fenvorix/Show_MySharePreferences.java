/*
 * Wraps the "PREFS_PRIVATE" preferences with one shared editor. setValue only stages a value and
 * save commits it, so getValue returns the old value until save has run.
 */
package com.fenvorix;

import android.content.Context;
import android.content.SharedPreferences;

// 현재 앱의 환경을 저장하는 클래스
public class Show_MySharePreferences 
{
	private SharedPreferences _prefs = null;
	private SharedPreferences.Editor _editor = null;

    public Show_MySharePreferences(Context cxt)
    {

    	_prefs  = cxt.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
    	_editor = _prefs.edit();

    }
    
    public String getValue(String key, String Default)
    {
    	if (_prefs == null)
    		return "Unknown";
    
        return _prefs.getString(key, Default);
    }

    public void setValue(String key, String value)
    {
    	if (_editor == null)
    		return;
    	
    	// Staged only; the value is not written until save.
    	_editor.putString(key, value);
    }
    
    public void save()
    {
    	if (_editor == null)
    		return;
    	
    	_editor.commit();
    }

}

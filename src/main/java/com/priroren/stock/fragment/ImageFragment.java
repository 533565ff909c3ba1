/*
 * Keeps a reference to its host, cast to SystemBasicActivity in onAttach, and hands every other
 * lifecycle step to Fragment.
 */
package com.priroren.stock.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.activity.basic.SystemBasicActivity;

public class ImageFragment extends Fragment
{
    private SystemBasicActivity activity;
	
    @Override
    public void onAttach(Activity activity)
    {
    	super.onAttach(activity);
    	// Throws ClassCastException if the host activity is not a SystemBasicActivity.
    	this.activity = (SystemBasicActivity)activity;
    }
    
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // The base Fragment returns no view here, so this fragment shows no UI of its own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
}

/*
 * Wraps a non-cancelable AlertDialog built from the progress layout, showing a text line plus
 * either a determinate progress bar or an indeterminate spinner. show makes that choice from the
 * showProgress flag, so setShowProgress has to be called before show. The text and progress
 * setters also update the views at once if they exist. isShown tracks only the calls to show and
 * dismiss on this object.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.R;

public class DialogProgress
{
    String Text = "Downloading data...\n";
    TextView text;
    Dialog dialog;
    ProgressBar progBar;
    ProgressBar progSpinner;
    boolean isShown = false;
    boolean showProgress = false;
    int progMax = 100;
    int progValue = 0;
    
    public DialogProgress(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress, null);

        progBar = (ProgressBar) layout.findViewById(R.id.progress_progressbar);
        progBar.setProgress(0);
        progBar.setVisibility(View.GONE);

        progSpinner = (ProgressBar) layout.findViewById(R.id.progress_spinner);
        progSpinner.setVisibility(View.GONE);
        
        text = (TextView) layout.findViewById(R.id.progress_loading);
        text.setText(Text);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        // Not cancelable, so the dialog closes only through dismiss.
        builder.setCancelable(false);
        dialog = builder.create();
    }

    public int getProgValue()
    {
    	return progValue;
    }

    public void setProgValue(int value)
    {
    	// The bar fills in proportion to progMax: with a max of 200, a value of 50 shows a
    	// quarter.
    	progValue = value;
    	if(progBar != null)
    	{
    		 progBar.setProgress(progValue);
    	}
    }

    public boolean isShowProgress()
    {
    	return showProgress;
    }

    public int getProgMax()
    {
    	return progMax;
    }

    public void setProgMax(int max)
    {
    	progMax = max;
    	if(progBar != null)
    	{
    		 progBar.setMax(progMax);
    	}
    }

    public void setShowProgress(boolean visible)
    {
    	showProgress = visible;
    }

    public boolean isShown()
    {
    	return isShown;
    }

    public void setText(String newText)
    {
    	Text = newText;
    	if(text != null)
    	{
    		text.setText(Text);
    	}
    }

    public void show()
    {
	   	if(text != null)
		{
			text.setText(Text);
		}
    	
    	// When showProgress is false the spinner is shown instead, as the indeterminate fallback.
    	if((showProgress == true) && (progBar != null))
    	{
    		 progBar.setVisibility(View.VISIBLE);
    		 progSpinner.setVisibility(View.GONE);
    	}
    	else
    	{
    		progSpinner.setVisibility(View.VISIBLE);
	   		progBar.setVisibility(View.GONE);
    	}
        dialog.show();
        isShown = true;
	}

    public void dismiss()
    {
		dialog.dismiss();
		isShown = false;
	}
}

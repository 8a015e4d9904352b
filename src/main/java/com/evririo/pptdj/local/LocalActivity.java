/*
 * Base activity that reports each resume and pause to the UMManager singleton after the superclass
 * call; setContentView and onStop only pass through to the superclass.
 */
package com.evririo.pptdj.local;

import android.view.View;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.evririo.pptdj.tools.umeng.UMManager;

/**
 * BaseAcitivity
 *
 */
public abstract class LocalActivity extends BaseCompatActivity {

	boolean isActive = true;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// umeng
		UMManager.getInstance().onResume(this);

		// isActive starts true and is only set to true here, so this branch runs only after other
		// code sets it false.
		if (!isActive) {
			isActive = true;
		}
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        UMManager.getInstance().onPause(this);
    }
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}

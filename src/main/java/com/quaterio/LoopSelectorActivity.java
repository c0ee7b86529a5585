/*
 * Lets the user choose a number of rounds and a round length in seconds, then opens
 * CountdownWheelActivity with them. Each value has plus and minus buttons that step once per tap
 * and, while held, repeat every 50 ms through LoopUpdater or TimeUpdater. A long click sets an
 * auto flag, each updater reposts itself while its flag holds, and onTouch clears the flag when
 * the finger lifts. Both values live in static fields and are cleared, together with the flags and
 * the displays, whenever the screen stops.
 */
package com.quaterio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class LoopSelectorActivity extends Activity implements OnClickListener, OnLongClickListener, OnTouchListener {


	private Button btnBack;
	private Button btnInfo;
	private Button btnPlus;
	private Button btnMinus;
	private Button btn_plus;
	private Button btn_minus;
	private Button btnNext;
	private TextView tv1;
	private TextView tv2;
	/**
	 * Static, so the count is shared by every instance of this screen; onStop puts it back to
	 * zero.
	 */
	private static int looper = 0;
	private Handler loopUpdateHandler;
	private Handler timeUpdateHandler;
	/**
	 * Round length in seconds, shown as MM:SS through updateText; it is static and cleared in
	 * onStop like looper.
	 */
	private static int mValue;
	
	/**
	 * Each auto flag is set by a long click and cleared by onTouch on release or cancel; while it
	 * is set, its updater keeps stepping the value.
	 */
	private boolean mAutoIncrementTime = false;
	private boolean mAutoDecrementTime = false;
	private boolean mAutoIncrementLoop = false;
	private boolean mAutoDecrementLoop = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_loop_selector);
		
		initializeWidgets();
	}

	private void initializeWidgets() {
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv2.setText("00:00");
		
		timeUpdateHandler = new Handler();
		loopUpdateHandler = new Handler();
		
		btnPlus = (Button)findViewById(R.id.buttonPlus);
		btnMinus = (Button)findViewById(R.id.buttonMinus);
		btn_plus = (Button)findViewById(R.id.button_plus);
		btn_minus = (Button)findViewById(R.id.button_minus);
		btnNext = (Button)findViewById(R.id.buttonNext);
		Typeface font = Typeface.createFromAsset(getAssets(), "font/BebasNeue.otf");
		btnNext.setTypeface(font);
		btnBack = (Button)findViewById(R.id.button1);
		btnInfo = (Button)findViewById(R.id.button2);
		
		btnPlus.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
		btn_plus.setOnClickListener(this);
		btn_minus.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		
		// Both plus/minus pairs get long-click and touch listeners, so holding any of the four
		// buttons auto-repeats.
		btn_plus.setOnLongClickListener(this);
		btn_minus.setOnLongClickListener(this);
		btn_plus.setOnTouchListener(this);
		btn_minus.setOnTouchListener(this);
		
		btnPlus.setOnLongClickListener(this);
		btnMinus.setOnLongClickListener(this);
		btnPlus.setOnTouchListener(this);
		btnMinus.setOnTouchListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button2:
			startActivity(new Intent(this, InfoActivity.class));
			break;
			
		case R.id.button1:
			finish();
			break;
			
		case R.id.buttonNext:
			// Both values must be non-zero. The countdown screen starts its first round itself, so
			// it gets one loop fewer: choosing 3 rounds passes loop 2.
			if(mValue != 0 && looper!= 0)
			{
				startActivity(new Intent(this, CountdownWheelActivity.class).putExtra( "time", mValue ).putExtra( "loop", looper-1 ));
			}
			else
				Toast.makeText(this, "Set values", Toast.LENGTH_SHORT).show();
			break;
			
		case R.id.buttonMinus:
			// Never below zero; the plus buttons have no upper limit.
			if(looper != 0)
			{
				tv1.setText(String.valueOf(--looper));
			}
			break;
			
		case R.id.buttonPlus:
			tv1.setText(String.valueOf(++looper));
			break;
			
		case R.id.button_minus:
			if(mValue != 0)
			{
				mValue--;
				tv2.setText( updateText(mValue));
			}
			break;
			
		case R.id.button_plus:
			mValue++;
			tv2.setText( updateText(mValue) );	
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.button_minus:			
			mAutoDecrementTime = true;
			timeUpdateHandler.post( new TimeUpdater() );	
			break;
		case R.id.button_plus:
			mAutoIncrementTime = true;
			timeUpdateHandler.post( new TimeUpdater() );
			break;
		case R.id.buttonMinus:
			mAutoDecrementLoop = true;
			loopUpdateHandler.post( new LoopUpdater() );			
			break;
		case R.id.buttonPlus:
			mAutoIncrementLoop = true;
			loopUpdateHandler.post( new LoopUpdater() );
			break;
		}
		// Returning false leaves the long press unconsumed, so the release also triggers one extra
		// onClick step.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.buttonMinus:			
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoDecrementLoop )
			{
				mAutoDecrementLoop = false;
			}
			break;
		case R.id.buttonPlus:			
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoIncrementLoop )
			{
				mAutoIncrementLoop = false;
			}
			break;
		case R.id.button_minus:			
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoDecrementTime )
			{
				mAutoDecrementTime = false;
			}
			break;
		case R.id.button_plus:			
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoIncrementTime )
			{
				mAutoIncrementTime = false;
			}
			break;

		default:
			break;
		}
		// Returning false lets the button keep its own click and long-click handling for this
		// touch.
		return false;
	}

	//runnable which increments or decrements the TextView1
	class LoopUpdater implements Runnable {

		@Override
		public void run() {
			if( mAutoIncrementLoop ){
				increamentLoop();
				loopUpdateHandler.postDelayed( new LoopUpdater(), 50 );
			}
			else if( mAutoDecrementLoop ){
				decrementLoop();
				loopUpdateHandler.postDelayed( new LoopUpdater(), 50 );
			}
		}
	}

	//runnable which increments or decrements the TextView2
		class TimeUpdater implements Runnable {

			@Override
			public void run() {
				// Increment is checked first, so if both flags were set only the increment would
				// run.
				if( mAutoIncrementTime ){
					increamentTime();
					timeUpdateHandler.postDelayed( new TimeUpdater(), 50 );
				}
				else if( mAutoDecrementTime ){
					decrementTime();
					timeUpdateHandler.postDelayed( new TimeUpdater(), 50 );
				}
			}
		}

	public void decrementTime() {
		if(mValue != 0)
		{
			mValue--;
			tv2.setText(updateText(mValue));
		}
	}


	public void increamentTime()
	{
		mValue++;
		tv2.setText(updateText(mValue));
	}

	public void decrementLoop() {
		if(looper != 0)
		{
			looper--;
			tv1.setText(String.valueOf(looper));
		}
	}


	public void increamentLoop()
	{
		looper++;
		tv1.setText(String.valueOf(looper));
	}
	
	/**
	 * Splits the seconds into minutes and seconds, each padded to at least two digits: 125 gives
	 * 02:05, 59 gives 00:59, and 6000 gives 100:00 because minutes are not capped.
	 */
	private synchronized String updateText(int mValue) {
		final DecimalFormat df = new DecimalFormat("00");
		int minutes = mValue/60;
		int seconds = mValue%60;
		String text = "";
		text = text + df.format(minutes) + ":";
		text = text +df.format(seconds);
		return text;
	}
	
	/**
	 * This also runs when the countdown screen covers this one, so after Next the selector shows 0
	 * rounds and 00:00 on return. Clearing the flags stops any auto-repeat chain at its next run.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		looper = 0;
		mAutoIncrementTime = false;
		mAutoDecrementTime = false;
		mAutoDecrementLoop = false;
		mAutoIncrementLoop = false;
		mValue = 0;
		tv1.setText("0");
		tv2.setText("00:00");
	}



}

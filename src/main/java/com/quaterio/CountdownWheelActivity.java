/*
 * Runs a repeating countdown in which each round lasts setValue seconds, shown as a number and as
 * a wheel that loses 360 degrees over the round; the screen starts the first round itself. A
 * java.util.Timer fires CustomTimerTask once a second on its own thread, and the task posts each
 * tick to the UI thread. There it updates progress, i and remainder, drives the wheel, beeps and
 * vibrates near zero, and cancels the timer once the wheel is empty. The start button launches the
 * next round while looper, the count of rounds left, is above zero, and otherwise cancels the
 * running timer. Plus and minus change looper by tap or, while held, through LoopUpdater.
 */
package com.quaterio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownWheelActivity extends Activity implements OnClickListener, OnLongClickListener, OnTouchListener {

	protected static final String TAG = CountdownWheelActivity.class.getSimpleName();
	private Button btnPlus;
	private Button btnMinus;
	private Button btnBack;
	private Button start;
	private Button btnInfo;
	private ProgressWheel pw_two;
	private TextView textHeading;
	private TextView tv1;
	private TextView seriesText;
	/**
	 * Degrees the wheel has lost in the current round, counted down from 0 to -360; reaching -360
	 * ends the round.
	 */
	private float progress = 0.0f;
	/**
	 * Round length in seconds from the "time" extra; it must not be zero because 360 is divided by
	 * it in initializeWidgets and on every tick.
	 */
	int setValue = 0;
	private int pwText = 0;
	private Handler loopUpdateHandler;
	private MediaPlayer mp = null;
	/**
	 * Rounds still to start after the running one; each press of the start button that begins a
	 * round uses one.
	 */
	private int  looper = 0;
	private boolean mAutoIncrementLoop = false;
	private boolean mAutoDecrementLoop = false;
	private boolean wheelPaused = false;
	
	 private Timer timer;
	 private CustomTimerTask customTimerTask;
	 /**
	  * Ticks already counted in the current round, so setValue - i is the number of seconds shown
	  * as left.
	  */
	 private int i = 0;
	 private Thread gThread;
	 private boolean running;
	 /**
	  * Degrees of 360 % setValue not yet taken off; each qualifying tick takes one extra degree
	  * until none are left, so the round adds up to exactly 360. It is recomputed whenever a round
	  * ends or is reset.
	  */
	 private int remainder = 0;
	 private String[] quotesArray = {"Abandonner ? jamais !",
			 						"Tu peux le faire !", 
			 						"L’Èchec n'est pas envisageable",
			 						"Le pouvoir est en toi",
			 						"Exploses!",
			 						"La douleur n'est que temporaire",
			 						"Kamehameha!",
			 						"Fight For It",
			 						"Tu n'as aucune limite",
			 						"Deviens meilleur que toi",
			 						"Soit tu veux du muscle, soit tu n'en veux pas",
			 						};
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_countdown_wheel);
		
		// The first round is started automatically below, which is why the selector passes one
		// loop fewer than the user chose.
		setValue =  getIntent().getExtras().getInt( "time" );
		looper =  getIntent().getExtras().getInt( "loop" );
		System.out.println("prev :: "+looper + " , time :: "+setValue);
		initializeWidgets();
		int index = new Random().nextInt(quotesArray.length); //Get random quotes to display.
		String randomQuotes = quotesArray[index];
		textHeading.setText(randomQuotes);
		startWheel();
		
	}

	private void initializeWidgets() {
		pw_two = (ProgressWheel) findViewById(R.id.progressBarTwo);
		mp = MediaPlayer.create(getBaseContext(), R.raw.beep);
		textHeading = (TextView)findViewById(R.id.headingView1);
		Typeface font = Typeface.createFromAsset(getAssets(), "font/BebasNeue.otf");
		textHeading.setTypeface(font);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv1.setText(looper+"");
		loopUpdateHandler = new Handler();
		start = (Button)findViewById(R.id.button3);
		start.setTypeface(font);
		btnPlus = (Button)findViewById(R.id.button2);
		btnMinus= (Button)findViewById(R.id.button1);
		btnBack = (Button)findViewById(R.id.button4);
		btnInfo = (Button)findViewById(R.id.button5);
		
		btnPlus.setOnClickListener(this);
		start.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		
		btnPlus.setOnLongClickListener(this);
		btnMinus.setOnLongClickListener(this);
		btnPlus.setOnTouchListener(this);
		btnMinus.setOnTouchListener(this);
		
		start.setText("Start");
		remainder = 360%setValue;
		seriesText = (TextView) findViewById(R.id.imageView2);
		seriesText.setText(getResources().getString(R.string.series)+"<");
		seriesText.setTypeface(font);
		
	}
	private void startWheel()
	{
		// A fresh Timer and task are made for each round, because a cancelled Timer or an already
		// scheduled TimerTask cannot be scheduled again.
		timer = new Timer();
		customTimerTask = new CustomTimerTask();
		
			new Thread() {
			public void run() {
				try {
					// After a 200 ms wait the work is posted to the wheel's UI thread, which shows
					// the full count and schedules a tick every 1000 ms, the first one second
					// later.
					sleep(200);
					pw_two.post(new Runnable() {

						@Override
						public void run() {
							pw_two.setText(""+(setValue-i));
							pw_two.postInvalidate();
							try{

								timer.scheduleAtFixedRate(customTimerTask, 1000, 1000); //Schedule the timer task at fixed rate

							}catch(Exception e){

							}

						}

					});

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}.start();
		
		
		
		
		int index = new Random().nextInt(quotesArray.length);
		String randomQuotes = quotesArray[index];
		textHeading.setText(randomQuotes);
		// Any label other than DÉMARRER marks the wheel as running for the start button's check in
		// onClick.
		start.setText("Arrêtez");
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.button4:
			finish();
			break;
			
		case R.id.button5:
			startActivity(new Intent(this, InfoActivity.class));
			break;
		
		case R.id.button3:
			wheelPaused = !wheelPaused;
			// Starts a round only while loops remain and the wheel is stopped. Any other press
			// stops the running timer, and with no loops left it only keeps the DÉMARRER label.
			if(looper>0 && start.getText().toString().contains("DÉMARRER"))
			{
				System.out.println("S1111"+wheelPaused);
				
				
				// Any tick of the stopped round has made progress negative, so a restart begins a
				// full round instead of resuming the old one.
				if(progress<0.0f)
					resetTimer();

				if(i==0)
				{
					 pw_two.setProgress(0.0f);
					 pw_two.postInvalidate();
				}
				
				if(looper==0)
				{
					pw_two.setProgress(0.0f);
					pw_two.postInvalidate();
				}
				
				if(looper > 0)
				{
					looper--;
					tv1.setText(looper+"");
					startWheel();
				}
				else
				{
					tv1.setText(looper+"");
					pw_two.setText(setValue+"");
				}

			}
			else
			{
				start.setText("DÉMARRER");
				System.out.println("S222222222"+wheelPaused);
				
				// Null once the round has ended or was already stopped; both timer and task are
				// cancelled so that no further tick reaches the views.
				if(timer != null )
				{
					timer.cancel();
					timer = null;
					customTimerTask.cancel();
					customTimerTask = null;

				}
			}
			
			
			break;
			
		case R.id.button2:
			tv1.setText(String.valueOf(++looper));
			break;
			
		case R.id.button1:
			// Keeps the loop count at zero or above.
			if(looper != 0)
			{
				tv1.setText(String.valueOf(--looper));
			}
			break;
		}
		
	}
	
	
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.button2:
			// The flag keeps LoopUpdater stepping every 50 ms until onTouch sees the finger lift.
			mAutoIncrementLoop = true;
			loopUpdateHandler.post( new LoopUpdater() );
			break;
		case R.id.button1:
			mAutoDecrementLoop = true;
			loopUpdateHandler.post( new LoopUpdater() );
			break;
		default:
			break;
		}
		// Returning false leaves the long press unconsumed, so releasing the button also delivers
		// one normal click.
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 switch (v.getId()) {
		case R.id.button2:
			// Only ends an auto-repeat that is already running; returning false lets the button
			// still use the touch for its own click and long-click detection.
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoIncrementLoop )
			{
				mAutoIncrementLoop = false;
			}
			break;
		case R.id.button1:
			if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) 
					&& mAutoDecrementLoop )
			{
				mAutoDecrementLoop = false;
			}
			break;
		default:
			break;
		}
		return false;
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
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	private class CustomTimerTask extends TimerTask{

		@Override
		public void run() 
		{
			// The Timer thread only posts, so every field and view change happens on the UI
			// thread, in tick order.
			runOnUiThread(new Runnable(){
				public void run()
				{
					wheelPaused = false;
					pw_two.decrementProgress();
					// Whole degrees per tick. Any leftover degrees are handled through remainder. In
					// a round over 360 s, diff is 0 and each falls on the tick where the round's share
					// of 360 passes a whole degree.
					int diff = 360/setValue;
					progress = progress - diff;
					// With setValue 50, diff is 7 and remainder starts at 10, so the first 10
					// ticks lose 8 degrees and the last 40 lose 7: 80 + 280 = 360.
					if(remainder > 0 && (diff > 0 || (i+1)*360/setValue > i*360/setValue))
					{
						progress = progress - 1;
						remainder = remainder - 1;
					}
					
					System.out.println("2 progress :: "+ progress + " ,, " +setValue);
					pw_two.setProgress(progress);
					
					// Seconds left after this tick; the last tick of a round brings it to 0.
					pwText = setValue - (i+1);
					pw_two.setText(""+(setValue - (i+1)));

					// Each of the last four seconds vibrates for one second; at 2 and 1 a beep
					// also plays, at 0 the end sound plays, and at 3 there is vibration only.
					if( pwText <= 3 && pwText >= 0 )
					{
						System.out.println( "eeeeeee :: "+progress);
						System.out.println("play sound");
						if(pwText < 3 && pwText > 0)
							mp.start();
						else if(pwText == 0)
						{
							try{

								// Each end sound gets a new player that is released when it
								// finishes; any exception while creating or starting it is only
								// printed.
								MediaPlayer mps =  MediaPlayer.create(getBaseContext(), R.raw.sound2); 
								mps.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									public void onCompletion(MediaPlayer player) {
										player.release();
									}
								});
								mps.start();
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
						Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  
						v.vibrate(1000);

					}
					// Round complete: the state is reset for the next start and the timer is
					// cancelled so that no tick follows. Otherwise i moves on to the next second.
					if( progress <= -360.0f)
					{
						wheelPaused=true;
						progress = 0.0f;
						i = 0;
						start.setText("DÉMARRER");

						timer.cancel();
						timer = null;
						customTimerTask.cancel();
						customTimerTask = null;
						remainder = 360%setValue;


					}else
						i++;

				}
			});
		}

	}

	class LoopUpdater implements Runnable {
		@Override
		public void run() {
			// Each run does one step and posts a new updater 50 ms later while its flag is set;
			// clearing the flag ends the chain.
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

	/**
	 * A cancelled Timer runs no further tasks, so no tick touches the views after destroy. The beep
	 * player is released with the screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(timer != null )
		{
			timer.cancel();
			timer = null;
		}
		
		if(customTimerTask != null)
		{
			customTimerTask.cancel();
			customTimerTask = null;
		}
		
		if(mp != null)
		{
			mp.release();
			mp = null;
		}
	}
	
	/**
	 * Puts the round back to its first second and a full wheel, including the remainder of extra
	 * degrees; onClick calls it before restarting a stopped round.
	 */
	public void resetTimer()
	{
		i = 0;
		progress = 0.0f;
		pw_two.setProgress(0.0f);
		pw_two.postInvalidate();
		remainder = 360%setValue;
		
	}

}

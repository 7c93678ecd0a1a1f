/*
 * Runs one spot-the-difference level. It loads the level row, shows two images that pass touches
 * to DifferencesView, and counts found differences against a clock. A java.util.Timer thread
 * raises countTime once per second and posts messages to a Handler. differenceFind and fail post
 * messages too, so every widget change happens in handleMessage on the main thread. Winning or
 * running out of time stops the timer and swaps the image listeners for ones that swallow touches.
 * Next, Retry and Back finish the activity with a result that LevelActivity uses to choose what to
 * launch.
 */
package com.zenronex.wherearedifferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kpenilmccz.tbyyaffenz116164.AdCallbackListener;
import com.kpenilmccz.tbyyaffenz116164.AdView;
import com.kpenilmccz.tbyyaffenz116164.AirPlay;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends Activity implements AdCallbackListener{

	/**
	 * Message codes for the handler's what field; each selects one branch of handleMessage.
	 */
	private static final int TIME_MAS_1 = 1;
	private static final int DIFFERENCE_FIND = 2;
	private static final int FAIL = 3;
	private static final int DIFFERENCE_FIND_WIN = 5;
	private static final int HINT = 6;
	private static final int PAUSE_GAME = 7;
	private static final int UNPAUSE_GAME = 8;
	
	private AirPlay airPlay;
	
	public ArrayList<Circle> allCircles = new ArrayList<Circle>();

	private Handler handler;

	/**
	 * Holds the launching intent. getLevel reads extras from it and the button handlers write
	 * result extras into it, so onCreate must assign it before getLevel runs.
	 */
	private static Intent intent;

	private static Data dao;

	private DifferencesView image1;
	private DifferencesView image2;

	private int countDifferencesFind;
	private Level level;
	/**
	 * Seconds used so far, not seconds left. It rises by one per timer tick and by two per miss,
	 * and the level ends when it reaches maxTime.
	 */
	private int countTime;

	private int maxTime;
	private TextView countDifferencesTextView;
	private static Resources resources;
	private static Typeface typeface;
	private int lastLevelInThisWorld;
	private ImageButton nextButton;
	private ImageButton retryButton;
	/**
	 * Cancelled on a win, on timeout, on Back and in onDestroy.
	 */
	private TimerTask timerTask = null;
	private Timer timer = null;
	private ProgressBar timeProgressBar;
	private boolean changeProgressBarStyle = false;
	/**
	 * Elapsed second at which the bar switches to the time_progress_bar drawable, fifteen seconds
	 * before the end: 45 for a 60-second level. Below 15 seconds of level time it is negative, so
	 * the switch happens on the first tick.
	 */
	private int timeForChangingStyle;
	private TextView hintsTextView;
	private static Context context;
	private static PowerManager powerManager;
	private static PowerManager.WakeLock wakeLock;
	private RelativeLayout pauseGameRelativeLayout;
	private LinearLayout gameContainerLinearLayout;
	/**
	 * The timer thread reads this each tick and the main thread writes it, hence volatile. While
	 * it is true, ticks return without counting.
	 */
	private volatile boolean pauseGame;
	/**
	 * Set on a win or a timeout; afterwards the pause menu and focus changes no longer reattach
	 * touch handling.
	 */
	private boolean endGame = false;
	private static SoundManager soundManager;
	private static boolean sound;
	private static Cursor cursorLevel;
	private AdView adView;
	private GameActivity _this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen is kept on only while the
		// level is visible.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Mi wake lock");
		
		setContentView(R.layout.activity_game);
		_this = this;
		context = _this.getApplicationContext();
		if (airPlay == null) {
			airPlay = new AirPlay(_this, _this, true);
		}
		airPlay.startAppWall();
		resources = getResources();
		intent = getIntent();
		dao = Data.getInstance(this);
		soundManager = SoundManager.getInstance(this);
		sound = Settings.getSound(this);
		countDifferencesTextView = findViewById(R.id.count_differences_text_view);
		nextButton = findViewById(R.id.next_button);
		retryButton = findViewById(R.id.retry_button);
		timeProgressBar = findViewById(R.id.time_progress_bar);
		hintsTextView = findViewById(R.id.hints_text_view);
		pauseGameRelativeLayout = findViewById(R.id.pause_game_relative_layout);
		gameContainerLinearLayout = findViewById(R.id.game_container_linear_layout);
		
		// Must follow the intent and dao assignments above, since getLevel reads both.
		level = getLevel();
		// Id of the final level in the current world, passed by LevelActivity. A win compares
		// against it to choose between unlocking the next level and the next world.
		lastLevelInThisWorld = intent.getIntExtra("lastLevelInThisWorld", 0);
		
		countDifferencesFind = 0;
		countTime = 0;
		maxTime = level.time;
		timeForChangingStyle = maxTime - 15;
		
		typeface = Typeface.createFromAsset(getAssets(),
				"fonth__.ttf");
		countDifferencesTextView.setTypeface(typeface);
		// The label is the string resource followed by found/total, ending in 0/7 at the start of
		// a seven-difference level.
		countDifferencesTextView.setText(resources
				.getString(R.string.count_differences_text_view)
				+ " "
				+ countDifferencesFind
				+ "/"
				+ level.countDifferences);
		hintsTextView.setTypeface(typeface);
		hintsTextView.setText(""+Settings.getHints(this));
		
		image1 = findViewById(R.id.image1_view);
		image1.setBackgroundResource(level.image1);
		image1.setDifferenceBitmapResource(level.imageDifferences);
		image1.setGameActivity(this);
		// Touches go to DifferencesView.onTouch. setGameActivity hands the view this activity,
		// whose public differenceFind and fail methods post results to the handler.
		image1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				DifferencesView image = (DifferencesView) v;
				return image.onTouch(v, event);
			}
		});
		image2 = findViewById(R.id.image2_view);
		image2.setBackgroundResource(level.image2);
		image2.setDifferenceBitmapResource(level.imageDifferences);
		image2.setGameActivity(this);
		image2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				DifferencesView image = (DifferencesView) v;
				return image.onTouch(v, event);
			}
		});
		hintsTextView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN spends a hint, so one press costs at most one; with zero hints
				// the touch is consumed and nothing happens. handler is assigned further down in
				// onCreate, but listeners only fire after onCreate returns.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					int hints = Settings.getHints(context);
					if(hints > 0){
						Settings.setHints(context, hints - 1);
						Message msg = handler.obtainMessage();
						msg.what = HINT;
						handler.sendMessage(msg);
					}
				}
				return true;
			}
		});
		
		pauseGameRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any press on the pause overlay resumes the level.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					Message msg = handler.obtainMessage();
					msg.what = UNPAUSE_GAME;
					handler.sendMessage(msg);
				}
				return true;
			}
		});
		
		// The bar counts elapsed seconds from 0 up to maxTime, so it fills as time runs out.
		timeProgressBar.setMax(maxTime);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Extras go on the launching intent, and that same object is returned through
				// getIntent(), so LevelActivity reads levelId and next from it.
				intent.putExtra("next", true);
				intent.putExtra("levelId", level.id);
				setResult(RESULT_OK, getIntent());
				allCircles.clear();
				image1.empty();
				image2.empty();
				finish();
			}
		});

		retryButton = findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same return path as Next, but with retry, so LevelActivity relaunches this
				// level.
				intent.putExtra("retry", true);
				intent.putExtra("levelId", level.id);
				setResult(RESULT_OK, getIntent());
				image1.empty();
				image2.empty();
				finish();
			}
		});

		// A Handler built with no looper argument binds to the creating thread's looper, here the
		// main thread, so timer ticks update views from that thread.
		handler = new Handler() {

			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				// Per-second tick: moves the bar, switches its drawable once at
				// timeForChangingStyle, and ends the level at maxTime. FAIL repeats these checks
				// after a miss has added two seconds.
				case TIME_MAS_1:
					timeProgressBar.setProgress(countTime);
					if(countTime >= timeForChangingStyle && !changeProgressBarStyle){
						timeProgressBar.setProgressDrawable(resources.getDrawable(R.drawable.time_progress_bar));
						changeProgressBarStyle = true;
					}
					if (countTime >= maxTime) {
						gameOver();
					}
					break;
				case FAIL:
					timeProgressBar.setProgress(countTime);
					if(countTime >= timeForChangingStyle && !changeProgressBarStyle){
						timeProgressBar.setProgressDrawable(resources.getDrawable(R.drawable.time_progress_bar));
						changeProgressBarStyle = true;
					}
					if (countTime >= maxTime) {
						gameOver();
					}
					break;
				case DIFFERENCE_FIND:
					countDifferencesTextView.setText(resources
							.getString(R.string.count_differences_text_view)
							+ " "
							+ countDifferencesFind
							+ "/"
							+ level.countDifferences);
					image1.invalidate();
					image2.invalidate();
					break;
				// Last difference found: input is locked, the clock stops and both buttons appear.
				case DIFFERENCE_FIND_WIN:
					endGame = true;
					countDifferencesTextView.setText(resources
							.getString(R.string.count_differences_text_view)
							+ " "
							+ countDifferencesFind
							+ "/"
							+ level.countDifferences);
					image1.invalidate();
					image2.invalidate();
					image1.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}
					});
					image2.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}
					});
					timer.cancel();
					// A level grants one hint the first time it is won, and only while the player
					// holds fewer than three. The earned flag stored in the database stops repeat
					// rewards on replays.
					int hints = Settings.getHints(context);
					if(hints < 3 && !level.earnedHints){
						Settings.setHints(context, ++hints);
						dao.setEarnedHints(level.id);
					}
					retryButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
					// Inside a world the next level is id + 1, which also becomes the resume
					// level. After the world's last level the next world is unlocked instead,
					// unless this world is the last one.
					if (level.id != lastLevelInThisWorld) {
						Settings.setResumeLevel(_this, level.id + 1);
						dao.unblockLevel(level.id + 1);
					} else {
						if (level.idWorld < dao.getCountWorlds()) {
							dao.unblockWorld(level.idWorld + 1);
						}
					}
					// Shows the cached app wall after wins on levels whose id is a multiple of
					// four, such as 4, 8 and 12.
					if(level.id % 4 == 0){
						airPlay.showCachedAd(_this, AdType.appwall);
					}
					break;
				case HINT:
					// The hint was already deducted in the touch listener; this only runs the
					// search on image1 and refreshes the count shown.
					image1.findDifferenceInPngBitmap();
					hintsTextView.setText(""+Settings.getHints(context));
					break;
				// Pausing stops tick counting through pauseGame, blocks image touches and swaps
				// the game area for the overlay; UNPAUSE_GAME reverses each step.
				case PAUSE_GAME:
					pauseGame = true;
					image1.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}
					});
					image2.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}
					});
					gameContainerLinearLayout.setVisibility(View.GONE);
					pauseGameRelativeLayout.setVisibility(View.VISIBLE);
					break;
				case UNPAUSE_GAME:
					pauseGame = false;
					image1.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							DifferencesView image = (DifferencesView) v;
							return image.onTouch(v, event);
						}
					});
					image2.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							DifferencesView image = (DifferencesView) v;
							return image.onTouch(v, event);
						}
					});
					pauseGameRelativeLayout.setVisibility(View.GONE);
					gameContainerLinearLayout.setVisibility(View.VISIBLE);
					break;
				}
			}
		};
		// Fixed-delay schedule with no initial delay, so the first tick runs at once and countTime
		// is already 1 before a full second passes.
		timer = new Timer();
		if (timerTask == null) {
			timerTask = new TimerTask() {

				@Override
				public void run() {
					if (pauseGame) {
						return;
					}
					// Uses the same lock as the synchronized fail(), so a tick and a miss penalty
					// cannot overwrite each other's update.
					synchronized (_this) {
						countTime++;
					}
					Message msg = handler.obtainMessage();
					msg.what = TIME_MAS_1;
					handler.sendMessage(msg);
				}
			};
			timer.schedule(timerTask, 0, 1000);
		}
	}
	
	/**
	 * Timeout path: the same lock-down as a win, but only Retry is offered and nothing is unlocked
	 * or rewarded.
	 */
	private void gameOver(){
		endGame = true;
		image1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		image2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		timer.cancel();
		retryButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.GONE);
	}

	/**
	 * Called once per found difference. When the count equals level.countDifferences the win
	 * message is sent, for example on the seventh hit of seven. The sound plays first when the
	 * setting is on.
	 */
	public void differenceFind() {
		if(sound)soundManager.playSound(R.raw.find_difference, 0.5f, 0.5f, 1, 0);
		countDifferencesFind++;
		Message msg = handler.obtainMessage();
		if (countDifferencesFind == level.countDifferences) {
			msg.what = DIFFERENCE_FIND_WIN;
		} else {
			msg.what = DIFFERENCE_FIND;
		}
		handler.sendMessage(msg);
	}

	/**
	 * A miss costs two seconds. The handler then checks the new total against maxTime, so a miss
	 * can end the level.
	 */
	public synchronized void fail() {
		if(sound)soundManager.playSound(R.raw.fail_difference, 0.5f, 0.5f, 1, 0);
		countTime = countTime + 2;
		Message msg = handler.obtainMessage();
		msg.what = FAIL;
		handler.sendMessage(msg);
	}

	/**
	 * Loads the level whose id LevelActivity passed in. The getInt indexes follow the order of the
	 * column list, so both must change together. earned_hints is true only when stored as 1, and
	 * idWorld comes from the intent rather than the row.
	 */
	public Level getLevel() {
		Level level = new Level();
		level.id = intent.getIntExtra("id", 0);
		cursorLevel = dao.getLevelById(level.id, new String[] {
				"image1", "image2", "image_differences", "count_differences", "time", "score", "earned_hints"
		});
		cursorLevel.moveToFirst();
		level.image1 = cursorLevel.getInt(0);
		level.image2 = cursorLevel.getInt(1);
		level.imageDifferences = cursorLevel.getInt(2);
		level.countDifferences = cursorLevel.getInt(3);
		level.time = cursorLevel.getInt(4);
		level.score = cursorLevel.getInt(5);
		level.earnedHints = cursorLevel.getInt(6) == 1;
		level.idWorld = intent.getIntExtra("idWorld", 0);
		cursorLevel.close();
		return level;
	}
	
	/**
	 * Stops the clock and returns RESULT_CANCELED, which LevelActivity treats as leaving the chain
	 * of levels.
	 */
	@Override
	public void onBackPressed() {
		timer.cancel();
		image1.empty();
		image2.empty();
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		wakeLock.acquire();
		// The clock runs again unless the player paused the level.
		pauseGame = pauseGameRelativeLayout.getVisibility() == View.VISIBLE;
		// The banner is attached here and detached in onPause, so it is not left in this layout
		// while another screen shows.
		adView = AirPlayBannerManager.getInstance(this);
		((RelativeLayout) findViewById(R.id.ad_view_relative_layout)).addView(adView);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// The clock stands still while the level is not on screen.
		pauseGame = true;
		dao.close();
		wakeLock.release();
		((RelativeLayout) findViewById(R.id.ad_view_relative_layout)).removeView(adView);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The countdown thread would otherwise outlive the screen and post to it.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
        // A focus gain reattaches touch forwarding to both views while the level is played.
        if (hasFocus && !endGame && !pauseGame) {
        	image1.setOnTouchListener(new View.OnTouchListener() {

        		@Override
        		public boolean onTouch(View v, MotionEvent event) {
        			DifferencesView image = (DifferencesView) v;
        			return image.onTouch(v, event);
        		}
        	});
        	image2.setOnTouchListener(new View.OnTouchListener() {

        		@Override
        		public boolean onTouch(View v, MotionEvent event) {
        			DifferencesView image = (DifferencesView) v;
        			return image.onTouch(v, event);
        		}
        	});
        }
        super.onWindowFocusChanged(hasFocus);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_game, menu);
		return true;
	}
	
	/**
	 * Pause is ignored once the level has ended; returning false leaves the menu's normal handling
	 * in place.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(!endGame){
			switch (item.getItemId()) {
			case R.id.pause_game_item:
				Message msg = handler.obtainMessage();
				msg.what = PAUSE_GAME;
				handler.sendMessage(msg);
				break;
			}
		}
		return false;
	}

	/**
	 * Callbacks required by AdCallbackListener; each one is left empty.
	 */
	@Override
	public void onAdError(String error) {
		
	}

	@Override
	public void onAdCached(AdType adType) {
		
	}

	@Override
	public void onSDKIntegrationError(String error) {
		
	}

	@Override
	public void onSmartWallAdClosed() {
		
	}

	@Override
	public void onSmartWallAdShowing() {
		
	}

	@Override
	public void onVideoAdFinished() {
		
	}

	@Override
	public void onVideoAdShowing() {
		
	}
}

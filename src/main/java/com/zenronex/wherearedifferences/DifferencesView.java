/*
 * A game view that checks taps against a hidden bitmap of the same size, whose opaque pixels mark
 * the differences. A tap on an opaque pixel measures that region's extent along its row and
 * column, then adds a circle to the activity's shared allCircles list and reports a find. A tap on
 * a transparent pixel is recorded as a miss, and its marker shows for about a second. A hint
 * places an animated star that later turns into a circle. Timer ticks are posted to the handler,
 * so list changes and redraws happen on the UI thread. setDifferenceBitmapResource and
 * setGameActivity must be called before the first draw or touch.
 */
package com.zenronex.wherearedifferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class DifferencesView extends SurfaceView implements View.OnTouchListener {

	private int width;
	private int height;
	private int failWidth;
	private int failHeight;
	private Bitmap differencesBitmap;
	private Bitmap failBitmap;
	private Bitmap[] bitmapStars;
	private Timer timer = null;
	private TimerTask timerTask = null;
	private GameActivity gameActivity;
	private Paint circlesPaint;
	private static final int REMOVE_FAIL = 0;
	private Handler handler;
	private int differenceBitmapResource;
	/**
	 * Missed taps with their creation time; removeFails drops each one once it is older than 1000
	 * ms.
	 */
	private Vector<Fail> faileds;
	private static final long TIMER_TIME_STAR_AND_EXPLOSION = 200;
	public Timer timerStar = null;
	private TimerTask timerTaskStar = null;
	private Vector<Star> stars;
	/**
	 * Bitmaps are decoded only once, on the first onDraw, because the measured size is needed to
	 * scale them.
	 */
	private boolean loadedResources;

	public DifferencesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		faileds = new Vector<Fail>();
		circlesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlesPaint.setColor(Color.WHITE);
		circlesPaint.setStyle(Paint.Style.STROKE);
		circlesPaint.setStrokeWidth(3);
		timer = new Timer();
		loadedResources = false;
		handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				case REMOVE_FAIL:
					invalidate();
					break;
				}
			}
		};
		//========== For Star ==============
		bitmapStars = new Bitmap[4];
		timerStar = new Timer();
		stars = new Vector<Star>();
	}
	
	/**
	 * Precondition: onDraw has already loaded the bitmaps, since every bitmap and star frame is
	 * dereferenced here.
	 */
	public void empty() {
		faileds.clear();
		differencesBitmap.recycle();
		failBitmap.recycle();
		for(int i = 0; i < 4; i++){
			bitmapStars[i].recycle();
			bitmapStars[i] = null;
		}
		getBackground().setCallback(null);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The view leaves the window when its screen is finished or recreated: its timers end with it.
		timer.cancel();
		timerStar.cancel();
		super.onDetachedFromWindow();
	}

	public void setDifferenceBitmapResource(int differenceBitmapResource) {
		this.differenceBitmapResource = differenceBitmapResource;
	}

	public void setGameActivity(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// One repeating task, created on the first touch and run every second from then on, clears
		// expired miss markers.
		if(timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					// The markers are drawn on the UI thread, so they are removed there too.
					handler.post(new Runnable() {
						public void run() {
							removeFails();
						}
					});
				}
			};
			timer.schedule(timerTask, 0, 1000);
		}
		int color = 0;
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Before the first draw the bitmap is null, so color stays 0 and the tap counts as a miss.
		if(differencesBitmap != null) {
			if(y < height) {
				color = differencesBitmap.getPixel(x, y);
			}
		}
		// Only the alpha byte matters: 0x00FFFFFF is transparent, while 0x80FF0000 is part of a
		// difference.
		boolean transparent = (color & 0xff000000) == 0x0;
		if(!transparent) {
			// Taps inside an already found circle, or on a pending star, are ignored and not
			// counted as misses.
			if(!isDrawed(x,y)) {
				int minX = getMinX(x,y);
				int maxX = getMaxX(x,y);
				int minY = getMinY(x,y);
				int maxY = getMaxY(x,y);
				int radius = 0;
				// The radius is half the larger span. For example, x from 100 to 160 and y from
				// 200 to 240 give radius 30 and centre (130,220).
				if((maxX - minX) > (maxY - minY)) {
					radius = (maxX - minX) / 2;
				} else {
					radius = (maxY - minY) / 2;
				}
				// radiusAux pads the hit box by width/40, for example 20 px on an 800 px view,
				// giving 50.
				Circle circle = new Circle((minX+maxX)/2, (minY+maxY)/2, radius, radius + width/40);
				gameActivity.allCircles.add(circle);
				gameActivity.differenceFind();
			}
		} else {
			faileds.add(new Fail(x, y, System.currentTimeMillis()));
			gameActivity.fail();
		}
		invalidate();
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// receives it.
		return false;
	}

	private void removeFails() {
		boolean isRemoved = false;
		for (int i = 0; i < faileds.size(); i++) {
			Fail fail =  faileds.elementAt(i);
			if(System.currentTimeMillis() - fail.time > 1000) {
				// Stepping i back keeps the element that shifted into this slot from being
				// skipped.
				faileds.removeElementAt(i--);
				isRemoved = true;
			}
		}
		if(isRemoved) {
			Message msg = handler.obtainMessage();
			msg.what = REMOVE_FAIL;			
        	handler.sendMessage(msg);
		}		
	}
	
	/**
	 * The test is a square of half-side radiusAux around each centre, not a true circle.
	 */
	public boolean isDrawed(int x, int y) {
		boolean contais = false;
		int size = gameActivity.allCircles.size();
		for (int i = 0; i < size; i++) {
			Circle circle  = gameActivity.allCircles.get(i);
			int xx = circle.x;
			int yy = circle.y;
			int radiusAux = circle.radiusAux;
			if (x >= xx - radiusAux && x <= (xx + radiusAux)
					&& y >= yy - radiusAux
					&& y <= (yy + radiusAux)) {
				contais = true;
				break;
			}
		}
		// A difference whose star is still showing counts as drawn too.
		for (int i = 0; i < stars.size() && !contais; i++) {
			Star star = stars.elementAt(i);
			contais = Math.abs(x - star.x) <= star.radiusAux && Math.abs(y - star.y) <= star.radiusAux;
		}
		return contais;
	}
	
	/**
	 * The post-decrement means the result lies one pixel past the first transparent pixel found.
	 * For example, with start x=10 and x=8 transparent, it returns 7. The other three scans
	 * overshoot by the same amount, so the centre stays balanced.
	 */
	private int getMinX(int x, int y) {
		boolean transparent = false;
		int color = 0;
		while(!transparent && x > 0) {
			if(differencesBitmap != null) {
				color = differencesBitmap.getPixel(x--, y);
			}			
			transparent = (color & 0xff000000) == 0x0;
		}
		return x;
	}

	private int getMaxX(int x, int y) {
		boolean transparent = false;
		int color = 0;
		while(!transparent && x < width) {
			if(differencesBitmap != null) {
				color = differencesBitmap.getPixel(x++, y);				
			}
			transparent = (color & 0xff000000) == 0x0;
		}
		return x;
	}
	
	private int getMinY(int x, int y) {
		boolean transparent = false;
		int color = 0;
		while(!transparent && y > 0) {
			if(differencesBitmap != null) {
				color = differencesBitmap.getPixel(x, y--);				
			}
			transparent = (color & 0xff000000) == 0x0;
		}
		
		return y;
	}

	private int getMaxY(int x, int y) {
		boolean transparent = false;
		int color = 0;
		while(!transparent && y < height) {
			if(differencesBitmap != null) {
				color = differencesBitmap.getPixel(x, y++);				
			}
			transparent = (color & 0xff000000) == 0x0;			
		}
		return y;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(!loadedResources) {
			width = getMeasuredWidth();
			height = getMeasuredHeight();
			Bitmap auxDifferences = BitmapFactory.decodeResource(getResources(), differenceBitmapResource);
			// Scaling to the view's size lets touch coordinates index the bitmap pixels directly.
			differencesBitmap = Bitmap.createScaledBitmap(auxDifferences, width, height, true);
			auxDifferences.recycle();
			
			Bitmap auxFail = BitmapFactory.decodeResource(getResources(), R.drawable.fail);
			failWidth = width/10;
			// The miss and star icons are square, both sides width/10, which is why stars can use
			// failWidth for both offsets.
			failHeight = width/10;
			failBitmap = Bitmap.createScaledBitmap(auxFail, failWidth, failHeight, true);
			auxFail.recycle();
			loadedResources = true;
			
			//========== For Star ==============
			int[] idStars = {R.drawable.star1, R.drawable.star2, R.drawable.star3, R.drawable.star4};

			for(int i = 0; i < 4; i++){
				Bitmap auxStar = BitmapFactory.decodeResource(getResources(), idStars[i]);
				bitmapStars[i] = Bitmap.createScaledBitmap(auxStar, failWidth, failHeight, true);
				auxStar.recycle();
			}
		}
		
		// Circles are drawn first, then miss markers, then stars on top.
		super.onDraw(canvas);
		for(int i = 0; i < gameActivity.allCircles.size(); i++) {
			canvas.drawCircle(gameActivity.allCircles.get(i).x, gameActivity.allCircles.get(i).y, gameActivity.allCircles.get(i).radius, circlesPaint);
		}
		
		for (int i = 0; i < faileds.size(); i++) {
			Fail fail =  faileds.elementAt(i);
			canvas.drawBitmap(failBitmap, fail.x - failWidth/2, fail.y - failHeight/2, null);			
		}
		
	    //========== For Star ==============
		for (int i = 0; i < stars.size(); i++) {
			Star star = stars.elementAt(i);
			canvas.drawBitmap(bitmapStars[star.index], star.x - failWidth/2, star.y - failWidth/2, null);			
		}
	}
	
	//========== For Star ==============
	private void updateStars() {
		boolean isRemovedOrUpdate = false;
		for (int i = 0; i < stars.size(); i++) {
			Star star =  stars.elementAt(i);
			// star.time is never reset, so once a star is older than 200 ms it advances a frame on
			// every tick.
			if(System.currentTimeMillis() - star.time > TIMER_TIME_STAR_AND_EXPLOSION) {
				
				// Each 200 ms tick advances a star one frame. After frame 3 it turns into a found
				// circle, about 800 ms after it appeared, unless a touch found it meanwhile.
				if(star.index == 3){
					// The star is removed before the isDrawed check; otherwise its own box would
					// always count as drawn and the circle would never be added.
					stars.removeElementAt(i--);
					if(!isDrawed(star.x, star.y)) {
						gameActivity.allCircles.add(new Circle(star.x, star.y, star.radius, star.radiusAux));
						gameActivity.differenceFind();
					}
				}
				else
					star.index++;
				
				isRemovedOrUpdate = true;
			}
		}
		if(isRemovedOrUpdate) {
			// The same redraw message is reused for star frame changes.
			Message msg = handler.obtainMessage();
			msg.what = REMOVE_FAIL;			
        	handler.sendMessage(msg);
		}		
	}
	
	//========== For Star ==============
	public void findDifferenceInPngBitmap(){
		// The star animation timer starts once, on the first hint.
		if(timerTaskStar == null) {
			timerTaskStar = new TimerTask() {
				@Override
				public void run() {
					// Stars become circles and call the activity, so they are updated on the UI thread.
					handler.post(new Runnable() {
						public void run() {
							updateStars();
						}
					});
				}
			};
			timerStar.schedule(timerTaskStar, 0, TIMER_TIME_STAR_AND_EXPLOSION);
		}
		
		// Scans a 5 px grid column by column and stops at the first opaque point not yet found, so
		// each call adds at most one star. A region that falls between grid points is never
		// picked. The bitmap must already be loaded by onDraw.
		outsideFor:
		for(int x = 0; x < width; x+=5){
			for(int y = 0; y < height; y+=5){
				if((differencesBitmap.getPixel(x, y) & 0xff000000) != 0x0)
					if(!isDrawed(x,y)){
						int minX = getMinX(x,y);
						int maxX = getMaxX(x,y);
						int minY = getMinY(x,y);
						int maxY = getMaxY(x,y);
						int radius = 0;
						if((maxX - minX) > (maxY - minY)) {
							radius = (maxX - minX) / 2;
						} else {
							radius = (maxY - minY) / 2;
						}
						// The star keeps the same centre and radius that a tap on this region
						// would give its circle.
						stars.add(new Star((minX+maxX)/2, (minY+maxY)/2, System.currentTimeMillis(),
								radius, radius + width/40));
						break outsideFor;
					}
			}
		}
		
		
	}
}

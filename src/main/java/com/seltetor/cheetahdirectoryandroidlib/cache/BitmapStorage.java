/*
 * Static drawing helpers that take sizes in dp and turn them into pixels through the application's
 * display metrics. circularCrop fits a square of the source into a circle of the requested size
 * and can add a translucent ring through drawStrokeCircle. createRoundedPlaceholder layers the
 * application's primary and secondary colours into a rounded card, and isLargeScreen classifies
 * the display by its shorter side.
 */
package com.seltetor.cheetahdirectoryandroidlib.cache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.utils.ScreenUtils;

public class BitmapStorage {
	private Context context;
	private String cachedKey = null;

	public BitmapStorage(Context context) {
		this.context = context;
	}

	/**
	 * Scales by the current density and then truncates toward zero, so 10 dp at density 2.625
	 * gives 26.25 and returns 26.
	 */
	public static int dpToPx(int dp)
	{
		Resources r = DCApplication.getInstance().getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		return (int) px ;
	}

	private static void drawStrokeCircle(Canvas canvas, int width, int height, float strokeMultiplier)
	{
		int centerX = width/2 ;
		int centerY = height/2 ;
		// The stroke is centred on the circle's path, so pulling the radius in by half the stroke
		// keeps the ring inside the bitmap. For a 100 px square and multiplier 0.1, the radius is
		// 50, the stroke is 5 and the drawn radius is 48.
		int radius = (Math.min(centerX, centerY));
		int strokeWidth = (int) (radius * strokeMultiplier) ;
		radius -= strokeWidth/2 ;

		Paint brush = new Paint() ;
		brush.setColor(Color.parseColor("#55FFFFFF")) ;
		brush.setStyle(Paint.Style.STROKE);
		brush.setStrokeWidth(strokeWidth);
		brush.setAntiAlias(true);
		canvas.drawCircle(centerX, centerY, radius, brush);
	}

	public static Bitmap circularCrop(Bitmap bitmap, boolean drawBorder, int dpSize, float borderThicknessMultiplier)
	{
		if(bitmap == null)
		{
			return null ;
		}

		// square crop: centred horizontally, anchored at the top vertically
		int newDimension = Math.min(bitmap.getHeight(), bitmap.getWidth());
		// A 400x300 source gives a 300 px side starting at x 50, so the source rect is
		// (50,0,350,300); a 300x400 source keeps its top 300 rows.
		int originalStartX = (bitmap.getWidth() - newDimension) / 2;
		int originalEndX = newDimension + originalStartX;
		Rect cropSpec = new Rect(originalStartX, 0, originalEndX, newDimension);

		// Rounds to the nearest pixel instead of truncating as dpToPx does: 15 dp at density 1.5
		// is 22.5 and becomes 23.
		final int pixelSize = (int) (dpSize * DCApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f) ;

		Bitmap newBitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap) ;
		canvas.drawARGB(0, 0, 0, 0) ;

		Paint paint = new Paint() ;
		paint.setAntiAlias(true);
		paint.setColor(0xff424242);

		int cx = pixelSize / 2 ;
		int cy = pixelSize / 2 ;
		canvas.drawCircle(cx, cy, cx, paint);

		// this causes the image to be "cropped" into a circle
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		Rect dst = new Rect(0, 0, pixelSize, pixelSize);
		// The square is scaled to fill the target, and SRC_IN keeps its pixels only where the grey
		// circle drawn earlier is opaque, so that circle must already be on the canvas.
		canvas.drawBitmap(bitmap , cropSpec, dst, paint) ;

		// stroked?
		if(drawBorder)
		{
			drawStrokeCircle(canvas, pixelSize, pixelSize, borderThicknessMultiplier);
		}

		return newBitmap ;
	}

	public static boolean isLargeScreen(Activity activity){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		ScreenUtils.getDisplay(activity).getMetrics(displayMetrics);

		int widthPixels = displayMetrics.widthPixels;
		int heightPixels = displayMetrics.heightPixels;
		float density = displayMetrics.density;

		// smallest screen width in dp
		float dpWidth  = widthPixels / density;
		float dpHeight = heightPixels / density;
		float smallestWidth = Math.min(dpWidth, dpHeight);

		float SMALL_DP_THRESHOLD = 540;
		// The threshold is inclusive. A 1080x1920 display at density 2.625 is about 411 dp on its
		// shorter side and gives false, while 1600x2560 at density 2 gives 800 and true.
		return smallestWidth >= SMALL_DP_THRESHOLD;
	}


	public static Bitmap createRoundedPlaceholder(int widthDp, int heightDp){

		int pixelWidth = dpToPx(widthDp);
		int pixelHeight = dpToPx(heightDp);

		Bitmap dst = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		canvas.drawARGB(0, 0, 0, 0);

		Paint paint = new Paint();
		paint.setAntiAlias(true);



		// first step : paint a grey rounded background
		paint.setColor(0xff424242);
		RectF rectF = new RectF(0, 0, pixelWidth, pixelHeight);
		float radius = dpToPx(10); // corner radius
		canvas.drawRoundRect(rectF, radius, radius, paint);


		// 2nd step : apply the base colour over the rounded background
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		paint.setColor(Color.parseColor(DCApplication.getInstance().getPrimaryColorHex()));
		// drawPaint covers the whole canvas, but SRC_IN confines the colour to the grey rounded
		// shape, so its corners stay transparent. parseColor throws IllegalArgumentException for
		// an unrecognised hex string.
		canvas.drawPaint(paint);


		// 3rd step :
		// clear a transparent rounded rectangle over the top half of the colour applied in the second step
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		rectF = new RectF(0, 0, pixelWidth, pixelHeight/2);
		canvas.drawRoundRect(rectF, radius, radius, paint);


		// 4th step : paint the top colour over the cleared part, one pixel taller than half
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		// For a 200 px tall card the cleared band covers rows 0 to 100 and this one covers rows 0
		// to 101, so the top colour reaches one row into the primary half.
		rectF = new RectF(0, 0, pixelWidth, (pixelHeight / 2) + 1);
		paint.setColor(Color.parseColor(DCApplication.getInstance().getSecondaryColorHex()));
		canvas.drawRoundRect(rectF, radius, radius, paint);

		return dst;
	}


}

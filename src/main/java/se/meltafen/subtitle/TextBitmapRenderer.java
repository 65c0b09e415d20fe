/*
 * Renders subtitle text into a bitmap 512 pixels wide using an offscreen TextView, which
 * setUpTextView must create before any other call. renderText sets the text, measures and lays out
 * the view, and captures the view's drawing cache or an outlined copy. With clearBeforeDraw, it
 * draws that capture onto a fresh cleared 512-wide bitmap; otherwise it adopts the capture as the
 * bitmap itself. Either way it records dirtyRect. RenderTask then sets rendered, and consumeBitmap
 * hands the bitmap out once per render.
 */
package se.meltafen.subtitle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.lifecycle.ErrorReport;
import com.crashlytics.lifecycle.ErrorReporter;

public final class TextBitmapRenderer{
	private Context context;
	private Canvas canvas;
	private Bitmap bitmap;
	private int gravity = android.view.Gravity.CENTER | android.view.Gravity.CENTER_VERTICAL;

	public boolean htmlEnabled = false;
	public Rect dirtyRect;
	public boolean rendered = false;
	public AsyncTask renderTask;
	private Object lock = new Object();
	public boolean clearBeforeDraw = true;
	public TextView textView;
	public int textSize;
	public boolean drawOutline = false;
	public boolean drawShadow = true;
	RenderListener listener = null;
	
	public TextBitmapRenderer(Context context){
		this.context = context;
	}
	
	public TextBitmapRenderer(Context context, RenderListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Synchronized on the instance so overlapping tasks render one at a time. Any exception while
	 * preparing the view is logged, and the method returns with bitmap and dirtyRect unchanged.
	 */
	public final synchronized void renderText(String text) {
		
		int width;
		int height;
		Bitmap textBitmap;
		
		try {
			textView.setShadowLayer(drawShadow ? 3 : 0, 0, 0, android.graphics.Color.DKGRAY);
			if(htmlEnabled) {
				textView.setText(Html.fromHtml(text));
			} else {
				textView.setText(text);
			}

			textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // Forces text view to measure
			height = textView.getMeasuredHeight(); // The actual height of the text
			// A measured width of 0, as with empty text, falls back to the full 512-pixel width.
			width = (textView.getMeasuredWidth() == 0)? 512 : textView.getMeasuredWidth();
			textView.layout(0, 0, width, height);
			if(drawOutline) {
				textBitmap = drawOutlined(width, height);
			} else {
				// Relies on the drawing cache enabled in setUpTextView; the returned bitmap
				// belongs to the view.
				textBitmap = textView.getDrawingCache();
			}

		} catch(Exception e) {
			e.printStackTrace();
			ErrorReporter.getInstance().log(new ErrorReport("TextRendering Nullpointerexception"));
			return;
		}

		if(clearBeforeDraw){
			if(bitmap != null) {
				// The old bitmap is recycled here, including one already handed out by
				// consumeBitmap.
				bitmap.recycle();
				bitmap = null;
			}
			if (bitmap == null) {
				// Only the height follows the text; the width stays 512 so horizontal placement
				// has room.
				bitmap = Bitmap.createBitmap(512, height, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(bitmap);
			}

			Paint clearPaint = new Paint();
			clearPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
			// The CLEAR transfer mode sets every pixel to transparent before the text is drawn.
			canvas.drawPaint(clearPaint);
			
		}

		// Gravities
		int verticalMask = gravity & Gravity.VERTICAL_GRAVITY_MASK;
		int horizontalMask = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

		// Default horizontal centring
		int xPos = 256 - width / 2;
		if ((horizontalMask & android.view.Gravity.LEFT) == android.view.Gravity.LEFT) {
			xPos = 0;
		} else if ((horizontalMask & android.view.Gravity.RIGHT) == android.view.Gravity.RIGHT) {
			xPos = 512 - width;
		}

		// yPos only shapes the dirtyRect of an uncleared bitmap. The text itself is always drawn at row 0.
		int yPos = 256;
		if ((verticalMask & Gravity.TOP) == Gravity.TOP) {
			yPos = 256;
		} else if ((verticalMask & Gravity.BOTTOM) == Gravity.BOTTOM) {
			yPos = 256 - height;
		} else {
			yPos = 256 - height / 2;
		}

		if(clearBeforeDraw){
			canvas.drawBitmap(textBitmap, xPos, 0, null);
			// The dirty region spans the full width and rows 0 to the text height, capped at 511.
			dirtyRect = new Rect(0, 0, 511, Math.min(height,511));
		} else {
			// Without clearing, the captured bitmap is used as-is, so xPos and yPos only clamp the
			// recorded region.
			bitmap = textBitmap;
			dirtyRect = new Rect(Math.max(0, xPos), Math.max(yPos, 0), Math.min(width, 511), Math.min(height,511));
		}
	}
	
	/**
	 * Draws the laid-out text twice: stroked in black, then filled in its own colour on top.
	 */
	private Bitmap drawOutlined(int width, int height) {
		// The paint style and text colour are restored after drawing, but the stroke width of 4
		// remains on the paint.
		Bitmap outlined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas outlineCanvas = new Canvas(outlined);
		int color = textView.getCurrentTextColor();
		textView.getPaint().setStyle(Paint.Style.STROKE);
		textView.getPaint().setStrokeWidth(4);
		textView.setTextColor(android.graphics.Color.BLACK);
		textView.draw(outlineCanvas);
		textView.getPaint().setStyle(Paint.Style.FILL);
		textView.setTextColor(color);
		textView.draw(outlineCanvas);
		return outlined;
	}

	public final void setGravity(int gravity) {
		this.gravity = gravity;
		// Sets both the field used for placement in renderText and the view's own gravity;
		// textView must already exist.
		textView.setGravity(gravity);
	}
	
	/**
	 * Returns bitmap, which is null unless a render has already happened.
	 */
	public final Bitmap setUpTextView() {
		textView = new TextView(context);

		textView.setDrawingCacheEnabled(true);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(layoutParams);

		
		textSize = 25;
		textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // Forces text view to measure
		textView.layout(0, 0, 512, textView.getMeasuredHeight());
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setTextColor(android.graphics.Color.WHITE);
		textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
		// The view starts bottom-aligned, while the gravity field keeps its centred default until
		// setGravity is called.
		textView.setGravity(Gravity.BOTTOM);
		textView.setShadowLayer(3, 0, 0, android.graphics.Color.DKGRAY);
		return bitmap;
	}
	
	/**
	 * Yields the bitmap only after RenderTask has flagged completion, then clears the flag, so
	 * later calls return null until the next render finishes.
	 */
	public final Bitmap consumeBitmap() {
		if(rendered){
			Bitmap b = bitmap;
			rendered = false;
			return b;
		}
		else return null;
	}
}

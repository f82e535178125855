/*
 * Builds and animates a lock-screen overlay held in static fields: a two-column,
 * half-step-staggered wall of tiles cut from one background bitmap, a clock panel, and a battery
 * gauge, each registered with PrefKeys.getInstance(). buildTiles is the entry point: it lays out
 * the tiles, then calls buildLayout for the clock and gauge. setProgress sizes the gauge fill. The
 * clock panel's layout listener refreshes the clock text. animate slides and fades each label and
 * the gauge as a scroll position passes them. reset, directly or through resetAfter, drops the
 * tile and gauge bitmaps and references.
 */
package app.hud;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import theme.Colors;
import app.lockscreen.LockscreenResources;
import draw.Element;
import draw.ImagePart;
import draw.MaskedImagePart;
import draw.TextPart;
import display.GameMetrics;
import anim.Interpolator;
import prefs.PrefsStore;
import lists.DrawableLists;
import UgameLib.GameAdapters.PrefKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GameHud
{
	/**
	 * Rows per tile column. topTiles gets this many and bottomTiles one more, and it divides both
	 * the screen height and the bitmap height into slices.
	 */
	public static int columnCount = 30;

	public static Element panel;

	public static MaskedImagePart fill;

	public static ImagePart track;

	public static TextPart percentLabel;

	public static List<MaskedImagePart> topTiles;
	public static List<MaskedImagePart> bottomTiles;

	/**
	 * Holds the last tile built, which after buildTiles is the final entry of bottomTiles.
	 */
	public static MaskedImagePart currentTile;

	public static double unitWidth;

	/**
	 * Screen width divided by columnCount, e.g. 1080 / 30 = 36; set in buildTiles.
	 */
	public static double tileStep;

	public static Element clockPanel;

	static Calendar calendar;

	public static TextPart hoursLabel;
	public static TextPart secondsLabel;
	/**
	 * Gauge width, 35% of the screen width; setProgress scales the fill against it.
	 */
	static double barWidth;

	public static TextPart dateLabel;

	public static SimpleDateFormat dateFormat;

	public static void reset()
	{
		// topTiles acts as the built flag. Once buildTiles has run, bottomTiles, track, fill and
		// currentTile are all set. After the first reset, a second call does nothing.
		if (topTiles != null)
		{
			for (int i = 0; i < topTiles.size(); i++)
			{
				topTiles.get(i).bitmap = null;
			}

			for (int i = 0; i < bottomTiles.size(); i++)
			{
				bottomTiles.get(i).bitmap = null;
			}

			topTiles.clear();
			bottomTiles.clear();

			topTiles = null;
			bottomTiles = null;

			track.bitmap = null;
			fill.bitmap = null;
			currentTile.bitmap = null;

			fill = null;
			track = null;
			currentTile = null;
		}
	}

	/**
	 * Runs reset on the main thread once the delay, in milliseconds, has passed.
	 */
	public static void resetAfter(long delay)
	{
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				reset();
			}
		}, delay);
	}

	private static void buildLayout()
	{
		dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		clockPanel = new Element(GameMetrics.width / 100, GameMetrics.width / 4, 0, 0);
		hoursLabel = new TextPart(GameMetrics.width / 50, 0, 0, GameMetrics.width / 4, "");
		secondsLabel = new TextPart(GameMetrics.width / 36, GameMetrics.width / 10, 0, GameMetrics.width / 4, "10:05");
		dateLabel = new TextPart(GameMetrics.width / 36, GameMetrics.width / 6, 0, GameMetrics.width / 4, "");

		hoursLabel.setTextSize(GameMetrics.width / 7);
		hoursLabel.setColor(Colors.text);
		hoursLabel.setTextAlign(Paint.Align.LEFT);
		hoursLabel.setTypeface(LockscreenResources.font);

		secondsLabel.setTextSize(GameMetrics.width / 10);
		secondsLabel.setTextAlign(Paint.Align.LEFT);
		secondsLabel.setColor(Colors.text);
		secondsLabel.setTypeface(LockscreenResources.font);

		dateLabel.setTextSize(GameMetrics.width / 18);
		dateLabel.setColor(Colors.text);
		dateLabel.setTextAlign(Paint.Align.LEFT);
		dateLabel.setTypeface(LockscreenResources.font);

		// The date and time labels join the panel only when their preference is non-zero. All
		// three labels are still created, so updateClock and animate can use them either way.
		if (PrefsStore.getInt(DrawableLists.DATE, PrefKeys.preferences) != 0)
		clockPanel.addChild(dateLabel);

		if (PrefsStore.getInt(DrawableLists.TIME, PrefKeys.preferences) != 0)
		{
			clockPanel.addChild(hoursLabel);
			clockPanel.addChild(secondsLabel);
		}

		// The clock panel itself is registered whatever the preferences say.
		PrefKeys.getInstance().add(clockPanel);

		// Each layout pass of the panel refreshes the clock text.
		clockPanel.addLayoutListener(new Element.LayoutListener()
		{
			@Override
            public void onLayout(Element element)
			{
				updateClock();
			}
		});

		// Battery
		barWidth = GameMetrics.width * .35;
		panel = new Element(GameMetrics.width / 40, GameMetrics.width * .8, GameMetrics.width / 2, 0);
		// Only the panel's registration depends on the battery preference; track, fill and
		// percentLabel are always built.
		if (PrefsStore.getInt(DrawableLists.BATTERY, PrefKeys.preferences) != 0)
		PrefKeys.getInstance().add(panel);

		// Track
		track = new ImagePart(0, 0, barWidth, barWidth / 2, LockscreenResources.batteryCover);
		panel.addChild(track);

		// Fill
		Bitmap batteryBitmap = LockscreenResources.batteryLevel;

		// The mask source starts out covering the whole battery-level bitmap, and setProgress
		// later narrows it.
		fill = new MaskedImagePart(0, 0, track.getWidth(), track.getHeight(),
				new Element(0, 0, batteryBitmap.getWidth(), batteryBitmap.getHeight()) ,
				batteryBitmap);

		panel.addChild(fill);

		// Text
		percentLabel = new TextPart(0, fill.getBottom(), track.getWidth(), track.getHeight(), "50%");
		percentLabel.setColor(Colors.text);
		percentLabel.setTextSize(GameMetrics.width / 8);
		percentLabel.setTypeface(LockscreenResources.font);
		panel.addChild(percentLabel);
	}

	public static void setProgress(double progress)
	{
		try
		{
			// If fill is null, as after reset, the NullPointerException is caught below and only
			// printed.
			if (fill.mask != null)
			{
				double ratio = progress / 100.0;

				// The cast truncates, so 49.9 shows as 49%.
				percentLabel.setText((int) progress + "%");

				// The mask and the drawn fill both keep a 3% minimum, so an empty battery still
				// shows a sliver. With a 200-pixel bitmap at 50, the mask is 200*.97*.5 + 6 = 103
				// pixels; at 0 it is 6.
				fill.mask.setWidth(fill.getBitmap().getWidth() * .97 * ratio + (fill.getBitmap().getWidth() * .03));
				fill.setWidth(barWidth * .97 * ratio + (barWidth * .03));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void buildTiles()
	{
		Element element;

		tileStep = GameMetrics.width / (double) columnCount;
		// Each column is pushed outward by this amount, e.g. 1080 / 90 = 12 pixels, leaving a gap
		// of twice that in the middle.
		double margin = GameMetrics.width / (double) (columnCount * 3);

		topTiles = new ArrayList<>();
		bottomTiles = new ArrayList<>();

		Bitmap bitmap = LockscreenResources.selectedBg;

		double width = GameMetrics.width / 2;
		// Each tile is a half-screen-wide band whose height is the screen height divided by
		// columnCount.
		double step = GameMetrics.height / (double) columnCount;

		// The left half of the bitmap feeds the left column, and the right half feeds the right
		// column.
		double imgCenter = bitmap.getWidth() / 2;

		// This is integer division, so a 1000-pixel-high bitmap gives 33-pixel slices.
		double imgStep = bitmap.getHeight() / columnCount;

		element = null;

		for (int i = 0; i < columnCount; i++)
		{
			Element src = new Element(0, i * imgStep, imgCenter, imgStep);

			// Only the first tile uses the computed row position. Each later tile sits at the
			// previous tile's absolute bottom, so the column stays contiguous.
			double top = element != null ? element.getAbsoluteBottom() : i * step;

			element = currentTile = new MaskedImagePart(-margin, top, width, step, src, bitmap);
			topTiles.add(currentTile);

			element = currentTile;

			PrefKeys.getInstance().add(currentTile);

			ImagePart chain = new ImagePart(0, 0, step * 2, step, LockscreenResources.chainLeft);
			// The tile starts at -margin, so this puts the chain's right edge at the screen centre
			// plus chainWidth/3.3.
			chain.setLeft(currentTile.getWidth() - chain.getWidth() + margin + chain.getWidth() / 3.3);
			currentTile.addChild(chain);
		}

		element = null;

		for (int i = 0; i < columnCount + 1; i++)
		{
			// Source and position are both shifted up by half a slice. This staggers the right
			// column half a tile against the left, so it needs one extra tile to reach the bottom.
			Element src = new Element(imgCenter, i * imgStep - imgStep / 2, imgCenter, imgStep);

			double top = element != null ? element.getAbsoluteBottom() : i * step - step / 2;

			element = currentTile = new MaskedImagePart(width + margin, top, width, step, src, bitmap);
			bottomTiles.add(currentTile);

			element = currentTile;
			PrefKeys.getInstance().add(currentTile);

			ImagePart chain = new ImagePart(0, 0, step * 2, step, LockscreenResources.chainRight);
			// Mirrors the left chain: this one starts chainWidth/3.3 left of the screen centre, so
			// the two chains overlap across the middle.
			chain.setLeft(-margin - chain.getWidth() / 3.3);
			currentTile.addChild(chain);
		}

		// The clock and the gauge are created here, after the tiles.
		buildLayout();
	}

	protected static void updateClock()
	{
		calendar = Calendar.getInstance();

		// Each field is zero-padded to two digits below, e.g. 9:05:07 gives the hours text 09:05
		// and the seconds text 07.
		String strHours = calendar.getTime().getHours() + "";
		String strMinutes = calendar.getTime().getMinutes() + "";
		String strSeconds = calendar.getTime().getSeconds() + "";

		if (strMinutes.length() < 2) strMinutes = "0" + strMinutes;
		if (strHours.length() < 2) strHours = "0" + strHours;

		if (strSeconds.length() < 2) strSeconds = "0" + strSeconds;

		hoursLabel.setText(strHours + ":" + strMinutes);
		secondsLabel.setText(strSeconds);
		// The month name comes from the default locale, and the dateFormat field is not used here.
		dateLabel.setText(new SimpleDateFormat("d MMM yyyy").format(Calendar.getInstance().getTime()));
	}

	public static void animate(double pos)
	{
		// Every element follows the same pattern. While pos is above the element's absolute top,
		// it rests at its start left with full alpha. Once pos passes the top, diff is the
		// distance past it.
		if (pos >= hoursLabel.getAbsoluteTop())
		{
			double diff = pos - hoursLabel.getAbsoluteTop();

			double timeDiff = ScrollAnimation.range;
			double left = GameMetrics.width / 50;
			double offset = -GameMetrics.width / 2;


			// Left eases with ScrollAnimation.easing over ScrollAnimation.range, between the rest
			// left and an offset of minus half the screen width. Past the range it keeps its last
			// value.
			if (diff < timeDiff)
				hoursLabel.setLeft(Interpolator.interpolate(ScrollAnimation.easing, diff, left, offset, timeDiff));

			// Alpha runs on a 255-to-0 curve with duration range/1.4, but it is only updated while
			// diff is under range/2. For example, with range 100, both values update at diff 25,
			// only left updates at 70, and neither updates at 150.
			if (diff < timeDiff / 2)
				hoursLabel.setAlpha(Interpolator.interpolate(ScrollAnimation.easing, diff, 255, 0, timeDiff / 1.4));
		} else
		{
			hoursLabel.setLeft(GameMetrics.width / 50);
			hoursLabel.setAlpha(255);
		}

		if (pos >= secondsLabel.getAbsoluteTop())
		{
			double diff = pos - secondsLabel.getAbsoluteTop();

			double timeDiff = ScrollAnimation.range;
			double left = GameMetrics.width / 36;
			double offset = -GameMetrics.width / 2;

			if (diff < timeDiff)
			{
				secondsLabel.setLeft(Interpolator.interpolate(ScrollAnimation.easing, diff, left, offset, timeDiff));

				if (diff < timeDiff / 2)
					secondsLabel.setAlpha(Interpolator.interpolate(ScrollAnimation.easing, diff, 255, 0, timeDiff / 1.4));
			}
		} else
		{
			secondsLabel.setLeft(GameMetrics.width / 36);
			secondsLabel.setAlpha(255);
		}

		if (pos >= dateLabel.getAbsoluteTop())
		{
			double diff = pos - dateLabel.getAbsoluteTop();

			double timeDiff = ScrollAnimation.range;
			double left = GameMetrics.width / 36;
			double offset = -GameMetrics.width / 2;

			if (diff < timeDiff)
			{
				dateLabel.setLeft(Interpolator.interpolate(ScrollAnimation.easing, diff, left, offset, timeDiff));

				if (diff < timeDiff / 2)
					dateLabel.setAlpha(Interpolator.interpolate(ScrollAnimation.easing, diff, 255, 0, timeDiff / 1.4));
			}
		} else
		{
			dateLabel.setLeft(GameMetrics.width / 36);
			dateLabel.setAlpha(255);
		}

		// Track and fill receive the same left and alpha, so the gauge moves as one piece.
		if (pos >= track.getAbsoluteTop())
		{
			double diff = pos - track.getAbsoluteTop();

			double timeDiff = ScrollAnimation.range;
			double left = GameMetrics.width / 36;
			double offset = -GameMetrics.width / 2;

			if (diff < timeDiff)
			{
				left = Interpolator.interpolate(ScrollAnimation.easing, diff, left, offset, timeDiff);
				track.setLeft(left);
				fill.setLeft(left);

				if (diff < timeDiff / 2)
				{
					double alpha = Interpolator.interpolate(ScrollAnimation.easing, diff, 255, 0, timeDiff / 1.4);

					track.setAlpha(alpha);
					fill.setAlpha(alpha);
				}
			}
		} else
		{
			track.setLeft(GameMetrics.width / 36);
			track.setAlpha(255);
			fill.setLeft(GameMetrics.width / 36);
			fill.setAlpha(255);
		}

		// percentLabel follows the same pattern, measured from its own top.
		if (pos >= percentLabel.getAbsoluteTop())
		{
			double diff = pos - percentLabel.getAbsoluteTop();

			double timeDiff = ScrollAnimation.range;
			double left = GameMetrics.width / 36;
			double offset = -GameMetrics.width / 2;

			if (diff < timeDiff)
			{
				percentLabel.setLeft(Interpolator.interpolate(ScrollAnimation.easing, diff, left, offset, timeDiff));

				if (diff < timeDiff / 2)
					percentLabel.setAlpha(Interpolator.interpolate(ScrollAnimation.easing, diff, 255, 0, timeDiff / 1.4));
			}
		} else
		{
			percentLabel.setLeft(GameMetrics.width / 36);
			percentLabel.setAlpha(255);
		}
	}
}

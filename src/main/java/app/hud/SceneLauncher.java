/*
 * Creates a full-screen image from LockscreenResources.selectedBackBg and registers it with
 * PrefKeys; release drops its bitmap and reference.
 */
package app.hud;

import app.lockscreen.LockscreenResources;
import draw.ImagePart;
import display.GameMetrics;
import UgameLib.GameAdapters.PrefKeys;

public class SceneLauncher
{
	public static ImagePart scene;

	public static void create()
	{
		scene = new ImagePart(0, 0, GameMetrics.width, GameMetrics.height, LockscreenResources.selectedBackBg);

		PrefKeys.getInstance().add(scene);
	}

	public static void release()
	{
		// The guard makes repeated release calls harmless.
		if (scene != null)
		{
			scene.bitmap = null;
			scene = null;
		}
	}
}

/*
 * Checks MultiResolution's scaling against fixed numbers and its sizing of a 200 by 200 flag
 * sprite.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;

import com.draledex.utilities.MultiResolution;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiResolutionTest {

	@Test
	public void multiResolution() {
		Game.start();
		MultiResolution mr = MultiResolution.getInstance();
		// The results match taking a whole percentage of the 800 by 480 camera first: 100 of 480
		// is 20.8, cut to 20, and 20% of 960 is 192. 100 of 800 is 12.5, cut to 12, and 12% of
		// 1600 is 192.
		assertEquals("a whole percentage first", 192, mr.getHeight(100, 960));
		assertEquals(192, mr.getWidth(100, 1600));
		// Coordinates scale without that cut: 240 * 720 / 480 = 360 and 400 * 1600 / 800 = 800.
		assertEquals(360f, mr.getY(240, 720), 0.001f);
		assertEquals(800f, mr.getX(400, 1600), 0.001f);
		Sprite flag = new Sprite(0, 0, ResourceManager.getInstance().getTextureRegion("gfx/GamePlay/flags/1.png"),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		mr.setHeightAndWidth(flag);
		assertEquals(196f, flag.getHeight(), 0f);
		assertEquals(200f, flag.getWidth(), 0f);
	}
}

/*
 * Checks ResourceManager's texture lookups, including that missing files give null and that tiles
 * are cut from an image. It also checks that resumeSounds restarts only the music that
 * GameManager's flags allow. After unloadResources the main menu and end game packs are gone while
 * the instructions pack stays.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	@Test
	public void resources() {
		Game.start();
		Game.play(1.5f);
		ResourceManager rm = ResourceManager.getInstance();
		ITextureRegion flag = rm.getTextureRegion("gfx/GamePlay/flags/1.png");
		assertEquals(200f, flag.getWidth(), 0f);
		assertEquals(200f, flag.getHeight(), 0f);
		assertNull(rm.getTextureRegion("gfx/missing.png"));
		ITiledTextureRegion tiles = rm.getTiledTextureRegion("gfx/GamePlay/flags/1.png", 2, 4);
		assertEquals(8, tiles.getTileCount());
		// Splitting 200 by 200 into 2 rows and 4 columns gives 8 tiles of 200 / 4 = 50 wide and
		// 200 / 2 = 100 high.
		assertEquals("4 columns", 50f, tiles.getWidth(), 0f);
		assertEquals("2 rows", 100f, tiles.getHeight(), 0f);
		assertNull(rm.getTiledTextureRegion("gfx/missing.png", 1, 1));

		TiledTextureRegion buttons = rm.getTiled(rm.btnOptionTexturePack);
		assertEquals(4, buttons.getTileCount());
		// The tiled region reuses the pack's own regions, in library order.
		assertSame(rm.btnOptionTexturePack.getTexturePackTextureRegionLibrary().get(3), buttons.getTextureRegion(3));

		GameManager gm = GameManager.getInstance();
		gm.soundMainMenu = true;
		gm.soundGamePlay = false;
		// Game music is playing before the pause, but soundGamePlay is false, so resumeSounds must
		// leave it stopped.
		rm.musicGamePlay.play();
		rm.pauseSounds();
		assertFalse(rm.musicMainMenu.isPlaying());
		assertFalse(rm.musicGamePlay.isPlaying());
		rm.resumeSounds();
		assertTrue(rm.musicMainMenu.isPlaying());
		assertFalse(rm.musicGamePlay.isPlaying());

		rm.unloadResources();
		assertNull(rm.mainMenuTexturePack);
		assertNull(rm.endGameTexturePack);
		assertNotNull("unloadResources leaves the instructions", rm.instructionsTexturePack);
	}
}

package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.draledex.csv.LandFactory;
import com.draledex.csv.Level;
import com.draledex.logo.leaderboard.Leaderboard;
import com.draledex.managers.SharedPrefrenceManager;
import com.draledex.utilities.AppConstants;
import com.draledex.utilities.ExitGameDialog;
import com.draledex.utilities.MultiResolution;
import com.draledex.utilities.Utilities;
import com.elvevia.crazy.logo.quiz.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The public calls of the game's own classes, made on the started game's own instances. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

	@Test
	public void preferences() {
		Game.start();
		SharedPrefrenceManager prefs = ResourceManager.getInstance().mPrefrenceManager;
		assertTrue(prefs.isSoundON());
		prefs.setSoundON(false);
		assertFalse(prefs.isSoundON());
		prefs.setTotal(30, "coins");
		prefs.setTotal(5, "coins");
		assertEquals(35, prefs.getTotal("coins"));
		prefs.setNewTotal(7, "coins");
		assertEquals(7, prefs.getTotal("coins"));
		assertEquals(1, prefs.getLevelTotal(AppConstants.LEVEL));
		prefs.setLevelTotal(4, AppConstants.LEVEL);
		assertEquals(4, prefs.getLevelTotal(AppConstants.LEVEL));
		assertFalse(prefs.isRated());
		prefs.setRated();
		assertTrue(prefs.isRated());
		assertTrue(prefs.isDirectDeal());
		prefs.setDirectDeal();
		assertFalse(prefs.isDirectDeal());
		assertFalse(prefs.isTrue(AppConstants.GAME_EXIT));
		prefs.setTrue(AppConstants.GAME_EXIT, true);
		assertTrue(prefs.isTrue(AppConstants.GAME_EXIT));
		prefs.setHighScore(900, AppConstants.HIGH_SCORE);
		assertEquals(900, prefs.getHighScore(AppConstants.HIGH_SCORE));
	}

	/** Each level file as its rows read straight from the asset, the header left out. */
	private Set<String> rows(MainActivity activity, String file) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(file)));
		List<String> lines = new ArrayList<>();
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			lines.add(line.trim());
		}
		return new HashSet<>(lines.subList(1, lines.size()));
	}

	@Test
	public void levelsComeFromTheModesFile() throws Exception {
		MainActivity activity = Game.start();
		for (boolean hard : new boolean[] { false, true }) {
			GameManager.getInstance().isHardMode = hard;
			List<Level> levels = new LandFactory(activity).readLevelFromFile(activity);
			assertEquals(150, levels.size());
			Set<String> read = new HashSet<>();
			for (Level level : levels) {
				read.add(String.join(",", level.getOptionOne(), level.getOptionTwo(), level.getOptionThree(),
						level.getOptionForth(), level.getCorrectAnswer(), level.getCurrentImage()));
				Set<String> options = new HashSet<>(List.of(level.getOptionOne(), level.getOptionTwo(), level.getOptionThree(), level.getOptionForth()));
				assertTrue(level.getCorrectAnswer(), options.contains(level.getCorrectAnswer()));
				activity.getAssets().open("gfx/GamePlay/flags/" + Integer.parseInt(level.getCurrentImage()) + ".png").close();
			}
			assertEquals(rows(activity, hard ? "data/2.mp3" : "data/1.mp3"), read);
		}
	}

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
		assertEquals("4 columns", 50f, tiles.getWidth(), 0f);
		assertEquals("2 rows", 100f, tiles.getHeight(), 0f);
		assertNull(rm.getTiledTextureRegion("gfx/missing.png", 1, 1));

		TiledTextureRegion buttons = rm.getTiled(rm.btnOptionTexturePack);
		assertEquals(4, buttons.getTileCount());
		assertSame(rm.btnOptionTexturePack.getTexturePackTextureRegionLibrary().get(3), buttons.getTextureRegion(3));

		GameManager gm = GameManager.getInstance();
		gm.soundMainMenu = true;
		gm.soundGamePlay = false;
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

	@Test
	public void exitDialog() {
		MainActivity activity = Game.start();
		new ExitGameDialog(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_download).performClick();
		Intent store = Game.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AppConstants.EXIT_DIALOG_URI, store.getDataString());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void multiResolution() {
		Game.start();
		MultiResolution mr = MultiResolution.getInstance();
		assertEquals("a whole percentage first", 192, mr.getHeight(100, 960));
		assertEquals(192, mr.getWidth(100, 1600));
		assertEquals(360f, mr.getY(240, 720), 0.001f);
		assertEquals(800f, mr.getX(400, 1600), 0.001f);
		Sprite flag = new Sprite(0, 0, ResourceManager.getInstance().getTextureRegion("gfx/GamePlay/flags/1.png"),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		mr.setHeightAndWidth(flag);
		assertEquals(196f, flag.getHeight(), 0f);
		assertEquals(200f, flag.getWidth(), 0f);
	}

	@Test
	public void network() {
		MainActivity activity = Game.start();
		assertTrue(Utilities.getInstance().isNetworkConnected());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Utilities.getInstance().isNetworkConnected());
	}

	@Test
	public void leaderboard() {
		MainActivity activity = Game.start();
		Leaderboard leaderboard = new Leaderboard(activity);
		leaderboard.showLeaderBoard();
		leaderboard.onSignInSuccessful();
		assertEquals(0, ShadowToast.shownToastCount());
		leaderboard.submitScore();
		leaderboard.onSignInSuccessful();
		assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
	}
}

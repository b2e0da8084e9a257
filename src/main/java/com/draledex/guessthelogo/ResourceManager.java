/*
 * Keeps one shared instance that holds the engine, host activity, camera size, preference and font
 * managers, and every texture pack, region, music track and sound effect the game uses, all as
 * public fields that other code reads directly. setup must run first, because every loader and
 * region helper reads engine and context. loadSplashResources loads only the splash pack, and
 * loadResources then loads the other scenes' packs and the audio. unloadResources releases some
 * packs and nulls their fields, while pauseSounds and resumeSounds stop and restart the two music
 * tracks. Load failures are printed rather than thrown, so a failed load leaves its field as it
 * was, which is null on a first load.
 */
package com.draledex.guessthelogo;

import android.content.SharedPreferences;

import com.draledex.managers.FontManager;
import com.draledex.managers.SharedPrefrenceManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class ResourceManager {

	/**
	 * Created eagerly when the class is initialised, and the private constructor makes getInstance
	 * the only way to reach it.
	 */
	private final static ResourceManager INSTANCE = new ResourceManager();

	public SharedPreferences appRatingAndScorePreference;
	public SharedPreferences.Editor editor;

	/**
	 * Set only by setup, so context and engine are null before it runs and any loader called
	 * earlier fails with a NullPointerException.
	 */
	public MainActivity context;
	public Engine engine;
	public float cameraWidth;
	public float cameraHeight;

	public FontManager mFontManager;
	public SharedPrefrenceManager mPrefrenceManager;

	public BitmapTextureAtlas logoTextureAtlas;

	public TexturePack splashTexturePack;
	/**
	 * Lookup from which scenes fetch the splash regions by id, and it is only set if the splash
	 * XML parsed.
	 */
	public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary;

	// Main Menu Resources
	public TexturePack mainMenuTexturePack;
	public TexturePackTextureRegionLibrary mMainMenuTexturePackTextureRegionLibrary;

	// Mode Selection Resources
	public TexturePack modeSelectionTexturePack;
	public TexturePackTextureRegionLibrary mModeSelectionTexturePackTextureRegionLibrary;

	// Game Play Scene Resources
	public TexturePack gamePlayTexturePack;
	public TexturePackTextureRegionLibrary mGamePlayTexturePackTextureRegionLibrary;
	public TexturePack lifeAnimationTexturePack;
	/**
	 * Built by getTiled from every region of the anim_life pack, so frame index i is the region
	 * with id i.
	 */
	public TiledTextureRegion lifeAnimationTiledTextureRegion;

	// Game End Scene Resources
	public TexturePack endGameTexturePack;
	public TexturePackTextureRegionLibrary mEndGameTexturePackTextureRegionLibrary;


	// Music & Sound Resources
	public Music musicMainMenu;
	public Music musicGamePlay;
	public Sound soundCloseDoor;
	public Sound soundOpenDoor;
	public Sound soundCorrectChoice;
	public Sound soundWrongChoice;
	public Sound soundFinal;

	//Instructions Scene Resources
	public TexturePack instructionsTexturePack;
	public TexturePackTextureRegionLibrary mInstructionsTexturePackTextureRegionLibrary;

	//Rate Us Scene Resources
	public TexturePack rateUsSceneTexturePack;
	public TexturePackTextureRegionLibrary mRateUsSceneTexturePackTextureRegionLibrary;

	private ResourceManager() {

	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Stores references only and loads nothing, and it must be called before any load, unload or
	 * region method.
	 */
	public void setup(Engine pEngine, MainActivity pHostActivity, float pCameraWidth, float pCameraHeight, SharedPrefrenceManager pPrefrenceManager, FontManager pFontManager) {
		engine = pEngine;
		context = pHostActivity;
		cameraWidth = pCameraWidth;
		cameraHeight = pCameraHeight;
		mPrefrenceManager = pPrefrenceManager;
		mFontManager = pFontManager;
	}

	public void loadSplashResources() {
		// Delegates through the singleton, which is this same object.
		ResourceManager.getInstance().loadSplashTextures();
	}

	public ITextureRegion bgEndTextureRegion;
	public ITextureRegion submitScoreTextureRegion;
	public ITextureRegion playAgainTextureRegion;
	public ITextureRegion logoTextureRegion;
	public ITextureRegion livesBGTextureRegion;
	public ITextureRegion gameEndBGTextureRegion;
	public ITextureRegion lifeIconTextureRegion;
	public TexturePack btnOptionTexturePack;
	/**
	 * One tile per region of the btn_option_tiles pack, in id order, so the button switches
	 * appearance by tile index.
	 */
	public TiledTextureRegion btnOptionTiledTextureRegion;

	public TiledTextureRegion loadingTiledTextureRegion;
	public TexturePack loadingTexture;

	private void loadSplashTextures() {
		try {
			// Image names listed in splash.xml are resolved relative to gfx/Splash/ in the assets.
			splashTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/Splash/").loadFromAsset(context.getAssets(), "splash.xml");
			// Loads the pack's texture through the engine's texture manager, and regions from the
			// library draw nothing until this has happened.
			splashTexturePack.loadTexture();
			mSplashTexturePackTextureRegionLibrary = splashTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	/**
	 * Each loader catches its own failure, so one bad pack does not stop the ones after it.
	 * Texture packs are rebuilt on every call, whereas audio is created only for fields that are
	 * still null.
	 */
	public void loadResources() {
		ResourceManager.getInstance().loadMainMenuTextures();
		ResourceManager.getInstance().loadModeSelectionTextures();
		ResourceManager.getInstance().loadGamePlayTextures();
		ResourceManager.getInstance().loadEndGameTextures();
		ResourceManager.getInstance().loadInstructionsTextures();
		ResourceManager.getInstance().loadRateUsSceneTextures();
		ResourceManager.getInstance().loadMusicAndSoundResources();
	}

	private void loadMainMenuTextures() {
		try {
			mainMenuTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/MainMenu/").loadFromAsset(context.getAssets(), "main_menu.xml");
			mainMenuTexturePack.loadTexture();
			mMainMenuTexturePackTextureRegionLibrary = mainMenuTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	private void loadModeSelectionTextures() {
		try {
			modeSelectionTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/ModeSelection/").loadFromAsset(context.getAssets(), "mode_selection_scene.xml");
			modeSelectionTexturePack.loadTexture();
			mModeSelectionTexturePackTextureRegionLibrary = modeSelectionTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	/**
	 * All three gameplay packs share one try block, so if gameplay_scene.xml fails to parse, the
	 * option button and life animation packs are skipped as well.
	 */
	private void loadGamePlayTextures() {
		try {
			gamePlayTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/GamePlay/").loadFromAsset(context.getAssets(), "gameplay_scene.xml");
			gamePlayTexturePack.loadTexture();
			mGamePlayTexturePackTextureRegionLibrary = gamePlayTexturePack.getTexturePackTextureRegionLibrary();

			btnOptionTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/GamePlay/").loadFromAsset(context.getAssets(), "btn_option_tiles.xml");
			btnOptionTexturePack.loadTexture();
			// Turns the whole button pack into a single tiled region, and it needs the texture
			// loaded in the line above to draw.
			btnOptionTiledTextureRegion = getTiled(btnOptionTexturePack);

			lifeAnimationTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/GamePlay/").loadFromAsset(context.getAssets(), "anim_life.xml");
			lifeAnimationTexturePack.loadTexture();
			lifeAnimationTiledTextureRegion = getTiled(lifeAnimationTexturePack);

		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	private void loadEndGameTextures() {
		try {
			endGameTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/EndGameScene/").loadFromAsset(context.getAssets(), "game_end_scene.xml");
			endGameTexturePack.loadTexture();
			mEndGameTexturePackTextureRegionLibrary = endGameTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	private void loadInstructionsTextures() {
		try {
			instructionsTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/InstructionScene/").loadFromAsset(context.getAssets(), "instruction_scene.xml");
			instructionsTexturePack.loadTexture();
			mInstructionsTexturePackTextureRegionLibrary = instructionsTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	private void loadRateUsSceneTextures() {
		try {
			rateUsSceneTexturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/RateUs/").loadFromAsset(context.getAssets(), "rateus_scene.xml");
			rateUsSceneTexturePack.loadTexture();
			mRateUsSceneTexturePackTextureRegionLibrary = rateUsSceneTexturePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException tppe) {
			tppe.printStackTrace();
		}
	}

	/**
	 * Loads one asset image as its own texture with bilinear filtering and premultiplied alpha,
	 * and returns a region covering the whole texture. An IOException from opening the asset is
	 * printed and null is returned, so callers must check the result.
	 */
	public ITextureRegion getTextureRegion(final String path) {
		BitmapTexture mTexture;
		ITextureRegion region = null;
		try {
			// The opener re-reads the asset from the path captured here whenever the texture asks
			// for a stream.
			mTexture = new BitmapTexture(context.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return context.getAssets().open(path);
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTexture.load();
			region = TextureRegionFactory.extractFromTexture(mTexture);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return region;
	}


	/**
	 * Same as the one-argument overload, but the caller picks the texture options, for example a
	 * different filtering mode.
	 */
	public ITextureRegion getTextureRegion(final String path, final TextureOptions textureOption) {
		BitmapTexture mTexture ;
		ITextureRegion region = null;
		try {
			mTexture = new BitmapTexture(context.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return context.getAssets().open(path);
				}
			}, textureOption);
			mTexture.load();
			region = TextureRegionFactory.extractFromTexture(mTexture);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return region;
	}
	/**
	 * Splits the whole image into a grid of equal tiles. It takes rows before columns, but passes
	 * columns first to extractTiledFromTexture, which expects columns then rows. For example, a
	 * 512x128 strip with pTileRows 1 and pTileColumns 4 gives four tiles of 128x128. Returns null
	 * if the asset cannot be opened.
	 */
	public ITiledTextureRegion getTiledTextureRegion(final String path, final int pTileRows, final int pTileColumns) {
		BitmapTexture mTexture;
		TiledTextureRegion region = null;
		try {
			mTexture = new BitmapTexture(context.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return context.getAssets().open(path);
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTexture.load();
			region = TextureRegionFactory.extractTiledFromTexture(mTexture, pTileColumns, pTileRows);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return region;
	}

	/**
	 * Same grid split as the overload above, with caller-chosen texture options.
	 */
	public ITiledTextureRegion getTiledTextureRegion(final String path, final TextureOptions  textureOption, final int pTileRows, final int pTileColumns) {
		BitmapTexture mTexture;
		TiledTextureRegion region = null;
		try {
			mTexture = new BitmapTexture(context.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return context.getAssets().open(path);
				}
			},textureOption);
			mTexture.load();
			region = TextureRegionFactory.extractTiledFromTexture(mTexture, pTileColumns, pTileRows);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return region;
	}

	/**
	 * Releases the main menu, mode selection, splash, gameplay and end game packs. The
	 * instructions, rate-us, option button and life animation packs and all audio stay loaded. A
	 * repeat call finds the released fields null and does nothing.
	 */
	public void unloadResources() {
		ResourceManager.getInstance().unloadMainMenuTextures();
		ResourceManager.getInstance().unloadModeSelectionSceneTextures();
		ResourceManager.getInstance().unloadSplashTextures();
		ResourceManager.getInstance().unloadGamePlayTextures();
		ResourceManager.getInstance().unloadEndGameTextures();
	}

	private void unloadMainMenuTextures() {
		// The null check covers a pack that was never loaded or was already released.
		if (mainMenuTexturePack != null) {
			// A texture that is not yet on hardware is neither unloaded nor nulled, so the pack
			// stays in place.
			if (mainMenuTexturePack.getTexture().isLoadedToHardware()) {
				mainMenuTexturePack.getTexture().unload();
				mainMenuTexturePack = null;
			}
		}
	}

	private void unloadModeSelectionSceneTextures() {
		if (modeSelectionTexturePack != null) {
			if (modeSelectionTexturePack.getTexture().isLoadedToHardware()) {
				modeSelectionTexturePack.getTexture().unload();
				modeSelectionTexturePack = null;
			}
		}
	}

	private void unloadSplashTextures() {
		if (splashTexturePack != null) {
			if (splashTexturePack.getTexture().isLoadedToHardware()) {
				splashTexturePack.getTexture().unload();
				splashTexturePack = null;
			}
		}
	}

	private void unloadGamePlayTextures() {
		if (gamePlayTexturePack != null) {
			if (gamePlayTexturePack.getTexture().isLoadedToHardware()) {
				gamePlayTexturePack.getTexture().unload();
				gamePlayTexturePack = null;
			}
		}
	}

	private void unloadEndGameTextures() {
		if (endGameTexturePack != null) {
			if (endGameTexturePack.getTexture().isLoadedToHardware()) {
				endGameTexturePack.getTexture().unload();
				endGameTexturePack = null;
			}
		}
	}

	/**
	 * Tile i of the result is the library region with id i, for i from 0 to the mapping size minus
	 * 1, so it assumes the pack's ids run contiguously from 0. For example, a pack with ids 0, 1
	 * and 2 gives a three-tile region over the pack's single texture.
	 */
	public  TiledTextureRegion getTiled(TexturePack mTexturePack){
		TexturePackTextureRegionLibrary library = mTexturePack.getTexturePackTextureRegionLibrary();
		TexturePackerTextureRegion[] tiles = new TexturePackerTextureRegion[library.getIDMapping().size()];
		for(int i = 0 ; i < library.getIDMapping().size(); i++){
			tiles[i] = library.get(i);
		}
		return new TiledTextureRegion(mTexturePack.getTexture(), tiles);
	}

	public void loadMusicAndSoundResources() {
		ResourceManager.getInstance().loadMusicAndSounds();
	}

	private void loadMusicAndSounds() {
		// Both factories use a global base path, so the file names below are relative to mfx/ in
		// the assets, and this also affects any later factory call elsewhere.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// Menu Music
		if (musicMainMenu == null) {
			// Each track or effect is created only while its field is null, so repeat calls keep
			// existing objects. A failure is printed and leaves the field null, so a later call
			// tries again.
			try {
				musicMainMenu = MusicFactory.createMusicFromAsset(engine
						.getMusicManager(), context, "menubg.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (musicGamePlay == null) {
			try {
				musicGamePlay = MusicFactory.createMusicFromAsset(engine
						.getMusicManager(), context, "game_play.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Short effects go through SoundFactory and the engine's sound manager, while the two
		// tracks above use MusicFactory and the music manager.
		if (soundCloseDoor == null) {
			try {
				soundCloseDoor = SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, "door_close.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (soundOpenDoor == null) {
			try {
				soundOpenDoor = SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, "door_open.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (soundCorrectChoice == null) {
			try {
				soundCorrectChoice = SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, "correct_option.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (soundWrongChoice == null) {
			try {
				soundWrongChoice = SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, "wrong_option.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (soundFinal == null) {
			try {
				soundFinal = SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, "final.ogg");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pauses only music that is currently playing, and sound effects are not touched.
	 */
	public void pauseSounds() {
		if(musicMainMenu != null){
			if(musicMainMenu.isPlaying()) musicMainMenu.pause();
		}
		if(musicGamePlay != null){
			if(musicGamePlay.isPlaying()) musicGamePlay.pause();
		}
	}

	public void resumeSounds() {
		// Each track is replayed when its GameManager flag is set and the track exists, whether or
		// not pauseSounds paused it. If both flags are true, both tracks play.
		if (GameManager.getInstance().soundMainMenu) if (ResourceManager.getInstance().musicMainMenu != null) ResourceManager.getInstance().musicMainMenu.play();
		if (GameManager.getInstance().soundGamePlay) if (ResourceManager.getInstance().musicGamePlay != null) ResourceManager.getInstance().musicGamePlay.play();
	}
}

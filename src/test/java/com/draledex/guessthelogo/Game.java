package com.draledex.guessthelogo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.draledex.csv.Level;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the game as its users do: MainActivity launched under Robolectric, the engine's clock
 * advanced, and taps handed to the current scene. Each scene that becomes current is printed.
 */
final class Game {

	static MainActivity activity;
	private static ManagedScene shown;

	static MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		play(0);
		return activity;
	}

	/** Advances the engine's clock in steps of a tenth of a second. */
	static void play(float seconds) {
		for (int step = 0; step <= seconds * 10; step++) {
			if (step > 0) {
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			}
			if (SceneManager.getInstance().mCurrentScene != shown) {
				shown = SceneManager.getInstance().mCurrentScene;
				System.out.println("Current scene: " + shown.getClass().getSimpleName());
			}
		}
	}

	/** Starts the game and waits until the main menu's buttons have slid in. */
	static MainActivity toMainMenu() {
		start();
		play(12);
		return activity;
	}

	/** From the main menu, through mode selection, until the first round's options have slid in. */
	static void toRound(boolean hard) {
		tap(400, 185);
		play(6.5f);
		tap(400, hard ? 270 : 185);
		play(hard ? 8 : 8.6f);
	}

	static Level level() {
		return (Level) field(GamePlayScene.getInstance(), "currentLevel");
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The answer button 1 to 4 of the round that is on. */
	static AnimatedSprite option(int number) {
		return (AnimatedSprite) GamePlayScene.getInstance().getChildByIndex(number);
	}

	static String optionText(int number) {
		return ((Text) option(number).getChildByIndex(0)).getText().toString();
	}

	/** Taps the right answer, or the first wrong one, and gives back its button. */
	static AnimatedSprite answer(boolean right) {
		for (int number = 1; number <= 4; number++) {
			if (optionText(number).equalsIgnoreCase(level().getCorrectAnswer()) == right) {
				tap(option(number));
				return option(number);
			}
		}
		throw new AssertionError("no such answer");
	}

	/** The text of an entity's first child. */
	static String text(IEntity entity) {
		return ((Text) ((Entity) entity).getChildByIndex(0)).getText().toString();
	}

	static ManagedScene current() {
		return SceneManager.getInstance().mCurrentScene;
	}

	static void tap(float x, float y) {
		Scene scene = ResourceManager.getInstance().engine.getScene();
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN, 0, null));
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP, 0, null));
	}

	/** Taps the middle of an entity that the current scene shows. */
	static void tap(Entity entity) {
		float[] corner = entity.convertLocalToSceneCoordinates(0, 0);
		tap(corner[0] + entity.getWidth() / 2, corner[1] + entity.getHeight() / 2);
	}

	static boolean back() {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}

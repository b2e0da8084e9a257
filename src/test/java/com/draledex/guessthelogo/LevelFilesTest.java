/*
 * Checks that LandFactory reads levels from the file for the current mode: data/1.mp3 for normal
 * and data/2.mp3 for hard. Each file gives 150 levels. Each level's correct answer is one of its
 * four options and its image exists as a numbered flag asset. The rebuilt rows must match the
 * file's rows as a set.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draledex.csv.LandFactory;
import com.draledex.csv.Level;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {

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
				// The fields are joined in file column order, so a level matches its row only if
				// the row is exactly these six plain, unquoted values.
				read.add(String.join(",", level.getOptionOne(), level.getOptionTwo(), level.getOptionThree(),
						level.getOptionForth(), level.getCorrectAnswer(), level.getCurrentImage()));
				Set<String> options = new HashSet<>(List.of(level.getOptionOne(), level.getOptionTwo(), level.getOptionThree(), level.getOptionForth()));
				assertTrue(level.getCorrectAnswer(), options.contains(level.getCorrectAnswer()));
				// The image column must be a whole number; parseInt drops leading zeros, so "07"
				// would open flags/7.png.
				activity.getAssets().open("gfx/GamePlay/flags/" + Integer.parseInt(level.getCurrentImage()) + ".png").close();
			}
			assertEquals(rows(activity, hard ? "data/2.mp3" : "data/1.mp3"), read);
		}
	}
}

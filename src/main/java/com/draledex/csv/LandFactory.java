/*
 * Loads the question set for one game from a CSV asset into Level objects. GameManager's
 * isHardMode picks which asset is opened. The header row is skipped, a fixed number of rows is
 * read, and the list is shuffled before it is returned.
 */
package com.draledex.csv;

import com.draledex.guessthelogo.GameManager;
import com.draledex.guessthelogo.MainActivity;

import com.csvreader.CsvReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

public class LandFactory {




    public MainActivity mMain;

    public LandFactory(MainActivity pMain)
    {
        this.mMain = pMain;

    }


    /**
     * The assets come from the myContext argument, not from mMain. The throws clause covers
     * failures both when opening the asset and when reading records.
     */
    public ArrayList<Level> readLevelFromFile(MainActivity myContext)
            throws IOException, Exception {
        InputStream fin = null;
        // level data is stored as CSV in the assets
        if (!GameManager.getInstance().isHardMode)
        {
            fin = myContext.getAssets().open("data/1.mp3");
        }
        else
        {
            fin = myContext.getAssets().open("data/2.mp3");
        }
        // Text is decoded with the device's default charset.
        CsvReader csvReader = new CsvReader(fin,Charset.defaultCharset());
        // skip the header row
        csvReader.readRecord();
        String[] strings = csvReader.getValues();
        if (strings[0] != null && strings[0].length()<1)
            ;

        ArrayList<Level> levels=new ArrayList<Level>();
        // Reads exactly 150 rows after the header. Columns 0 to 5 map in order to the four
        // options, the correct answer and the image.
        for(int c = 0; c < 150; c++)
        {
            csvReader.readRecord();
            Level level=new Level(
                    csvReader.get(0),
                    csvReader.get(1),
                    csvReader.get(2),
                    csvReader.get(3),
                    csvReader.get(4),
                    csvReader.get(5));
            levels.add(level);
        }

        csvReader.close();
        // The file order is not kept, so each load gives a new question order.
        Collections.shuffle(levels);

        return levels;
    }
}

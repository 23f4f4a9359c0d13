package ru.sh.info.common;

import android.content.Context;
import android.util.Log;

import framework.Game;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import ru.sh.info.AbstractScoresInfo;
import ru.sh.info.TopScoresItem;

/**
 * 
 * Local top scores storage
 * 
 */
public class LocalScoresInfo extends AbstractScoresInfo implements Serializable {
	
	private static final long serialVersionUID = 5l;
	
	private static final String USER_NAME = "me";
	private static final int HIGHSCORES_QUANT = 7;
	private static final String FILE_NAME = "highscores.txt";
	private static LocalScoresInfo instance;
	private TopScoresItem[] topScoresItems;
	private transient int lastAddedScores;
	
	private LocalScoresInfo(){
		initAndClearItems();
		lastAddedScores = 0;
	}
	
	private void initAndClearItems(){
		topScoresItems = new TopScoresItem[HIGHSCORES_QUANT];
		for (int i = 0; i < HIGHSCORES_QUANT; i++)
			topScoresItems[i] = new TopScoresItem(USER_NAME, 0,
					System.currentTimeMillis());
	}
	
	/**
	 * Gets local scores storage instance
	 * 
	 * @return local scores storage instance
	 */
	public static final LocalScoresInfo getInstance(){
		if (instance != null)
			return instance;
		
		try {
			ObjectInputStream ois = new ObjectInputStream(
					Game.getContext().openFileInput(FILE_NAME));
			
			instance = (LocalScoresInfo) ois.readObject();
			
			ois.close();
		} catch (Exception ex) {
			Log.e("sh", "Error while getting highscores", ex);
		}
		
		if (instance == null)
			instance = new LocalScoresInfo();
		
		return instance;
	}
	
	private void saveHighscores(){
		try {
			ObjectOutputStream oos = new ObjectOutputStream(
					Game.getContext().openFileOutput(FILE_NAME,
							Context.MODE_PRIVATE));
			oos.writeObject(instance);
			oos.close();
		} catch (Exception ex) {
			Log.e("sh", "Error while saving highscores", ex);
		}
	}
	
	/**
	 * Adds scores to local scores list
	 * 
	 * @param scoresForAdding
	 *            scores for adding to local scores list
	 * @return position of succesfully added scores at local scores list or -1
	 *         if adding not succesfull
	 */
	public int addHighscores(int scoresForAdding){
		this.lastAddedScores = scoresForAdding;
		int position;
		for (int i = 0; i < HIGHSCORES_QUANT; i++)
			if (topScoresItems[i].getScores() < scoresForAdding) {
				position = i;
				if (position != HIGHSCORES_QUANT - 1) {
					for (int j = HIGHSCORES_QUANT - 2; j >= position; j--)
						topScoresItems[j + 1] = topScoresItems[j];
					topScoresItems[position] = new TopScoresItem(USER_NAME,
							scoresForAdding, System.currentTimeMillis());
				} else
					topScoresItems[position] = new TopScoresItem(USER_NAME,
							scoresForAdding, System.currentTimeMillis());
				saveHighscores();
				return position;
			}
		return -1;
	}
	
	/**
	 * Gets last added scores to local scores list
	 * 
	 * @return last added scores to local scores list
	 */
	public int getLastAddedScores(){
		return lastAddedScores;
	}
	
	/**
	 * Clears local scores list
	 */
	public void clear(){
		initAndClearItems();
		saveHighscores();
	}
	
	/**
	 * Clears last added scores value
	 */
	public void clearLastAddedScores(){
		lastAddedScores = 0;
	}
	
	@Override
	public TopScoresItem[] getTopScoresItems(){
		return topScoresItems;
	}
}

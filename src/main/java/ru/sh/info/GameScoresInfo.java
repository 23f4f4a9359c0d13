package ru.sh.info;

import framework.info.ObjectInfo;

import ru.sh.objects.bonus.ScoreBonusEffect;

/**
 * 
 * Information about current game scores
 * 
 */
public class GameScoresInfo extends ObjectInfo {
	
	private int score;
	private int placeInTop = -1;
	
	/**
	 * Gets current game score value
	 * 
	 * @return current game score value
	 */
	public int getScore(){
		return score;
	}
	
	/**
	 * Sets place in top scores (in SH terms standing for local scores item
	 * number on top scores list (-1, 0..LocalScoresInfo.HIGHSCORES_QUANT(7))
	 * 
	 * @param placeInTop
	 *            place in top scores for saving and displaying in game menu
	 */
	public void setPlaceInTop(int placeInTop){
		this.placeInTop = placeInTop;
	}
	
	/**
	 * Gets place in top scores (in SH terms standing for local scores item
	 * number on top scores list (-1, 0..LocalScoresInfo.HIGHSCORES_QUANT(7))
	 * 
	 * @return place in top scores (in SH terms standing for local scores item
	 *         number on top scores list (-1, 0..LocalScoresInfo.HIGHSCORES_QUANT(7))
	 */
	public int getPlaceInTop(){
		return placeInTop;
	}
	
	/**
	 * Increments current game score value
	 * 
	 * @param score
	 *            score for incrementing current game score value
	 */
	public void upScore(int score){
		this.score += ScoreBonusEffect.MULTIPLE * score;
	}
	
}

package ru.sh.info.common;

import framework.info.ObjectInfo;

/**
 * 
 * Game difficulty settings storage <br>
 * 
 * <br>
 * 
 * As example game difficulty setting for menu
 * 
 */
public class DifficultyInfo extends ObjectInfo {
	
	private static DifficultyInfo instance = new DifficultyInfo();
	
	private float heartsQuantDifficulty = 0.5f;
	
	private DifficultyInfo(){
	}
	
	/**
	 * Gets difficulty information storage instance
	 * 
	 * @return difficulty information storage instance
	 */
	public static DifficultyInfo getInstance(){
		return instance;
	}
	
	/**
	 * Gets hearts quantity setting at game. Hearts quantity will set depending
	 * on this value
	 * 
	 * @return hearts quantity setting at game
	 */
	public float getHeartsQuantDifficulty(){
		return heartsQuantDifficulty;
	}
	
	/**
	 * Sets hearts quantity setting at game. hearts quantity will set depending
	 * on this value
	 * 
	 * @param heartsQuantDifficulty
	 *            value of hearts quantity setting at game
	 */
	public void setHeartsQuantDifficulty(float heartsQuantDifficulty){
		if (heartsQuantDifficulty < 0)
			heartsQuantDifficulty = 0;
		this.heartsQuantDifficulty = heartsQuantDifficulty > 1 ? 1
				: heartsQuantDifficulty;
	}
	
}

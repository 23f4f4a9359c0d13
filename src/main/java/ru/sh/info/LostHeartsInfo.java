package ru.sh.info;

import framework.info.ObjectInfo;

/**
 * 
 * Information about lost hearts quantity in current game
 * 
 */
public class LostHeartsInfo extends ObjectInfo {
	
	private int lostHearts = 0;
	
	/**
	 * Gets quantity of lost hearts in current game
	 * 
	 * @return quantity of lost hearts in current game
	 */
	public int getLostHearts(){
		return lostHearts;
	}
	
	/**
	 * Adds one lost heart to current quantity lost hearts
	 */
	public void addLostHeart(){
		lostHearts++;
	}
	
}

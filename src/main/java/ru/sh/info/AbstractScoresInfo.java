package ru.sh.info;

import framework.info.ObjectInfo;

/**
 * 
 * Superclass for global and local scores info storages
 * 
 */
public abstract class AbstractScoresInfo extends ObjectInfo {
	
	/**
	 * Gets array of {@link TopScoresItem}'s contains list of top scores
	 * 
	 * @return array of {@link TopScoresItem}'s contains list of top scores
	 */
	public abstract TopScoresItem[] getTopScoresItems();
	
}

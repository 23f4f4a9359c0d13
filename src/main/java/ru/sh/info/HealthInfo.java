package ru.sh.info;

import framework.info.ObjectInfo;

/**
 * 
 * Healths info storage
 * 
 */
public class HealthInfo extends ObjectInfo {
	
	private int currentHealth;
	private int maxHealth;
	
	/**
	 * The constructor
	 * 
	 * @param startHealth
	 *            start health value of healths controller
	 * @param maxHealth
	 *            values must not exceed this health value
	 */
	public HealthInfo(int startHealth, int maxHealth){
		currentHealth = startHealth;
		this.maxHealth = maxHealth;
	}
	
	/**
	 * Gets health value of healths controller
	 * 
	 * @return health value of healths controller
	 */
	public int getHealth(){
		return currentHealth;
	}
	
	/**
	 * Increments health value of healths controller
	 * 
	 * @param health
	 *            health value for increment
	 */
	public void upHealth(int health){
		currentHealth += health;
		if (currentHealth > maxHealth)
			currentHealth = maxHealth;
	}
	
	/**
	 * Decrement health value of healths controller
	 * 
	 * @param health
	 *            health value for decrement
	 */
	public void downHealth(int health){
		currentHealth -= health;
		if (currentHealth < 0)
			currentHealth = 0;
	}
	
}

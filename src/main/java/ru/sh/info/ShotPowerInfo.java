package ru.sh.info;

import framework.info.ObjectInfo;

/**
 * 
 * Shot power info storage
 * 
 */
public class ShotPowerInfo extends ObjectInfo {
	
	private int shotPower = 0;
	
	/**
	 * Gets current shot power value
	 * 
	 * @return current shot power value
	 */
	public int getShotPower(){
		return shotPower;
	}
	
	/**
	 * Sets current shot power value
	 * 
	 * @param shotPower
	 *            value for setting current shot power
	 */
	public void setShotPower(int shotPower){
		this.shotPower = shotPower;
	}
	
}

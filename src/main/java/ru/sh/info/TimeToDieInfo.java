package ru.sh.info;

import framework.info.ObjectInfo;
import framework.object.Updateable;

import java.text.DecimalFormat;

import ru.sh.screen.SHGameScreen;

/**
 * 
 * Current time to die storage
 * 
 */
public class TimeToDieInfo extends ObjectInfo implements Updateable {
	
	private float timeToDie = SHGameScreen.TIME_TO_DIE;
	
	private final DecimalFormat secondsFormat = new DecimalFormat("00");
	
	@Override
	public void update(float secSinceLastUpdate){
		timeToDie -= secSinceLastUpdate;
	}
	
	/**
	 * Does game over time come?
	 * 
	 * @return does game over time come
	 */
	public boolean isTimeToDie(){
		return timeToDie < 0;
	}
	
	/**
	 * Gets remaining minutes to game over
	 * 
	 * @return remaining minutes to game over
	 */
	public int getMinutesToDie(){
		return (int) (timeToDie / 60);
	}
	
	/**
	 * Gets remaining seconds to game over
	 * 
	 * @return remaining seconds to game over
	 */
	public int getSecondsToDie(){
		return (int) (timeToDie % 60);
	}
	
	/**
	 * Gets current time to die as text
	 * 
	 * @return current time to die as text
	 */
	public String getTimeToDieAsText(){
		return " " + getMinutesToDie() + " "
				+ secondsFormat.format(getSecondsToDie());
	}
}

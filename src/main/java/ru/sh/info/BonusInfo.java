package ru.sh.info;

import android.util.SparseArray;

import framework.info.ObjectInfo;

import ru.sh.objects.bonus.ArrowBonus;
import ru.sh.objects.bonus.ArrowBonusEffect;
import ru.sh.objects.bonus.BonusEffect;
import ru.sh.objects.bonus.FlyBonus;
import ru.sh.objects.bonus.FlyBonusEffect;
import ru.sh.objects.bonus.ScoreBonus;
import ru.sh.objects.bonus.ScoreBonusEffect;

/**
 * 
 * Bonus effects info storage
 * 
 */
public final class BonusInfo extends ObjectInfo {
	
	private SparseArray<BonusEffect> bonusEffects = new SparseArray<BonusEffect>();
	private int effectsQuant;
	
	/**
	 * Constructor
	 * 
	 * Initializes bonus effects
	 */
	public BonusInfo(){
		bonusEffects.append(ScoreBonus.EFFECT_TYPE, new ScoreBonusEffect());
		bonusEffects.append(ArrowBonus.EFFECT_TYPE, new ArrowBonusEffect());
		bonusEffects.append(FlyBonus.EFFECT_TYPE, new FlyBonusEffect());
		
		effectsQuant = bonusEffects.size();
	}
	
	/**
	 * Gets {@link SparseArray}&lt;{@link BonusEffect}&gt; contains all current
	 * bonus effects
	 * 
	 * @return {@link SparseArray}&lt;{@link BonusEffect}&gt; contains all
	 *         {@link BonusEffect}'s
	 */
	public SparseArray<BonusEffect> getBonusEffects(){
		return bonusEffects;
	}
	
	/**
	 * Reactivate bonus effect
	 * 
	 * @param effectType
	 */
	public void reActivateEffects(int effectType){
		bonusEffects.get(effectType).reActivate();
	}
	
	/**
	 * Updates time of all bonus effects
	 * 
	 * @param deltaTime
	 *            time passed from last update
	 */
	public void updateEffects(float deltaTime){
		for (int i = 0; i < effectsQuant; i++)
			bonusEffects.get(bonusEffects.keyAt(i)).update(deltaTime);
	}
	
}

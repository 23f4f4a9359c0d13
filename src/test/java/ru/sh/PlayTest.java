package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import framework.GameCamera;
import framework.GameScreen;

import org.junit.Test;

import ru.sh.device.Device;
import ru.sh.group.BonusGroup;
import ru.sh.info.common.DifficultyInfo;
import ru.sh.objects.bonus.ArrowBonus;
import ru.sh.objects.hero.Hero;
import ru.sh.screen.SHGameScreen;

public class PlayTest extends DeviceTest {

	@Test
	public void joystickMoveAndFire() {
		play("tap 480 190", "tap 465 420", "seek heartsQuantSeekBar 200", "click heartsQuantSaveBtn");
		SHGameScreen game = (SHGameScreen) screen();
		Hero hero = hero(game);
		assertTrue(play("tap 190 520").contains("game: PLAY"));
		assertEquals(0.7f, hero.getJoyKx(), 0.01f);
		assertEquals(0f, hero.getJoyKy(), 0.01f);

		float cameraX = GameCamera.X;
		play("hold 870 560 400");
		assertTrue(hero.getX() > 1100);
		assertTrue(GameCamera.X > cameraX);

		play("hold 700 560 600");
		assertEquals(1, Device.count(Device.field(game, "bullets")));
		((BonusGroup) Device.field(game, "bonuses")).getBonusInfo().reActivateEffects(ArrowBonus.EFFECT_TYPE);
		play("hold 700 560 600");
		assertTrue(Device.count(Device.field(game, "bullets")) >= 3);
		assertEquals(GameScreen.State.PLAY, game.getCurrentState());
		assertTrue(play("wait 0.5").matches("(?s).*out: hearts [1-9].*"));
		DifficultyInfo.getInstance().setHeartsQuantDifficulty(0.5f);
	}
}

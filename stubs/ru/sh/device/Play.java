package ru.sh.device;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import ru.sh.SHActivity;

/**
 * The start command of the device stand-in: starts the scores server stand-in, points the game at
 * it and plays SHActivity under Robolectric on the player's input, a file named on the command
 * line or standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private static final String INPUT = "ru.sh.device.input";

	public static void main(String[] args) {
		System.setProperty(INPUT, args.length > 0 ? args[0] : "/dev/stdin");
		Result result = new JUnitCore().run(Play.class);
		for (Failure failure : result.getFailures()) {
			failure.getException().printStackTrace();
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ScoresServer server = new ScoresServer();
		server.useAsProxy();
		try (BufferedReader in = Files.newBufferedReader(Paths.get(System.getProperty(INPUT)))) {
			Device device = new Device(System.out);
			device.start(SHActivity.class);
			for (String line; !device.isFinished() && (line = in.readLine()) != null;) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
					device.run(line);
				}
			}
			device.quit();
		} finally {
			server.stop();
		}
	}
}

// Starts the stand-ins of stubs/ before the first test or the start runs (a JUnit listener that
// surefire registers), so that the app under Robolectric talks only to them.
package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandIns extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		RechargeService.start("stubs/data");
		ChatServer.start("stubs/data");
	}
}

// Starts the app on the device stand-in, as a player opens it: AndroidLauncher through the splash
// to the main menu, printing each screen as it shows (README: the start command). Not a test.
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void launch() {
        Device.start();
        Device.seconds(4);
    }
}

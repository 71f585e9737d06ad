// The start: Robolectric stands in for the Android host. It launches Welcome with the music-server
// stand-in running and the proxy settings pointing at it, lets the splash hand over to Main, and
// prints what Main's first tab shows. Run: mvn -q test-compile exec:exec@start
package robolectrichost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavan.soge.R;
import com.gardavan.soge.main.Main;
import com.gardavan.soge.main.Welcome;

import musicserver.MusicServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        MusicServer server = new MusicServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Main main = Robolectric.buildActivity(Main.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ListView charts = (ListView) main.getCurrentActivity().findViewById(R.id.bangdanlist);
        System.out.println(main.getString(R.string.app_name) + " - " + main.getTabHost().getCurrentTabTag() + ":");
        for (int i = 0; i < charts.getCount(); i++) {
            TextView title = (TextView) charts.getAdapter().getView(i, null, charts).findViewById(R.id.bangdan_title);
            System.out.println("  " + (i + 1) + ". " + title.getText());
        }
    }
}

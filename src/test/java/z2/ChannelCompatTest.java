/*
 * Checks that a ChannelCompat put in an Intent survives writing the Intent to a Parcel and reading
 * it back, judged by equals.
 */
package z2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelCompatTest {

    @Test
    public void channelCrossesAnIntentWhole() {
        ChannelCompat channel = new ChannelCompat("1000001$1$0$0", 0, "Gate", true, "1000001");
        Intent intent = new Intent().putExtra("channel", channel);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy's extras are unparcelled on first access, and this loader is the one used there
        // to find the ChannelCompat class.
        copy.setExtrasClassLoader(ChannelCompat.class.getClassLoader());
        parcel.recycle();

        assertEquals(channel, copy.getParcelableExtra("channel"));
    }
}

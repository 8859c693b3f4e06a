/*
 * Runs the app as a scripted session. run starts a PlatformServer, points the app at it and opens
 * MainWebActivity, then reads the script one command per line. After each command it prints the
 * answer, the class of the screen in front, that screen's visible texts and the path of a PNG of
 * it. The stack of activity controllers mirrors what the app opens and finishes: front brings it
 * up to date from Robolectric's record of started activities, so every command acts on the newest
 * screen. play dispatches the four commands, and report lets the main looper settle before
 * printing.
 */
package com.dalvotra.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.dalvotra.login.MainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import server.AppUnderTest;
import server.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in Robolectric as Android would, with the platform-server
 * stand-in on loopback, and plays the page's and the touch screen's part from a script.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Controllers in opening order; index 0 is the MainWebActivity built in run, which js calls
     * into and which front never removes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Numbers the screen PNGs; it only advances when a picture is actually written.
     */
    private int step;

    @Test
    public void run() throws Exception {
        PlatformServer server = PlatformServer.start();
        // the settings the app reads (the server's address, plain http: the stand-in has no certificate) and the host's part
        // (storage mounted, what the manifest asks a user for granted, the bound floating-play service)
        AppUnderTest.pointAt(server);
        stack.add(Robolectric.buildActivity(MainWebActivity.class).setup());
        // Shows the starting screen before any command runs.
        report(null);
        // The script path comes from the start.script system property, with the example file as
        // default; blank lines are skipped and the rest are trimmed.
        String script = System.getProperty("start.script", "tools/start-example.txt");
        try (Reader in = new FileReader(script);
             BufferedReader lines = new BufferedReader(in)) {
            for (String line; (line = lines.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    System.out.println("> " + line.trim());
                    // A command that throws is printed and the script goes on with the next line.
                    // This also covers a js line without a handler name, whose words[1] lookup
                    // fails.
                    try {
                        report(play(line.trim(), server));
                    } catch (RuntimeException e) {
                        System.out.println("error: " + e);
                    }
                }
            }
        } finally {
            // The server is stopped even when the script cannot be read.
            server.stop();
        }
    }

    private String play(String line, PlatformServer server) {
        // A limit of 3 keeps everything after the second space as one argument, so "text
        // name_field my name" sets the field to "my name".
        String[] words = line.split(" ", 3);
        // Called first so that click, text and back act on whatever screen the previous command
        // left in front.
        Activity front = front();
        switch (words[0]) {
            case "js":
                String payload = words.length > 2 ? words[2] : "";
                // For loginSuccess the payload is first passed through server.pageLogin. The
                // handler's return value becomes the printed answer.
                if ("loginSuccess".equals(words[1])) {
                    payload = server.pageLogin(payload);
                }
                return ((MainWebActivity) stack.get(0).get()).mWebView.bridge.callHandler(words[1], payload);
            case "click":
                find(front, words[1]).performClick();
                return null;
            case "text":
                ((EditText) find(front, words[1])).setText(words.length > 2 ? words[2] : "");
                return null;
            case "back":
                front.onBackPressed();
                return null;
            default:
                return "unknown command: " + words[0];
        }
    }

    private View find(Activity activity, String idName) {
        // Looks the name up as an id resource in the activity's package, so a script uses the same
        // view names as the layouts.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    private Activity front() {
        // Running posted main-thread work first lets startActivity and finish calls made by the
        // last step show up before the stack is read.
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        // Each activity started since the last call is built and set up in start order and pushed.
        // One that cannot be loaded or set up is printed and left out.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("error: " + next.getComponent().getClassName() + " did not open: " + e);
            }
        }
        // Finished activities above the bottom are paused, stopped and destroyed. Walking from the
        // top down keeps removals from shifting the indexes still to visit.
        for (int i = stack.size() - 1; i > 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).pause().stop().destroy();
            }
        }
        return stack.get(stack.size() - 1).get();
    }

    private void report(String answer) throws Exception {
        // lets the screen in front settle: work the app hands to other threads posts back to the main thread
        for (int i = 0; i < 30; i++) {
            front();
            Thread.sleep(50);
        }
        Activity front = front();
        if (answer != null) {
            System.out.println("answer: " + answer);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(front.getWindow().getDecorView(), texts);
        System.out.println("screen: " + front.getClass().getName() + texts);
        View root = front.getWindow().getDecorView();
        // A window not yet laid out has zero size, which Bitmap.createBitmap rejects, so no
        // picture is taken then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Pictures go into target as screen-00.png, screen-01.png and so on.
            File png = new File("target", String.format("screen-%02d.png", step++));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getPath());
        }
    }

    private void collectTexts(View view, StringBuilder texts) {
        // Views that are not visible are skipped together with their children, so only text on
        // screen is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any non-empty TextView, including subclasses such as EditText and Button, adds " | text"
        // in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

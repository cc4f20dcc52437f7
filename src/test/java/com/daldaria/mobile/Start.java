package com.daldaria.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.daldaria.mobile.apimanager.RestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the program as Android would, with Robolectric as the host: the stand-ins come up, the
 * Application (AppController) is created, the manifest's launcher activity (SplashActivity)
 * starts, and each screen its code opens follows. Each screen reached is printed and drawn to
 * target/screens/&lt;n&gt;-&lt;Screen&gt;.png; the app's warnings and errors are printed at the end.
 * With -Dstart.user=&lt;email&gt; a new account with that email is signed in first and given a
 * profile photo.
 * The README's start command runs it through surefire; "mvn test" skips it (its name does not end
 * in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Time a screen gets for its HTTP answers and timers before it is drawn. */
    private static final long SETTLE_MS = 1500;
    /** Time to wait for a screen to open the next one by itself. */
    private static final long NEXT_MS = 5000;

    /** The stand-ins come up before Robolectric creates the Application, as servers would be. */
    @BeforeClass
    public static void servers() throws IOException {
        AppHarness.startServers();
    }

    @Test
    public void run() throws Exception {
        AppHarness harness = AppHarness.start();
        try {
            System.out.println("Backend stand-in: " + harness.backend.url());
            String email = System.getProperty("start.user");
            if (email != null) {
                harness.signIn(email);
                // A profile photo (a real picture from the test data), so that screens draw it.
                RestClient.get().profilePicture(AppHarness.picture("profilepic")).execute();
                System.out.println("Signed in: " + email + ", with a profile photo");
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            for (File old : dir.listFiles()) {
                old.delete();
            }
            ActivityController<Activity> screen = harness.launch(harness.launcherIntent());
            Activity last = null;
            for (int n = 1; screen != null && n <= 10; n++) {
                last = screen.get();
                AppHarness.waitUntil(() -> false, SETTLE_MS);
                String name = last.getClass().getSimpleName();
                System.out.println("Screen " + n + ": " + name + save(last, new File(dir, n + "-" + name + ".png")));
                screen = harness.follow(screen, NEXT_MS);
            }
            System.out.println("No further screen opens by itself; the start ends on "
                    + last.getClass().getSimpleName() + ".");
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.type >= Log.WARN) {
                    System.out.println("log " + (item.type == Log.WARN ? "W/" : "E/") + item.tag + ": " + item.msg
                            + (item.throwable != null ? " (" + item.throwable + ")" : ""));
                }
            }
        } finally {
            harness.stop();
        }
    }

    /** Draws the window into a PNG; gives " -> path", or why no picture was made. */
    private static String save(Activity activity, File file) {
        try {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return " -> " + file.getPath();
        } catch (Throwable e) {
            return " (no picture: native graphics unavailable: " + e + ")";
        }
    }
}
